/*
 * Holds one appointment application row as six text fields with plain getters and setters. No
 * value is parsed or checked, so type stays the raw string, and any value outside the documented
 * three is passed on unchanged.
 */
package com.example.peng_library.bean;

/**
 * One row of Api/Mine/application (员工预约申请), an element of the BaseResponse list.
 */
public class ApplicationBean {

    private String photo;
    private String name;
    private String sex;
    private String phone;
    private String intention_cartype;
    /**
     * "1" 审批中, "2" approved, "3" 驳回.
     */
    private String type;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntention_cartype() {
        return intention_cartype;
    }

    public void setIntention_cartype(String intention_cartype) {
        this.intention_cartype = intention_cartype;
    }

    /**
     * type is text such as "1", not a number, so compare it with equals.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
