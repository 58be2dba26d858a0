/*
 * Binds the fragment's five annotated view fields from the inflated layout and clears them again.
 * The constructor looks up each view by id and casts it to the field's type, and it fails with the
 * quoted field name if a view is missing or of the wrong type. unbind nulls the fields and the
 * stored target.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.uitls.VerticalSwipeRefreshLayout;

public class SchedulingFrament_ViewBinding implements Unbinder {
  private SchedulingFrament target;

  @UiThread
  public SchedulingFrament_ViewBinding(SchedulingFrament target, View source) {
    this.target = target;

    target.tvAllJieDaiNumber = Utils.findRequiredViewAsType(source, R.id.tvAllJieDaiNumber, "field 'tvAllJieDaiNumber'", TextView.class);
    target.tvLiuDangNumber = Utils.findRequiredViewAsType(source, R.id.tvLiuDangNumber, "field 'tvLiuDangNumber'", TextView.class);
    target.tvWeiLiuDangNumber = Utils.findRequiredViewAsType(source, R.id.tvWeiLiuDangNumber, "field 'tvWeiLiuDangNumber'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", VerticalSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingFrament target = this.target;
    // A second unbind finds the target already null and throws, so unbind must be called at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllJieDaiNumber = null;
    target.tvLiuDangNumber = null;
    target.tvWeiLiuDangNumber = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
