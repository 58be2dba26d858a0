package com.example.peng_library.bean;

/**
 * Reply of Api/Message/del_come_shop (刪除到店客戶), returned bare.
 */
public class DelComeShopBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
