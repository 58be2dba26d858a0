/*
 * Presenter for the details screen. Its onStart does nothing.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails;

public class JieDaiDetailsPresneter extends JieDaiDetailsContract.Presenter {

    @Override
    public void onStart() {
    }
}
