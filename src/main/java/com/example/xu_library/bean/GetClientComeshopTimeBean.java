/*
 * Holds the client's shop-arrival time as text, which Gson fills from the reply's timestamp field;
 * the outer class only names it.
 */
package com.example.xu_library.bean;

/**
 * Api/System/getClientComeshopTime returns BaseResponse<ResultBean>.
 */
public class GetClientComeshopTimeBean {

    public static class ResultBean {

        /**
         * 到店时间
         */
        private String timestamp;

        /**
         * Returned as sent; null when the reply lacks the field.
         */
        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
