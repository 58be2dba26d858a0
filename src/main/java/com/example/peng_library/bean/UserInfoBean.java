/*
 * Holds one staff profile with six text fields at the top level, with no result wrapper in this
 * class. Role checks compare job by text against the three codes, and photo has to be joined to
 * the image host before it can be loaded.
 */
package com.example.peng_library.bean;

/**
 * Result of Api/User/messige (个人维护信息).
 */
public class UserInfoBean {

    private String id;
    /**
     * "1" 主管, "2" 督导, "3" 顾问.
     */
    private String job;
    /**
     * A path on the image host.
     */
    private String photo;
    private String name;
    /**
     * Text as sent; no format is fixed here.
     */
    private String working_time;
    private String shopname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWorking_time() {
        return working_time;
    }

    public void setWorking_time(String working_time) {
        this.working_time = working_time;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }
}
