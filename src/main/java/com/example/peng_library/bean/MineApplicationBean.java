/*
 * Models the client_list reply: result is a top-level list of customer rows, not the result.list
 * nesting of the other list beans here. Each row holds eight text fields from the reply plus a
 * select flag the device sets for its checkbox. Getters return stored references, so ticking a row
 * through setSelect on an element of getResult changes this bean's data directly.
 */
package com.example.peng_library.bean;

import java.util.List;

/**
 * Api/Mine/client_list (客户查询), returned bare.
 */
public class MineApplicationBean {

    /**
     * Null if never set; a caller must check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String photo;
        private String sex;
        private String name;
        private String phone;
        private String intention_cartype;
        /**
         * Named addtime here, where the defeat, low-intention and save-client rows use ic_addtime;
         * each field name has to follow its own reply's key.
         */
        private String addtime;
        private String source;
        private String client_id;
        /**
         * The row's checkbox; set on the device, not sent by the server.
         */
        private boolean select;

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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getClient_id() {
            return client_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
