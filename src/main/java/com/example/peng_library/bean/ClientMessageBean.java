/*
 * Holds one customer's full record as flat text fields: identity and contact, personal switches,
 * intended car and budget, the 置换 choice, the fields prefixed ic_ and d_, and the reception
 * result. Nothing is converted or checked. Switch and result values stay strings such as "1", to
 * be compared with equals, and absent keys leave null.
 */
package com.example.peng_library.bean;

/**
 * Result of Api/Message/client_message (客户信息). Every value is text; sex, marry, child
 * and financial are "1"/"2" switches.
 */
public class ClientMessageBean {

    private String photo;
    /**
     * f_id and client_id are two separate ids kept side by side; this class does not derive one
     * from the other.
     */
    private String f_id;
    private String client_id;
    private String name;
    private String phone;
    private String source;
    private String area;
    private String job;
    /**
     * sex, marry and child are plain strings, so a value other than "1" or "2" is stored as it is,
     * and whoever reads it must handle it.
     */
    private String sex;
    private String marry;
    private String child;
    private String intention_cartype;
    private String intention_carcolor;
    /**
     * budget and buytime are free text; no number or date is parsed from them here.
     */
    private String budget;
    private String buytime;
    private String financial;
    /**
     * 置换 "1"/"2", sent by reception_page3; for the customerdata screen's iv_replacement pair.
     */
    private String replacement;
    /**
     * ic_carip and ic_carid are separate text fields, and this class attaches no format to either.
     */
    private String ic_carip;
    private String ic_carid;
    /**
     * The four d_ fields are stored independently; setting one does not clear or fill the others.
     */
    private String d_brand;
    private String d_cartype;
    private String d_shopname;
    private String d_content;
    /**
     * The reception result: "1" 未定, "2" 订单, "3" 交车.
     */
    private String result;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * A getter for a switch returns the raw string. The caller must decide for itself what null or
     * an unknown value shows.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMarry() {
        return marry;
    }

    public void setMarry(String marry) {
        this.marry = marry;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getIntention_cartype() {
        return intention_cartype;
    }

    public void setIntention_cartype(String intention_cartype) {
        this.intention_cartype = intention_cartype;
    }

    public String getIntention_carcolor() {
        return intention_carcolor;
    }

    public void setIntention_carcolor(String intention_carcolor) {
        this.intention_carcolor = intention_carcolor;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getBuytime() {
        return buytime;
    }

    public void setBuytime(String buytime) {
        this.buytime = buytime;
    }

    public String getFinancial() {
        return financial;
    }

    public void setFinancial(String financial) {
        this.financial = financial;
    }

    /**
     * Returns the 置换 value exactly as stored, or null if the record lacked it.
     */
    public String getReplacement() {
        return replacement;
    }

    public void setReplacement(String replacement) {
        this.replacement = replacement;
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

    /**
     * Returns the reception result code as text. Compare it with equals against "1", "2" or "3",
     * since no enum or number is made from it.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
