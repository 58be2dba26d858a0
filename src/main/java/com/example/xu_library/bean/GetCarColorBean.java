/*
 * Wraps one colour name per ResultBean, with a getter and setter and no other logic.
 */
package com.example.xu_library.bean;

/**
 * Api/Home/getCardataColorList returns BaseResponse<List<ResultBean>>.
 */
public class GetCarColorBean {

    public static class ResultBean {

        private String cc_name;

        public String getCc_name() {
            return cc_name;
        }

        public void setCc_name(String cc_name) {
            this.cc_name = cc_name;
        }
    }
}
