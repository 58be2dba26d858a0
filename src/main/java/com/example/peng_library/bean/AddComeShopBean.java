package com.example.peng_library.bean;

/**
 * Reply of Api/Message/add_come_shop (新增到店客户), returned bare. result is "ok" on success.
 */
public class AddComeShopBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
