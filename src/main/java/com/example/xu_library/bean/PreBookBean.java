/*
 * Holds a count and a list of reservation rows in one nested ResultBean, and the same shape serves
 * three lists. Each RowBean carries an id, photo, sex code, name, intended car type, reservation
 * time, phone and arrival code, all strings with plain getters and setters, so codes are read by
 * comparing text.
 */
package com.example.xu_library.bean;

import java.util.List;

/**
 * Api/User/prebook, reach and unreach return BaseResponse<ResultBean>.
 */
public class PreBookBean {

    public static class ResultBean {

        /**
         * Text, not a number; Integer.parseInt on it throws NumberFormatException when it is empty
         * or not numeric.
         */
        private String count;
        private List<RowBean> row;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<RowBean> getRow() {
            return row;
        }

        /**
         * Stores the given list reference, not a copy; null leaves row null.
         */
        public void setRow(List<RowBean> row) {
            this.row = row;
        }

        /**
         * Static nested, so rows can be made on their own without a ResultBean.
         */
        public static class RowBean {

            private String id;
            private String photo;
            /**
             * "1" 先生
             */
            private String c_sex;
            private String c_name;
            private String intention_cartype;
            /**
             * Kept as text; no format is enforced here.
             */
            private String reservation_time;
            private String phone;
            /**
             * "2" 到达
             */
            private String arrivals;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getC_sex() {
                return c_sex;
            }

            public void setC_sex(String c_sex) {
                this.c_sex = c_sex;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Only "2" is documented; any other value, null included, does not read as arrived.
             */
            public String getArrivals() {
                return arrivals;
            }

            public void setArrivals(String arrivals) {
                this.arrivals = arrivals;
            }
        }
    }
}
