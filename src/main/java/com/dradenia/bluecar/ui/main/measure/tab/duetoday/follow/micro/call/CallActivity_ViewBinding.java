/*
 * Binds every widget that CallActivity uses to a field, looking each one up by resource id inside
 * a root view. The constructor fills all the fields in one pass, and unbind() clears the same
 * fields again. The lookups go through Butter Knife's Utils.findRequiredViewAsType, so the layout
 * must contain every id with a compatible widget type, or binding fails before the activity can
 * touch any field. The binding holds the activity in a single field and releases it on unbind, so
 * unbind can run only once per binding.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.micro.call;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Implements Butter Knife's Unbinder, so whoever keeps this object can later drop all view
 * references through unbind().
 */
public class CallActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it is non-null from construction until the first
   * unbind(), and that null check is how a second unbind is detected.
   */
  private CallActivity target;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content can
   * be found; the window must already have a content view, or the lookups below fail.
   */
  @UiThread
  public CallActivity_ViewBinding(CallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each assignment below needs its id to resolve inside source and to be an instance of the class
   * named last; otherwise Butter Knife raises an exception whose text includes the quoted field
   * description, such as "field 'tvTitle'", which points straight to the failing entry.
   */
  @UiThread
  public CallActivity_ViewBinding(CallActivity target, View source) {
    this.target = target;

    target.ToolBarBackButton = Utils.findRequiredViewAsType(source, R.id.ToolBarBackButton, "field 'ToolBarBackButton'", ImageView.class);
    target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
    target.tvJieDai = Utils.findRequiredViewAsType(source, R.id.tvJieDai, "field 'tvJieDai'", TextView.class);
    target.llEssentialInformation = Utils.findRequiredViewAsType(source, R.id.ll_essential_information, "field 'llEssentialInformation'", LinearLayout.class);
    target.llJieDaiResult = Utils.findRequiredViewAsType(source, R.id.llJieDaiResult, "field 'llJieDaiResult'", LinearLayout.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.llLevel, "field 'llLevel'", LinearLayout.class);
    target.llCeLue = Utils.findRequiredViewAsType(source, R.id.llCeLue, "field 'llCeLue'", LinearLayout.class);
    target.llCustomerDemand = Utils.findRequiredViewAsType(source, R.id.ll_customer_demand, "field 'llCustomerDemand'", LinearLayout.class);
    target.tvReceptionOfTheResults = Utils.findRequiredViewAsType(source, R.id.tv_reception_of_the_results, "field 'tvReceptionOfTheResults'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    // This field is requested as a TextView although the id starts with et, so the layout may hold
    // any TextView subclass here, including an EditText.
    target.etFollowUpTime = Utils.findRequiredViewAsType(source, R.id.et_follow_up_time, "field 'etFollowUpTime'", TextView.class);
    target.tvTelephoneFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_telephone_follow_up, "field 'tvTelephoneFollowUp'", TextView.class);
    target.tvFFtcontent = Utils.findRequiredViewAsType(source, R.id.tv_f_ftcontent, "field 'tvFFtcontent'", TextView.class);
    // Here the class given is EditText, so the cast check is stricter than for the TextView
    // entries, and a plain TextView at this id would fail the binding.
    target.etBenZhu = Utils.findRequiredViewAsType(source, R.id.etBenZhu, "field 'etBenZhu'", EditText.class);
    target.ivYuYin = Utils.findRequiredViewAsType(source, R.id.ivYuYin, "field 'ivYuYin'", ImageView.class);
    // Two similar fields exist, llLuyin from ll_luyin here and llLuYin from ll_lu_yin further
    // down; they differ only in case and refer to different views, so keep the pair apart when you
    // edit either.
    target.llLuyin = Utils.findRequiredViewAsType(source, R.id.ll_luyin, "field 'llLuyin'", LinearLayout.class);
    target.llDingDan = Utils.findRequiredViewAsType(source, R.id.llDingDan, "field 'llDingDan'", LinearLayout.class);
    target.llZhanBaiCeLue = Utils.findRequiredViewAsType(source, R.id.llZhanBaiCeLue, "field 'llZhanBaiCeLue'", LinearLayout.class);
    target.etCheXing = Utils.findRequiredViewAsType(source, R.id.etCheXing, "field 'etCheXing'", EditText.class);
    target.etColor = Utils.findRequiredViewAsType(source, R.id.etColor, "field 'etColor'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etZhengJianHao = Utils.findRequiredViewAsType(source, R.id.etZhengJianHao, "field 'etZhengJianHao'", EditText.class);
    target.etCheJiaHao = Utils.findRequiredViewAsType(source, R.id.etCheJiaHao, "field 'etCheJiaHao'", EditText.class);
    target.llJiaoChe = Utils.findRequiredViewAsType(source, R.id.llJiaoChe, "field 'llJiaoChe'", LinearLayout.class);
    target.etCarName = Utils.findRequiredViewAsType(source, R.id.etCarName, "field 'etCarName'", EditText.class);
    target.etMode = Utils.findRequiredViewAsType(source, R.id.etMode, "field 'etMode'", EditText.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.etStoreName, "field 'etStoreName'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.tcLev = Utils.findRequiredViewAsType(source, R.id.tc_lev, "field 'tcLev'", TextView.class);
    target.etZhanbaiFollowUpTime = Utils.findRequiredViewAsType(source, R.id.et_zhanbai_follow_up_time, "field 'etZhanbaiFollowUpTime'", TextView.class);
    target.tvZhanbaiTelephoneFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_zhanbai_telephone_follow_up, "field 'tvZhanbaiTelephoneFollowUp'", TextView.class);
    target.tvCe = Utils.findRequiredViewAsType(source, R.id.tv_ce, "field 'tvCe'", TextView.class);
    target.etZhanBaiBenZhu = Utils.findRequiredViewAsType(source, R.id.etZhanBaiBenZhu, "field 'etZhanBaiBenZhu'", EditText.class);
    target.ivZhanBaiYuYin = Utils.findRequiredViewAsType(source, R.id.ivZhanBaiYuYin, "field 'ivZhanBaiYuYin'", ImageView.class);
    // This is the second recording-style container, backed by id ll_lu_yin, and it is separate
    // from llLuyin above.
    target.llLuYin = Utils.findRequiredViewAsType(source, R.id.ll_lu_yin, "field 'llLuYin'", LinearLayout.class);
    target.llZhanBai = Utils.findRequiredViewAsType(source, R.id.llZhanBai, "field 'llZhanBai'", LinearLayout.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLuyin = Utils.findRequiredViewAsType(source, R.id.tv_luyin, "field 'tvLuyin'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Two different ImageView ids feed two fields: audio_anim goes into mAudioAnim here, and
    // audioAnim goes into the audioAnim field a few lines below.
    target.mAudioAnim = Utils.findRequiredViewAsType(source, R.id.audio_anim, "field 'mAudioAnim'", ImageView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
    target.tvPiZhu = Utils.findRequiredViewAsType(source, R.id.tvPiZhu, "field 'tvPiZhu'", TextView.class);
    target.llDengJi3 = Utils.findRequiredViewAsType(source, R.id.llDengJi3, "field 'llDengJi3'", LinearLayout.class);
    target.llNextTime = Utils.findRequiredViewAsType(source, R.id.llNextTime, "field 'llNextTime'", LinearLayout.class);
    target.llZhanBaiLev = Utils.findRequiredViewAsType(source, R.id.llZhanBaiLev, "field 'llZhanBaiLev'", LinearLayout.class);
    target.llZhuGuan = Utils.findRequiredViewAsType(source, R.id.llZhuGuan, "field 'llZhuGuan'", LinearLayout.class);
    target.tvDengJi3 = Utils.findRequiredViewAsType(source, R.id.tvDengJi3, "field 'tvDengJi3'", TextView.class);
    target.ivReasonYuYin = Utils.findRequiredViewAsType(source, R.id.ivReasonYuYin, "field 'ivReasonYuYin'", ImageView.class);
    target.audioAnim = Utils.findRequiredViewAsType(source, R.id.audioAnim, "field 'audioAnim'", ImageView.class);
    // The last lookup expects a FrameLayout, the only entry of that type, so changing that
    // container in the layout to another ViewGroup breaks the binding.
    target.flAudio = Utils.findRequiredViewAsType(source, R.id.flAudio, "field 'flAudio'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first, so this.target can be cleared before the individual
    // fields are nulled.
    CallActivity target = this.target;
    // A second call finds target already null and throws, which makes double unbinding a hard
    // error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first also makes any later unbind fail fast at the null check above.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the activity keeps
    // no view references after unbinding; a field added to the constructor needs a matching line
    // here.
    target.ToolBarBackButton = null;
    target.tvReturnDate = null;
    target.tvJieDai = null;
    target.llEssentialInformation = null;
    target.llJieDaiResult = null;
    target.llLevel = null;
    target.llCeLue = null;
    target.llCustomerDemand = null;
    target.tvReceptionOfTheResults = null;
    target.tvLevel = null;
    target.etFollowUpTime = null;
    target.tvTelephoneFollowUp = null;
    target.tvFFtcontent = null;
    target.etBenZhu = null;
    target.ivYuYin = null;
    target.llLuyin = null;
    target.llDingDan = null;
    target.llZhanBaiCeLue = null;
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
    target.tcLev = null;
    target.etZhanbaiFollowUpTime = null;
    target.tvZhanbaiTelephoneFollowUp = null;
    target.tvCe = null;
    target.etZhanBaiBenZhu = null;
    target.ivZhanBaiYuYin = null;
    target.llLuYin = null;
    target.llZhanBai = null;
    target.tvReturn = null;
    target.tvTime = null;
    target.tvLuyin = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.mAudioAnim = null;
    target.tvSuccess = null;
    target.tvPiZhu = null;
    target.llDengJi3 = null;
    target.llNextTime = null;
    target.llZhanBaiLev = null;
    target.llZhuGuan = null;
    target.tvDengJi3 = null;
    target.ivReasonYuYin = null;
    target.audioAnim = null;
    target.flAudio = null;
  }
}
