/*
 * Holds one client's purchase needs in a single nested ResultBean: intended car type and colour,
 * buying time, budget, car type id, two yes/no flags and free text. All eight are strings with
 * plain accessors, so budget and buying time stay as received text and are never parsed here.
 */
package com.example.xu_library.bean;

/**
 * Api/Home/getUserNeed returns BaseResponse<ResultBean>.
 */
public class GetUserNeedBean {

    public static class ResultBean {

        private String intention_cartype;
        private String intention_carcolor;
        private String buytime;
        private String budget;
        /**
         * The id beside intention_cartype's name; setting one does not change the other.
         */
        private String cdid;
        /**
         * financial (贷款) and replacement (置换): "1" yes
         */
        private String financial;
        /**
         * Follows the same "1" rule as financial; null or any other value is not yes.
         */
        private String replacement;
        /**
         * Free text; null when never set.
         */
        private String demand_content;

        public String getIntention_cartype() {
            return intention_cartype;
        }

        public void setIntention_cartype(String intention_cartype) {
            this.intention_cartype = intention_cartype;
        }

        public String getIntention_carcolor() {
            return intention_carcolor;
        }

        public void setIntention_carcolor(String intention_carcolor) {
            this.intention_carcolor = intention_carcolor;
        }

        public String getBuytime() {
            return buytime;
        }

        public void setBuytime(String buytime) {
            this.buytime = buytime;
        }

        public String getBudget() {
            return budget;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public String getCdid() {
            return cdid;
        }

        public void setCdid(String cdid) {
            this.cdid = cdid;
        }

        public String getFinancial() {
            return financial;
        }

        public void setFinancial(String financial) {
            this.financial = financial;
        }

        public String getReplacement() {
            return replacement;
        }

        public void setReplacement(String replacement) {
            this.replacement = replacement;
        }

        public String getDemand_content() {
            return demand_content;
        }

        public void setDemand_content(String demand_content) {
            this.demand_content = demand_content;
        }
    }
}
