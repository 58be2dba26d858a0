/*
 * Holds a points balance together with a list of per-car records, each a nested ListBean whose
 * twelve fields are all kept as strings. The types only store and return values: nothing is
 * parsed, checked or converted, so any numeric, date or ID handling is left to the code that reads
 * them. Callers fill an instance through the setters and read it back through the getters, in any
 * order.
 */
package com.example.peng_library.bean;

import java.util.List;

public class PointBean {

    /**
     * 积分余额
     */
    private String pointbalance;
    /**
     * Null until setList is called; setList keeps the caller's list reference and getList hands
     * back that same reference, so adding or removing items through either side changes what the
     * other sees.
     */
    private List<ListBean> list;

    public String getPointbalance() {
        return pointbalance;
    }

    /**
     * Any string is accepted, including null or a non-numeric value, so readers that need a number
     * must parse it and handle failure themselves.
     */
    public void setPointbalance(String pointbalance) {
        this.pointbalance = pointbalance;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being static, a ListBean can be created on its own, without a PointBean instance, and then
     * added to the list.
     */
    public static class ListBean {

        /**
         * ic_id 车id
         * ic_clientid 客户id
         * ic_sid 店铺id
         * ic_uid 员工id
         * ic_cartype 车型
         * ic_carcolor 车颜色
         * ic_carprice 指导价
         * ic_carip 车牌号
         * ic_carid VIN码
         * ic_addtime 购车时间
         * ic_first 购车属性
         * ic_point 积分
         */

        private String ic_id;
        private String ic_clientid;
        private String ic_sid;
        private String ic_uid;
        private String ic_cartype;
        private String ic_carcolor;
        /**
         * Price, purchase time and points are plain strings with no format enforced here, so
         * callers must parse them before doing arithmetic or comparisons.
         */
        private String ic_carprice;
        private String ic_carip;
        private String ic_carid;
        private String ic_addtime;
        private String ic_first;
        private String ic_point;

        public String getIc_id() {
            return ic_id;
        }

        public void setIc_id(String ic_id) {
            this.ic_id = ic_id;
        }

        public String getIc_clientid() {
            return ic_clientid;
        }

        public void setIc_clientid(String ic_clientid) {
            this.ic_clientid = ic_clientid;
        }

        public String getIc_sid() {
            return ic_sid;
        }

        public void setIc_sid(String ic_sid) {
            this.ic_sid = ic_sid;
        }

        public String getIc_uid() {
            return ic_uid;
        }

        public void setIc_uid(String ic_uid) {
            this.ic_uid = ic_uid;
        }

        public String getIc_cartype() {
            return ic_cartype;
        }

        public void setIc_cartype(String ic_cartype) {
            this.ic_cartype = ic_cartype;
        }

        public String getIc_carcolor() {
            return ic_carcolor;
        }

        public void setIc_carcolor(String ic_carcolor) {
            this.ic_carcolor = ic_carcolor;
        }

        public String getIc_carprice() {
            return ic_carprice;
        }

        public void setIc_carprice(String ic_carprice) {
            this.ic_carprice = ic_carprice;
        }

        public String getIc_carip() {
            return ic_carip;
        }

        public void setIc_carip(String ic_carip) {
            this.ic_carip = ic_carip;
        }

        public String getIc_carid() {
            return ic_carid;
        }

        public void setIc_carid(String ic_carid) {
            this.ic_carid = ic_carid;
        }

        public String getIc_addtime() {
            return ic_addtime;
        }

        public void setIc_addtime(String ic_addtime) {
            this.ic_addtime = ic_addtime;
        }

        public String getIc_first() {
            return ic_first;
        }

        public void setIc_first(String ic_first) {
            this.ic_first = ic_first;
        }

        public String getIc_point() {
            return ic_point;
        }

        public void setIc_point(String ic_point) {
            this.ic_point = ic_point;
        }
    }
}
