/*
 * One instance per screen holds at most one loading dialog: show replaces the current one and
 * dismiss closes it. Owner's default methods map each BaseUiInterface callback to closing the
 * dialog plus a toast, so activities and fragments supply only loadingUi() and showToast.
 * debounced adapts a Void click action to a view listener.
 */
package com.example.peng_mvp_library.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import rx.functions.Action1;

/**
 * What BaseActivity and BaseFragment share: the loading dialog of one screen, the messages around it and
 * debounced clicks.
 */
final class LoadingUi {
    /**
     * Null when no dialog is open. show sets it and dismiss clears it.
     */
    private Dialog mDialog;

    /** A screen with a loading dialog: BaseUiInterface's answers, the same for activities and fragments. */
    interface Owner extends BaseUiInterface {
        LoadingUi loadingUi();

        void showToast(String msg);

        @Override
        default void dismissLoadingDialog() {
            loadingUi().dismiss();
        }

        @Override
        default void showLoadingComplete() {
            dismissLoadingDialog();
        }

        @Override
        default void showNetworkException() {
            dismissLoadingDialog();
            showToast("网络异常，请检查网络");
        }

        @Override
        default void showDataException(String msg) {
            dismissLoadingDialog();
            showToast(msg);
        }

        @Override
        default void showUnknownException() {
            dismissLoadingDialog();
            showToast("未知错误");
        }
    }

    Dialog show(Context context, String msg) {
        // Closing the previous dialog first keeps two overlapping requests from stacking dialogs.
        // One dismiss then closes everything.
        dismiss();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.show();
        mDialog = dialog;
        return dialog;
    }

    void dismiss() {
        // The isShowing check skips a dialog that already closed, for example one cancelled with
        // the back key. The reference is still cleared.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    static View.OnClickListener debounced(final Action1<Void> action) {
        return new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Void actions have no value to receive, so they get null.
                action.call(null);
            }
        };
    }
}
