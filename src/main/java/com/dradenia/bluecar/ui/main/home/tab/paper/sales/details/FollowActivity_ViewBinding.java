/*
 * Wires a FollowActivity to its layout: each constructor step looks a widget up by id under a root
 * view, casts it to the declared widget type and stores it in the activity's field. Eighteen of
 * the widgets also get a click listener that forwards the clicked view to target.onViewClicked,
 * and each of those views is kept in its own view2131755... field. unbind later reverses both
 * halves, nulling the activity fields and detaching the listeners, and it can succeed only once
 * per binding object.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradenia.bluecar.R;

public class FollowActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and cleared first thing in unbind, so a null here
   * marks a binding that has already been released.
   */
  private FollowActivity target;

  /**
   * Each view2131755... field keeps one clickable view so unbind can remove its listener; widgets
   * that only need a field and no click handler have no such slot.
   */
  private View view2131755236;

  private View view2131755377;

  private View view2131755343;

  private View view2131755385;

  private View view2131755387;

  private View view2131755265;

  private View view2131755269;

  private View view2131755394;

  private View view2131755396;

  private View view2131755399;

  private View view2131755277;

  private View view2131755373;

  private View view2131755407;

  private View view2131755383;

  private View view2131755391;

  private View view2131755275;

  private View view2131755321;

  private View view2131755324;

  /**
   * Binds against the activity's whole window by using its decor view as root, so the content view
   * must already be set when this runs, or every required lookup below fails.
   */
  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is missing under source, or the view is not of the
   * expected type, ButterKnife's Utils throws an IllegalStateException quoting the description
   * string, so a layout change that drops or retypes one of these ids breaks the screen at bind
   * time rather than later.
   */
  @UiThread
  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget: the same found view is cast into the activity field,
    // remembered in a view2131755... field and given its listener, so all three refer to one
    // object.
    View view;
    // Widgets without a click handler use findRequiredViewAsType, which does the lookup and the
    // cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
    // The description names both the field and onViewClicked, so a failed lookup points at the
    // handler as well as the field.
    view = Utils.findRequiredView(source, R.id.ToolBarBackButton, "field 'ToolBarBackButton' and method 'onViewClicked'");
    target.ToolBarBackButton = Utils.castView(view, R.id.ToolBarBackButton, "field 'ToolBarBackButton'", ImageView.class);
    view2131755236 = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous click on any such
    // listener has been handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eighteen listeners call the same onViewClicked with the clicked view, so the view
        // passed in, not the listener, is what tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tvArriveTime, "field 'tvArriveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLeaveTime, "field 'tvLeaveTime' and method 'onViewClicked'");
    target.tvLeaveTime = Utils.castView(view, R.id.tvLeaveTime, "field 'tvLeaveTime'", TextView.class);
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJieDai = Utils.findRequiredViewAsType(source, R.id.tvJieDai, "field 'tvJieDai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llJieDai, "field 'llJieDai' and method 'onViewClicked'");
    target.llJieDai = Utils.castView(view, R.id.llJieDai, "field 'llJieDai'", LinearLayout.class);
    view2131755343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etNextTime, etNextMode, etDingDanNextTime, etDingDanNextMode and etCheXing are cast to
    // TextView and take clicks, unlike etColor, etPrice, etZhengJianHao and etCheJiaHao, which are
    // bound as EditText with no listener; changing one of these widgets in the layout to another
    // type makes castView throw.
    view = Utils.findRequiredView(source, R.id.etNextTime, "field 'etNextTime' and method 'onViewClicked'");
    target.etNextTime = Utils.castView(view, R.id.etNextTime, "field 'etNextTime'", TextView.class);
    view2131755385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etNextMode, "field 'etNextMode' and method 'onViewClicked'");
    target.etNextMode = Utils.castView(view, R.id.etNextMode, "field 'etNextMode'", TextView.class);
    view2131755387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCeLue is only a field; the click is bound on llCeLue instead, the same split used for
    // tvJieDai and llJieDai.
    target.tvCeLue = Utils.findRequiredViewAsType(source, R.id.tvCeLue, "field 'tvCeLue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCeLue, "field 'llCeLue' and method 'onViewClicked'");
    target.llCeLue = Utils.castView(view, R.id.llCeLue, "field 'llCeLue'", LinearLayout.class);
    view2131755265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBenZhu = Utils.findRequiredViewAsType(source, R.id.etBenZhu, "field 'etBenZhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivYuYin, "field 'ivYuYin' and method 'onViewClicked'");
    target.ivYuYin = Utils.castView(view, R.id.ivYuYin, "field 'ivYuYin'", ImageView.class);
    view2131755269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llWeiDing, llDingDan and llJiaoChe are bound only as fields, with no listener.
    target.llWeiDing = Utils.findRequiredViewAsType(source, R.id.llWeiDing, "field 'llWeiDing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.etDingDanNextTime, "field 'etDingDanNextTime' and method 'onViewClicked'");
    target.etDingDanNextTime = Utils.castView(view, R.id.etDingDanNextTime, "field 'etDingDanNextTime'", TextView.class);
    view2131755394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etDingDanNextMode, "field 'etDingDanNextMode' and method 'onViewClicked'");
    target.etDingDanNextMode = Utils.castView(view, R.id.etDingDanNextMode, "field 'etDingDanNextMode'", TextView.class);
    view2131755396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDengDanBenZhu = Utils.findRequiredViewAsType(source, R.id.etDengDanBenZhu, "field 'etDengDanBenZhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDengDanYuYin, "field 'ivDengDanYuYin' and method 'onViewClicked'");
    target.ivDengDanYuYin = Utils.castView(view, R.id.ivDengDanYuYin, "field 'ivDengDanYuYin'", ImageView.class);
    view2131755399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDingDan = Utils.findRequiredViewAsType(source, R.id.llDingDan, "field 'llDingDan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.etCheXing, "field 'etCheXing' and method 'onViewClicked'");
    target.etCheXing = Utils.castView(view, R.id.etCheXing, "field 'etCheXing'", TextView.class);
    view2131755277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etColor = Utils.findRequiredViewAsType(source, R.id.etColor, "field 'etColor'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etZhengJianHao = Utils.findRequiredViewAsType(source, R.id.etZhengJianHao, "field 'etZhengJianHao'", EditText.class);
    target.etCheJiaHao = Utils.findRequiredViewAsType(source, R.id.etCheJiaHao, "field 'etCheJiaHao'", EditText.class);
    target.llJiaoChe = Utils.findRequiredViewAsType(source, R.id.llJiaoChe, "field 'llJiaoChe'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvShang, "field 'tvShang' and method 'onViewClicked'");
    target.tvShang = Utils.castView(view, R.id.tvShang, "field 'tvShang'", TextView.class);
    view2131755373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view2131755407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three tvDengJi text views get no listener; clicks for them are bound on llDengJi,
    // llDengJi2 and llDengJi3 below.
    target.tvDengJi = Utils.findRequiredViewAsType(source, R.id.tvDengJi, "field 'tvDengJi'", TextView.class);
    target.tvDengJi2 = Utils.findRequiredViewAsType(source, R.id.tvDengJi2, "field 'tvDengJi2'", TextView.class);
    target.tvDengJi3 = Utils.findRequiredViewAsType(source, R.id.tvDengJi3, "field 'tvDengJi3'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llDengJi, "field 'llDengJi' and method 'onViewClicked'");
    target.llDengJi = Utils.castView(view, R.id.llDengJi, "field 'llDengJi'", LinearLayout.class);
    view2131755383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDengJi2, "field 'llDengJi2' and method 'onViewClicked'");
    target.llDengJi2 = Utils.castView(view, R.id.llDengJi2, "field 'llDengJi2'", LinearLayout.class);
    view2131755391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDengJi3, "field 'llDengJi3' and method 'onViewClicked'");
    target.llDengJi3 = Utils.castView(view, R.id.llDengJi3, "field 'llDengJi3'", LinearLayout.class);
    view2131755275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llYes and llNo take the clicks, while ivYes, ivNo, tvYes and tvNo further down are bound
    // only as fields.
    view = Utils.findRequiredView(source, R.id.llYes, "field 'llYes' and method 'onViewClicked'");
    target.llYes = Utils.castView(view, R.id.llYes, "field 'llYes'", LinearLayout.class);
    view2131755321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNo, "field 'llNo' and method 'onViewClicked'");
    target.llNo = Utils.castView(view, R.id.llNo, "field 'llNo'", LinearLayout.class);
    view2131755324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on every widget is bound as a field only, so none of them needs a view2131755...
    // slot or any cleanup in unbind beyond nulling its field.
    target.llZhuGuan = Utils.findRequiredViewAsType(source, R.id.llZhuGuan, "field 'llZhuGuan'", LinearLayout.class);
    target.llDingDanZhuGuan = Utils.findRequiredViewAsType(source, R.id.llDingDanZhuGuan, "field 'llDingDanZhuGuan'", LinearLayout.class);
    target.llNextTime = Utils.findRequiredViewAsType(source, R.id.llNextTime, "field 'llNextTime'", LinearLayout.class);
    target.llNextMode = Utils.findRequiredViewAsType(source, R.id.llNextMode, "field 'llNextMode'", LinearLayout.class);
    target.llNextCeLue = Utils.findRequiredViewAsType(source, R.id.llNextCeLue, "field 'llNextCeLue'", LinearLayout.class);
    target.llDingDanNextTime = Utils.findRequiredViewAsType(source, R.id.llDingDanNextTime, "field 'llDingDanNextTime'", LinearLayout.class);
    target.llDingDanNextMode = Utils.findRequiredViewAsType(source, R.id.llDingDanNextMode, "field 'llDingDanNextMode'", LinearLayout.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.ivYes, "field 'ivYes'", ImageView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.ivNo, "field 'ivNo'", ImageView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tvYes, "field 'tvYes'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    // A second unbind call fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above fails on any later call, while the local copy
    // is still used below.
    this.target = null;

    // Nulling each of the activity's bound fields stops it from holding the layout's views after
    // unbind; activity code that dereferences these fields afterwards gets a NullPointerException.
    target.tvTitle = null;
    target.tv_success = null;
    target.ToolBarBackButton = null;
    target.tvArriveTime = null;
    target.tvLeaveTime = null;
    target.tvJieDai = null;
    target.llJieDai = null;
    target.etNextTime = null;
    target.etNextMode = null;
    target.tvCeLue = null;
    target.llCeLue = null;
    target.etBenZhu = null;
    target.ivYuYin = null;
    target.llWeiDing = null;
    target.etDingDanNextTime = null;
    target.etDingDanNextMode = null;
    target.etDengDanBenZhu = null;
    target.ivDengDanYuYin = null;
    target.llDingDan = null;
    target.etCheXing = null;
    target.etColor = null;
    target.etPrice = null;
    target.etZhengJianHao = null;
    target.etCheJiaHao = null;
    target.llJiaoChe = null;
    target.tvShang = null;
    target.tvSave = null;
    target.tvDengJi = null;
    target.tvDengJi2 = null;
    target.tvDengJi3 = null;
    target.ll = null;
    target.llDengJi = null;
    target.llDengJi2 = null;
    target.llDengJi3 = null;
    target.llYes = null;
    target.llNo = null;
    target.llZhuGuan = null;
    target.llDingDanZhuGuan = null;
    target.llNextTime = null;
    target.llNextMode = null;
    target.llNextCeLue = null;
    target.llDingDanNextTime = null;
    target.llDingDanNextMode = null;
    target.ivYes = null;
    target.ivNo = null;
    target.tvYes = null;
    target.tvNo = null;

    // Each anonymous listener captured target, so removing the listener from its view and then
    // dropping the view reference cuts the links from this binding and from the views back to the
    // activity.
    view2131755236.setOnClickListener(null);
    view2131755236 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755343.setOnClickListener(null);
    view2131755343 = null;
    view2131755385.setOnClickListener(null);
    view2131755385 = null;
    view2131755387.setOnClickListener(null);
    view2131755387 = null;
    view2131755265.setOnClickListener(null);
    view2131755265 = null;
    view2131755269.setOnClickListener(null);
    view2131755269 = null;
    view2131755394.setOnClickListener(null);
    view2131755394 = null;
    view2131755396.setOnClickListener(null);
    view2131755396 = null;
    view2131755399.setOnClickListener(null);
    view2131755399 = null;
    view2131755277.setOnClickListener(null);
    view2131755277 = null;
    view2131755373.setOnClickListener(null);
    view2131755373 = null;
    view2131755407.setOnClickListener(null);
    view2131755407 = null;
    view2131755383.setOnClickListener(null);
    view2131755383 = null;
    view2131755391.setOnClickListener(null);
    view2131755391 = null;
    view2131755275.setOnClickListener(null);
    view2131755275 = null;
    view2131755321.setOnClickListener(null);
    view2131755321 = null;
    view2131755324.setOnClickListener(null);
    view2131755324 = null;
  }
}
