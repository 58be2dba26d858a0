/*
 * Carries one nested record in three levels. The outer object holds sixteen String fields and a
 * list of ListBean entries. Each ListBean holds nine String fields and one DataBean, and each
 * DataBean holds ten Strings and one int. All three classes implement Serializable, so a whole
 * FollowupDetailBean, including its list and the DataBeans inside, can go through Java object
 * serialization as long as every object reachable from its fields is serializable. No accessor
 * validates or copies, so getters return the exact references that were stored.
 */
package com.example.peng_library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field or a non-private method changes that value, and bytes written
 * before the change then fail to read back with InvalidClassException.
 */
public class FollowupDetailBean implements Serializable {

    private String name;
    private String photo;
    private String sex;
    private String phone;
    private String intention_cartype;
    /**
     * The outer level, f_id, f_type and f_mstarttime share names with DataBean fields but are
     * separate storage. Updating one never updates the other, so callers must set the same copy
     * they later read.
     */
    private String level;
    private String f_id;
    private String f_id2;
    private String f_type;
    private String f_status;
    private String f_mstarttime;
    private String f_mendtime;
    private String f_record;
    private String mobile_time;
    private String number;
    private String cdid;

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public String getF_id2() {
        return f_id2;
    }

    public void setF_id2(String f_id2) {
        this.f_id2 = f_id2;
    }

    public String getF_type() {
        return f_type;
    }

    public void setF_type(String f_type) {
        this.f_type = f_type;
    }

    public String getF_status() {
        return f_status;
    }

    public void setF_status(String f_status) {
        this.f_status = f_status;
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

    public String getF_record() {
        return f_record;
    }

    public void setF_record(String f_record) {
        this.f_record = f_record;
    }

    public Object getMobile_time() {
        return mobile_time;
    }

    public void setMobile_time(String mobile_time) {
        this.mobile_time = mobile_time;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean. It is null until setList runs.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by reference. For serialization to succeed, the list implementation
     * and every element must be serializable, which holds for ArrayList and ListBean. A null list
     * serializes as null.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared below the accessors that use it, which Java allows because fields resolve from
     * anywhere in the class body, so moving it changes nothing.
     */
    private List<ListBean> list;

    /**
     * Must stay Serializable because serializing the outer bean writes every entry of its list.
     * Without it a non-empty list would throw NotSerializableException. Being static, it holds no
     * link to an outer instance and can be built or serialized on its own.
     */
    public static class ListBean implements Serializable{

        private String fr_id;
        private String fr_clientid;
        private String fr_type;
        private String fr_gid;
        private String fr_addtime;
        private String fr_postil;
        private String fr_postil_time;
        private String fr_level;
        private String fr_before_level;
        /**
         * Null until setData runs; a null data field serializes as null without error.
         */
        private DataBean data;

        public String getFr_id() {
            return fr_id;
        }

        public void setFr_id(String fr_id) {
            this.fr_id = fr_id;
        }

        public String getFr_clientid() {
            return fr_clientid;
        }

        public void setFr_clientid(String fr_clientid) {
            this.fr_clientid = fr_clientid;
        }

        public String getFr_type() {
            return fr_type;
        }

        public void setFr_type(String fr_type) {
            this.fr_type = fr_type;
        }

        public String getFr_gid() {
            return fr_gid;
        }

        public void setFr_gid(String fr_gid) {
            this.fr_gid = fr_gid;
        }

        public String getFr_addtime() {
            return fr_addtime;
        }

        public void setFr_addtime(String fr_addtime) {
            this.fr_addtime = fr_addtime;
        }

        public String getFr_postil() {
            return fr_postil;
        }

        public void setFr_postil(String fr_postil) {
            this.fr_postil = fr_postil;
        }

        public String getFr_postil_time() {
            return fr_postil_time;
        }

        public void setFr_postil_time(String fr_postil_time) {
            this.fr_postil_time = fr_postil_time;
        }

        public String getFr_level() {
            return fr_level;
        }

        public void setFr_level(String fr_level) {
            this.fr_level = fr_level;
        }

        public String getFr_before_level() {
            return fr_before_level;
        }

        public void setFr_before_level(String fr_before_level) {
            this.fr_before_level = fr_before_level;
        }

        /**
         * Returns the stored DataBean by reference, so changes made through it show up in this
         * ListBean.
         */
        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Stays Serializable for the same reason as ListBean: serialization follows ListBean.data
         * into it, so a non-serializable type here would make any ListBean with data set throw
         * NotSerializableException.
         */
        public static class DataBean implements Serializable{

            private String id;
            private String upstatus;
            private String f_id;
            private String f_type;
            private String f_wxtime;
            private String f_mstarttime;
            private String level;
            private String result;
            /**
             * The only primitive field in these three classes, so it defaults to 0 rather than
             * null, and an unset value can't be told apart from a 0 that was set.
             */
            private int all_type;
            private String time;
            private String level_status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUpstatus() {
                return upstatus;
            }

            public void setUpstatus(String upstatus) {
                this.upstatus = upstatus;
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

            public Object getF_wxtime() {
                return f_wxtime;
            }

            public void setF_wxtime(String f_wxtime) {
                this.f_wxtime = f_wxtime;
            }

            public Object getF_mstarttime() {
                return f_mstarttime;
            }

            public void setF_mstarttime(String f_mstarttime) {
                this.f_mstarttime = f_mstarttime;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public int getAll_type() {
                return all_type;
            }

            public void setAll_type(int all_type) {
                this.all_type = all_type;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getLevel_status() {
                return level_status;
            }

            public void setLevel_status(String level_status) {
                this.level_status = level_status;
            }
        }
    }
}
