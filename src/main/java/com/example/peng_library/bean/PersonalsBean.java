/*
 * Wraps a status string, a message string and one ResultBean, which holds twenty-one values:
 * fifteen int, five double and one String. Neither class implements Serializable, and every
 * accessor simply stores or returns its field.
 */
package com.example.peng_library.bean;

public class PersonalsBean {

    /**
     * Stored as text; nothing here parses or compares status, so callers must do that themselves.
     */
    private String status;
    private String msg;
    /**
     * Null until setResult runs, so calling getResult().getValue11() on a fresh instance throws
     * NullPointerException.
     */
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so a ResultBean can be created and passed around without any
     * PersonalsBean instance.
     */
    public static class ResultBean {

        /**
         * int fields default to 0 and can't mark a missing value, so an unset value11 and a
         * value11 set to 0 read the same.
         */
        private int value11;
        /**
         * The _avg fields are stored on their own; nothing computes them from value11 or any other
         * field, so setValue11 leaves value11_avg unchanged.
         */
        private int value11_avg;
        private int value12;
        private int value12_avg;
        private int value13;
        private int value13_avg;
        /**
         * value14 is double while value11 to value13 are int. Adding value11 = 3 to value14 = 0.5
         * promotes the sum to double and gives 3.5, whereas casting a double back to int truncates
         * toward zero.
         */
        private double value14;
        private int value15;
        private double value16;
        private int value17;
        private int value17_avg;
        private int value18;
        private int value18_avg;
        private double value19;
        private double value110;
        /**
         * The only String in ResultBean, so it reads null until set, where its neighbours read 0
         * or 0.0.
         */
        private String value111;
        private int value112;
        private int value113;
        private int value114;
        private int value114_avg;
        private double value115;

        public int getValue11() {
            return value11;
        }

        public void setValue11(int value11) {
            this.value11 = value11;
        }

        public int getValue11_avg() {
            return value11_avg;
        }

        public void setValue11_avg(int value11_avg) {
            this.value11_avg = value11_avg;
        }

        public int getValue12() {
            return value12;
        }

        public void setValue12(int value12) {
            this.value12 = value12;
        }

        public int getValue12_avg() {
            return value12_avg;
        }

        public void setValue12_avg(int value12_avg) {
            this.value12_avg = value12_avg;
        }

        public int getValue13() {
            return value13;
        }

        public void setValue13(int value13) {
            this.value13 = value13;
        }

        public int getValue13_avg() {
            return value13_avg;
        }

        public void setValue13_avg(int value13_avg) {
            this.value13_avg = value13_avg;
        }

        public double getValue14() {
            return value14;
        }

        public void setValue14(double value14) {
            this.value14 = value14;
        }

        public int getValue15() {
            return value15;
        }

        public void setValue15(int value15) {
            this.value15 = value15;
        }

        public double getValue16() {
            return value16;
        }

        public void setValue16(double value16) {
            this.value16 = value16;
        }

        public int getValue17() {
            return value17;
        }

        public void setValue17(int value17) {
            this.value17 = value17;
        }

        public int getValue17_avg() {
            return value17_avg;
        }

        public void setValue17_avg(int value17_avg) {
            this.value17_avg = value17_avg;
        }

        public int getValue18() {
            return value18;
        }

        public void setValue18(int value18) {
            this.value18 = value18;
        }

        public int getValue18_avg() {
            return value18_avg;
        }

        public void setValue18_avg(int value18_avg) {
            this.value18_avg = value18_avg;
        }

        public double getValue19() {
            return value19;
        }

        public void setValue19(double value19) {
            this.value19 = value19;
        }

        public double getValue110() {
            return value110;
        }

        public void setValue110(double value110) {
            this.value110 = value110;
        }

        public String getValue111() {
            return value111;
        }

        public void setValue111(String value111) {
            this.value111 = value111;
        }

        public int getValue112() {
            return value112;
        }

        public void setValue112(int value112) {
            this.value112 = value112;
        }

        public int getValue113() {
            return value113;
        }

        public void setValue113(int value113) {
            this.value113 = value113;
        }

        public int getValue114() {
            return value114;
        }

        public void setValue114(int value114) {
            this.value114 = value114;
        }

        public int getValue114_avg() {
            return value114_avg;
        }

        public void setValue114_avg(int value114_avg) {
            this.value114_avg = value114_avg;
        }

        public double getValue115() {
            return value115;
        }

        /**
         * Like the other setters it stores the double as given, NaN and infinity included.
         */
        public void setValue115(double value115) {
            this.value115 = value115;
        }
    }
}
