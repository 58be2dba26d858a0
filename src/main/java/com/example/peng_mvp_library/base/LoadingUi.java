package com.example.peng_mvp_library.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import rx.functions.Action1;

/**
 * What BaseActivity and BaseFragment share: the loading dialog of one screen and debounced clicks.
 */
final class LoadingUi {
    private Dialog mDialog;

    Dialog show(Context context, String msg) {
        dismiss();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.show();
        mDialog = dialog;
        return dialog;
    }

    void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    static View.OnClickListener debounced(final Action1<Void> action) {
        return new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                action.call(null);
            }
        };
    }
}
