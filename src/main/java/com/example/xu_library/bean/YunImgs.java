/*
 * Models the shop's cloud pictures: each ResultBean has a small and a big image URL and a user id,
 * plus a local ischeck mark that starts false.
 */
package com.example.xu_library.bean;

/**
 * Api/System/getShopYunimgs returns BaseResponse<List<ResultBean>>.
 */
public class YunImgs {

    public static class ResultBean {

        private String smallimageurl;
        private String bigimageurl;
        private String userid;
        /**
         * Set on this side when the picture is picked; not sent by the server.
         */
        private boolean ischeck;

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

        /**
         * The getter doubles the prefix as isIscheck; keep that name so JavaBeans introspection
         * still pairs it with setIscheck as the boolean property ischeck.
         */
        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
