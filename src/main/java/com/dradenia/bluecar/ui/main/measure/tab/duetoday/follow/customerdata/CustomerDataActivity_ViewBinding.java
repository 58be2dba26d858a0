/*
 * Looks up every view the customer-data screen uses by its resource id under a root view, stores
 * each one in the matching field of the activity, and later sets all those fields back to null.
 * The one-argument constructor takes the window's decor view as the root and hands off to the
 * two-argument one, which does all the lookups at once. After unbind the binding no longer holds
 * the activity, so it cannot be unbound a second time.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customerdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradenia.bluecar.R;

/**
 * Holds the bound activity until unbind; the constructor fills in 36 of its view fields, and
 * unbind clears exactly those same fields.
 */
public class CustomerDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private CustomerDataActivity target;

  /**
   * Searches the whole window, so the activity must have its content view set before this runs, or
   * the required lookups below fail.
   */
  @UiThread
  public CustomerDataActivity_ViewBinding(CustomerDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDataActivity_ViewBinding(CustomerDataActivity target, View source) {
    // Kept so that unbind can later clear the same fields on the same activity.
    this.target = target;

    // Each lookup is required: Butter Knife throws an exception, naming the field in the quoted
    // text, when the id is absent under source or the view is not of the given class.
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tvPhotoNumber, "field 'tvPhotoNumber'", TextView.class);
    target.llPhotoNumber = Utils.findRequiredViewAsType(source, R.id.llPhotoNumber, "field 'llPhotoNumber'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.ivMan, "field 'ivMan'", ImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tvMan, "field 'tvMan'", TextView.class);
    target.llMan = Utils.findRequiredViewAsType(source, R.id.llMan, "field 'llMan'", LinearLayout.class);
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.ivGirl, "field 'ivGirl'", ImageView.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tvGirl, "field 'tvGirl'", TextView.class);
    target.llGirl = Utils.findRequiredViewAsType(source, R.id.llGirl, "field 'llGirl'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etSource = Utils.findRequiredViewAsType(source, R.id.etSource, "field 'etSource'", EditText.class);
    // Bound as TextView rather than EditText, so the layout may hold any TextView here; the same
    // holds for etIntentionCartype, etIntentionCarcolor and etBuytime below.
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
    // Field and id names need not match: btLogin comes from bt_login, and the snake_case ids below
    // map to camelCase fields in the same way.
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.ToolBarBackButton = Utils.findRequiredViewAsType(source, R.id.ToolBarBackButton, "field 'ToolBarBackButton'", ImageView.class);
    target.etIntentionCartype = Utils.findRequiredViewAsType(source, R.id.et_intention_cartype, "field 'etIntentionCartype'", TextView.class);
    target.etIntentionCarcolor = Utils.findRequiredViewAsType(source, R.id.et_intention_carcolor, "field 'etIntentionCarcolor'", TextView.class);
    target.etBuytime = Utils.findRequiredViewAsType(source, R.id.et_buytime, "field 'etBuytime'", TextView.class);
    target.etBudget = Utils.findRequiredViewAsType(source, R.id.et_budget, "field 'etBudget'", EditText.class);
    target.ivFinancial = Utils.findRequiredViewAsType(source, R.id.iv_financial, "field 'ivFinancial'", ImageView.class);
    target.ivFinancialno = Utils.findRequiredViewAsType(source, R.id.iv_financialno, "field 'ivFinancialno'", ImageView.class);
    target.ivReplacement = Utils.findRequiredViewAsType(source, R.id.iv_replacement, "field 'ivReplacement'", ImageView.class);
    target.ivReplacementno = Utils.findRequiredViewAsType(source, R.id.iv_replacementno, "field 'ivReplacementno'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call super, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the clearing below still has the
    // activity to work on.
    CustomerDataActivity target = this.target;
    // A second call finds null here and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the view tree be freed along with the activity; any code that
    // reads these fields after unbind gets null.
    target.tvPhotoNumber = null;
    target.llPhotoNumber = null;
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
    target.btLogin = null;
    target.ToolBarBackButton = null;
    target.etIntentionCartype = null;
    target.etIntentionCarcolor = null;
    target.etBuytime = null;
    target.etBudget = null;
    target.ivFinancial = null;
    target.ivFinancialno = null;
    target.ivReplacement = null;
    target.ivReplacementno = null;
    target.recycler = null;
  }
}
