/*
 * Carries one reservation for editing in a single nested DataBean whose eight fields are all
 * strings, each with a plain getter and setter. Nothing here parses or checks a value: codes such
 * as c_sex and reason stay as text and are told apart by comparing strings, and each setter stores
 * exactly what it is given, null included.
 */
package com.example.xu_library.bean;

/**
 * Api/Adviser/client_order returns BaseResponse<DataBean>: one reservation to edit.
 */
public class AppointMentBean2 {

    /**
     * Static nested, so it can be built without an AppointMentBean2 instance; the outer class has
     * no fields of its own.
     */
    public static class DataBean {

        private String c_name;
        /**
         * Kept as a String like the other ids here, so "7" and "07" are different values to an
         * equals check.
         */
        private String client_id;
        /**
         * 车型id
         */
        private String rdid;
        /**
         * "1" 先生, any other value 女士
         */
        private String c_sex;
        private String phone;
        private String intention_cartype;
        /**
         * "1" 试驾, "2" 交车, any other value 洽谈; may be null
         */
        private String reason;
        /**
         * "yyyy-MM-dd HH:mm": the date and the time are cut out of it by position
         */
        private String reservation_time;

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public String getClient_id() {
            return client_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public String getRdid() {
            return rdid;
        }

        public void setRdid(String rdid) {
            this.rdid = rdid;
        }

        public String getC_sex() {
            return c_sex;
        }

        public void setC_sex(String c_sex) {
            this.c_sex = c_sex;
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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * In the 16-character layout yyyy-MM-dd HH:mm the date fills indexes 0 to 9 and the time
         * indexes 11 to 15, so a value that is shorter or laid out differently puts other
         * characters at those positions.
         */
        public String getReservation_time() {
            return reservation_time;
        }

        public void setReservation_time(String reservation_time) {
            this.reservation_time = reservation_time;
        }
    }
}
