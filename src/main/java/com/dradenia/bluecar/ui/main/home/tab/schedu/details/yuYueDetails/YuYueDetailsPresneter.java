/*
 * Presenter with no behaviour; onStart is left empty.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails;

public class YuYueDetailsPresneter extends YuYueDetailsContract.Presenter {
    @Override
    public void onStart() {
    }
}
