/*
 * Shared string constants: keys, an image URL prefix and three reassignable values.
 */
package com.example.peng_library.constant;

/**
 * <p>描述：常量</p>
 */
public class Constant {
    public static final String TOKEN = "token";
    //图片前缀
    public static final String IMAGE_URL = "http://image-store.example";

    public static final String JOB = "job";

    /**
     * Not final, so any code can reassign it for all readers.
     */
    public static String RXMANAGER_NUM_TYPE = "num";

    public static String RXMANAGER_NUM_DUTODAY = "type";

    public static  String RXMANAGER_COURSEWARE_NUM = "vid";
}
