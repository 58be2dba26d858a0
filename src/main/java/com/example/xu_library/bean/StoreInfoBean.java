/*
 * Models shop settings: ResultBean carries the shop name, an open_camera flag kept as text, and a
 * nested StationBean with the station number, an int working code and is_one_station. StationBean
 * stays null until setStation runs. Its ints default to 0, which is not one of the listed working
 * codes.
 */
package com.example.xu_library.bean;

/**
 * Api/System/getShopData returns BaseResponse<ResultBean>.
 */
public class StoreInfoBean {

    public static class ResultBean {

        private String shopname;
        /**
         * Kept as text rather than boolean, so a check on it must compare strings.
         */
        private String open_camera;
        private StationBean station;

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getOpen_camera() {
            return open_camera;
        }

        public void setOpen_camera(String open_camera) {
            this.open_camera = open_camera;
        }

        public StationBean getStation() {
            return station;
        }

        public void setStation(StationBean station) {
            this.station = station;
        }

        public static class StationBean {

            /**
             * 工位号
             */
            private int numbers;
            /**
             * 1 待岗, 2 预约, 3 待岗, 4 预约接待, 5 接待, 6 外出, 7 交车, 8 休息
             */
            private int working;
            /**
             * An int flag that reads 0 both when set to 0 and when never set, so the two cases
             * cannot be told apart.
             */
            private int is_one_station;

            public int getNumbers() {
                return numbers;
            }

            public void setNumbers(int numbers) {
                this.numbers = numbers;
            }

            public int getWorking() {
                return working;
            }

            public void setWorking(int working) {
                this.working = working;
            }

            public int getIs_one_station() {
                return is_one_station;
            }

            public void setIs_one_station(int is_one_station) {
                this.is_one_station = is_one_station;
            }
        }
    }
}
