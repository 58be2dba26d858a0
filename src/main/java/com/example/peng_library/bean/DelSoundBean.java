package com.example.peng_library.bean;

/**
 * Reply of Api/Mine/del_sound (语音删除), returned bare.
 */
public class DelSoundBean {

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
