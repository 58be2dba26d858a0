/*
 * Flat record of string fields with one getter and one setter each, and no other logic. Every
 * value starts as null and stays null until its setter runs; setters accept any string without
 * checks, and getters return the stored reference unchanged. Fields fall into groups by prefix
 * (f_, fr_, d_ and ic_), and the ic_ ones reuse five of the names found in PointBean.ListBean.
 */
package com.example.peng_library.bean;

public class ReturnVisitDetailsBean {

    /**
     * f_id and f_id2 are separate fields with separate accessors; setting one never touches the
     * other.
     */
    private String f_id;
    private String f_id2;
    /**
     * fr_postil is the only field with the fr_ prefix, and its accessors sit at the end of the
     * class rather than next to this declaration.
     */
    private String fr_postil;
    private String f_type;
    /**
     * The time-like fields here and below, such as f_mstarttime, f_mendtime, f_mobiletime,
     * f_wxtime and f_time, are stored as raw strings, so ordering or comparing them needs parsing
     * by the caller.
     */
    private String f_mstarttime;
    private String f_mendtime;
    private String f_mobiletime;
    private String f_wximg;
    private String f_wxtime;
    private String f_time;
    private String f_ftcontent;
    private String f_content;
    /**
     * f_status, f_result and f_level are free strings; no set of allowed values is enforced, so
     * readers should handle unexpected or null values.
     */
    private String f_status;
    private String f_result;
    private String f_level;
    private String f_annotation;
    private String f_clientid;
    private String f_record;
    /**
     * d_cartype and ic_cartype below are two independent fields; a value set in one is not
     * mirrored into the other.
     */
    private String d_cartype;
    private String d_shopname;
    private String d_brand;
    private String d_content;
    private String d_id;
    /**
     * These five ic_ fields carry the same names as fields of PointBean.ListBean, but nothing here
     * copies data between the two classes.
     */
    private String ic_carprice;
    private String ic_carip;
    private String ic_carid;
    private String ic_cartype;
    private String ic_carcolor;

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getF_id2() {
        return f_id2;
    }

    public void setF_id2(String f_id2) {
        this.f_id2 = f_id2;
    }

    /**
     * Accessors are not in declaration order; the d_ and f_clientid accessors follow the ic_ ones,
     * which affects only reading, not behavior.
     */
    public String getF_type() {
        return f_type;
    }

    public void setF_type(String f_type) {
        this.f_type = f_type;
    }

    public String getF_mstarttime() {
        return f_mstarttime;
    }

    public void setF_mstarttime(String f_mstarttime) {
        this.f_mstarttime = f_mstarttime;
    }

    public String getF_mendtime() {
        return f_mendtime;
    }

    public void setF_mendtime(String f_mendtime) {
        this.f_mendtime = f_mendtime;
    }

    public String getF_mobiletime() {
        return f_mobiletime;
    }

    public void setF_mobiletime(String f_mobiletime) {
        this.f_mobiletime = f_mobiletime;
    }

    public String getF_wximg() {
        return f_wximg;
    }

    public void setF_wximg(String f_wximg) {
        this.f_wximg = f_wximg;
    }

    public String getF_wxtime() {
        return f_wxtime;
    }

    public void setF_wxtime(String f_wxtime) {
        this.f_wxtime = f_wxtime;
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

    public String getF_status() {
        return f_status;
    }

    public void setF_status(String f_status) {
        this.f_status = f_status;
    }

    public String getF_result() {
        return f_result;
    }

    public void setF_result(String f_result) {
        this.f_result = f_result;
    }

    public String getF_level() {
        return f_level;
    }

    public void setF_level(String f_level) {
        this.f_level = f_level;
    }

    public String getF_annotation() {
        return f_annotation;
    }

    public void setF_annotation(String f_annotation) {
        this.f_annotation = f_annotation;
    }

    public String getF_record() {
        return f_record;
    }

    public void setF_record(String f_record) {
        this.f_record = f_record;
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

    public String getF_clientid() {
        return f_clientid;
    }

    public void setF_clientid(String f_clientid) {
        this.f_clientid = f_clientid;
    }

    public String getFr_postil() {
        return fr_postil;
    }

    public void setFr_postil(String fr_postil) {
        this.fr_postil = fr_postil;
    }
}
