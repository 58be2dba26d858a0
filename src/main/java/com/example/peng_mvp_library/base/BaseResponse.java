/*
 * Gson fills the private fields by name from the response JSON; there are no setters. BaseObserver
 * reads status and msg, and T fixes the type of result.
 */
package com.example.peng_mvp_library.base;

/**
 * <p>描述：服务器返回的统一结构 {status, msg, result}，status 10001 为成功</p>
 */
public class BaseResponse<T> {
    /**
     * Stays 0 when the JSON has no status, which BaseObserver treats as a server error.
     */
    private int status;
    private String msg;
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
