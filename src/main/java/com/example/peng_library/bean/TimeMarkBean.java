/*
 * Holds one addtime string; nothing parses or validates its format.
 */
package com.example.peng_library.bean;

public class TimeMarkBean{

    private String addtime;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
