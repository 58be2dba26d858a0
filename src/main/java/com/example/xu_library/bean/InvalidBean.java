/*
 * Holds rows of clients as ResultBean items, each with an image URL, a gender code, a title, a
 * name and a timestamp, all strings with plain accessors.
 */
package com.example.xu_library.bean;

/**
 * Api/Adviser/client_null returns BaseResponse<List<ResultBean>>.
 */
public class InvalidBean {

    /**
     * Every field is null until set, so a row with no gender matches "1" no more than a woman's
     * code does.
     */
    public static class ResultBean {

        private String smallimageurl;
        /**
         * "1" man
         */
        private String gender;
        private String ct_title;
        private String name;
        /**
         * Kept as text; nothing here parses it or fixes its format.
         */
        private String timestamp;

        public String getSmallimageurl() {
            return smallimageurl;
        }

        public void setSmallimageurl(String smallimageurl) {
            this.smallimageurl = smallimageurl;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getCt_title() {
            return ct_title;
        }

        public void setCt_title(String ct_title) {
            this.ct_title = ct_title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
