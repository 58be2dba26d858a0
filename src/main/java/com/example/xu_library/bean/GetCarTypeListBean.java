/*
 * Pairs a car type id with its display name in each ResultBean, both strings with plain accessors.
 */
package com.example.xu_library.bean;

/**
 * Api/Home/getCardataList returns BaseResponse<List<ResultBean>>.
 */
public class GetCarTypeListBean {

    public static class ResultBean {

        /**
         * Kept as text, so ids are matched by exact string.
         */
        private String cd_id;
        private String cd_name;

        public String getCd_id() {
            return cd_id;
        }

        public void setCd_id(String cd_id) {
            this.cd_id = cd_id;
        }

        public String getCd_name() {
            return cd_name;
        }

        public void setCd_name(String cd_name) {
            this.cd_name = cd_name;
        }
    }
}
