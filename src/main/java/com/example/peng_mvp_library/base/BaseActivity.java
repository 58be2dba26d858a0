/*
 * Base for MVP screens that builds a presenter and a model by reflection from the subclass's type
 * arguments P and M, and links the presenter to this activity as its view. The loading dialog and
 * the error toasts come from LoadingUi.Owner's default methods, backed by a per-activity
 * LoadingUi. onDestroy tears down in a fixed order: the presenter's subscriptions, then the
 * dialog, then the view bindings.
 */
package com.example.peng_mvp_library.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.functions.Action1;

/**
 * <p>描述：Activity 基类</p>
 * onCreate: layout, ButterKnife, presenter and model from the type arguments, parseIntentData,
 * initView, setListeners, then the presenter's onStart.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity
        implements LoadingUi.Owner {
    /**
     * Null when the subclass extends BaseActivity raw, without type arguments, so every presenter
     * call here is guarded.
     */
    public P mPresenter;
    public Context mContext;
    private Unbinder mUnbinder;
    private final LoadingUi mLoadingUi = new LoadingUi();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, or ButterKnife finds no views from the layout.
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        // Argument 0 is P. The presenter is created before initView, so subclasses can already use
        // mPresenter there.
        mPresenter = (P) TypeArguments.newInstance(this, BaseActivity.class, 0);
        if (mPresenter != null) {
            // The presenter's unchecked cast accepts any object here. If its V type is not one
            // this activity implements, the mismatch shows only at the first use of mView.
            mPresenter.setVM(this, TypeArguments.newInstance(this, BaseActivity.class, 1));
        }
        // false marks the first delivery. onNewIntent passes true for later ones.
        parseIntentData(getIntent(), false);
        initView(savedInstanceState);
        setListeners();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent() calls return it instead of the one that
        // first started the activity.
        setIntent(intent);
        parseIntentData(intent, true);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Clearing the presenter's subscriptions before unbind keeps a late result from
            // reaching views that are no longer bound.
            mPresenter.onDestroy();
        }
        dismissLoadingDialog();
        mUnbinder.unbind();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
    }

    protected void setListeners() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void subscribeClick(View view, Action1<Void> action) {
        // The action gets null as its Void argument. ButterKnife's listener ignores a second tap
        // that arrives before the main thread has handled the first.
        view.setOnClickListener(LoadingUi.debounced(action));
    }

    /**
     * The result type comes from the caller's assignment, so a wrong type throws
     * ClassCastException there.
     */
    public <T extends View> T $(int id) {
        return findViewById(id);
    }

    public <T extends View> T $(View parent, int id) {
        return parent.findViewById(id);
    }

    @Override
    public Dialog showLoadingDialog(String str) {
        return mLoadingUi.show(this, str);
    }

    @Override
    public LoadingUi loadingUi() {
        return mLoadingUi;
    }
}
