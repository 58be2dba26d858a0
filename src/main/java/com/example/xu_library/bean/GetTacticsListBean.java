/*
 * Holds one follow-up strategy text per list element, which Gson fills from that element's
 * ft_count field.
 */
package com.example.xu_library.bean;

/**
 * Api/Home/getTacticsList returns BaseResponse<List<ResultBean>>.
 */
public class GetTacticsListBean {

    public static class ResultBean {

        /**
         * 跟进策略 text
         */
        private String ft_count;

        /**
         * Null when an element lacks ft_count.
         */
        public String getFt_count() {
            return ft_count;
        }

        public void setFt_count(String ft_count) {
            this.ft_count = ft_count;
        }
    }
}
