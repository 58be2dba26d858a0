/*
 * Shows three tab fragments for the user whose id arrives in the intent, and switches between them
 * with a radio group. Each fragment is added once and then hidden or shown, so it stays alive
 * between tab changes. The edit icon appears only when that id belongs to the logged-in user.
 * Entering or cancelling edit mode locks or unlocks the other tabs and sends a local "jieDai"
 * broadcast. Its "bianji" extra is "1" for edit and "2" for cancel, and JieDaiFrament listens for
 * it.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.base.BaseFragment;
import com.example.peng_mvp_library.utils.DataHelper;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.jiedai.JieDaiFrament;
import com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.liudang.LiuDangFrament;
import com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.youxiao.YouXiaoFrament;

import java.util.ArrayList;

public class JieDaiDetailsActivity extends BaseActivity<JieDaiDetailsPresneter, JieDaiDetailsModel> implements JieDaiDetailsContract.View {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvQuXiao)
    TextView tvQuXiao;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.rbJieDai)
    RadioButton rbJieDai;
    @BindView(R.id.rbYouXiao)
    RadioButton rbYouXiao;
    @BindView(R.id.rbLiuDang)
    RadioButton rbLiuDang;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvWanCheng)
    TextView tvWanCheng;
    @BindView(R.id.ivBianJi)
    ImageView ivBianJi;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvBianJi)
    TextView tvBianJi;

    /**
     * The three tab fragments. A fragment's index here equals the tab's position and the suffix of
     * its fragment tag.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * The fragment now on screen. It is null before the first switch, and switchFragment hides it
     * before showing another.
     */
    private Fragment tempFragment;
    private Fragment currentFragment;
    /**
     * Index of the selected tab, 0 to 2. The edit icon handler also reads it to decide which tab
     * stays enabled.
     */
    private int position;
    private String id;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiedai_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // The edit icon is shown only when the intent's id equals the logged-in user's id.
        if (id.equals(PrefsHelper.getLoginInfo().getId())){
            ivBianJi.setVisibility(View.VISIBLE);
        }else {
            ivBianJi.setVisibility(View.GONE);
        }
        // The header date comes from the "data_time" value saved by DataHelper, or is blank if
        // none is stored.
        String date = DataHelper.getStringValue(mContext, "data_time", "");
        tvData.setText(date);
        if (savedInstanceState != null) {
            // Fragments restored after recreation are removed; the tabs add fresh instances.
            FragmentTransaction restoredFt = getSupportFragmentManager().beginTransaction();
            // Three tags are checked because there are three tabs. They match the "jieDaiDetails"
            // + index tags that switchFragment gives when adding.
            for (int i = 0; i < 3; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("jieDaiDetails" + i);
                if (restored != null) {
                    restoredFt.remove(restored);
                }
            }
            restoredFt.commit();
        }
        // Fresh instances are built on every initView, including after recreation, which is why
        // restored copies are removed above.
        fragments = new ArrayList<>();
        fragments.add(new JieDaiFrament());
        fragments.add(new YouXiaoFrament());
        fragments.add(new LiuDangFrament());

        // The listener is set before check() so that the check fires it and the first tab's
        // fragment is shown at once.
        radioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        radioGroup.check(R.id.rbJieDai);
    }

    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // An id not listed here leaves position unchanged. The same fragment then comes back,
            // and switchFragment commits nothing.
            switch (checkedId) {
                case R.id.rbJieDai:
                    position = 0;
                    break;
                case R.id.rbYouXiao:
                    position = 1;
                    break;
                case R.id.rbLiuDang:
                    position = 2;
                    break;
            }
            currentFragment = fragments.get(position);
            switchFragment(currentFragment);
        }
    }

    /**
     * Puts the given fragment on screen in one transaction and hides the previous one.
     * Re-selecting the shown fragment does nothing.
     */
    private void switchFragment(Fragment currentFragment) {

        if (currentFragment != tempFragment) {

            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            // On first use the fragment is added to frameLayout under its index tag. On later uses
            // it is only shown again, so its views and data are kept.
            if (!currentFragment.isAdded()) {

                if (tempFragment != null) {

                    ft.hide(tempFragment);
                }

                ft.add(R.id.frameLayout, currentFragment, "jieDaiDetails" + fragments.indexOf(currentFragment));
            } else {
                if (tempFragment != null) {

                    ft.hide(tempFragment);
                }

                ft.show(currentFragment);
            }

            ft.commit();

            // Remembered so that the next switch knows which fragment to hide.
            tempFragment = currentFragment;
        }
    }


    @OnClick({R.id.ivBack, R.id.tvQuXiao, R.id.ivBianJi, R.id.tvWanCheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Leaving edit mode restores the normal header, re-enables all three tabs and tells
            // listeners "2", which hides the row delete icons.
            case R.id.tvQuXiao:
                tvQuXiao.setVisibility(View.GONE);
                tvWanCheng.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                ivBianJi.setVisibility(View.VISIBLE);
                ll.setVisibility(View.VISIBLE);
                tvBianJi.setVisibility(View.GONE);
                rbJieDai.setEnabled(true);
                rbYouXiao.setEnabled(true);
                rbLiuDang.setEnabled(true);
                Intent intent2 = new Intent("jieDai");
                intent2.putExtra("bianji", "2");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);
                break;
            // Entering edit mode swaps the header to cancel/finish and hides the back icon and ll.
            // It then broadcasts "1" so the list shows delete icons.
            case R.id.ivBianJi:
                tvQuXiao.setVisibility(View.VISIBLE);
                tvWanCheng.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.GONE);
                ivBianJi.setVisibility(View.GONE);
                ll.setVisibility(View.GONE);
                tvBianJi.setVisibility(View.VISIBLE);
                // Only the current tab stays enabled, so the user can't switch tabs while editing.
                // For example, position 1 leaves only rbYouXiao clickable.
                if (position == 0) {
                    rbJieDai.setEnabled(true);
                    rbYouXiao.setEnabled(false);
                    rbLiuDang.setEnabled(false);
                } else if (position == 1) {
                    rbJieDai.setEnabled(false);
                    rbYouXiao.setEnabled(true);
                    rbLiuDang.setEnabled(false);
                } else if (position == 2) {
                    rbJieDai.setEnabled(false);
                    rbYouXiao.setEnabled(false);
                    rbLiuDang.setEnabled(true);
                }

                Intent intent = new Intent("jieDai");
                intent.putExtra("bianji", "1");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                break;
            // Finish closes the screen directly and sends no broadcast.
            case R.id.tvWanCheng:
                finish();
                break;
        }
    }
}
