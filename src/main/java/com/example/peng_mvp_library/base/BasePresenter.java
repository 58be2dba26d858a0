/*
 * Holds the model and view that the screen's base class passes to setVM, cast without checks, and
 * an RxManager for the presenter's subscriptions. onDestroy clears those subscriptions.
 */
package com.example.peng_mvp_library.base;

/**
 * <p>描述：Presenter 基类，由 BaseActivity / BaseFragment 创建并关联 View 和 Model</p>
 */
public abstract class BasePresenter<M, V> {
    public M mModel;
    public V mView;
    public RxManager mRxManager = new RxManager();

    @SuppressWarnings("unchecked")
    public void setVM(Object view, Object model) {
        mView = (V) view;
        mModel = (M) model;
    }

    /**
     * A subclass that overrides this must call super, or its subscriptions and bus listeners keep
     * running after the screen is gone.
     */
    public void onDestroy() {
        mRxManager.clear();
    }

    public abstract void onStart();
}
