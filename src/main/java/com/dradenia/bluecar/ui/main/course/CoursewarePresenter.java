/*
 * Courseware presenter; its onStart hook does nothing when called.
 */
package com.dradenia.bluecar.ui.main.course;

//Presenter层（MVP 模式）
public class CoursewarePresenter extends CoursewareContract.Presenter{

    @Override
    public void onStart() {
    }
}
