/*
 * Binds the follow-up screen's views into the fields of a FollowUpActivity and clears them again
 * later. The one-argument constructor uses the activity's window decor view as the root and passes
 * it to the two-argument one. That constructor looks up each view by id with a required,
 * type-checked lookup, so a missing view or a wrong type fails at bind time and not on first use.
 * unbind nulls every field that the constructor set, and it can succeed only once per binding.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dradenia.bluecar.R;

/**
 * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
 */
public class FollowUpActivity_ViewBinding implements Unbinder {
  private FollowUpActivity target;

  @UiThread
  public FollowUpActivity_ViewBinding(FollowUpActivity target) {
    // The decor view is the root of the activity's whole window, so any id in its layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowUpActivity_ViewBinding(FollowUpActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is missing or has another
    // type.
    target.myPhoto = Utils.findRequiredViewAsType(source, R.id.my_photo, "field 'myPhoto'", SimpleDraweeView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemGender = Utils.findRequiredViewAsType(source, R.id.tv_item_gender, "field 'tvItemGender'", TextView.class);
    target.tvItemTel = Utils.findRequiredViewAsType(source, R.id.tv_item_tel, "field 'tvItemTel'", TextView.class);
    target.tvItemCar = Utils.findRequiredViewAsType(source, R.id.tv_item_car, "field 'tvItemCar'", TextView.class);
    target.tvCustomerData = Utils.findRequiredViewAsType(source, R.id.tv_customer_data, "field 'tvCustomerData'", TextView.class);
    target.tvItemCar1 = Utils.findRequiredViewAsType(source, R.id.tv_item_car1, "field 'tvItemCar1'", TextView.class);
    target.tvClinchADealTheIndex = Utils.findRequiredViewAsType(source, R.id.tv_clinch_a_deal_the_index, "field 'tvClinchADealTheIndex'", TextView.class);
    target.rlCallToFollowUp = Utils.findRequiredViewAsType(source, R.id.rl_call_to_follow_up, "field 'rlCallToFollowUp'", RelativeLayout.class);
    target.rlMicroLetterToFollowUp = Utils.findRequiredViewAsType(source, R.id.rl_micro_letter_to_follow_up, "field 'rlMicroLetterToFollowUp'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", LinearLayout.class);
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    target.ToolBarBackButton = Utils.findRequiredViewAsType(source, R.id.ToolBarBackButton, "field 'ToolBarBackButton'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rl_appointment = Utils.findRequiredViewAsType(source, R.id.rl_appointment, "field 'rl_appointment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUpActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a clear that fails partway still leaves the
    // binding marked as unbound.
    this.target = null;

    target.myPhoto = null;
    target.tvItemName = null;
    target.tvItemGender = null;
    target.tvItemTel = null;
    target.tvItemCar = null;
    target.tvCustomerData = null;
    target.tvItemCar1 = null;
    target.tvClinchADealTheIndex = null;
    target.rlCallToFollowUp = null;
    target.rlMicroLetterToFollowUp = null;
    target.recyclerView = null;
    target.listItem = null;
    target.tvAppointment = null;
    target.ToolBarBackButton = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.rl_appointment = null;
  }
}
