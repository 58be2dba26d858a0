/*
 * Holds a two-level place list: each ResultBean is a province carrying its list of SecondBean
 * cities. Both levels override toString to return only their name, so a picker that shows
 * toString() lists names without extra mapping. The city entries also carry an id and cy_pid as
 * strings.
 */
package com.example.xu_library.bean;

import java.util.List;

/**
 * Api/Home/city_list returns this bean bare, not wrapped in BaseResponse.
 */
public class GetCityBean {

    /**
     * Null until set; no empty list is created by default.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * 省
         */
        private String cy_name;
        /**
         * Null until set, so code walking from a province to its cities must allow for a province
         * with no list.
         */
        private List<SecondBean> second;

        public String getCy_name() {
            return cy_name;
        }

        public void setCy_name(String cy_name) {
            this.cy_name = cy_name;
        }

        public List<SecondBean> getSecond() {
            return second;
        }

        public void setSecond(List<SecondBean> second) {
            this.second = second;
        }

        /** The options picker shows each row's toString(): the province name. */
        @Override
        public String toString() {
            return cy_name;
        }

        /**
         * Static nested, so a city object keeps no reference to its province; only its place in
         * that province's list ties them.
         */
        public static class SecondBean {

            private String cy_id;
            /**
             * 市
             */
            private String cy_name;
            private String cy_pid;

            public String getCy_id() {
                return cy_id;
            }

            public void setCy_id(String cy_id) {
                this.cy_id = cy_id;
            }

            public String getCy_name() {
                return cy_name;
            }

            public void setCy_name(String cy_name) {
                this.cy_name = cy_name;
            }

            public String getCy_pid() {
                return cy_pid;
            }

            public void setCy_pid(String cy_pid) {
                this.cy_pid = cy_pid;
            }

            /** The city name, shown by the options picker. */
            @Override
            public String toString() {
                return cy_name;
            }
        }
    }
}
