/*
 * Maps the client_incar reply: result holds a text total and one page of rows, and each row keeps
 * seven text fields for display, source included. The getters return the stored references
 * unchanged and nothing is defaulted, so a missing key reads as null.
 */
package com.example.peng_library.bean;

import java.util.List;

/**
 * Api/Message/client_incar (交车), returned bare.
 */
public class ClientIncarBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The total is text. Parse it before arithmetic, and expect null if the key is missing.
         */
        private String counts;
        /**
         * The rows of this page; getList returns this same list instance, not a copy.
         */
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
         * These rows have the same seven fields, in the same order, as the rows of ClientOrderBean
         * and ClientPaiBean. They are still a separate type, so a row of one cannot be passed
         * where another's row is expected.
         */
        public static class ListBean {

            private String photo;
            private String sex;
            private String source;
            private String name;
            private String phone;
            private String intention_cartype;
            /**
             * Raw text as received; no date parsing happens here.
             */
            private String addtime;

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

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }
}
