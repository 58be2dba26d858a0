/*
 * Hosts three fragments behind a RadioGroup, plus an edit mode for the visible tab. The intent's
 * "id" decides whether the edit icon appears. The checked radio button sets position, which picks
 * the fragment that switchFragment shows: it hides the previous fragment and then adds or reveals
 * the new one. Entering edit mode locks the other tabs and sends a local "yuYue" broadcast with
 * bianji "1"; cancelling unlocks them and sends "2".
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails;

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
import com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.daoDa.DaoDaFrament;
import com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.weiDaoDa.WeiDaoDaFrament;
import com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.yuYue.YuYueFrament;

import java.util.ArrayList;

public class YuYueDetailsActivity extends BaseActivity<YuYueDetailsPresneter, YuYueDetailsModel> implements YuYueDetailsContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBianJi)
    ImageView ivBianJi;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbJieDai)
    RadioButton rbJieDai;
    @BindView(R.id.rbYouXiao)
    RadioButton rbYouXiao;
    @BindView(R.id.rbLiuDang)
    RadioButton rbLiuDang;
    @BindView(R.id.tvQuXiao)
    TextView tvQuXiao;
    @BindView(R.id.tvWanCheng)
    TextView tvWanCheng;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvBianJi)
    TextView tvBianJi;
    /**
     * The owner id passed in the intent, compared with the logged-in user's id.
     */
    private String id;
    private ArrayList<BaseFragment> fragments;
    /**
     * Index of the checked tab (0, 1 or 2), in the same order as fragments.
     */
    private int position;
    private Fragment currentFragment;
    /**
     * The fragment currently shown. It is null until the first switch and is hidden on the next
     * one.
     */
    private Fragment tempFragment;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuyue_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // Only a user whose login id matches the intent's id gets the edit icon.
        if (id.equals(PrefsHelper.getLoginInfo().getId())) {
            ivBianJi.setVisibility(View.VISIBLE);
        } else {
            ivBianJi.setVisibility(View.GONE);
        }
        tvData.setText(DataHelper.getStringValue(mContext, "data_time", ""));

        if (savedInstanceState != null) {
            // Fragments restored after recreation are removed; the tabs add fresh instances.
            FragmentTransaction restoredFt = getSupportFragmentManager().beginTransaction();
            // Tags are "yuYueDetails" plus the list index, as set in switchFragment, so indices 0
            // to 2 cover all three tabs.
            for (int i = 0; i < 3; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("yuYueDetails" + i);
                if (restored != null) {
                    restoredFt.remove(restored);
                }
            }
            // Without this, the restored copies would stay in the frame beside the new instances,
            // because tempFragment starts null and never hides them.
            restoredFt.commit();
        }
        fragments = new ArrayList<>();
        fragments.add(new YuYueFrament());
        fragments.add(new DaoDaFrament());
        fragments.add(new WeiDaoDaFrament());
        //监听RadioGroup切换事件
        radioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        // Checking after the listener is attached fires it, which sets position 0 and adds the
        // first fragment.
        radioGroup.check(R.id.rbJieDai);
    }

    //切换fragment
    private void switchFragment(Fragment currentFragment) {
        // Reselecting the visible fragment does nothing. Example: choosing tabs 0, 1, 0 adds
        // fragment 0, then hides 0 and adds 1, then hides 1 and shows 0.
        if (currentFragment != tempFragment) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Fragments are hidden rather than replaced, so once added each one stays in the
            // manager.
            if (!currentFragment.isAdded()) {
                if (tempFragment != null) {
                    ft.hide(tempFragment);
                }
                // The tag is the fragment's index, the key the restore step in initView looks up.
                ft.add(R.id.frameLayout, currentFragment, "yuYueDetails" + fragments.indexOf(currentFragment));
            } else {
                if (tempFragment != null) {
                    ft.hide(tempFragment);
                }
                ft.show(currentFragment);
            }
            ft.commit();
            tempFragment = currentFragment;
        }
    }

    @OnClick({R.id.ivBack, R.id.ivBianJi, R.id.tvWanCheng, R.id.tvQuXiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivBianJi:
                tvQuXiao.setVisibility(View.VISIBLE);
                tvWanCheng.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.GONE);
                ivBianJi.setVisibility(View.GONE);
                ll.setVisibility(View.GONE);
                tvBianJi.setVisibility(View.VISIBLE);
                // Only the current tab's button stays enabled, so the tab cannot change while
                // editing.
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
                // Reaches local receivers registered for action "yuYue"; bianji "1" enters edit
                // mode.
                Intent intent = new Intent("yuYue");
                intent.putExtra("bianji", "1");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                break;
            case R.id.tvWanCheng:
                // Done closes the screen like Back and sends no broadcast.
                finish();
                break;
            case R.id.tvQuXiao:
                // Cancel undoes every visibility and enabled change made by the edit branch above.
                tvQuXiao.setVisibility(View.GONE);
                tvWanCheng.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                ivBianJi.setVisibility(View.VISIBLE);
                ll.setVisibility(View.VISIBLE);
                tvBianJi.setVisibility(View.GONE);
                rbJieDai.setEnabled(true);
                rbYouXiao.setEnabled(true);
                rbLiuDang.setEnabled(true);
                Intent intent1 = new Intent("yuYue");
                intent1.putExtra("bianji", "2");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
                break;
        }
    }

    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // An unknown id leaves position unchanged, so the same fragment is picked again and
            // switchFragment skips it.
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

}
