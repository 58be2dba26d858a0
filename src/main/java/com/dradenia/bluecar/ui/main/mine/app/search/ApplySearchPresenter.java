/*
 * Search presenter whose onStart is empty, so nothing is loaded.
 */
package com.dradenia.bluecar.ui.main.mine.app.search;

public class ApplySearchPresenter extends ApplySearchContract.Presenter {


    @Override
    public void onStart() {

    }
}
