/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up nineteen views in
 * source by resource id and stores each one, cast to its widget type, in a field of the fragment.
 * unbind later clears those same fields. The instance keeps the fragment as target between the two
 * calls, so unbind must run exactly once after construction, and a second call fails.
 */
package com.dradenia.bluecar.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradenia.bluecar.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which also marks the binding
   * as cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup is required: if source has no view with the id, or the view is not of the given
    // class, ButterKnife throws an error that includes the quoted field name.
    target.tvJieDai = Utils.findRequiredViewAsType(source, R.id.tvJieDai, "field 'tvJieDai'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rlData, "field 'rlData'", RelativeLayout.class);
    target.tvToolBalNum = Utils.findRequiredViewAsType(source, R.id.tv_tool_bal_num, "field 'tvToolBalNum'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tvWork, "field 'tvWork'", TextView.class);
    target.rlYuanGong = Utils.findRequiredViewAsType(source, R.id.rl_yuan_gong, "field 'rlYuanGong'", RelativeLayout.class);
    target.tvZhuGuanData = Utils.findRequiredViewAsType(source, R.id.tvZhuGuanData, "field 'tvZhuGuanData'", TextView.class);
    target.rlZhuGuanData = Utils.findRequiredViewAsType(source, R.id.rlZhuGuanData, "field 'rlZhuGuanData'", RelativeLayout.class);
    target.ivZhuGuan = Utils.findRequiredViewAsType(source, R.id.iv_zhu_guan, "field 'ivZhuGuan'", ImageView.class);
    target.rlZhuGuan = Utils.findRequiredViewAsType(source, R.id.rl_zhu_guan, "field 'rlZhuGuan'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // tvTitle and tvTitle2 come from two different ids, tv_title and tvTitle, so both views must
    // exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle2'", TextView.class);
    target.rbYuYue = Utils.findRequiredViewAsType(source, R.id.rbYuYue, "field 'rbYuYue'", RadioButton.class);
    target.rbLiuDang = Utils.findRequiredViewAsType(source, R.id.rbLiuDang, "field 'rbLiuDang'", RadioButton.class);
    target.rbWeiLiuDang = Utils.findRequiredViewAsType(source, R.id.rbWeiLiuDang, "field 'rbWeiLiuDang'", RadioButton.class);
    target.rbWuXiao = Utils.findRequiredViewAsType(source, R.id.rbWuXiao, "field 'rbWuXiao'", RadioButton.class);
    target.rbPaiBan = Utils.findRequiredViewAsType(source, R.id.rbPaiBan, "field 'rbPaiBan'", RadioButton.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target is read into a local and then nulled, so a second unbind sees null and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared here, which drops the fragment's references to
    // the view tree, so this list must stay in step with the one above.
    target.tvJieDai = null;
    target.tvData = null;
    target.rlData = null;
    target.tvToolBalNum = null;
    target.tvWork = null;
    target.rlYuanGong = null;
    target.tvZhuGuanData = null;
    target.rlZhuGuanData = null;
    target.ivZhuGuan = null;
    target.rlZhuGuan = null;
    target.ll = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.rbYuYue = null;
    target.rbLiuDang = null;
    target.rbWeiLiuDang = null;
    target.rbWuXiao = null;
    target.rbPaiBan = null;
    target.radio = null;
  }
}
