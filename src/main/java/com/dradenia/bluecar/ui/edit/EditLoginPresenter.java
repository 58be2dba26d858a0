/*
 * Implements the edit presenter; its onStart hook does nothing when called.
 */
package com.dradenia.bluecar.ui.edit;

public class EditLoginPresenter extends EditLoginContract.Presenter {
    @Override
    public void onStart() {

    }
}
