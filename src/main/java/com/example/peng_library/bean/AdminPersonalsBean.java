package com.example.peng_library.bean;

/**
 * One row of Api/Person/admin_Personals (管理月), an element of the BaseResponse list.
 */
public class AdminPersonalsBean {

    private String name;
    /**
     * The figure shown beside the name, as text.
     */
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
