/*
 * Carries one push message as a flat set of strings, one field per key, with getters and setters
 * that store and return each value unchanged. Being Serializable with only String fields, a whole
 * bean can be put into an Intent or Bundle as one extra. No value is parsed here, so a field whose
 * key was never set stays null. addtime stays text and must be parsed before use as a date, then
 * multiplied by 1000 for Java's millisecond times.
 */
package com.dradenia.bluecar.bean;

import java.io.Serializable;

/**
 * Filled by MyReceiver from the push extras. Each field is named after its push key, because the
 * bean is sent on as JSON (push_data).
 */
public class PushBean implements Serializable {

    /**
     * "9001" 接待推送
     */
    private String type;
    private String resultType;
    private String gw_name;
    private String name;
    private String smallImageUrl;
    private String shopId;
    private String userId;
    private String me_clientid;
    /**
     * epoch seconds
     */
    private String addtime;
    private String status;
    /**
     * "1" 预约未到店
     */
    private String reservation;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getGw_name() {
        return gw_name;
    }

    public void setGw_name(String gw_name) {
        this.gw_name = gw_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMe_clientid() {
        return me_clientid;
    }

    public void setMe_clientid(String me_clientid) {
        this.me_clientid = me_clientid;
    }

    /**
     * Returned as stored, still a string of seconds, and null if never set.
     */
    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReservation() {
        return reservation;
    }

    public void setReservation(String reservation) {
        this.reservation = reservation;
    }
}
