/*
 * Holds twenty-eight independent String fields, each behind a public getter and setter that store
 * and return the value as given, null included; unlike FollowupDetailBean it does not implement
 * Serializable and has no nested types.
 */
package com.example.peng_library.bean;

public class FollowupVisitDataBean {

    /**
     * Every field starts null, so a getter called before its setter returns null, not a default
     * string.
     */
    private String f_id;
    private String f_type;
    private String f_time;
    private String f_ftcontent;
    private String f_content;
    private String f_annotation;
    private String ic_id;
    /**
     * ic_cdid and cdid are separate fields. Setting either one leaves the other untouched, so code
     * that reads one must have set that same one.
     */
    private String ic_cdid;
    private String ic_cartype;
    private String ic_carcolor;
    private String ic_carprice;
    private String ic_carip;
    private String ic_carid;
    private String ic_addtime;
    private String ic_first;
    private String d_id;
    private String d_brand;
    private String d_cartype;
    private String d_shopname;
    private String d_content;
    /**
     * cdid, intention_cartype and fr_postil share names with fields of FollowupDetailBean and its
     * ListBean, but the classes share no supertype. Moving data between them means calling each
     * getter and setter explicitly.
     */
    private String cdid;
    private String intention_cartype;
    private String fr_postil;
    private String result;
    private String level;
    /**
     * starttime and endtime are plain Strings that nothing parses or compares, so an endtime that
     * comes before starttime is stored and returned unchanged.
     */
    private String starttime;
    private String endtime;

    /**
     * These accessors come before the client_id declaration below, which Java allows since
     * instance fields resolve from anywhere in the class.
     */
    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    /**
     * Declared among the methods rather than with the other fields; the position changes neither
     * behaviour nor its null default.
     */
    private String client_id;

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * result and level are read and written on their own; no setter derives one field from
     * another, so each must be set explicitly.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getF_type() {
        return f_type;
    }

    public void setF_type(String f_type) {
        this.f_type = f_type;
    }

    public String getF_time() {
        return f_time;
    }

    public void setF_time(String f_time) {
        this.f_time = f_time;
    }

    public String getF_ftcontent() {
        return f_ftcontent;
    }

    public void setF_ftcontent(String f_ftcontent) {
        this.f_ftcontent = f_ftcontent;
    }

    public String getF_content() {
        return f_content;
    }

    public void setF_content(String f_content) {
        this.f_content = f_content;
    }

    public Object getF_annotation() {
        return f_annotation;
    }

    public void setF_annotation(String f_annotation) {
        this.f_annotation = f_annotation;
    }

    public String getIc_id() {
        return ic_id;
    }

    public void setIc_id(String ic_id) {
        this.ic_id = ic_id;
    }

    public String getIc_cdid() {
        return ic_cdid;
    }

    public void setIc_cdid(String ic_cdid) {
        this.ic_cdid = ic_cdid;
    }

    public String getIc_cartype() {
        return ic_cartype;
    }

    public void setIc_cartype(String ic_cartype) {
        this.ic_cartype = ic_cartype;
    }

    public String getIc_carcolor() {
        return ic_carcolor;
    }

    public void setIc_carcolor(String ic_carcolor) {
        this.ic_carcolor = ic_carcolor;
    }

    public String getIc_carprice() {
        return ic_carprice;
    }

    public void setIc_carprice(String ic_carprice) {
        this.ic_carprice = ic_carprice;
    }

    public String getIc_carip() {
        return ic_carip;
    }

    public void setIc_carip(String ic_carip) {
        this.ic_carip = ic_carip;
    }

    public String getIc_carid() {
        return ic_carid;
    }

    public void setIc_carid(String ic_carid) {
        this.ic_carid = ic_carid;
    }

    public String getIc_addtime() {
        return ic_addtime;
    }

    public void setIc_addtime(String ic_addtime) {
        this.ic_addtime = ic_addtime;
    }

    public String getIc_first() {
        return ic_first;
    }

    public void setIc_first(String ic_first) {
        this.ic_first = ic_first;
    }

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public String getD_brand() {
        return d_brand;
    }

    public void setD_brand(String d_brand) {
        this.d_brand = d_brand;
    }

    public String getD_cartype() {
        return d_cartype;
    }

    public void setD_cartype(String d_cartype) {
        this.d_cartype = d_cartype;
    }

    public String getD_shopname() {
        return d_shopname;
    }

    public void setD_shopname(String d_shopname) {
        this.d_shopname = d_shopname;
    }

    public String getD_content() {
        return d_content;
    }

    public void setD_content(String d_content) {
        this.d_content = d_content;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }

    public String getIntention_cartype() {
        return intention_cartype;
    }

    public void setIntention_cartype(String intention_cartype) {
        this.intention_cartype = intention_cartype;
    }

    public String getFr_postil() {
        return fr_postil;
    }

    /**
     * Like every setter here it overwrites without checks, so a second call replaces the first
     * value and null is accepted.
     */
    public void setFr_postil(String fr_postil) {
        this.fr_postil = fr_postil;
    }

}
