/*
 * Holds a count and a list of reception rows in one nested ResultBean. Each ListBean has an id,
 * photo, sex code, name, intended car type and start and end times, all strings with plain
 * accessors.
 */
package com.example.xu_library.bean;

import java.util.List;

/**
 * Api/User/reception returns BaseResponse<ResultBean>.
 */
public class ReceptionBean {

    public static class ResultBean {

        /**
         * Text, not a number; it is not tied to list.size(), and parsing it with Integer.parseInt
         * throws when it is empty or not numeric.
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

        /**
         * Stores the list reference itself, so later edits to that list show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested, so a row can be built without a ResultBean.
         */
        public static class ListBean {

            private String id;
            private String photo;
            /**
             * "1" 先生
             */
            private String sex;
            private String name;
            private String intention_cartype;
            /**
             * Start and end are separate strings; nothing here compares them or checks that the
             * end comes after the start.
             */
            private String starttime;
            private String endtime;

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

            public String getIntention_cartype() {
                return intention_cartype;
            }

            public void setIntention_cartype(String intention_cartype) {
                this.intention_cartype = intention_cartype;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }
        }
    }
}
