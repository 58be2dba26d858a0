package com.example.peng_library.bean;

/**
 * Result of Api/Mine/reserve (员工预约). Nothing reads it.
 */
public class ReserveBean {
}
