/*
 * Holds a count and a list of rows in one nested ResultBean. Each ResBean row carries an id, an
 * image URL, a title and a timestamp, all as strings with plain accessors.
 */
package com.example.xu_library.bean;

import java.util.List;

/**
 * Api/User/client_valid returns BaseResponse<ResultBean>.
 */
public class ClientValidBean {

    public static class ResultBean {

        /**
         * Text, not a number; Integer.parseInt on it throws NumberFormatException when it is empty
         * or not numeric.
         */
        private String count;
        private List<ResBean> res;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ResBean> getRes() {
            return res;
        }

        /**
         * Keeps the given list reference itself, so later changes to that list show through
         * getRes; passing null leaves res null.
         */
        public void setRes(List<ResBean> res) {
            this.res = res;
        }

        public static class ResBean {

            private String id;
            private String smallimageurl;
            private String ct_title;
            private String timestamp;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSmallimageurl() {
                return smallimageurl;
            }

            public void setSmallimageurl(String smallimageurl) {
                this.smallimageurl = smallimageurl;
            }

            public String getCt_title() {
                return ct_title;
            }

            public void setCt_title(String ct_title) {
                this.ct_title = ct_title;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
