package com.example.peng_library.bean;

/**
 * One message of Api/Mine/appmsg (未读消息), an element of the BaseResponse list.
 */
public class AppmsgBean {

    /**
     * "1" 到店, "2" 转接, "3" 申请转接, "4" 今日计划, "5" 电话跟进.
     */
    private String type;
    private String f_status;
    /**
     * "1" shows the red dot.
     */
    private String read;
    private String content;
    /**
     * "yyyy-MM-dd HH:mm:ss"; the list shows characters 10 to 16.
     */
    private String addtime;
    /**
     * The id that check_apply_through and CallActivity take.
     */
    private String pid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getF_status() {
        return f_status;
    }

    public void setF_status(String f_status) {
        this.f_status = f_status;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
