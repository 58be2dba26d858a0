/*
 * Models the staff arrangement list: ResultBean holds three int counters and a list of ListBean
 * rows, one per staff member, each with an id, a number, a name, a visit count, a working-state
 * code and a guard time. Every row field is a string, so nothing here checks or converts values.
 * Counters default to 0, and the strings and the list stay null until their setters run.
 */
package com.example.xu_library.bean;

import java.util.List;

/**
 * Api/Home/arrange_list returns BaseResponse<ResultBean>.
 */
public class SchedulingBean {

    public static class ResultBean {

        /**
         * Plain ints, so an unset counter reads as 0 and cannot be told apart from a real zero.
         */
        private int allstayFile;
        private int stayFile;
        private int nostayFile;
        /**
         * Starts null until setList runs, so check it before iterating.
         */
        private List<ListBean> list;

        public int getAllstayFile() {
            return allstayFile;
        }

        public void setAllstayFile(int allstayFile) {
            this.allstayFile = allstayFile;
        }

        public int getStayFile() {
            return stayFile;
        }

        public void setStayFile(int stayFile) {
            this.stayFile = stayFile;
        }

        public int getNostayFile() {
            return nostayFile;
        }

        public void setNostayFile(int nostayFile) {
            this.nostayFile = nostayFile;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String num;
            private String name;
            /**
             * A count kept as text, unlike the int counters above; parse it before any arithmetic.
             */
            private String visit_num;
            /**
             * "1" 待岗, "2" 预约, "3" 待岗, "4" 预约接待, "5" 接待, "6" 外出, "7" 交车, "8" 休
             */
            private String working;
            /**
             * seconds, as a decimal integer string
             */
            private String guard_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVisit_num() {
                return visit_num;
            }

            public void setVisit_num(String visit_num) {
                this.visit_num = visit_num;
            }

            /**
             * The code is a string, so compare with "5".equals(...) and not ==. Its documented
             * table differs from SchedulingDetailsBean's: for example "2" is 预约 here but 交车 there.
             */
            public String getWorking() {
                return working;
            }

            public void setWorking(String working) {
                this.working = working;
            }

            /**
             * Returns the raw text; parse it to int first, for example for
             * TimeUtils.formatSeconds, which turns 125 into 2分5秒. A value that is not digits makes
             * Integer.parseInt throw.
             */
            public String getGuard_time() {
                return guard_time;
            }

            public void setGuard_time(String guard_time) {
                this.guard_time = guard_time;
            }
        }
    }
}
