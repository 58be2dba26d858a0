/*
 * Gson maps each JSON field to the private field of the same name, so a renamed field quietly
 * stays null. Every value, numbers included, is kept as a String. ResultBean holds the summary
 * values and the list res, and each ResBean is one reservation row read by the screens.
 */
package com.example.xu_library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Api/Adviser/client_orders returns BaseResponse<ResultBean>. Api/Mine/time_mark returns a bare
 * BaseResponse<List<ResBean>> of the same rows.
 */
public class AppointMentBean {

    /**
     * It is static, so Gson and the screens can create it without an AppointMentBean instance.
     */
    public static class ResultBean {

        /**
         * count, array and no_array go straight to setText, so they stay Strings.
         */
        private String count;
        /**
         * Read through getArray and getNo_array, and shown as they arrive.
         */
        private String array;
        private String no_array;
        /**
         * Null when the response has no res array, not an empty list.
         */
        private List<ResBean> res;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getArray() {
            return array;
        }

        public void setArray(String array) {
            this.array = array;
        }

        public String getNo_array() {
            return no_array;
        }

        public void setNo_array(String no_array) {
            this.no_array = no_array;
        }

        public List<ResBean> getRes() {
            return res;
        }

        public void setRes(List<ResBean> res) {
            this.res = res;
        }

        /**
         * One reservation. Travels to ModifyActivity as the "bean" extra.
         */
        public static class ResBean implements Serializable {

            /**
             * Serializable works for this row because every field is a String, and as a static
             * class it does not pull in its enclosing ResultBean. A field of a type that is not
             * Serializable would make passing it as an extra fail.
             */
            private String id;
            private String client_id;
            private String c_name;
            /**
             * "1" 先生, "2" 女士
             */
            private String c_sex;
            private String photo;
            private String phone;
            private String intention_cartype;
            /**
             * Kept in the server's own text form; nothing here parses it.
             */
            private String reservation_time;
            /**
             * "1" 未到店, "2" 已接待, any other value 已到店
             */
            private String arrivals;
            /**
             * "1" 试驾, "2" 交车, any other value 洽谈
             */
            private String reason;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getClient_id() {
                return client_id;
            }

            public void setClient_id(String client_id) {
                this.client_id = client_id;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            public String getC_sex() {
                return c_sex;
            }

            public void setC_sex(String c_sex) {
                this.c_sex = c_sex;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIntention_cartype() {
                return intention_cartype;
            }

            public void setIntention_cartype(String intention_cartype) {
                this.intention_cartype = intention_cartype;
            }

            public String getReservation_time() {
                return reservation_time;
            }

            public void setReservation_time(String reservation_time) {
                this.reservation_time = reservation_time;
            }

            public String getArrivals() {
                return arrivals;
            }

            public void setArrivals(String arrivals) {
                this.arrivals = arrivals;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                // Getters and setters use the JSON names unchanged, with underscores, so Gson and
                // the callers agree on one spelling.
                this.reason = reason;
            }
        }
    }
}
