/*
 * Connects MainActivity's view fields and tab clicks to its layout, and tears them down again. The
 * constructor looks up each required view by id, casts it and assigns it to the activity, then
 * wires the four tab containers to onViewClicked. unbind clears those fields and listeners and may
 * be called only once.
 */
package com.dradenia.bluecar.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.peng_mvp_library.widget.viewpager.NoScrollViewPager;
import com.dradenia.bluecar.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can remove the home container's click listener; the next three fields do the
   * same for measurement, courseware and mine.
   */
  private View view2131755025;

  private View view2131755771;

  private View view2131755774;

  private View view2131755777;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.homeI = Utils.findRequiredViewAsType(source, R.id.home_i, "field 'homeI'", ImageView.class);
    target.homeT = Utils.findRequiredViewAsType(source, R.id.home_t, "field 'homeT'", TextView.class);
    // The same View is cast into the field, kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", LinearLayout.class);
    view2131755025 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the tapped
    // view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.measurementTestI = Utils.findRequiredViewAsType(source, R.id.measurement_test_i, "field 'measurementTestI'", ImageView.class);
    target.measurementTestT = Utils.findRequiredViewAsType(source, R.id.measurement_test_t, "field 'measurementTestT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.measurement_test, "field 'measurementTest' and method 'onViewClicked'");
    target.measurementTest = Utils.castView(view, R.id.measurement_test, "field 'measurementTest'", LinearLayout.class);
    view2131755771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.coursewareI = Utils.findRequiredViewAsType(source, R.id.courseware_i, "field 'coursewareI'", ImageView.class);
    target.coursewareT = Utils.findRequiredViewAsType(source, R.id.courseware_t, "field 'coursewareT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.courseware, "field 'courseware' and method 'onViewClicked'");
    target.courseware = Utils.castView(view, R.id.courseware, "field 'courseware'", LinearLayout.class);
    view2131755774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mineI = Utils.findRequiredViewAsType(source, R.id.mine_i, "field 'mineI'", ImageView.class);
    target.mineT = Utils.findRequiredViewAsType(source, R.id.mine_t, "field 'mineT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onViewClicked'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", LinearLayout.class);
    view2131755777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mainBar = Utils.findRequiredViewAsType(source, R.id.main_bar, "field 'mainBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws instead of clearing twice; target is nulled first so any later call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.homeI = null;
    target.homeT = null;
    target.home = null;
    target.measurementTestI = null;
    target.measurementTestT = null;
    target.measurementTest = null;
    target.coursewareI = null;
    target.coursewareT = null;
    target.courseware = null;
    target.mineI = null;
    target.mineT = null;
    target.mine = null;
    target.mainBar = null;

    // Listeners are removed from the stored containers so they no longer reference the activity
    // after unbind.
    view2131755025.setOnClickListener(null);
    view2131755025 = null;
    view2131755771.setOnClickListener(null);
    view2131755771 = null;
    view2131755774.setOnClickListener(null);
    view2131755774 = null;
    view2131755777.setOnClickListener(null);
    view2131755777 = null;
  }
}
