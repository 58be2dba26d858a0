/*
 * Presenter for this screen; its constructor and onStart do nothing.
 */
package com.dradenia.bluecar.ui.main.mine.rl.guwen.dingdan;

/**
* 顾问订单
*/
public class GuWenDingDanPresenter extends GuWenDingDanContract.Presenter {

    public GuWenDingDanPresenter() {

    }
    @Override
    public void onStart() {

    }

}
