/*
 * Models the reception_page2 reply for one customer: result holds nine text fields of personal
 * details plus a list of photo entries. Each photo entry carries one large-image address, so
 * showing the photos means iterating photo_arr and reading getBigimageurl from each. As elsewhere,
 * every value is a String and any part absent from the reply stays null, the list included.
 */
package com.example.peng_library.bean;

import java.util.List;

/**
 * Api/System/reception_page2 (上传资料), returned bare.
 */
public class RequirementPageBean {

    /**
     * Starts null; check it before reading any detail.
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
         * name and phone are held as text with no checks.
         */
        private String name;
        private String phone;
        private String source;
        /**
         * The address.
         */
        private String cy_name;
        /**
         * The advisor's name.
         */
        private String uname;
        private String job;
        /**
         * sex, marry and child stay raw text; no mapping to labels happens in this class.
         */
        private String sex;
        private String marry;
        private String child;
        /**
         * Null if unset, not empty; guard before iterating, and an entry's bigimageurl can itself
         * be null.
         */
        private List<PhotoArrBean> photo_arr;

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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getCy_name() {
            return cy_name;
        }

        public void setCy_name(String cy_name) {
            this.cy_name = cy_name;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMarry() {
            return marry;
        }

        public void setMarry(String marry) {
            this.marry = marry;
        }

        public String getChild() {
            return child;
        }

        public void setChild(String child) {
            this.child = child;
        }

        public List<PhotoArrBean> getPhoto_arr() {
            return photo_arr;
        }

        public void setPhoto_arr(List<PhotoArrBean> photo_arr) {
            this.photo_arr = photo_arr;
        }

        /**
         * One photo; only the large-image address is kept.
         */
        public static class PhotoArrBean {

            private String bigimageurl;

            public String getBigimageurl() {
                return bigimageurl;
            }

            public void setBigimageurl(String bigimageurl) {
                this.bigimageurl = bigimageurl;
            }
        }
    }
}
