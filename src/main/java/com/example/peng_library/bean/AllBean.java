/*
 * Maps the all-customers reply into three levels: the outer object carries result, result carries
 * a total and one page of rows, and each row holds one customer's display fields. Every value,
 * counts and ids included, is kept as text. The getters return the stored objects as they are, so
 * a missing key leaves its field null.
 */
package com.example.peng_library.bean;

import java.util.List;

/**
 * Api/Adviser/all (全部), returned bare.
 */
public class AllBean {

    /**
     * Null until set; callers reading result.getList() need both levels present.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, so it can be created without an AllBean instance. It shares its name, not its type,
     * with the ResultBean classes of the other beans.
     */
    public static class ResultBean {

        /**
         * 合计人数. This list uses count; the other paged lists use counts.
         */
        private String count;
        /**
         * One page of rows. The getter returns this same list, so changes made through it change
         * the bean.
         */
        private List<ListBean> list;

        /**
         * The total is text, so a value such as "12" must be parsed before any arithmetic. It is
         * null when the key is absent.
         */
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
         * Holds twelve text fields. level_status and level are separate values, as are
         * members_name and name, and the bean keeps each pair apart.
         */
        public static class ListBean {

            private String members_name;
            /**
             * "1" shows the h icon, "2" the b icon.
             */
            private String level_status;
            private String photo;
            private String sex;
            private String source;
            private String level;
            private String name;
            private String phone;
            private String intention_cartype;
            private String addtime;
            /**
             * client_id and f_id are two distinct ids carried side by side; neither is derived
             * from the other here.
             */
            private String client_id;
            private String f_id;

            public String getMembers_name() {
                return members_name;
            }

            public void setMembers_name(String members_name) {
                this.members_name = members_name;
            }

            public String getLevel_status() {
                return level_status;
            }

            public void setLevel_status(String level_status) {
                this.level_status = level_status;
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

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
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

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getClient_id() {
                return client_id;
            }

            public void setClient_id(String client_id) {
                this.client_id = client_id;
            }

            public String getF_id() {
                return f_id;
            }

            public void setF_id(String f_id) {
                this.f_id = f_id;
            }
        }
    }
}
