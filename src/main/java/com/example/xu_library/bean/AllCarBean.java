package com.example.xu_library.bean;

import java.util.List;

/**
 * Api/Home/getCardataList2 returns BaseResponse<List<ResultBean>>: the brands, each with its car
 * types in second. The outer class only names the nested ones.
 */
public class AllCarBean {

    public static class ResultBean {

        /**
         * 品牌名, shown by AllCarAdapter
         */
        private String cd_name;
        /**
         * 车型. The first brand must have one; the others may send an empty array.
         */
        private List<SecondBean> second;

        public String getCd_name() {
            return cd_name;
        }

        public void setCd_name(String cd_name) {
            this.cd_name = cd_name;
        }

        public List<SecondBean> getSecond() {
            return second;
        }

        public void setSecond(List<SecondBean> second) {
            this.second = second;
        }

        public static class SecondBean {

            /**
             * 车型id, posted as cdid by issueProject
             */
            private String cd_id;
            /**
             * 车型名, shown by CarAdapter
             */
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
}
