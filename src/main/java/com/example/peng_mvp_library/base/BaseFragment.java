/*
 * Base for fragment screens that works like the activity base but follows the view's lifecycle.
 * Presenter and model are built by reflection from the type arguments P and M each time the view
 * is created. Loading and error UI come from LoadingUi.Owner. onDestroyView tears down the
 * presenter's subscriptions, the dialog and the bindings, so a fragment coming back from the back
 * stack gets a new presenter.
 */
package com.example.peng_mvp_library.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.functions.Action1;

/**
 * <p>描述：Fragment 基类</p>
 * onCreateView: inflate, ButterKnife, presenter and model from the type arguments, initUI,
 * initData, setListeners, then the presenter's onStart.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment
        implements LoadingUi.Owner {
    /**
     * Null when the subclass extends BaseFragment raw. A new instance replaces it on every
     * onCreateView.
     */
    public P mPresenter;
    public Context mContext;
    private Unbinder mUnbinder;
    private final LoadingUi mLoadingUi = new LoadingUi();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // A fragment has no content view, so ButterKnife binds against the inflated root. That
        // binding is released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, rootView);
        // This is the host activity at view-creation time.
        mContext = getActivity();
        mPresenter = (P) TypeArguments.newInstance(this, BaseFragment.class, 0);
        if (mPresenter != null) {
            // Argument 1 is M. The fragment itself becomes the presenter's view, unchecked, as in
            // the activity base.
            mPresenter.setVM(this, TypeArguments.newInstance(this, BaseFragment.class, 1));
        }
        initUI(rootView, savedInstanceState);
        // initData runs after initUI, so it can fill views that are already bound.
        initData();
        setListeners();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // Teardown is tied to the view, not the fragment, so subscriptions stop while the
            // fragment sits on the back stack without a view.
            mPresenter.onDestroy();
        }
        dismissLoadingDialog();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void initUI(View view, @Nullable Bundle savedInstanceState);

    public void initData() {
    }

    protected void setListeners() {
    }

    public void showToast(String msg) {
        // getActivity() is null once the fragment is detached, for example when a response arrives
        // after the user has left. The toast is then skipped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void subscribeClick(View view, Action1<Void> action) {
        view.setOnClickListener(LoadingUi.debounced(action));
    }

    public <T extends View> T $(View parent, int id) {
        return parent.findViewById(id);
    }

    @Override
    public Dialog showLoadingDialog(String str) {
        return mLoadingUi.show(getActivity(), str);
    }

    @Override
    public LoadingUi loadingUi() {
        return mLoadingUi;
    }
}
