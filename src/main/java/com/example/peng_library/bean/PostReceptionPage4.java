package com.example.peng_library.bean;

/**
 * Api/Home/followupPost (管理员提交); only ResultBean travels, inside BaseResponse.
 */
public class PostReceptionPage4 {

    public static class ResultBean {
    }
}
