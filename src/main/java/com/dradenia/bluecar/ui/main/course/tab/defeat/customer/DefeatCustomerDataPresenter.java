/*
 * Customer-data presenter whose start hook begins no work.
 */
package com.dradenia.bluecar.ui.main.course.tab.defeat.customer;

public class DefeatCustomerDataPresenter extends DefeatCustomerDataContract.Presenter {
    @Override
    public void onStart() {

    }
}
