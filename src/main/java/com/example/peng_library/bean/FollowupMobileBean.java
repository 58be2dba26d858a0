/*
 * Carries the answer to whether a follow-up call may be applied for: status decides the case and
 * data names the existing record otherwise. The outer class has no fields and only scopes
 * ResultBean.
 */
package com.example.peng_library.bean;

/**
 * Api/Home/isFollowupMobile (是否可以申请跟进电话); only ResultBean travels, inside BaseResponse.
 */
public class FollowupMobileBean {

    public static class ResultBean {

        /**
         * 2: a call may be applied for; anything else: the existing record in data.
         */
        private int status;
        /**
         * Only meaningful when status is not 2; an unset int status is 0, not 2, so check data for
         * null before reading its ids.
         */
        private DataBean data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private String f_id;
            private String f_clientid;

            public String getF_id() {
                return f_id;
            }

            public void setF_id(String f_id) {
                this.f_id = f_id;
            }

            public String getF_clientid() {
                return f_clientid;
            }

            public void setF_clientid(String f_clientid) {
                this.f_clientid = f_clientid;
            }
        }
    }
}
