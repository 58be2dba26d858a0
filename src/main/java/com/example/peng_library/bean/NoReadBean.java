package com.example.peng_library.bean;

/**
 * Api/Mine/no_read, returned bare: the count of unread messages.
 */
public class NoReadBean {

    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
