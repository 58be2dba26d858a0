/*
 * Maps the client_drive reply: result holds a text total and a page of rows, and each row keeps
 * six display fields as text. The getters hand back stored references unchanged, so absent keys
 * stay null.
 */
package com.example.peng_library.bean;

import java.util.List;

/**
 * Api/Message/client_drive (试驾), returned bare.
 */
public class ClientDriveBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The total is text and null if absent; parse it before using it in arithmetic.
         */
        private String counts;
        /**
         * getList returns this same list, so edits made through it reach the bean.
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
         * Sex and name come under c_sex and c_name in this list.
         */
        public static class ListBean {

            private String photo;
            /**
             * This class has no sex or name field, so code shared with the other list beans cannot
             * read these rows through getSex or getName.
             */
            private String c_sex;
            private String c_name;
            private String phone;
            private String intention_cartype;
            /**
             * addtime is kept as the raw text; nothing here parses it.
             */
            private String addtime;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getC_sex() {
                return c_sex;
            }

            public void setC_sex(String c_sex) {
                this.c_sex = c_sex;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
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
