/*
 * Hosts the four-tab main screen: a ViewPager of home, measurement, courseware and mine fragments,
 * plus a bottom bar whose taps pick the page. Page changes restyle the bar. An event named by
 * Constant.SWITCH_MAIN_BAR lets other code switch pages by index. Setup also runs
 * PermissionsUtils' audio and storage checks, initialises Fresco and sets the signed-in user's
 * JPush alias and tag.
 */
package com.dradenia.bluecar.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.utils.Logg;
import com.example.peng_mvp_library.utils.helper.FragmentAdapter;
import com.example.peng_mvp_library.widget.viewpager.NoScrollViewPager;
import com.example.xu_library.utils.PermissionsUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.constant.Constant;
import com.dradenia.bluecar.ui.main.course.CourseWareFragment;
import com.dradenia.bluecar.ui.main.home.HomeFragment;
import com.dradenia.bluecar.ui.main.measure.MeasurementTestFragment;
import com.dradenia.bluecar.ui.main.mine.MineFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements MainContract.View {
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.home_i)
    ImageView homeI;
    @BindView(R.id.home_t)
    TextView homeT;
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.measurement_test_i)
    ImageView measurementTestI;
    @BindView(R.id.measurement_test_t)
    TextView measurementTestT;
    @BindView(R.id.measurement_test)
    LinearLayout measurementTest;
    @BindView(R.id.courseware_i)
    ImageView coursewareI;
    @BindView(R.id.courseware_t)
    TextView coursewareT;
    @BindView(R.id.courseware)
    LinearLayout courseware;
    @BindView(R.id.mine_i)
    ImageView mineI;
    @BindView(R.id.mine_t)
    TextView mineT;
    @BindView(R.id.mine)
    LinearLayout mine;
    @BindView(R.id.main_bar)
    LinearLayout mainBar;

    /**
     * The order fixes the page indexes that the bar and the switch event use: 0 home, 1
     * measurement, 2 courseware, 3 mine.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        PermissionsUtils.verifyAudioPermissions(this);
        PermissionsUtils.verifyStoragePermissions(this);
        Fresco.initialize(this);
        initFragment();
        initEvent();
        initJPush();

    }

    private void initJPush() {
        // Reads the id LoginPresenter saved at login, so this screen expects a stored login. The
        // alias and the single tag are the same string: id 42 gives alias "u42" and tags {"u42"}.
        String Uid = LocalDataManager.getInstance().getLoginInfo().getId();
        Set<String> bieming = new HashSet<>();
        bieming.add("u" + Uid);
        String imei = "u" + Uid;
        Logg.e("uid--->" + Uid);
        JPushInterface.setAliasAndTags(this, imei, bieming);
    }

    private void initEvent() {
        // The payload is cast to int, so the poster must send an Integer; ViewPager clamps indexes
        // outside 0 to 3 to the nearest page.
        mPresenter.mRxManager.on(Constant.SWITCH_MAIN_BAR, o -> {
            viewPager.setCurrentItem((int) o);
        });
    }

    private void initFragment() {
        mFragmentList.add(HomeFragment.newInstance());
        mFragmentList.add(MeasurementTestFragment.newInstance());
        mFragmentList.add(CourseWareFragment.newInstance());
        mFragmentList.add(MineFragment.newInstance());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragmentList, null));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        homeI.setImageResource(R.drawable.home_home2);
                        measurementTestI.setImageResource(R.drawable.ic_measurement_test_off);
                        coursewareI.setImageResource(R.drawable.ic_courseware_off);
                        mineI.setImageResource(R.drawable.ic_mine_off);

                        homeT.setTextColor(Color.parseColor("#0078D7"));
                        measurementTestT.setTextColor(Color.parseColor("#b2b2b2"));
                        coursewareT.setTextColor(Color.parseColor("#b2b2b2"));
                        mineT.setTextColor(Color.parseColor("#b2b2b2"));
                        break;
                    case 1:
                        homeI.setImageResource(R.drawable.home_home);
                        measurementTestI.setImageResource(R.drawable.ic_measurement_test_off2);
                        coursewareI.setImageResource(R.drawable.ic_courseware_off);
                        mineI.setImageResource(R.drawable.ic_mine_off);

                        measurementTestT.setTextColor(Color.parseColor("#0078D7"));
                        homeT.setTextColor(Color.parseColor("#b2b2b2"));
                        coursewareT.setTextColor(Color.parseColor("#b2b2b2"));
                        mineT.setTextColor(Color.parseColor("#b2b2b2"));
                        break;
                    case 2:
                        homeI.setImageResource(R.drawable.home_home);
                        measurementTestI.setImageResource(R.drawable.ic_measurement_test_off);
                        coursewareI.setImageResource(R.drawable.ic_courseware_off2);
                        mineI.setImageResource(R.drawable.ic_mine_off);

                        coursewareT.setTextColor(Color.parseColor("#0078D7"));
                        measurementTestT.setTextColor(Color.parseColor("#b2b2b2"));
                        homeT.setTextColor(Color.parseColor("#b2b2b2"));
                        mineT.setTextColor(Color.parseColor("#b2b2b2"));
                        break;
                    case 3:

                        // Only the mine tab posts an "update" event, whenever the pager selects
                        // it, before restyling the bar.
                        mPresenter.mRxManager.post("update", "");
                        homeI.setImageResource(R.drawable.home_home);
                        measurementTestI.setImageResource(R.drawable.ic_measurement_test_off);
                        coursewareI.setImageResource(R.drawable.ic_courseware_off);
                        mineI.setImageResource(R.drawable.ic_mine_off2);
                        mineT.setTextColor(Color.parseColor("#0078D7"));
                        measurementTestT.setTextColor(Color.parseColor("#b2b2b2"));
                        coursewareT.setTextColor(Color.parseColor("#b2b2b2"));
                        homeT.setTextColor(Color.parseColor("#b2b2b2"));

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With four pages, a limit of 3 keeps every other page alive, so switching tabs never
        // destroys a fragment.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setNoScroll(true);
    }

    @Override
    public Context getContext() {
        return this;
    }


    @OnClick({R.id.home, R.id.measurement_test, R.id.courseware, R.id.mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home:
                viewPager.setCurrentItem(0);
                break;
            case R.id.measurement_test:
                viewPager.setCurrentItem(1);
                break;
            case R.id.courseware:
                viewPager.setCurrentItem(2);
                break;
            case R.id.mine:
                viewPager.setCurrentItem(3);
                break;
        }
    }
}
