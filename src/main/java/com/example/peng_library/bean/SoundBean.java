package com.example.peng_library.bean;

/**
 * Reply of Api/Mine/update_sound (语音提交), returned bare.
 */
public class SoundBean {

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
