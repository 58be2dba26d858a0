/*
 * Connects the activity's annotated view fields to views in its layout and routes clicks on
 * ivBack, llJieDai and llYuYue to onViewClicked. The constructor looks up each view once from a
 * root view and assigns it into the activity. unbind later clears those fields and removes the
 * three click listeners, and a binding can be unbound only once.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradenia.bluecar.R;
import com.dradenia.bluecar.widget.CircleImageView;

public class SchedulingDateilsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SchedulingDateilsActivity target;

  /**
   * The three clickable views are held in these fields so that unbind can remove their listeners
   * after the activity fields are cleared.
   */
  private View view2131755368;

  private View view2131755343;

  private View view2131755542;

  @UiThread
  public SchedulingDateilsActivity_ViewBinding(SchedulingDateilsActivity target) {
    // Uses the window decor view as the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulingDateilsActivity_ViewBinding(final SchedulingDateilsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not the declared type, so layout ids and field types must match.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131755368 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // opens one detail screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.circleImage = Utils.findRequiredViewAsType(source, R.id.circleImage, "field 'circleImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvXuHao = Utils.findRequiredViewAsType(source, R.id.tvXuHao, "field 'tvXuHao'", TextView.class);
    target.tvDaiGang = Utils.findRequiredViewAsType(source, R.id.tvDaiGang, "field 'tvDaiGang'", TextView.class);
    target.tvJieDaiNumber = Utils.findRequiredViewAsType(source, R.id.tvJieDaiNumber, "field 'tvJieDaiNumber'", TextView.class);
    target.tvLiuDangNumber = Utils.findRequiredViewAsType(source, R.id.tvLiuDangNumber, "field 'tvLiuDangNumber'", TextView.class);
    target.tvWeiLiuDangNumber = Utils.findRequiredViewAsType(source, R.id.tvWeiLiuDangNumber, "field 'tvWeiLiuDangNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llJieDai, "field 'llJieDai' and method 'onViewClicked'");
    target.llJieDai = Utils.castView(view, R.id.llJieDai, "field 'llJieDai'", LinearLayout.class);
    view2131755343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYuYueNumber = Utils.findRequiredViewAsType(source, R.id.tvYuYueNumber, "field 'tvYuYueNumber'", TextView.class);
    target.tvDaoDaNumber = Utils.findRequiredViewAsType(source, R.id.tvDaoDaNumber, "field 'tvDaoDaNumber'", TextView.class);
    target.tvWeiDaoDaNumber = Utils.findRequiredViewAsType(source, R.id.tvWeiDaoDaNumber, "field 'tvWeiDaoDaNumber'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llYuYue, "field 'llYuYue' and method 'onViewClicked'");
    target.llYuYue = Utils.castView(view, R.id.llYuYue, "field 'llYuYue'", LinearLayout.class);
    view2131755542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingDateilsActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.circleImage = null;
    target.tvName = null;
    target.tvXuHao = null;
    target.tvDaiGang = null;
    target.tvJieDaiNumber = null;
    target.tvLiuDangNumber = null;
    target.tvWeiLiuDangNumber = null;
    target.llJieDai = null;
    target.tvYuYueNumber = null;
    target.tvDaoDaNumber = null;
    target.tvWeiDaoDaNumber = null;
    target.tvData = null;
    target.tvTitle = null;
    target.llYuYue = null;

    // Listeners are removed so these views no longer hold callbacks that reference the activity.
    view2131755368.setOnClickListener(null);
    view2131755368 = null;
    view2131755343.setOnClickListener(null);
    view2131755343 = null;
    view2131755542.setOnClickListener(null);
    view2131755542 = null;
  }
}
