/*
 * Main-screen presenter; its onStart hook does nothing when called.
 */
package com.dradenia.bluecar.ui.main;

//Presenter层（MVP 模式）
public class MainPresenter extends MainContract.Presenter{

    @Override
    public void onStart() {
    }
}
