/*
 * Binds the views of the sales screen into fields of a SalesActivity and sends clicks on the back
 * icon, the next row and every yes/no row to the activity's single onViewClicked handler. The
 * two-argument constructor looks up each view by id inside a source view, casts it to the widget
 * type the field expects and assigns it to the target. Views that also take clicks are kept in
 * private fields so their listeners can be removed later. The one-argument constructor searches
 * the whole window, so it only works after the activity has set its content view. unbind undoes
 * all of this once and refuses a second call.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales;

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

/**
 * Implements Unbinder so the holder of this instance can release every view reference and click
 * listener in one unbind call.
 */
public class SalesActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind checks it to detect a repeated call.
   */
  private SalesActivity target;

  /**
   * Each view field like this one keeps one view that got a click listener, so unbind can clear
   * exactly those listeners; views bound without a listener are not kept in such a field.
   */
  private View view2131755368;

  private View view2131755533;

  private View view2131755321;

  private View view2131755324;

  private View view2131755327;

  private View view2131755330;

  private View view2131755515;

  private View view2131755518;

  private View view2131755521;

  private View view2131755524;

  private View view2131755527;

  private View view2131755530;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * window's hierarchy; calling this before the content view is set leaves the views unfound and
   * the binding fails.
   */
  @UiThread
  public SalesActivity_ViewBinding(SalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is looked up under source; target is final so the anonymous listeners below can
   * capture it and call back into the activity.
   */
  @UiThread
  public SalesActivity_ViewBinding(final SalesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the field and method named in its message, if the id is not
    // found, so a layout without ivBack fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the listener attached next.
    view2131755368 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // reset posted by the previous debounced click, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding ends in this same handler with the clicked view as
        // argument, so the activity has to tell them apart itself, for example by id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views: found and cast in one step, assigned to the target and given no
    // listener, which is why no view field keeps them. The ivYes/tvYes and ivNo/tvNo pairs exist
    // for the suffixes none, 1, 2, 3 and 5.
    target.etPeopleNumber = Utils.findRequiredViewAsType(source, R.id.etPeopleNumber, "field 'etPeopleNumber'", EditText.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.ivYes, "field 'ivYes'", ImageView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tvYes, "field 'tvYes'", TextView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.ivNo, "field 'ivNo'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.ivYes1 = Utils.findRequiredViewAsType(source, R.id.ivYes1, "field 'ivYes1'", ImageView.class);
    target.tvYes1 = Utils.findRequiredViewAsType(source, R.id.tvYes1, "field 'tvYes1'", TextView.class);
    target.ivNo1 = Utils.findRequiredViewAsType(source, R.id.ivNo1, "field 'ivNo1'", ImageView.class);
    target.tvNo1 = Utils.findRequiredViewAsType(source, R.id.tvNo1, "field 'tvNo1'", TextView.class);
    target.ivYes2 = Utils.findRequiredViewAsType(source, R.id.ivYes2, "field 'ivYes2'", ImageView.class);
    target.tvYes2 = Utils.findRequiredViewAsType(source, R.id.tvYes2, "field 'tvYes2'", TextView.class);
    target.ivNo2 = Utils.findRequiredViewAsType(source, R.id.ivNo2, "field 'ivNo2'", ImageView.class);
    target.tvNo2 = Utils.findRequiredViewAsType(source, R.id.tvNo2, "field 'tvNo2'", TextView.class);
    target.ivYes3 = Utils.findRequiredViewAsType(source, R.id.ivYes3, "field 'ivYes3'", ImageView.class);
    target.tvYes3 = Utils.findRequiredViewAsType(source, R.id.tvYes3, "field 'tvYes3'", TextView.class);
    target.ivNo3 = Utils.findRequiredViewAsType(source, R.id.ivNo3, "field 'ivNo3'", ImageView.class);
    target.tvNo3 = Utils.findRequiredViewAsType(source, R.id.tvNo3, "field 'tvNo3'", TextView.class);
    target.ivYes5 = Utils.findRequiredViewAsType(source, R.id.ivYes5, "field 'ivYes5'", ImageView.class);
    target.tvYes5 = Utils.findRequiredViewAsType(source, R.id.tvYes5, "field 'tvYes5'", TextView.class);
    target.ivNo5 = Utils.findRequiredViewAsType(source, R.id.ivNo5, "field 'ivNo5'", ImageView.class);
    target.tvNo5 = Utils.findRequiredViewAsType(source, R.id.tvNo5, "field 'tvNo5'", TextView.class);
    // From here each row view is both a target field and a click source, going through the same
    // find, cast, keep and listen steps as ivBack.
    view = Utils.findRequiredView(source, R.id.llNext, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.llNext, "field 'llNext'", LinearLayout.class);
    view2131755533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llYes and llNo, and the numbered pairs after them, use the same suffixes as the icon and
    // text pairs above.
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
    view = Utils.findRequiredView(source, R.id.llYes1, "field 'llYes1' and method 'onViewClicked'");
    target.llYes1 = Utils.castView(view, R.id.llYes1, "field 'llYes1'", LinearLayout.class);
    view2131755327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNo1, "field 'llNo1' and method 'onViewClicked'");
    target.llNo1 = Utils.castView(view, R.id.llNo1, "field 'llNo1'", LinearLayout.class);
    view2131755330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYes2, "field 'llYes2' and method 'onViewClicked'");
    target.llYes2 = Utils.castView(view, R.id.llYes2, "field 'llYes2'", LinearLayout.class);
    view2131755515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNo2, "field 'llNo2' and method 'onViewClicked'");
    target.llNo2 = Utils.castView(view, R.id.llNo2, "field 'llNo2'", LinearLayout.class);
    view2131755518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYes3, "field 'llYes3' and method 'onViewClicked'");
    target.llYes3 = Utils.castView(view, R.id.llYes3, "field 'llYes3'", LinearLayout.class);
    view2131755521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNo3, "field 'llNo3' and method 'onViewClicked'");
    target.llNo3 = Utils.castView(view, R.id.llNo3, "field 'llNo3'", LinearLayout.class);
    view2131755524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYes5, "field 'llYes5' and method 'onViewClicked'");
    target.llYes5 = Utils.castView(view, R.id.llYes5, "field 'llYes5'", LinearLayout.class);
    view2131755527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNo5, "field 'llNo5' and method 'onViewClicked'");
    target.llNo5 = Utils.castView(view, R.id.llNo5, "field 'llNo5'", LinearLayout.class);
    view2131755530 = view;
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
    SalesActivity target = this.target;
    // A second call, or any call after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance already counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulls each view field the constructor set, so the activity holds no views from this binding
    // afterwards.
    target.ivBack = null;
    target.etPeopleNumber = null;
    target.ivYes = null;
    target.tvYes = null;
    target.ivNo = null;
    target.tvNo = null;
    target.ivYes1 = null;
    target.tvYes1 = null;
    target.ivNo1 = null;
    target.tvNo1 = null;
    target.ivYes2 = null;
    target.tvYes2 = null;
    target.ivNo2 = null;
    target.tvNo2 = null;
    target.ivYes3 = null;
    target.tvYes3 = null;
    target.ivNo3 = null;
    target.tvNo3 = null;
    target.ivYes5 = null;
    target.tvYes5 = null;
    target.ivNo5 = null;
    target.tvNo5 = null;
    target.llNext = null;
    target.llYes = null;
    target.llNo = null;
    target.llYes1 = null;
    target.llNo1 = null;
    target.llYes2 = null;
    target.llNo2 = null;
    target.llYes3 = null;
    target.llNo3 = null;
    target.llYes5 = null;
    target.llNo5 = null;

    // Removes each listener before dropping the view reference; without this a view that outlives
    // the binding would still call onViewClicked on the old target captured by the listener.
    view2131755368.setOnClickListener(null);
    view2131755368 = null;
    view2131755533.setOnClickListener(null);
    view2131755533 = null;
    view2131755321.setOnClickListener(null);
    view2131755321 = null;
    view2131755324.setOnClickListener(null);
    view2131755324 = null;
    view2131755327.setOnClickListener(null);
    view2131755327 = null;
    view2131755330.setOnClickListener(null);
    view2131755330 = null;
    view2131755515.setOnClickListener(null);
    view2131755515 = null;
    view2131755518.setOnClickListener(null);
    view2131755518 = null;
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755524.setOnClickListener(null);
    view2131755524 = null;
    view2131755527.setOnClickListener(null);
    view2131755527 = null;
    view2131755530.setOnClickListener(null);
    view2131755530 = null;
  }
}
