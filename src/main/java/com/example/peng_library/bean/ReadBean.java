package com.example.peng_library.bean;

/**
 * Reply of Api/Mine/read (设置当前为已读消息). Nothing reads it.
 */
public class ReadBean {
}
