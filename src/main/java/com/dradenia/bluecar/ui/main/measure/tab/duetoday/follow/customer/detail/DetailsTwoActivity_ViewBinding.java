/*
 * Connects the activity's bound view fields to views in its layout and later clears them. The
 * one-argument constructor looks views up under the window's decor view, the two-argument one
 * under any given root. Each field is found by id and checked against its declared type. unbind
 * drops every reference and may run only once per binding.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradenia.bluecar.R;

public class DetailsTwoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; set to null by unbind, which marks the binding as
   * spent.
   */
  private DetailsTwoActivity target;

  @UiThread
  public DetailsTwoActivity_ViewBinding(DetailsTwoActivity target) {
    // Uses the decor view, so the activity's content view must already be set, or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsTwoActivity_ViewBinding(DetailsTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent under
    // source or the view is not of the given class, so layout and field types must agree.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tvPhotoNumber, "field 'tvPhotoNumber'", TextView.class);
    target.llPhotoNumber = Utils.findRequiredViewAsType(source, R.id.llPhotoNumber, "field 'llPhotoNumber'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.ivMan, "field 'ivMan'", ImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tvMan, "field 'tvMan'", TextView.class);
    target.llMan = Utils.findRequiredViewAsType(source, R.id.llMan, "field 'llMan'", LinearLayout.class);
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.ivGirl, "field 'ivGirl'", ImageView.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tvGirl, "field 'tvGirl'", TextView.class);
    target.llGirl = Utils.findRequiredViewAsType(source, R.id.llGirl, "field 'llGirl'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etSource = Utils.findRequiredViewAsType(source, R.id.etSource, "field 'etSource'", EditText.class);
    // etAdress is checked as a TextView, the type its field declares in the activity; changing one
    // means changing the other.
    target.etAdress = Utils.findRequiredViewAsType(source, R.id.etAdress, "field 'etAdress'", TextView.class);
    target.etWork = Utils.findRequiredViewAsType(source, R.id.etWork, "field 'etWork'", EditText.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.ivYes, "field 'ivYes'", ImageView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tvYes, "field 'tvYes'", TextView.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.llYes, "field 'llYes'", LinearLayout.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.ivNo, "field 'ivNo'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.llNo, "field 'llNo'", LinearLayout.class);
    target.ivYes1 = Utils.findRequiredViewAsType(source, R.id.ivYes1, "field 'ivYes1'", ImageView.class);
    target.tvYes1 = Utils.findRequiredViewAsType(source, R.id.tvYes1, "field 'tvYes1'", TextView.class);
    target.llYes1 = Utils.findRequiredViewAsType(source, R.id.llYes1, "field 'llYes1'", LinearLayout.class);
    target.ivNo1 = Utils.findRequiredViewAsType(source, R.id.ivNo1, "field 'ivNo1'", ImageView.class);
    target.tvNo1 = Utils.findRequiredViewAsType(source, R.id.tvNo1, "field 'tvNo1'", TextView.class);
    target.llNo1 = Utils.findRequiredViewAsType(source, R.id.llNo1, "field 'llNo1'", LinearLayout.class);
    target.tvGuKe = Utils.findRequiredViewAsType(source, R.id.tvGuKe, "field 'tvGuKe'", TextView.class);
    // A failed lookup stops the constructor partway, leaving the fields bound before it set and
    // the rest unset.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsTwoActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views; code touching them after
    // unbind gets a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvPhotoNumber = null;
    target.llPhotoNumber = null;
    target.recyclerView = null;
    target.etName = null;
    target.ivMan = null;
    target.tvMan = null;
    target.llMan = null;
    target.ivGirl = null;
    target.tvGirl = null;
    target.llGirl = null;
    target.etPhone = null;
    target.etSource = null;
    target.etAdress = null;
    target.etWork = null;
    target.ivYes = null;
    target.tvYes = null;
    target.llYes = null;
    target.ivNo = null;
    target.tvNo = null;
    target.llNo = null;
    target.ivYes1 = null;
    target.tvYes1 = null;
    target.llYes1 = null;
    target.ivNo1 = null;
    target.tvNo1 = null;
    target.llNo1 = null;
    target.tvGuKe = null;
    target.mSwipeRefreshLayout = null;
  }
}
