package com.example.peng_library.bean;

/**
 * Reply of Api/System/apply_through (客户跟踪分型权限), returned bare.
 */
public class ApplyThroughBean {

    /**
     * "ok" on success.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
