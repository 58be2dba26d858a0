/*
 * Holds one client row per ResultBean, and the outer class only groups it. Each row has nine
 * string fields and one int, reached through plain getters and setters. The row is Serializable,
 * so a whole instance can travel as a serialized extra and be read back as the same type.
 */
package com.example.xu_library.bean;

import java.io.Serializable;

/**
 * Api/Mine/client_list returns BaseResponse<List<ResultBean>>, one page of clients.
 */
public class ClientListBean {

    /**
     * Handed back to ModifyActivity as the "bean" result extra.
     */
    public static class ResultBean implements Serializable {

        /**
         * Every field is a String or an int, so default Java serialization covers the whole row; a
         * field of a non-serializable type would make writing it throw NotSerializableException.
         * No serialVersionUID is declared, so the runtime derives one from the class shape, and
         * adding or removing a field changes it.
         */
        private String client_id;
        private String name;
        /**
         * "1" 先生, "2" 女士
         */
        private String sex;
        private String phone;
        private String photo;
        private String intention_cartype;
        private String level;
        private String source;
        /**
         * 天数; below 1 no day count is shown
         */
        private int time;
        /**
         * Kept as text like client_id, so ids compare by exact string.
         */
        private String cdid;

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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * An int rather than a String, so a row built without a value reads 0, which is below 1
         * and so shows no day count.
         */
        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getCdid() {
            return cdid;
        }

        public void setCdid(String cdid) {
            this.cdid = cdid;
        }
    }
}
