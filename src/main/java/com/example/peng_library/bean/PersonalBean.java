/*
 * Holds five int counters, one String and ten lists. Eight of the lists have a nested static class
 * as their element type, and two are declared List<?> with no element type. The outer class
 * implements Serializable. Its accessors store and return values and list references as given,
 * with no checks or copies.
 */
package com.example.peng_library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Changing
 * fields or non-private methods breaks reading data serialized before the change.
 */
public class PersonalBean implements Serializable {

    /**
     * int counters default to 0, so getCount and the other count getters return 0 both when set to
     * zero and when never set.
     */
    private int count;
    private int count_order;
    private int count_end;
    private int count_style;
    private int count_drive;
    /**
     * The only String among the scalar fields; unlike the counts it is null until set.
     */
    private String timeall_accord;
    private List<UseBean> use;
    private List<UseOrderBean> use_order;
    /**
     * Wildcard element type: the setter accepts a List of anything, and reading an element yields
     * Object that callers must cast. Nothing but null can be added through the getter's result.
     */
    private List<?> use_end;
    private List<UseDoneBean> use_done;
    private List<UseFfBean> use_ff;
    private List<?> use_angin;
    private List<UseStyleBean> use_style;
    private List<UseDriveBean> use_drive;
    private List<UseAccordBean> use_accord;
    private List<UseProductBean> use_product;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount_order() {
        return count_order;
    }

    public void setCount_order(int count_order) {
        this.count_order = count_order;
    }

    public int getCount_end() {
        return count_end;
    }

    public void setCount_end(int count_end) {
        this.count_end = count_end;
    }

    public int getCount_style() {
        return count_style;
    }

    public void setCount_style(int count_style) {
        this.count_style = count_style;
    }

    public int getCount_drive() {
        return count_drive;
    }

    public void setCount_drive(int count_drive) {
        this.count_drive = count_drive;
    }

    public String getTimeall_accord() {
        return timeall_accord;
    }

    public void setTimeall_accord(String timeall_accord) {
        this.timeall_accord = timeall_accord;
    }

    /**
     * Like every list getter here, returns the stored list itself, not a copy, so changes made
     * through it alter this bean; it is null until the setter runs.
     */
    public List<UseBean> getUse() {
        return use;
    }

    public void setUse(List<UseBean> use) {
        this.use = use;
    }

    public List<UseOrderBean> getUse_order() {
        return use_order;
    }

    public void setUse_order(List<UseOrderBean> use_order) {
        this.use_order = use_order;
    }

    public List<?> getUse_end() {
        return use_end;
    }

    public void setUse_end(List<?> use_end) {
        this.use_end = use_end;
    }

    public List<UseDoneBean> getUse_done() {
        return use_done;
    }

    public void setUse_done(List<UseDoneBean> use_done) {
        this.use_done = use_done;
    }

    public List<UseFfBean> getUse_ff() {
        return use_ff;
    }

    public void setUse_ff(List<UseFfBean> use_ff) {
        this.use_ff = use_ff;
    }

    public List<?> getUse_angin() {
        return use_angin;
    }

    public void setUse_angin(List<?> use_angin) {
        this.use_angin = use_angin;
    }

    public List<UseStyleBean> getUse_style() {
        return use_style;
    }

    public void setUse_style(List<UseStyleBean> use_style) {
        this.use_style = use_style;
    }

    public List<UseDriveBean> getUse_drive() {
        return use_drive;
    }

    public void setUse_drive(List<UseDriveBean> use_drive) {
        this.use_drive = use_drive;
    }

    public List<UseAccordBean> getUse_accord() {
        return use_accord;
    }

    public void setUse_accord(List<UseAccordBean> use_accord) {
        this.use_accord = use_accord;
    }

    public List<UseProductBean> getUse_product() {
        return use_product;
    }

    public void setUse_product(List<UseProductBean> use_product) {
        this.use_product = use_product;
    }

    public static class UseBean {

        private String id;
        private String name;
        private String nums;
        private String phone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }
    }

    public static class UseOrderBean {

        private String nums;

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }
    }

    /**
     * nums is a String in every nested class that has it, while math is int in UseDoneBean and
     * UseStyleBean but double in UseFfBean, UseDriveBean, UseAccordBean and UseProductBean. Code
     * handling math across these classes must deal with both types.
     */
    public static class UseDoneBean {

        private int math;

        public int getMath() {
            return math;
        }

        public void setMath(int math) {
            this.math = math;
        }
    }

    public static class UseFfBean {

        /**
         * Declared double, unlike UseDoneBean's int; assigning it to an int needs an explicit cast
         * that drops the fraction, so 2.7 becomes 2.
         */
        private double math;

        public double getMath() {
            return math;
        }

        public void setMath(double math) {
            this.math = math;
        }
    }

    public static class UseStyleBean {

        private String nums;
        private int math;

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public int getMath() {
            return math;
        }

        public void setMath(int math) {
            this.math = math;
        }
    }

    public static class UseDriveBean {

        private double math;
        private String nums;

        public double getMath() {
            return math;
        }

        public void setMath(double math) {
            this.math = math;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }
    }

    public static class UseAccordBean {

        /**
         * Each entry pairs a String time with a double math; nothing here orders the entries or
         * checks the time text.
         */
        private String time;
        private double math;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getMath() {
            return math;
        }

        public void setMath(double math) {
            this.math = math;
        }
    }

    /**
     * math defaults to 0.0 until setMath runs.
     */
    public static class UseProductBean {

        private double math;

        public double getMath() {
            return math;
        }

        public void setMath(double math) {
            this.math = math;
        }
    }
}
