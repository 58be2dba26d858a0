/*
 * Stateless model for the rate screen with only an empty constructor.
 */
package com.dradenia.bluecar.ui.main.mine.rl.sales;

public class SalesRateModel implements SalesRateContract.Model {

    public SalesRateModel() {

    }

}
