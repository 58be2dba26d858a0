package com.example.peng_library.bean;

/**
 * Reply of Api/Mine/reserve_add (预约的新增). Nothing reads it.
 */
public class ReserveAddBean {
}
