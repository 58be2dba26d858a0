/*
 * Holds the answers of one reception page as six strings in a single nested ResultBean, with no
 * logic beyond getters and setters. Yes/no answers are "1" or something else rather than booleans,
 * and the companion count also stays as text.
 */
package com.example.xu_library.bean;

/**
 * Api/Message/client_message returns BaseResponse<ResultBean>: the answers of reception page 1.
 */
public class ClientMessageBean {

    /**
     * All fields start null until set, so an unanswered question matches neither "1" nor any other
     * code.
     */
    public static class ResultBean {

        /**
         * 陪同人数
         */
        private String accompanying;
        /**
         * drive, stop, decision, contact and colleague: "1" means yes.
         */
        private String drive;
        /**
         * Follows the same "1" rule as drive; null here is simply not yes.
         */
        private String stop;
        private String decision;
        private String contact;
        private String colleague;

        public String getAccompanying() {
            return accompanying;
        }

        public void setAccompanying(String accompanying) {
            this.accompanying = accompanying;
        }

        public String getDrive() {
            return drive;
        }

        public void setDrive(String drive) {
            this.drive = drive;
        }

        public String getStop() {
            return stop;
        }

        public void setStop(String stop) {
            this.stop = stop;
        }

        public String getDecision() {
            return decision;
        }

        public void setDecision(String decision) {
            this.decision = decision;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getColleague() {
            return colleague;
        }

        public void setColleague(String colleague) {
            this.colleague = colleague;
        }
    }
}
