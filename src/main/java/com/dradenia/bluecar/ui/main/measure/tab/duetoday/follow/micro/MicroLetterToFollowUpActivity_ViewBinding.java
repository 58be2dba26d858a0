/*
 * Binds each view field of MicroLetterToFollowUpActivity to its view in the layout and later
 * clears those fields again. The one-argument constructor uses the activity window's decor view as
 * the search root and hands it to the two-argument constructor. That constructor looks up each id
 * under the root and assigns the typed view to the activity's field. unbind nulls the same fields
 * and the stored target, so each binding can be cleared once; a second call throws. Binding needs
 * the activity's layout already in its window, because every lookup requires its view to exist.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradenia.bluecar.R;

public class MicroLetterToFollowUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private MicroLetterToFollowUpActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set. Otherwise the
   * first id that is not found throws.
   */
  @UiThread
  public MicroLetterToFollowUpActivity_ViewBinding(MicroLetterToFollowUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in the order listed. If any lookup fails, IllegalStateException
   * propagates, and the fields assigned before it stay set on the activity.
   */
  @UiThread
  public MicroLetterToFollowUpActivity_ViewBinding(MicroLetterToFollowUpActivity target,
      View source) {
    this.target = target;

    // Each ButterKnife lookup finds the id under source and casts it to the given class. If the id
    // is absent or the view is not of that class, it throws IllegalStateException, and the quoted
    // field text names the field in the message.
    target.tvReceptionOfTheResults = Utils.findRequiredViewAsType(source, R.id.tv_reception_of_the_results, "field 'tvReceptionOfTheResults'", TextView.class);
    target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tvPhotoNumber, "field 'tvPhotoNumber'", TextView.class);
    target.tvJieDai = Utils.findRequiredViewAsType(source, R.id.tvJieDai, "field 'tvJieDai'", TextView.class);
    target.llEssentialInformation = Utils.findRequiredViewAsType(source, R.id.ll_essential_information, "field 'llEssentialInformation'", LinearLayout.class);
    target.llCustomerDemand = Utils.findRequiredViewAsType(source, R.id.ll_customer_demand, "field 'llCustomerDemand'", LinearLayout.class);
    // Requested as TextView, so the view under this id may be any TextView, an EditText included.
    // The activity field must be of a type that accepts a TextView.
    target.etFollowUpTime = Utils.findRequiredViewAsType(source, R.id.et_follow_up_time, "field 'etFollowUpTime'", TextView.class);
    target.tvTelephoneFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_telephone_follow_up, "field 'tvTelephoneFollowUp'", TextView.class);
    target.etBenZhu = Utils.findRequiredViewAsType(source, R.id.etBenZhu, "field 'etBenZhu'", EditText.class);
    target.ivYuYin = Utils.findRequiredViewAsType(source, R.id.ivYuYin, "field 'ivYuYin'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llDingDan = Utils.findRequiredViewAsType(source, R.id.llDingDan, "field 'llDingDan'", LinearLayout.class);
    target.etCheXing = Utils.findRequiredViewAsType(source, R.id.etCheXing, "field 'etCheXing'", TextView.class);
    target.etColor = Utils.findRequiredViewAsType(source, R.id.etColor, "field 'etColor'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etZhengJianHao = Utils.findRequiredViewAsType(source, R.id.etZhengJianHao, "field 'etZhengJianHao'", EditText.class);
    target.etCheJiaHao = Utils.findRequiredViewAsType(source, R.id.etCheJiaHao, "field 'etCheJiaHao'", EditText.class);
    target.llJiaoChe = Utils.findRequiredViewAsType(source, R.id.llJiaoChe, "field 'llJiaoChe'", LinearLayout.class);
    target.etCarName = Utils.findRequiredViewAsType(source, R.id.etCarName, "field 'etCarName'", EditText.class);
    target.etMode = Utils.findRequiredViewAsType(source, R.id.etMode, "field 'etMode'", EditText.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.etStoreName, "field 'etStoreName'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.etZhanbaiFollowUpTime = Utils.findRequiredViewAsType(source, R.id.et_zhanbai_follow_up_time, "field 'etZhanbaiFollowUpTime'", TextView.class);
    target.tvZhanbaiTelephoneFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_zhanbai_telephone_follow_up, "field 'tvZhanbaiTelephoneFollowUp'", TextView.class);
    target.etZhanBaiBenZhu = Utils.findRequiredViewAsType(source, R.id.etZhanBaiBenZhu, "field 'etZhanBaiBenZhu'", EditText.class);
    target.ivZhanBaiYuYin = Utils.findRequiredViewAsType(source, R.id.ivZhanBaiYuYin, "field 'ivZhanBaiYuYin'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvFFtcontent = Utils.findRequiredViewAsType(source, R.id.tv_f_ftcontent, "field 'tvFFtcontent'", TextView.class);
    target.tcLev = Utils.findRequiredViewAsType(source, R.id.tc_lev, "field 'tcLev'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
    target.tvCe = Utils.findRequiredViewAsType(source, R.id.tv_ce, "field 'tvCe'", TextView.class);
    target.ll_f_ftcontent = Utils.findRequiredViewAsType(source, R.id.ll_f_ftcontent, "field 'll_f_ftcontent'", LinearLayout.class);
    target.ToolBarBackButton = Utils.findRequiredViewAsType(source, R.id.ToolBarBackButton, "field 'ToolBarBackButton'", ImageView.class);
    target.llLuyin = Utils.findRequiredViewAsType(source, R.id.ll_luyin, "field 'llLuyin'", LinearLayout.class);
    target.llCeLue = Utils.findRequiredViewAsType(source, R.id.llCeLue, "field 'llCeLue'", LinearLayout.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.llLevel, "field 'llLevel'", LinearLayout.class);
    target.llJieDaiResult = Utils.findRequiredViewAsType(source, R.id.llJieDaiResult, "field 'llJieDaiResult'", LinearLayout.class);
    target.llZhanBaiYuYin = Utils.findRequiredViewAsType(source, R.id.llZhanBaiYuYin, "field 'llZhanBaiYuYin'", LinearLayout.class);
    // Only the reference is assigned here. Adapter and layout setup for this RecyclerView happen
    // elsewhere.
    target.recyclers = Utils.findRequiredViewAsType(source, R.id.recyclers, "field 'recyclers'", RecyclerView.class);
    target.llZhanBai = Utils.findRequiredViewAsType(source, R.id.llZhanBai, "field 'llZhanBai'", LinearLayout.class);
    target.llZhanBai2 = Utils.findRequiredViewAsType(source, R.id.llZhanBai2, "field 'llZhanBai2'", LinearLayout.class);
    target.tvPiZhu = Utils.findRequiredViewAsType(source, R.id.tvPiZhu, "field 'tvPiZhu'", TextView.class);
    target.tvDengJi3 = Utils.findRequiredViewAsType(source, R.id.tvDengJi3, "field 'tvDengJi3'", TextView.class);
    target.llDengJi3 = Utils.findRequiredViewAsType(source, R.id.llDengJi3, "field 'llDengJi3'", LinearLayout.class);
    target.llNextTime = Utils.findRequiredViewAsType(source, R.id.llNextTime, "field 'llNextTime'", LinearLayout.class);
    target.llZhuGuan = Utils.findRequiredViewAsType(source, R.id.llZhuGuan, "field 'llZhuGuan'", LinearLayout.class);
    target.ivReasonYuYin = Utils.findRequiredViewAsType(source, R.id.ivReasonYuYin, "field 'ivReasonYuYin'", ImageView.class);
    target.audioAnim = Utils.findRequiredViewAsType(source, R.id.audioAnim, "field 'audioAnim'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.flAudio = Utils.findRequiredViewAsType(source, R.id.flAudio, "field 'flAudio'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroLetterToFollowUpActivity target = this.target;
    // A second unbind finds target already null from the first call and fails here rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even though the local
    // copy is used below.
    this.target = null;

    // This list must mirror the constructor. A field bound there but not nulled here keeps its
    // view reachable from the activity after unbind.
    target.tvReceptionOfTheResults = null;
    target.tvReturnDate = null;
    target.tvPhotoNumber = null;
    target.tvJieDai = null;
    target.llEssentialInformation = null;
    target.llCustomerDemand = null;
    target.etFollowUpTime = null;
    target.tvTelephoneFollowUp = null;
    target.etBenZhu = null;
    target.ivYuYin = null;
    target.scrollView = null;
    target.llDingDan = null;
    target.etCheXing = null;
    target.etColor = null;
    target.etPrice = null;
    target.etZhengJianHao = null;
    target.etCheJiaHao = null;
    target.llJiaoChe = null;
    target.etCarName = null;
    target.etMode = null;
    target.etStoreName = null;
    target.etReason = null;
    target.etZhanbaiFollowUpTime = null;
    target.tvZhanbaiTelephoneFollowUp = null;
    target.etZhanBaiBenZhu = null;
    target.ivZhanBaiYuYin = null;
    target.tvLevel = null;
    target.tvFFtcontent = null;
    target.tcLev = null;
    target.tvSuccess = null;
    target.tvCe = null;
    target.ll_f_ftcontent = null;
    target.ToolBarBackButton = null;
    target.llLuyin = null;
    target.llCeLue = null;
    target.llLevel = null;
    target.llJieDaiResult = null;
    target.llZhanBaiYuYin = null;
    target.recyclers = null;
    target.llZhanBai = null;
    target.llZhanBai2 = null;
    target.tvPiZhu = null;
    target.tvDengJi3 = null;
    target.llDengJi3 = null;
    target.llNextTime = null;
    target.llZhuGuan = null;
    target.ivReasonYuYin = null;
    target.audioAnim = null;
    target.ivAdd = null;
    target.flAudio = null;
  }
}
