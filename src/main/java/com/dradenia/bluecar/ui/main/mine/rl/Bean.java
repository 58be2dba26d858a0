/*
 * Holds one row of sample data: a name, a whole-number count and a rate kept as a String, so it
 * can carry ready-made text instead of a computed number.
 */
package com.dradenia.bluecar.ui.main.mine.rl;

/**
 * A row of the local sample list of SalesRateActivity.
 */
public class Bean {

    private String name;
    private int number;
    private String rate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
