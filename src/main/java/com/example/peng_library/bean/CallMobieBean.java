package com.example.peng_library.bean;

/**
 * Reply of Api/Home/CallMobie (拨打电话), returned bare.
 */
public class CallMobieBean {

    /**
     * The number to dial.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
