package com.example.peng_library.bean;

/**
 * Reply of Api/Message/shop_img (新增到店客户 图片), returned bare.
 */
public class ShopImgBean {

    /**
     * "ok" on success.
     */
    private String msg;
    /**
     * The text to toast.
     */
    private String result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
