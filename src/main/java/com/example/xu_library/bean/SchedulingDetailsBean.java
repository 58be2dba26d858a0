/*
 * Models one staff member's detail record: ResultBean carries a photo, a name, an int number and a
 * working-state code, and nests two counter groups. VisitCountBean has three visit counters, and
 * SubBean has allSub, reachSub and noreachSub. Both nested beans stay null until their setters
 * run, so reading getVisit_count().getStayFile() needs a null check on the outer object first. All
 * ints default to 0.
 */
package com.example.xu_library.bean;

/**
 * Api/Home/getStaffDetails returns BaseResponse<ResultBean>.
 */
public class SchedulingDetailsBean {

    public static class ResultBean {

        private String photo;
        private String name;
        /**
         * An int here, while SchedulingBean.ListBean keeps num as a string, so comparing the two
         * needs a conversion.
         */
        private int num;
        /**
         * "0" 置顶, "1" 待岗, "2" 交车, "3" 预约待岗, "4" 外出, "5" 接待, "6" 休假
         */
        private String working;
        private VisitCountBean visit_count;
        private SubBean sub;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * The documented table starts at "0" and differs from SchedulingBean's, for example "6" is
         * 休假 here but 外出 there. Check which table applies before mapping a code to a label.
         */
        public String getWorking() {
            return working;
        }

        public void setWorking(String working) {
            this.working = working;
        }

        public VisitCountBean getVisit_count() {
            return visit_count;
        }

        public void setVisit_count(VisitCountBean visit_count) {
            this.visit_count = visit_count;
        }

        public SubBean getSub() {
            return sub;
        }

        public void setSub(SubBean sub) {
            this.sub = sub;
        }

        /**
         * Same three counter names as SchedulingBean.ResultBean, but nested inside a detail record
         * instead of lying at the top level.
         */
        public static class VisitCountBean {

            private int allstayFile;
            private int stayFile;
            private int nostayFile;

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
        }

        /**
         * Three ints read as they are; nothing here checks any relation among them, such as allSub
         * equalling the other two.
         */
        public static class SubBean {

            private int allSub;
            private int reachSub;
            private int noreachSub;

            public int getAllSub() {
                return allSub;
            }

            public void setAllSub(int allSub) {
                this.allSub = allSub;
            }

            public int getReachSub() {
                return reachSub;
            }

            public void setReachSub(int reachSub) {
                this.reachSub = reachSub;
            }

            public int getNoreachSub() {
                return noreachSub;
            }

            public void setNoreachSub(int noreachSub) {
                this.noreachSub = noreachSub;
            }
        }
    }
}
