/*
 * Holds the staff list as a plain list of id and name pairs. The getters hand back the stored
 * references unchanged, and nothing is checked or defaulted, so result and every field stay null
 * until set.
 */
package com.example.peng_library.bean;

import java.util.List;

/**
 * Staff list of Api/Message/ad_user (未跟踪), returned bare.
 */
public class AdUserBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The staff member's uid.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
