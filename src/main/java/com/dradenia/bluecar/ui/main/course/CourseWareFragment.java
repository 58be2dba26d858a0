/*
 * Shows a three-tab page of child fragments under a header that reports a station's number, shop
 * name and working state. initUI first builds the tabs and subscribes to the presenter's RxManager
 * event "number". From then on, each payload posted on that event refills the header. After that,
 * initUI hides the number and state texts for users whose login job is "1". Tapping the title icon
 * opens the search screen.
 */
package com.dradenia.bluecar.ui.main.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.example.peng_mvp_library.utils.TabLayoutUtils;
import com.example.peng_mvp_library.utils.helper.FragmentAdapter;
import com.example.peng_mvp_library.widget.viewpager.NoScrollViewPager;
import com.example.xu_library.bean.StoreInfoBean;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.course.tab.baoke.BaoKeFragment;
import com.dradenia.bluecar.ui.main.course.tab.defeat.DefeatFragment;
import com.dradenia.bluecar.ui.main.course.tab.lowInterest.LowInterestFragment;
import com.dradenia.bluecar.ui.main.course.tab.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

//View层  （MVP 模式）
public class CourseWareFragment extends BaseFragment<CoursewarePresenter, CoursewareModel> implements CoursewareContract.View {

    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.TabLayout)
    android.support.design.widget.TabLayout TabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    /**
     * Holds the last station payload received on the "number" event; it is null until the first
     * event arrives.
     */
    StoreInfoBean.ResultBean bean;
    @BindView(R.id.ll)
    LinearLayout ll;


    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_tool_bal_num)
    TextView tvToolBalNum;


    /**
     * Holds the tab fragments in page order; its size also sets how many pages the pager keeps
     * alive off screen.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();


    //加载首页导航栏的标题文字
    private String[] pageTitles;


    public static CourseWareFragment newInstance() {
        return new CourseWareFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_courseware;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        //返回的数据包含汽车的状态:1.待岗;2.预约;3.待岗;4.预约接待;5.接待;6.外出;7.交车;8.休息;
        intView();

        // getJob() must be non-null here; any job other than "1", including a differently cased
        // value, shows both header texts.
        if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
            tvToolBalNum.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        } else {
            tvToolBalNum.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void setListeners() {
        super.setListeners();
        subscribeClick(ivTitle,aVoid -> {
            startActivity(SearchActivity.createIntent(mContext));
        });

    }

    private void intView() {



        // mPresenter must already be set when initUI runs; the handler casts every payload to
        // StoreInfoBean.ResultBean, so a payload of any other type throws ClassCastException.
        mPresenter.mRxManager.on("number", (value) -> {
            //这里传的是StoreInfoBean.ResultBean 对象
            bean = (StoreInfoBean.ResultBean) value;

            // A station number of 12 is shown as "12号"; appending "" to the shop name turns a null
            // name into the text "null".
            tvToolBalNum.setText(bean.getStation().getNumbers() + "号");
            tvToolbarTitle.setText(bean.getShopname() + "");

            // Working codes 1 and 3 both show 待岗; a code outside 1–8 leaves the previous state
            // text in place.
            if (bean.getStation().getWorking() == 1) {
                tvTitle.setText("待岗");

            } else if (bean.getStation().getWorking() == 2) {
                tvTitle.setText("预约");

            } else if (bean.getStation().getWorking() == 3) {
                tvTitle.setText("待岗");

            } else if (bean.getStation().getWorking() == 4) {
                tvTitle.setText("预约接待");

            } else if (bean.getStation().getWorking() == 5) {
                tvTitle.setText("接待");

            } else if (bean.getStation().getWorking() == 6) {
                tvTitle.setText("外出");

            } else if (bean.getStation().getWorking() == 7) {
                tvTitle.setText("交车");

            } else if (bean.getStation().getWorking() == 8) {
                tvTitle.setText("休息");

            }


        });


        //Fragment 装载进数组中
        mFragmentList.add(BaoKeFragment.newInstance());
        mFragmentList.add(DefeatFragment.newInstance());
        mFragmentList.add(LowInterestFragment.newInstance());


        // Titles pair with mFragmentList by index, so both must keep the same length and order.
        pageTitles = new String[]{getString(R.string.index_tab_bao_ke), getString(R.string.index_tab_defeat), getString(R.string.index_tab_low_interest)};

        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragmentList, pageTitles));
        // With three fragments the limit is 3, so every tab stays created while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(mFragmentList.size());

        // 为TabLayout设置ViewPager
        TabLayout.setupWithViewPager(viewPager);

        //设置下划线宽度
        TabLayoutUtils.setUpIndicatorWidth(TabLayout, 20, 30, getActivity());

    }

}
