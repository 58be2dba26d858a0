/*
 * Holds follow-up entries, each a status code and a time, both kept as text with plain accessors.
 */
package com.example.xu_library.bean;

/**
 * Api/Home/getFollowupTime returns BaseResponse<List<ResultBean>>.
 */
public class FollowUpTimeBean {

    public static class ResultBean {

        /**
         * "1".."5" levels N, H, A, B, C; "6" 订单
         */
        private String ft_status;
        /**
         * "yyyy-MM-dd HH:mm..."
         */
        private String ft_time;

        /**
         * Returns the raw code; a value outside "1" to "6", null included, maps to none of the
         * listed levels.
         */
        public String getFt_status() {
            return ft_status;
        }

        public void setFt_status(String ft_status) {
            this.ft_status = ft_status;
        }

        public String getFt_time() {
            return ft_time;
        }

        public void setFt_time(String ft_time) {
            this.ft_time = ft_time;
        }
    }
}
