/*
 * Binds each view field of a CustomerToToreActivity to the view with the matching id under a root
 * view, and clears those fields again later. The single-argument constructor uses the activity's
 * window decor view as the root, so it only finds views once the activity's layout is in place.
 * The two-argument constructor does every lookup through Butter Knife's
 * Utils.findRequiredViewAsType, so each id must exist and hold a view of the stated class, or
 * construction throws. unbind undoes the constructor field by field and can run only once per
 * binding.
 */
package com.dradenia.bluecar.ui.main.measure.tab.duetoday.follow.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradenia.bluecar.R;

public class CustomerToToreActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, which sets it to
     * null to mark the bindings as cleared; that null is what makes a second unbind throw.
     */
    private CustomerToToreActivity target;

    @UiThread
    public CustomerToToreActivity_ViewBinding(CustomerToToreActivity target) {
        // Passes the decor view on as the search root. If this runs before the activity's content
        // view is set, the ids cannot be found and the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerToToreActivity_ViewBinding(CustomerToToreActivity target, View source) {
        this.target = target;

        // Each lookup searches source for the id, casts the view to the given class and assigns it
        // to the field. If the id is absent or the view has another type, it throws, and the
        // quoted field description appears in the message. Lookups run top to bottom, so one
        // failure leaves the fields above it assigned and those below it unassigned.
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tvArriveTime, "field 'tvArriveTime'", TextView.class);
        target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tvLeaveTime, "field 'tvLeaveTime'", TextView.class);
        // The id and the field are named differently here. Renaming one does not rename the other.
        // This and several other et-prefixed fields are bound as TextView, so their declared field
        // type must accept a TextView.
        target.etIntentionalVehicle = Utils.findRequiredViewAsType(source, R.id.et_intentional_vehicle, "field 'etIntentionalVehicle'", TextView.class);
        target.llCarType = Utils.findRequiredViewAsType(source, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
        target.tvJieDaiInfo = Utils.findRequiredViewAsType(source, R.id.tvJieDaiInfo, "field 'tvJieDaiInfo'", TextView.class);
        target.llEssentialInformation = Utils.findRequiredViewAsType(source, R.id.ll_essential_information, "field 'llEssentialInformation'", LinearLayout.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
        target.llCustomerDemand = Utils.findRequiredViewAsType(source, R.id.ll_customer_demand, "field 'llCustomerDemand'", LinearLayout.class);
        target.llNeed = Utils.findRequiredViewAsType(source, R.id.llNeed, "field 'llNeed'", LinearLayout.class);
        target.tvJieDai = Utils.findRequiredViewAsType(source, R.id.tvJieDai, "field 'tvJieDai'", TextView.class);
        target.llJieDai = Utils.findRequiredViewAsType(source, R.id.llJieDai, "field 'llJieDai'", LinearLayout.class);
        target.tvDengJi = Utils.findRequiredViewAsType(source, R.id.tvDengJi, "field 'tvDengJi'", TextView.class);
        target.llDengJi = Utils.findRequiredViewAsType(source, R.id.llDengJi, "field 'llDengJi'", LinearLayout.class);
        target.etNextTime = Utils.findRequiredViewAsType(source, R.id.etNextTime, "field 'etNextTime'", TextView.class);
        target.etNextMode = Utils.findRequiredViewAsType(source, R.id.etNextMode, "field 'etNextMode'", TextView.class);
        target.tvCeLue = Utils.findRequiredViewAsType(source, R.id.tvCeLue, "field 'tvCeLue'", TextView.class);
        target.llCeLue = Utils.findRequiredViewAsType(source, R.id.llCeLue, "field 'llCeLue'", LinearLayout.class);
        // Unlike the et-prefixed fields bound as TextView, this one and a few others are bound as
        // EditText, so the view with this id must itself be an EditText or a subclass of it.
        target.etBenZhu = Utils.findRequiredViewAsType(source, R.id.etBenZhu, "field 'etBenZhu'", EditText.class);
        target.ivYuYin = Utils.findRequiredViewAsType(source, R.id.ivYuYin, "field 'ivYuYin'", ImageView.class);
        target.tvPiZhu = Utils.findRequiredViewAsType(source, R.id.tvPiZhu, "field 'tvPiZhu'", TextView.class);
        target.llWeiDing = Utils.findRequiredViewAsType(source, R.id.llWeiDing, "field 'llWeiDing'", LinearLayout.class);
        target.tvDengJi2 = Utils.findRequiredViewAsType(source, R.id.tvDengJi2, "field 'tvDengJi2'", TextView.class);
        target.llDengJi2 = Utils.findRequiredViewAsType(source, R.id.llDengJi2, "field 'llDengJi2'", LinearLayout.class);
        target.etDingDanNextTime = Utils.findRequiredViewAsType(source, R.id.etDingDanNextTime, "field 'etDingDanNextTime'", TextView.class);
        target.etDingDanNextMode = Utils.findRequiredViewAsType(source, R.id.etDingDanNextMode, "field 'etDingDanNextMode'", TextView.class);
        target.etDengDanBenZhu = Utils.findRequiredViewAsType(source, R.id.etDengDanBenZhu, "field 'etDengDanBenZhu'", EditText.class);
        target.ivDengDanYuYin = Utils.findRequiredViewAsType(source, R.id.ivDengDanYuYin, "field 'ivDengDanYuYin'", ImageView.class);
        target.llDingDan = Utils.findRequiredViewAsType(source, R.id.llDingDan, "field 'llDingDan'", LinearLayout.class);
        target.etCheXing = Utils.findRequiredViewAsType(source, R.id.etCheXing, "field 'etCheXing'", TextView.class);
        // etColor through etCheJiaHao are bound as EditText, while etCheXing just above is a
        // TextView. Changing either the layout's view type or the class argument on its own makes
        // the cast fail at bind time.
        target.etColor = Utils.findRequiredViewAsType(source, R.id.etColor, "field 'etColor'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
        target.etZhengJianHao = Utils.findRequiredViewAsType(source, R.id.etZhengJianHao, "field 'etZhengJianHao'", EditText.class);
        target.etCheJiaHao = Utils.findRequiredViewAsType(source, R.id.etCheJiaHao, "field 'etCheJiaHao'", EditText.class);
        target.ivYes = Utils.findRequiredViewAsType(source, R.id.ivYes, "field 'ivYes'", ImageView.class);
        target.tvYes = Utils.findRequiredViewAsType(source, R.id.tvYes, "field 'tvYes'", TextView.class);
        target.llYes = Utils.findRequiredViewAsType(source, R.id.llYes, "field 'llYes'", LinearLayout.class);
        target.ivNo = Utils.findRequiredViewAsType(source, R.id.ivNo, "field 'ivNo'", ImageView.class);
        // The quoted description in each call only feeds the error message; the id and class
        // arguments alone decide which view is bound. So the capitalised id here must match the
        // layout id exactly, whatever the description says.
        target.ToolBarBackButton = Utils.findRequiredViewAsType(source, R.id.ToolBarBackButton, "field 'ToolBarBackButton'", ImageView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
        target.llNo = Utils.findRequiredViewAsType(source, R.id.llNo, "field 'llNo'", LinearLayout.class);
        target.llJiaoChe = Utils.findRequiredViewAsType(source, R.id.llJiaoChe, "field 'llJiaoChe'", LinearLayout.class);
        target.tvShang = Utils.findRequiredViewAsType(source, R.id.tvShang, "field 'tvShang'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.llYunYin = Utils.findRequiredViewAsType(source, R.id.llYunYin, "field 'llYunYin'", LinearLayout.class);
        target.llZhuGuan = Utils.findRequiredViewAsType(source, R.id.llZhuGuan, "field 'llZhuGuan'", LinearLayout.class);
        target.llSuccess = Utils.findRequiredViewAsType(source, R.id.llSuccess, "field 'llSuccess'", LinearLayout.class);
        target.llJiaoCheCarType = Utils.findRequiredViewAsType(source, R.id.llJiaoCheCarType, "field 'llJiaoCheCarType'", LinearLayout.class);
        target.llDingDanYuYin = Utils.findRequiredViewAsType(source, R.id.llDingDanYuYin, "field 'llDingDanYuYin'", LinearLayout.class);
        target.tvDingDanPiZhu = Utils.findRequiredViewAsType(source, R.id.tvDingDanPiZhu, "field 'tvDingDanPiZhu'", TextView.class);
        target.llDengJi3 = Utils.findRequiredViewAsType(source, R.id.llDengJi3, "field 'llDengJi3'", LinearLayout.class);
        target.tvDengJi3 = Utils.findRequiredViewAsType(source, R.id.tvDengJi3, "field 'tvDengJi3'", TextView.class);
        target.audio_anim = Utils.findRequiredViewAsType(source, R.id.audio_anim, "field 'audio_anim'", ImageView.class);
        target.dingDan_audio_anim = Utils.findRequiredViewAsType(source, R.id.dingDan_audio_anim, "field 'dingDan_audio_anim'", ImageView.class);
        // These are the last lookups. A field added to the activity needs a line here and a
        // matching null assignment in unbind; otherwise it stays unbound, or it keeps its view
        // after unbind.
        target.flAudio = Utils.findRequiredViewAsType(source, R.id.flAudio, "field 'flAudio'", FrameLayout.class);
        target.flDingDanAudio = Utils.findRequiredViewAsType(source, R.id.flDingDanAudio, "field 'flDingDanAudio'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before the views are cleared. A
        // second call therefore hits the null check and throws instead of clearing an already
        // cleared activity.
        CustomerToToreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the bound views. The list mirrors
        // the constructor's, and any of these fields read after this point is null until a new
        // binding is made.
        target.tvArriveTime = null;
        target.tvLeaveTime = null;
        target.etIntentionalVehicle = null;
        target.llCarType = null;
        target.tvJieDaiInfo = null;
        target.llEssentialInformation = null;
        target.llInfo = null;
        target.llCustomerDemand = null;
        target.llNeed = null;
        target.tvJieDai = null;
        target.llJieDai = null;
        target.tvDengJi = null;
        target.llDengJi = null;
        target.etNextTime = null;
        target.etNextMode = null;
        target.tvCeLue = null;
        target.llCeLue = null;
        target.etBenZhu = null;
        target.ivYuYin = null;
        target.tvPiZhu = null;
        target.llWeiDing = null;
        target.tvDengJi2 = null;
        target.llDengJi2 = null;
        target.etDingDanNextTime = null;
        target.etDingDanNextMode = null;
        target.etDengDanBenZhu = null;
        target.ivDengDanYuYin = null;
        target.llDingDan = null;
        target.etCheXing = null;
        target.etColor = null;
        target.etPrice = null;
        target.etZhengJianHao = null;
        target.etCheJiaHao = null;
        target.ivYes = null;
        target.tvYes = null;
        target.llYes = null;
        target.ivNo = null;
        target.ToolBarBackButton = null;
        target.tvNo = null;
        target.llNo = null;
        target.llJiaoChe = null;
        target.tvShang = null;
        target.tvSave = null;
        target.tvSuccess = null;
        target.ll = null;
        target.llYunYin = null;
        target.llZhuGuan = null;
        target.llSuccess = null;
        target.llJiaoCheCarType = null;
        target.llDingDanYuYin = null;
        target.tvDingDanPiZhu = null;
        target.llDengJi3 = null;
        target.tvDengJi3 = null;
        target.audio_anim = null;
        target.dingDan_audio_anim = null;
        target.flAudio = null;
        target.flDingDanAudio = null;
    }
}
