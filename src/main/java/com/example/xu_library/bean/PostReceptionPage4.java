package com.example.xu_library.bean;

/**
 * Api/System/reception_page4 returns BaseResponse<ResultBean>.
 */
public class PostReceptionPage4 {

    public static class ResultBean {

        /**
         * 1: the client is the adviser's own
         */
        private int ismine;

        public int getIsmine() {
            return ismine;
        }

        public void setIsmine(int ismine) {
            this.ismine = ismine;
        }
    }
}
