/*
 * Wires the view references of a CustomerDataActivity to widgets in a view hierarchy and later
 * releases them. The constructor resolves every field from the hierarchy, using the window's decor
 * view when no root is given. The instance keeps the activity as its target until unbind runs.
 * unbind nulls each field the constructor assigned and drops the target, so it must come after
 * construction and may run only once. The fields assigned in the constructor and those cleared in
 * unbind are the same set, so adding a view means editing both.
 */
package com.dradenia.bluecar.ui.main.course.tab.baoke.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradenia.bluecar.R;

/**
 * Implements ButterKnife's Unbinder so the owning activity can hold this object and release all
 * its bound views through the single unbind call.
 */
public class CustomerDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is non-null from construction until unbind, and unbind
   * treats a null value as proof of an earlier call.
   */
  private CustomerDataActivity target;

  /**
   * Convenience entry that looks views up from the decor view, which contains the content layout,
   * so it must run after the activity has set its content or the lookups fail.
   */
  @UiThread
  public CustomerDataActivity_ViewBinding(CustomerDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves each field in turn from source; ButterKnife throws if any id is absent from source or
   * its view is not of the stated class, so the layout must hold all these ids at once.
   */
  @UiThread
  public CustomerDataActivity_ViewBinding(CustomerDataActivity target, View source) {
    this.target = target;

    // The quoted text names the target field only for the error message, e.g. a missing etName
    // view reports field 'etName'; it plays no part in the lookup.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.ivMan, "field 'ivMan'", ImageView.class);
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.ivGirl, "field 'ivGirl'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etSource = Utils.findRequiredViewAsType(source, R.id.etSource, "field 'etSource'", EditText.class);
    target.etAdress = Utils.findRequiredViewAsType(source, R.id.etAdress, "field 'etAdress'", EditText.class);
    target.etWork = Utils.findRequiredViewAsType(source, R.id.etWork, "field 'etWork'", EditText.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.ivYes, "field 'ivYes'", ImageView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.ivNo, "field 'ivNo'", ImageView.class);
    target.ivYes1 = Utils.findRequiredViewAsType(source, R.id.ivYes1, "field 'ivYes1'", ImageView.class);
    target.ToolBarBackButton = Utils.findRequiredViewAsType(source, R.id.ToolBarBackButton, "field 'ToolBarBackButton'", ImageView.class);
    // The resource id is snake_case (tv_result) while the field is camelCase (tvResult); the id,
    // not the field name, decides which widget is found.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.etIntentionCartype = Utils.findRequiredViewAsType(source, R.id.et_intention_cartype, "field 'etIntentionCartype'", EditText.class);
    target.etIntentionCarColor = Utils.findRequiredViewAsType(source, R.id.et_intention_car_color, "field 'etIntentionCarColor'", EditText.class);
    target.etBudget = Utils.findRequiredViewAsType(source, R.id.et_budget, "field 'etBudget'", EditText.class);
    target.etResultCar = Utils.findRequiredViewAsType(source, R.id.et_result_car, "field 'etResultCar'", EditText.class);
    target.etCariD = Utils.findRequiredViewAsType(source, R.id.et_cari_d, "field 'etCariD'", EditText.class);
    // Bound as the support-library RecyclerView, so the widget with this id must be that class for
    // the cast to succeed.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.llCartype = Utils.findRequiredViewAsType(source, R.id.ll_cartype, "field 'llCartype'", LinearLayout.class);
    target.llCarColor = Utils.findRequiredViewAsType(source, R.id.ll_car_color, "field 'llCarColor'", LinearLayout.class);
    target.llBudget = Utils.findRequiredViewAsType(source, R.id.ll_budget, "field 'llBudget'", LinearLayout.class);
    target.llResultCar = Utils.findRequiredViewAsType(source, R.id.ll_result_car, "field 'llResultCar'", LinearLayout.class);
    target.llCariD = Utils.findRequiredViewAsType(source, R.id.ll_cari_d, "field 'llCariD'", LinearLayout.class);
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tvPhotoNumber, "field 'tvPhotoNumber'", TextView.class);
    target.llPhotoNumber = Utils.findRequiredViewAsType(source, R.id.llPhotoNumber, "field 'llPhotoNumber'", LinearLayout.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tvMan, "field 'tvMan'", TextView.class);
    target.llMan = Utils.findRequiredViewAsType(source, R.id.llMan, "field 'llMan'", LinearLayout.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tvGirl, "field 'tvGirl'", TextView.class);
    target.llGirl = Utils.findRequiredViewAsType(source, R.id.llGirl, "field 'llGirl'", LinearLayout.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tvYes, "field 'tvYes'", TextView.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.llYes, "field 'llYes'", LinearLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.llNo, "field 'llNo'", LinearLayout.class);
    target.tvYes1 = Utils.findRequiredViewAsType(source, R.id.tvYes1, "field 'tvYes1'", TextView.class);
    target.llYes1 = Utils.findRequiredViewAsType(source, R.id.llYes1, "field 'llYes1'", LinearLayout.class);
    target.ivNo1 = Utils.findRequiredViewAsType(source, R.id.ivNo1, "field 'ivNo1'", ImageView.class);
    target.tvNo1 = Utils.findRequiredViewAsType(source, R.id.tvNo1, "field 'tvNo1'", TextView.class);
    target.llNo1 = Utils.findRequiredViewAsType(source, R.id.llNo1, "field 'llNo1'", LinearLayout.class);
    target.tvJieDai = Utils.findRequiredViewAsType(source, R.id.tvJieDai, "field 'tvJieDai'", TextView.class);
    target.llJieDai = Utils.findRequiredViewAsType(source, R.id.llJieDai, "field 'llJieDai'", LinearLayout.class);
    target.etCarName = Utils.findRequiredViewAsType(source, R.id.etCarName, "field 'etCarName'", EditText.class);
    target.etMode = Utils.findRequiredViewAsType(source, R.id.etMode, "field 'etMode'", EditText.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.etStoreName, "field 'etStoreName'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.llZhanBai = Utils.findRequiredViewAsType(source, R.id.llZhanBai, "field 'llZhanBai'", LinearLayout.class);
    target.llJiaoche = Utils.findRequiredViewAsType(source, R.id.ll_jiaoche, "field 'llJiaoche'", LinearLayout.class);
  }

  /**
   * Releases the bound views so the activity no longer holds its widgets; because of CallSuper, a
   * subclass that overrides this must call the super method.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerDataActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first and the local copy is used below, so this binder no longer
    // references the activity once unbind returns.
    this.target = null;

    // Each reference assigned in the constructor is set back to null here, one for one; a field
    // left out would keep its widget reachable from the activity.
    target.etName = null;
    target.ivMan = null;
    target.ivGirl = null;
    target.etPhone = null;
    target.etSource = null;
    target.etAdress = null;
    target.etWork = null;
    target.ivYes = null;
    target.ivNo = null;
    target.ivYes1 = null;
    target.ToolBarBackButton = null;
    target.tvResult = null;
    target.etIntentionCartype = null;
    target.etIntentionCarColor = null;
    target.etBudget = null;
    target.etResultCar = null;
    target.etCariD = null;
    target.recycler = null;
    target.btLogin = null;
    target.llDetails = null;
    target.scrollView = null;
    target.llResult = null;
    target.llCartype = null;
    target.llCarColor = null;
    target.llBudget = null;
    target.llResultCar = null;
    target.llCariD = null;
    target.tvPhotoNumber = null;
    target.llPhotoNumber = null;
    target.tvMan = null;
    target.llMan = null;
    target.tvGirl = null;
    target.llGirl = null;
    target.tvYes = null;
    target.llYes = null;
    target.tvNo = null;
    target.llNo = null;
    target.tvYes1 = null;
    target.llYes1 = null;
    target.ivNo1 = null;
    target.tvNo1 = null;
    target.llNo1 = null;
    target.tvJieDai = null;
    target.llJieDai = null;
    target.etCarName = null;
    target.etMode = null;
    target.etStoreName = null;
    target.etReason = null;
    target.llZhanBai = null;
    target.llJiaoche = null;
  }
}
