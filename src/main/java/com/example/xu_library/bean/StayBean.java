/*
 * Models the stay response: ResultBean holds a count and a list of ListBean rows. Each row has an
 * id, the accompanying text, a photo, a sex code, a name, a phone, an intended car type and a
 * start time, all as strings. The count is a separate string that nothing here ties to the list's
 * size, so it may differ from list.size(). The list stays null until setList runs.
 */
package com.example.xu_library.bean;

import java.util.List;

/**
 * Api/User/stay returns BaseResponse<ResultBean>.
 */
public class StayBean {

    public static class ResultBean {

        /**
         * Text, not int: parse it before comparing or adding.
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Shares most field names with StayInFileBean.ResultBean, but it is a separate type, so a
         * row of one cannot be passed where the other is expected.
         */
        public static class ListBean {

            private String id;
            private String accompanying;
            private String photo;
            /**
             * "1" 先生, "2" 女士
             */
            private String sex;
            private String name;
            private String phone;
            private String intention_cartype;
            private String starttime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAccompanying() {
                return accompanying;
            }

            public void setAccompanying(String accompanying) {
                this.accompanying = accompanying;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            /**
             * Returns the raw code. Anything other than "1" or "2", null included, has no label in
             * the field note, so a display mapping needs a fallback.
             */
            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            /**
             * Raw text; if it holds epoch seconds as digits, TimeUtils.timedate turns it into
             * yyyy-MM-dd HH:mm, but a value that is not numeric makes Long.valueOf throw there.
             */
            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }
        }
    }
}
