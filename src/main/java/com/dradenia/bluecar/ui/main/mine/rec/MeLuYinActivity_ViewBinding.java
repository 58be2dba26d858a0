/*
 * Binds MeLuYinActivity's five annotated view fields by looking up each id in a source view and
 * checking its type, and clears them again on unbind. The one-argument constructor uses the
 * activity's decor view as the source, so every id must already be present in the activity's
 * layout. unbind may run only once: a second call throws IllegalStateException because target is
 * already null.
 */
package com.dradenia.bluecar.ui.main.mine.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.peng_mvp_library.widget.viewpager.NoScrollViewPager;
import com.dradenia.bluecar.R;

public class MeLuYinActivity_ViewBinding implements Unbinder {
  private MeLuYinActivity target;

  @UiThread
  public MeLuYinActivity_ViewBinding(MeLuYinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeLuYinActivity_ViewBinding(MeLuYinActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error message if the id is missing or the view has the
    // wrong type.
    target.ToolBarBackButton = Utils.findRequiredViewAsType(source, R.id.ToolBarBackButton, "field 'ToolBarBackButton'", ImageView.class);
    target.TabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout, "field 'TabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.llScreen, "field 'llScreen'", LinearLayout.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeLuYinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.ToolBarBackButton = null;
    target.TabLayout = null;
    target.viewPager = null;
    target.llScreen = null;
    target.rlToolBar = null;
  }
}
