package com.example.peng_library.bean;

/**
 * Reply of Api/Mine/opinion (提交评论), returned bare.
 */
public class OpinionBean {

    /**
     * Text here: "10001" means success.
     */
    private String status;
    private String result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
