/*
 * Shows three tab pages in a pager along with a station number and status that arrive as a
 * "number" event on the presenter's RxManager. The login job string chooses what the rank bar
 * does. Job "3" opens a sort popup directly. Job "1" opens a menu with three actions: search,
 * sort, or issue a project. Issuing runs in order: a centered two-list car picker is filled from
 * getCardataList2, a tapped model opens a follow-up popup, and Send calls issueProject. That
 * picker and follow-up popup share the window field, which the issueProject callback later
 * dismisses.
 */
package com.dradenia.bluecar.ui.main.measure;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.example.peng_mvp_library.utils.PopupWindowUtils;
import com.example.peng_mvp_library.utils.TabLayoutUtils;
import com.example.peng_mvp_library.utils.helper.FragmentAdapter;
import com.example.peng_mvp_library.widget.viewpager.NoScrollViewPager;
import com.example.xu_library.bean.AllCarBean;
import com.example.xu_library.bean.StoreInfoBean;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.course.tab.search.SearchActivity;
import com.dradenia.bluecar.ui.main.home.AllCarAdapter;
import com.dradenia.bluecar.ui.main.home.CarAdapter;
import com.dradenia.bluecar.ui.main.measure.tab.all.AllFragment;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.DueTodayFragment;
import com.dradenia.bluecar.ui.main.measure.tab.history.HistoryFragment;
import com.dradenia.bluecar.uitls.SelectData;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;
import java.util.List;

public class MeasurementTestFragment extends BaseFragment<MeasurementTestPresenter, MeasurementTestModel>
        implements MeasurementTestContract.View {

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.TabLayout)
    TabLayout TabLayout;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.rl_rank)
    LinearLayout rlRank;
    @BindView(R.id.tv_pai_xu)
    TextView tvPaiXu;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tv_tool_bal_num)
    TextView tvToolBalNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * bt anchors the job "1" dropdown menu, and ll anchors the centered popups that initPop opens.
     */
    @BindView(R.id.bt)
    RelativeLayout bt;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Adapter for the right-hand model list. It is replaced each time initAdapter runs.
     */
    private CarAdapter carAdapter;
    private AllCarAdapter allCarAdapter;

    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Tab titles in the same order as mFragmentList, since FragmentAdapter pairs them by index.
     */
    String[] pageTitles;

    /**
     * Rebound each time the car picker is inflated and before the car list is requested, so the
     * response can fill them.
     */
    private ListView rvAllCar, rvCar;
    /**
     * Replaced by the server result, not copied. Row positions in rvAllCar index into it.
     */
    private List<AllCarBean.ResultBean> allList = new ArrayList<>();

    /**
     * cd_id of the model tapped in the right-hand list, sent as cdid when Send is pressed.
     */
    private String carId;
    /**
     * Centered popup most recently opened by initPop. Dismiss calls close whatever it holds at
     * that moment. The job "1" menu uses its own local PopupWindow instead.
     */
    private PopupWindow window;
    private ImageView ivBack;
    private TextView tvWeiXin, tvPhone, tvSendData, tvTime, tvSend;
    /**
     * Follow-up method: "" until one is picked, "1" after tvPhone, "2" after tvWeiXin. It is sent
     * as the type argument.
     */
    private String mode = "";
    /**
     * Backing list of carAdapter. It is cleared and refilled in place so the adapter keeps reading
     * the same object.
     */
    private List<AllCarBean.ResultBean.SecondBean> list = new ArrayList<>();
    StoreInfoBean.ResultBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.frament_measurement;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Job "1" hides the station number and status, and any other job shows them. Calling
        // equals on getJob() throws if the job is null.
        if (PrefsHelper.getLoginInfo().getJob().equals("1")){
            tvToolBalNum.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        }else {
            tvToolBalNum.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
        }
        initUiAction();
        intView();
    }

    private void initUiAction() {
        // Job "1" gets a different title icon and also hides the sort label tvPaiXu.
        ivTitle.setImageResource(LocalDataManager.getInstance().getLoginInfo().getJob().equals("1") ? R.drawable.zhu_guan_add : R.drawable.rank_log);
        tvPaiXu.setVisibility(LocalDataManager.getInstance().getLoginInfo().getJob().equals("1") ? View.GONE : View.VISIBLE);

        //拿到传进来的对象
        mPresenter.mRxManager.on("number", o -> {
            // The payload is cast without a check, so a "number" event must carry a
            // StoreInfoBean.ResultBean. Working code 4 shows 预约接待, and codes 1 and 3 both show 待岗.
            // Any code outside 1 to 8 leaves the previous text.
            bean = (StoreInfoBean.ResultBean) o;
            tvToolBalNum.setText(bean.getStation().getNumbers() + "号");
            // Appending "" turns a null shop name into the text "null" instead of throwing.
            tvName.setText(bean.getShopname() + "");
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
    }

    private void intView() {
        //Fragment
        mFragmentList.add(DueTodayFragment.newInstance());
        // Pages go in at positions 0 due today, 1 all and 2 history, matching pageTitles and the
        // tab positions checked below.
        mFragmentList.add(AllFragment.newInstance());
        mFragmentList.add(HistoryFragment.newInstance());


        pageTitles = new String[]{getString(R.string.index_tab_due_today), getString(R.string.index_tab_all), getString(R.string.index_tab_history)};

        //设置适配器
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragmentList, pageTitles));

        //将TabLayout和ViewPager进行关联，让两者联动起来
        TabLayout.setupWithViewPager(viewPager);

        TabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The rank bar is visible only while the all or history tab is selected.
                if (tab.getPosition() == 1 || tab.getPosition() == 2) {
                    rlRank.setVisibility(View.VISIBLE);
                } else {
                    rlRank.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //设置下划线宽度
        TabLayoutUtils.setUpIndicatorWidth(TabLayout, 20, 30, getActivity());


    }

    public static MeasurementTestFragment newInstance() {
        return new MeasurementTestFragment();
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        // A switch on a null job string throws. Any job other than "1" or "3" leaves rlRank
        // without a click handler.
        switch (LocalDataManager.getInstance().getLoginInfo().getJob()) {
            case "1":
                subscribeClick(rlRank, aVoid -> {

                    View view = LayoutInflater.from(mContext).inflate(R.layout.pop_zhu_guan, null, false);
                    // This menu popup is local, so dismissing it never touches the window field.
                    PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setOutsideTouchable(true);
                    window.setTouchable(true);
                    window.showAsDropDown(bt, 0, 0, 5);
                    // Dims the whole activity window to half alpha. This menu's dismiss listener
                    // below restores it to 1.
                    backgroundAlpha(0.5f);

                    $(view, R.id.ll_pai_xu).setVisibility(View.VISIBLE);

                    subscribeClick($(view, R.id.ll_ke_hu), aVoid1 -> {

                        startActivity(SearchActivity.createIntent(mContext));

                        window.dismiss();
                    });
                    subscribeClick($(view, R.id.ll_xia_fa), aVoid1 -> {

                        // The menu is closed before initPop dims the screen again for the car
                        // picker.
                        window.dismiss();

                        View view1 = LayoutInflater.from(mContext).inflate(R.layout.pop_xia_fa, null, false);
                        // The lists must be bound before the request, because the response fills
                        // them through initAdapter.
                        rvAllCar = $(view1, R.id.rvAllCar);
                        rvCar = $(view1, R.id.rvCar);
                        initPop(view1);
                        mPresenter.getCardataList2(MUtils.getToken());
                    });
                    subscribeClick($(view, R.id.ll_pai_xu), aVoid1 -> {

                        Popout(viewPager);

                        window.dismiss();
                    });

                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            backgroundAlpha(1f);
                        }
                    });
                });
                break;
            case "3":
                subscribeClick(rlRank, aVoid -> Popout(viewPager));
                break;
        }
    }

    /**
     * Shows the sort popup below the tab bar through PopupWindowUtils, which also closes it with
     * dissWindow. Each choice posts an RxManager event named by its sort label with a null
     * payload, and any subscriber to that name receives it.
     */
    private void Popout(View v) {
        View view2 = getLayoutInflater().inflate(R.layout.popup_window_rank, null);
        PopupWindowUtils.setPopupWindowDown(view2, TabLayout);
        subscribeClick($(view2, R.id.rl_time_rank), aVoid -> {

            mPresenter.mRxManager.post("按留档时间排序", null);

            PopupWindowUtils.dissWindow();
        });

        subscribeClick($(view2, R.id.rl_car_rank), aVoid -> {

            mPresenter.mRxManager.post("按车型排序", null);

            PopupWindowUtils.dissWindow();
        });

        subscribeClick($(view2, R.id.rl_grade_rank), aVoid -> {

            mPresenter.mRxManager.post("按等级排序", null);

            PopupWindowUtils.dissWindow();
        });
    }

    /**
     * 车辆选项数据
     *
     * @param list
     */
    @Override
    public void getCardataList2(List<AllCarBean.ResultBean> list) {

        // initAdapter calls allList.isEmpty(), so a null result would throw there.
        allList = list;

        // Relies on rvAllCar and rvCar having been bound when the car picker was inflated.
        initAdapter();

    }

    @Override
    public void issueProject(String msg) {

        // Reached only on success. By then window holds the follow-up popup whose Send button made
        // the request, so that popup is the one closed.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

        window.dismiss();
    }

    /**
     * An empty result or a null second list in the first entry leaves the right-hand list empty.
     * The left list starts with row 0 selected.
     */
    private void initAdapter() {
        //左侧的
        allCarAdapter = new AllCarAdapter(mContext, allList);
        allCarAdapter.setSelectedPosition(0);
        rvAllCar.setAdapter(allCarAdapter);

        //右侧的
        list.clear();
        if (!allList.isEmpty() && allList.get(0).getSecond() != null) {
            list.addAll(allList.get(0).getSecond());
        }
        // A new CarAdapter over the shared list field each time a car list arrives.
        carAdapter = new CarAdapter(mContext, list);
        rvCar.setAdapter(carAdapter);


        //左侧的点击事件
        rvAllCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // This local list hides the field of the same name. It is the tapped brand's model
                // list.
                List<AllCarBean.ResultBean.SecondBean> list = allList.get(position).getSecond();

                // A brand with no models only shows 暂无车型, keeping the current highlight and
                // right-hand list.
                if (list == null || list.size() == 0) {

                    Toast.makeText(mContext, "暂无车型", Toast.LENGTH_SHORT).show();

                } else {

                    AllCarAdapter allCarAdapter1 = ((AllCarAdapter) parent.getAdapter());

                    // Tapping the row that is already selected does nothing. For example, tapping
                    // row 2 while row 0 is selected moves the highlight and copies
                    // allList.get(2).getSecond() into the right-hand list.
                    if (allCarAdapter1.getSelectedPosition() != position) {
                        allCarAdapter1.setSelectedPosition(position);

                        allCarAdapter1.notifyDataSetChanged();

                        updateSecondListView(list, carAdapter, position);
                    }
                }
            }
        });

        //右侧的点击事件
        rvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the field list, which holds the models of the brand selected on
                // the left.
                carId = list.get(position).getCd_id();

                // Closes the car picker. initPop below then stores the follow-up popup in window,
                // so later dismiss calls close that one.
                window.dismiss();

                View pop = LayoutInflater.from(mContext).inflate(R.layout.pop_gen_jin, null, false);
                ivBack = $(pop, R.id.ivBack);
                tvWeiXin = $(pop, R.id.tvWeiXin);
                tvPhone = $(pop, R.id.tvPhone);
                tvSendData = $(pop, R.id.tvData);
                tvTime = $(pop, R.id.tvTime);
                tvSend = $(pop, R.id.tvSend);
                mode = "";
                initPop(pop);

                subscribeClick(ivBack, aVoid -> window.dismiss());

                subscribeClick(tvWeiXin, aVoid -> {

                    // mode is reset to "" each time this popup opens.
                    mode = "2";

                    tvWeiXin.setBackgroundResource(R.drawable.tv_bg_selector);
                    tvPhone.setBackgroundResource(R.drawable.tv_bg_selector_nomer);
                });

                subscribeClick(tvPhone, aVoid -> {

                    mode = "1";

                    tvWeiXin.setBackgroundResource(R.drawable.tv_bg_selector_nomer);
                    tvPhone.setBackgroundResource(R.drawable.tv_bg_selector);
                });

                // The date and time pickers write into these text views, and Send reads the text
                // back.
                subscribeClick(tvSendData, aVoid -> SelectData.dataDialog(mContext, tvSendData, ""));

                subscribeClick(tvTime, aVoid -> SelectData.timeDialog(mContext, tvTime));

                subscribeClick(tvSend, aVoid -> {

                    // With no method chosen, only a toast shows. Otherwise the date text D and the
                    // time text T are joined as "D T". If neither picker was used, nexttime is a
                    // single space.
                    if (mode.equals("")) {
                        Toast.makeText(mContext, "请选择跟进方式", Toast.LENGTH_SHORT).show();
                    } else {
                        String data = tvSendData.getText().toString().trim() + " " + tvTime.getText().toString().trim();
                        mPresenter.issueProject(MUtils.getToken(), carId, mode, data);
                    }
                });

            }
        });
    }

    /**
     * Copies into the field list in place so carAdapter, which was built over that list, sees the
     * new models. It also passes the left-hand position to the adapter before refreshing.
     */
    private void updateSecondListView(List<AllCarBean.ResultBean.SecondBean> list, CarAdapter carAdapter, int position) {
        this.list.clear();
        this.list.addAll(list);

        carAdapter.setFirstCurrentPosition(position);

        carAdapter.notifyDataSetChanged();
    }

    private void initPop(View view) {
        // Width wraps the content, height is fixed at 800 pixels, and the popup is focusable.
        // Assigning to window replaces any popup held there before.
        window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, 800, true);
        // Color 0 gives a fully transparent background behind the popup's own layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.showAtLocation(ll, Gravity.CENTER_VERTICAL, 0, 0);//当显示Pop时后面变暗
        backgroundAlpha(0.5f);

        // Every popup opened here restores full alpha when it closes, however it is dismissed.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * activity全局设置背景颜色变暗
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the host activity window's alpha, so the whole screen dims, not only this
        // fragment. getActivity() must be non-null, so this works only while the fragment is
        // attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

}
