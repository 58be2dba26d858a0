/*
 * Presenter for this screen whose constructor and onStart do nothing.
 */
package com.dradenia.bluecar.ui.main.mine.rl.guwen.jiaoche;

public class GuWenJiaoChePresenter extends GuWenJiaoCheContract.Presenter {

    public GuWenJiaoChePresenter() {

    }
    @Override
    public void onStart() {

    }

}
