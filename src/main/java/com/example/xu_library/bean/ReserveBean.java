/*
 * Models the marked days a server call returns: each ResultBean holds one day split into year,
 * month and day-of-month strings, with a getter and setter for each.
 */
package com.example.xu_library.bean;

import java.io.Serializable;

/**
 * Api/Mine/reserve and Api/Mine/getStaffRestTime return BaseResponse<List<ResultBean>>.
 */
public class ReserveBean {

    /**
     * One marked day. Lists of it travel to ScheduleActivity as extras.
     */
    public static class ResultBean implements Serializable {

        /**
         * Kept as text, so a reader must parse these before doing any date arithmetic, and each
         * stays null until its setter runs.
         */
        private String years;
        private String months;
        private String dates;

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getMonths() {
            return months;
        }

        public void setMonths(String months) {
            this.months = months;
        }

        public String getDates() {
            return dates;
        }

        public void setDates(String dates) {
            this.dates = dates;
        }
    }
}
