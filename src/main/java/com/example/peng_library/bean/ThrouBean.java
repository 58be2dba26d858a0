package com.example.peng_library.bean;

/**
 * Reply of Api/System/check_apply_through, returned bare.
 */
public class ThrouBean {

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
