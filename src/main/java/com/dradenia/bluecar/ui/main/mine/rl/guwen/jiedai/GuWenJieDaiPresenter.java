/*
 * Presenter with an empty onStart; it issues no requests.
 */
package com.dradenia.bluecar.ui.main.mine.rl.guwen.jiedai;

public class GuWenJieDaiPresenter extends GuWenJieDaiContract.Presenter {
    @Override
    public void onStart() {

    }
}
