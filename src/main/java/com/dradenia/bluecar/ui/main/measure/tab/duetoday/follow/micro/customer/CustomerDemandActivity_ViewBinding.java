/*
 * Connects CustomerDemandActivity's nine view fields to the views in its layout and later
 * disconnects them. Each field is found by resource id and cast to its field type; unbind drops
 * the activity reference and sets every field back to null, so the views are no longer held.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradenia.bluecar.R;

public class CustomerDemandActivity_ViewBinding implements Unbinder {
  private CustomerDemandActivity target;

  @UiThread
  public CustomerDemandActivity_ViewBinding(CustomerDemandActivity target) {
    // With only the activity given, the search root is the window's decor view, so ids are looked
    // up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDemandActivity_ViewBinding(CustomerDemandActivity target, View source) {
    this.target = target;

    // The text argument names the field in the error raised when the id is not found or the view
    // has another type.
    target.ToolBarBackButton = Utils.findRequiredViewAsType(source, R.id.ToolBarBackButton, "field 'ToolBarBackButton'", ImageView.class);
    target.etIntentionCartype = Utils.findRequiredViewAsType(source, R.id.et_intention_cartype, "field 'etIntentionCartype'", EditText.class);
    target.etIntentionCarcolor = Utils.findRequiredViewAsType(source, R.id.et_intention_carcolor, "field 'etIntentionCarcolor'", EditText.class);
    target.etBuytime = Utils.findRequiredViewAsType(source, R.id.et_buytime, "field 'etBuytime'", EditText.class);
    target.etBudget = Utils.findRequiredViewAsType(source, R.id.et_budget, "field 'etBudget'", EditText.class);
    target.ivFinancial = Utils.findRequiredViewAsType(source, R.id.iv_financial, "field 'ivFinancial'", ImageView.class);
    target.ivFinancialTwo = Utils.findRequiredViewAsType(source, R.id.iv_financial_two, "field 'ivFinancialTwo'", ImageView.class);
    target.ivReplacement = Utils.findRequiredViewAsType(source, R.id.iv_replacement, "field 'ivReplacement'", ImageView.class);
    target.ivReplacementTwo = Utils.findRequiredViewAsType(source, R.id.iv_replacement_two, "field 'ivReplacementTwo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDemandActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind finds null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ToolBarBackButton = null;
    target.etIntentionCartype = null;
    target.etIntentionCarcolor = null;
    target.etBuytime = null;
    target.etBudget = null;
    target.ivFinancial = null;
    target.ivFinancialTwo = null;
    target.ivReplacement = null;
    target.ivReplacementTwo = null;
  }
}
