package com.example.peng_library.bean;

/**
 * Result of Api/Mine/client_list (客户资料新增). Nothing reads it.
 */
public class ClientListTwoBean {
}
