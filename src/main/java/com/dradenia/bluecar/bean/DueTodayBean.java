/*
 * Holds four strings for one list row, name, tel, car and time, behind plain getters and setters;
 * nothing is checked or converted, so each field stays null until its setter is called.
 */
package com.dradenia.bluecar.bean;

/**
 * A row of the local sample lists of the 顾问 screens.
 */
public class DueTodayBean {

    private String name;
    private String tel;
    private String car;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
