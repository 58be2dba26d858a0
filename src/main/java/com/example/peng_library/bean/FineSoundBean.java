/*
 * Holds seven String fields, each reachable only through its own public getter and setter, which
 * neither check nor convert, so whatever is set, null included, is returned unchanged.
 */
package com.example.peng_library.bean;

public class FineSoundBean {

    /**
     * Every field starts as null, so a new instance returns null from each getter until the
     * matching setter has run.
     */
    private String f_id;
    private String f_clientid;
    private String f_record;
    private String f_mobiletime;
    private String f_addtime;
    private String f_listen_num;
    private String name;

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getF_clientid() {
        return f_clientid;
    }

    public void setF_clientid(String f_clientid) {
        this.f_clientid = f_clientid;
    }

    public String getF_record() {
        return f_record;
    }

    public void setF_record(String f_record) {
        this.f_record = f_record;
    }

    public String getF_mobiletime() {
        return f_mobiletime;
    }

    public void setF_mobiletime(String f_mobiletime) {
        this.f_mobiletime = f_mobiletime;
    }

    public String getF_addtime() {
        return f_addtime;
    }

    public void setF_addtime(String f_addtime) {
        this.f_addtime = f_addtime;
    }

    public String getF_listen_num() {
        return f_listen_num;
    }

    public void setF_listen_num(String f_listen_num) {
        this.f_listen_num = f_listen_num;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters simply overwrite, so calling one twice keeps only the second value.
     */
    public void setName(String name) {
        this.name = name;
    }
}
