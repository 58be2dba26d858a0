/*
 * Models the defeat reply: result wraps a list of customer rows, each with nine text fields, among
 * them name, phone, car type, add time, source and client id. Unlike DataAllBean's result there is
 * no count, so a total comes from the list's size. LowIntentBean and SaveClientBean declare the
 * same nine fields in their own nested classes; Java treats them as unrelated types, so shared
 * code cannot take one for another and a field change has to be made in each.
 */
package com.example.peng_library.bean;

import java.util.List;

/**
 * Api/Message/defeat (战败), returned bare.
 */
public class DefeatBean {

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
         * The stored list reference itself; getList hands it out as is, and it is null if never
         * set, not empty.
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
            private String name;
            /**
             * Plain text; nothing here checks or formats it.
             */
            private String phone;
            /**
             * The intended car type; these lists use the ic_ keys, not intention_cartype/addtime.
             */
            private String ic_cartype;
            /**
             * Text with no format fixed here; parse it before comparing times.
             */
            private String ic_addtime;
            private String source;
            private String client_id;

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

            public String getIc_cartype() {
                return ic_cartype;
            }

            public void setIc_cartype(String ic_cartype) {
                this.ic_cartype = ic_cartype;
            }

            public String getIc_addtime() {
                return ic_addtime;
            }

            public void setIc_addtime(String ic_addtime) {
                this.ic_addtime = ic_addtime;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getClient_id() {
                return client_id;
            }

            public void setClient_id(String client_id) {
                this.client_id = client_id;
            }
        }
    }
}
