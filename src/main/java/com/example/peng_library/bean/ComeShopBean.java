/*
 * Holds the come-shop customer list: the reply's top-level result is a list whose entries each
 * carry a title and an id, both as text. Getters and setters store and return references as given,
 * so a missing list stays null.
 */
package com.example.peng_library.bean;

import java.util.List;

/**
 * Api/Message/come_shop (到店客户列表), returned bare.
 */
public class ComeShopBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String ct_title;
        private String ct_id;

        public String getCt_title() {
            return ct_title;
        }

        public void setCt_title(String ct_title) {
            this.ct_title = ct_title;
        }

        public String getCt_id() {
            return ct_id;
        }

        public void setCt_id(String ct_id) {
            this.ct_id = ct_id;
        }
    }
}
