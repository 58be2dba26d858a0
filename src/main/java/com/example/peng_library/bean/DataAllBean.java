/*
 * Models the date_all reply as three nested levels: result holds a count and a list, and each list
 * entry describes one follow-up with its customer details, timing and status. Every value, codes
 * and counts included, is a String, so callers compare with equals against text such as "1" and
 * parse before doing arithmetic. Getters hand back the stored references, so a list edited through
 * getList changes this bean, and any level absent from the reply stays null until checked.
 */
package com.example.peng_library.bean;

import java.util.List;

/**
 * Api/Adviser/date_all (日期), returned bare.
 */
public class DataAllBean {

    /**
     * Starts null; nothing here creates it, so a caller must check it before reaching counts or
     * list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The total as text; Integer.parseInt on it throws NumberFormatException if it is null,
         * empty or not a number, so guard the parse.
         */
        private String counts;
        private List<ListBean> list;

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One follow-up row; no method in it checks a value, so formats and codes rest on what the
         * server sends.
         */
        public static class ListBean {

            private String members_name;
            /**
             * "1" 电话跟进, "2" 微信跟进.
             */
            private String f_type;
            private String photo;
            private String sex;
            private String level;
            /**
             * The list shows its first 10 characters.
             */
            private String f_addtime;
            /**
             * "yyyy-MM-dd HH:mm:ss"; the list shows characters 10 to 16.
             */
            private String f_time;
            private String name;
            private String phone;
            private String intention_cartype;
            /**
             * "1" follow-up finished, "0" or "2" open.
             */
            private String f_status;
            private String source;
            private String f_ftcontent;
            private String f_content;
            /**
             * Both ids stay text, so leading zeros or non-numeric values pass through unchanged.
             */
            private String client_id;
            private String f_id;

            public String getMembers_name() {
                return members_name;
            }

            public void setMembers_name(String members_name) {
                this.members_name = members_name;
            }

            /**
             * Any value other than "1" or "2" falls outside the two listed types; this bean passes
             * it through unchanged.
             */
            public String getF_type() {
                return f_type;
            }

            public void setF_type(String f_type) {
                this.f_type = f_type;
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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getF_addtime() {
                return f_addtime;
            }

            public void setF_addtime(String f_addtime) {
                this.f_addtime = f_addtime;
            }

            /**
             * For the stated pattern the string has 19 characters: 0 to 9 are yyyy-MM-dd, 10 is
             * the space and 11 to 15 are HH:mm; a shorter or null value makes a substring of it
             * throw.
             */
            public String getF_time() {
                return f_time;
            }

            public void setF_time(String f_time) {
                this.f_time = f_time;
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

            public String getIntention_cartype() {
                return intention_cartype;
            }

            public void setIntention_cartype(String intention_cartype) {
                this.intention_cartype = intention_cartype;
            }

            /**
             * Returns the raw code; since "0" and "2" both mean open, test for "1" rather than for
             * either open value.
             */
            public String getF_status() {
                return f_status;
            }

            public void setF_status(String f_status) {
                this.f_status = f_status;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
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

            public String getClient_id() {
                return client_id;
            }

            public void setClient_id(String client_id) {
                this.client_id = client_id;
            }

            public String getF_id() {
                return f_id;
            }

            public void setF_id(String f_id) {
                this.f_id = f_id;
            }
        }
    }
}
