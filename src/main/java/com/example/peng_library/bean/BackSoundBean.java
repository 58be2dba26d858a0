package com.example.peng_library.bean;

/**
 * Reply of Api/Mine/back_sound (语音录入 返回), returned bare.
 */
public class BackSoundBean {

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
