package com.example.peng_library.bean;

/**
 * Reply of Api/Home/adminDeliverClient (转交客户), returned bare.
 */
public class DminDeliverClientBean {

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
