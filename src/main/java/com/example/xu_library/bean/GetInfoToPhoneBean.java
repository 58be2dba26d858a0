/*
 * Holds one client's profile in a single nested ResultBean: identity, flag strings, source, an
 * area id with province and city names, job, adviser name and a photo list. Values stay as the
 * strings received, flags included, and every setter stores its argument as given. Each
 * PhotoArrBean gives a photo a small and a big image URL and a userid. Unlike
 * GetTwoPageInfoBean.ResultBean, it has no phone field.
 */
package com.example.xu_library.bean;

import java.util.List;

/**
 * Api/System/back_clientinfo and Api/System/reception_page2_2 return BaseResponse<ResultBean>.
 */
public class GetInfoToPhoneBean {

    /**
     * All fields start null, so a field that was never set differs from one set to an empty
     * string.
     */
    public static class ResultBean {

        private String client_id;
        private String name;
        /**
         * sex, marry and child: "1" yes (man), another value no; empty means unset.
         */
        private String sex;
        private String marry;
        private String child;
        private String source;
        /**
         * 城市id
         */
        private String area;
        /**
         * 省
         */
        private String cy_name;
        /**
         * 市
         */
        private String cy_name1;
        private String job;
        /**
         * 顾问
         */
        private String uname;
        private List<PhotoArrBean> photo_arr;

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

        /**
         * Returns the raw value, so callers must tell apart "1", empty and anything else
         * themselves; null equals neither "1" nor an empty value.
         */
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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * The city id travels beside cy_name and cy_name1, which are names for display; setting
         * one of the three does not update the others.
         */
        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCy_name() {
            return cy_name;
        }

        public void setCy_name(String cy_name) {
            this.cy_name = cy_name;
        }

        public String getCy_name1() {
            return cy_name1;
        }

        public void setCy_name1(String cy_name1) {
            this.cy_name1 = cy_name1;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public List<PhotoArrBean> getPhoto_arr() {
            return photo_arr;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list show
         * through getPhoto_arr.
         */
        public void setPhoto_arr(List<PhotoArrBean> photo_arr) {
            this.photo_arr = photo_arr;
        }

        /**
         * A separate type from GetTwoPageInfoBean.ResultBean.PhotoArrBean even though the fields
         * match, so a list of one cannot be assigned to the other.
         */
        public static class PhotoArrBean {

            private String smallimageurl;
            private String bigimageurl;
            private String userid;

            public String getSmallimageurl() {
                return smallimageurl;
            }

            public void setSmallimageurl(String smallimageurl) {
                this.smallimageurl = smallimageurl;
            }

            public String getBigimageurl() {
                return bigimageurl;
            }

            public void setBigimageurl(String bigimageurl) {
                this.bigimageurl = bigimageurl;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }
        }
    }
}
