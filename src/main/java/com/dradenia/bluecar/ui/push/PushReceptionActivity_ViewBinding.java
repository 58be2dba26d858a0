/*
 * Links PushReceptionActivity's view fields to the views found by id under a root view, and clears
 * them again on unbind. findRequiredViewAsType looks up each id and casts the view to the field's
 * declared type. unbind drops the target reference before it nulls the fields, so a second call
 * throws IllegalStateException.
 */
package com.dradenia.bluecar.ui.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.peng_library.widget.CountDownView;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.widget.CircleImageView;

public class PushReceptionActivity_ViewBinding implements Unbinder {
  private PushReceptionActivity target;

  @UiThread
  public PushReceptionActivity_ViewBinding(PushReceptionActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content layout can
    // be found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushReceptionActivity_ViewBinding(PushReceptionActivity target, View source) {
    this.target = target;

    // The quoted field description appears only in the error raised when an id is missing or its
    // view has the wrong type.
    target.ivPushHead = Utils.findRequiredViewAsType(source, R.id.iv_push_head, "field 'ivPushHead'", ImageView.class);
    target.tvPushHeadName = Utils.findRequiredViewAsType(source, R.id.tv_push_head_name, "field 'tvPushHeadName'", TextView.class);
    target.cvPushTransfer = Utils.findRequiredViewAsType(source, R.id.cv_push_transfer, "field 'cvPushTransfer'", CircleImageView.class);
    target.tvPushTransfer = Utils.findRequiredViewAsType(source, R.id.tv_push_transfer, "field 'tvPushTransfer'", TextView.class);
    target.cvPushOther = Utils.findRequiredViewAsType(source, R.id.cv_push_other, "field 'cvPushOther'", CircleImageView.class);
    target.tvPushOther = Utils.findRequiredViewAsType(source, R.id.tv_push_other, "field 'tvPushOther'", TextView.class);
    target.cvPushReception = Utils.findRequiredViewAsType(source, R.id.cv_push_reception, "field 'cvPushReception'", CountDownView.class);
    target.tvPushReception = Utils.findRequiredViewAsType(source, R.id.tv_push_reception, "field 'tvPushReception'", TextView.class);
    target.tvPushJobName = Utils.findRequiredViewAsType(source, R.id.tv_push_job_name, "field 'tvPushJobName'", TextView.class);
    target.ivJd = Utils.findRequiredViewAsType(source, R.id.iv_jd, "field 'ivJd'", ImageView.class);
    target.ivNoArrive = Utils.findRequiredViewAsType(source, R.id.ivNoArrive, "field 'ivNoArrive'", ImageView.class);
    target.tvNoArrive = Utils.findRequiredViewAsType(source, R.id.tvNoArrive, "field 'tvNoArrive'", TextView.class);
    target.llNoArrive = Utils.findRequiredViewAsType(source, R.id.llNoArrive, "field 'llNoArrive'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushReceptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity once the bindings end.
    target.ivPushHead = null;
    target.tvPushHeadName = null;
    target.cvPushTransfer = null;
    target.tvPushTransfer = null;
    target.cvPushOther = null;
    target.tvPushOther = null;
    target.cvPushReception = null;
    target.tvPushReception = null;
    target.tvPushJobName = null;
    target.ivJd = null;
    target.ivNoArrive = null;
    target.tvNoArrive = null;
    target.llNoArrive = null;
  }
}
