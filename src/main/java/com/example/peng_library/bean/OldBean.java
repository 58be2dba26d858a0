/*
 * Models the old-customer reply: result wraps a list of rows, each with eleven text fields
 * covering the customer, source, level, add time, car type and two ids. It uses the
 * intention_cartype and addtime keys of the client_list rows rather than the ic_ keys, and adds
 * level and f_id as the date_all rows do. Nothing here converts or checks values, so codes and
 * times reach callers as raw text.
 */
package com.example.peng_library.bean;

import java.util.List;

/**
 * Api/Adviser/old (旧客), returned bare.
 */
public class OldBean {

    /**
     * Starts null; check it before calling getList.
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
         * Returned by reference and null when unset, so a caller guards for null rather than
         * expecting an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String members_name;
            private String photo;
            private String sex;
            private String source;
            /**
             * Text as sent; compare with equals, since == on strings compares references.
             */
            private String level;
            /**
             * Same key as MineApplicationBean's addtime; no format is fixed here, so parse before
             * ordering by it.
             */
            private String addtime;
            private String name;
            private String phone;
            private String intention_cartype;
            private String client_id;
            /**
             * Held beside client_id as a second id; both stay text.
             */
            private String f_id;

            public String getMembers_name() {
                return members_name;
            }

            public void setMembers_name(String members_name) {
                this.members_name = members_name;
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

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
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
