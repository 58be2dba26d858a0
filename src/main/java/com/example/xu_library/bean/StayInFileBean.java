/*
 * Models one row of the client stay lists, with the same customer fields as StayBean.ListBean plus
 * client_id and vid. There is no count or wrapping list, because the response body is the list
 * itself. Every field is a string and stays null until its setter runs.
 */
package com.example.xu_library.bean;

/**
 * Api/Adviser/client_stay and Api/Adviser/no_stay return BaseResponse<List<ResultBean>>.
 */
public class StayInFileBean {

    public static class ResultBean {

        /**
         * id, client_id and vid are three separate identifiers kept as text; nothing here links
         * them, so keep them apart when passing one on.
         */
        private String id;
        private String client_id;
        private String vid;
        private String photo;
        /**
         * "1" 先生, "2" 女士
         */
        private String sex;
        private String name;
        private String phone;
        private String intention_cartype;
        private String starttime;
        private String accompanying;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClient_id() {
            return client_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /**
         * Same code table as StayBean's sex field; compare with "1".equals(sex) so that a null
         * code does not throw.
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

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getAccompanying() {
            return accompanying;
        }

        public void setAccompanying(String accompanying) {
            this.accompanying = accompanying;
        }
    }
}
