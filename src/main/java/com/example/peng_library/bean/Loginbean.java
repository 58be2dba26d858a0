/*
 * Holds the signed-in user's record from the login, forget and auto_login replies: seven text
 * fields with plain getters and setters and no checks, so any field missing from the reply stays
 * null.
 */
package com.example.peng_library.bean;

/**
 * 登录返回的用户信息（login / forget / auto_login）
 */
public class Loginbean {
    private String id;
    private String sid;
    private String name;
    private String phone;
    private String job;
    private String is_type;
    /**
     * Stored as given; nothing here checks it for null or expiry before a caller uses it.
     */
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getIs_type() {
        return is_type;
    }

    public void setIs_type(String is_type) {
        this.is_type = is_type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
