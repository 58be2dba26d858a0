/*
 * Presenter for the rate screen; it holds no state and onStart does nothing.
 */
package com.dradenia.bluecar.ui.main.mine.rl.sales;

public class SalesRatePresenter extends SalesRateContract.Presenter {


    @Override
    public void onStart() {

    }

}
