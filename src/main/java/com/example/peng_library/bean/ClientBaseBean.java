package com.example.peng_library.bean;

/**
 * Result of Api/Mine/client_base (客户基本信息). Nothing reads it.
 */
public class ClientBaseBean {
}
