/*
 * The home screen shows shop header data, a date filter and five tabs, with extra menus for job
 * "1" users. Checking a radio button sets position, posts a per-tab event or broadcast, asks the
 * presenter for shop data again and passes mFragmentList.get(position) to switchFragment. Picked
 * dates are stored under "data_time" and announced with a local "update" broadcast. The menu leads
 * to a vehicle list popup and then a follow-up form. The presenter answers through getShopData,
 * getCardataList2 and issueProject. The field window holds the last popup built by initPop.
 */
package com.dradenia.bluecar.ui.main.home;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.example.peng_mvp_library.utils.DataHelper;
import com.example.xu_library.bean.AllCarBean;
import com.example.xu_library.bean.StoreInfoBean;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.invalid.InvalidFrament;
import com.dradenia.bluecar.ui.main.home.tab.ment.AppointMentFrament;
import com.dradenia.bluecar.ui.main.home.tab.notpaper.NotPaperFrament;
import com.dradenia.bluecar.ui.main.home.tab.paper.PaperFrament;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.SalesActivity;
import com.dradenia.bluecar.ui.main.home.tab.schedu.SchedulingFrament;
import com.dradenia.bluecar.uitls.SelectData;
import com.dradenia.bluecar.widget.MUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements HomeContract.View, so presenter results come back through the three overridden
 * callback methods below.
 */
public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View {

    @BindView(R.id.rbYuYue)
    RadioButton rbYuYue;
    @BindView(R.id.rbLiuDang)
    RadioButton rbLiuDang;
    @BindView(R.id.rbWeiLiuDang)
    RadioButton rbWeiLiuDang;
    @BindView(R.id.rbWuXiao)
    RadioButton rbWuXiao;
    @BindView(R.id.rbPaiBan)
    RadioButton rbPaiBan;
    @BindView(R.id.tvTitle)
    TextView tvTitle2;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.tvZhuGuanData)
    TextView tvZhuGuanData;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.tv_tool_bal_num)
    TextView tvToolBalNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_zhu_guan)
    ImageView ivZhuGuan;
    @BindView(R.id.rl_zhu_guan)
    RelativeLayout rlZhuGuan;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.rl_yuan_gong)
    RelativeLayout rlYuanGong;
    @BindView(R.id.rlData)
    RelativeLayout rlData;
    @BindView(R.id.rlZhuGuanData)
    RelativeLayout rlZhuGuanData;
    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tvJieDai)
    TextView tvJieDai;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Tab fragments in radio-button order; the index is the position value chosen in
     * MyOnCheckedChangeListener.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private String[] pageTitles;
    /**
     * Index of the checked tab, 0 to 4; it keeps its last value when an unmatched id arrives.
     */
    private int position;
    /**
     * Today's label in "MM月dd日" form, written back into both date labels when a tab other than
     * appointments is checked.
     */
    private String now;
    /**
     * tempFragment is the tab now shown; switchFragment compares the requested tab against it.
     */
    private Fragment currentFragment, tempFragment;
    private LinearLayout KeHu, XiaFa, PaiXu;
    /**
     * Last popup built by initPop, first the vehicle list and later the follow-up form;
     * issueProject and the vehicle click dismiss it.
     */
    private PopupWindow window;
    /**
     * First-level vehicle list; getCardataList2 replaces it with the presenter's list instance.
     */
    private List<AllCarBean.ResultBean> allList = new ArrayList<>();
    /**
     * Second-level list shown by carAdapter; it is cleared and refilled, never reassigned, so the
     * adapter keeps seeing it.
     */
    private List<AllCarBean.ResultBean.SecondBean> list = new ArrayList<>();
    private ListView rvAllCar, rvCar;
    private AllCarAdapter allCarAdapter;
    private CarAdapter carAdapter;
    private TextView tvWeiXin, tvPhone, tvSendData, tvTime, tvSend;
    /**
     * Follow-up channel picked in the form: "" means none chosen, tvWeiXin sets "2" and tvPhone
     * sets "1".
     */
    private String mode = "";
    /**
     * cd_id of the vehicle tapped in rvCar, sent with the follow-up request.
     */
    private String carId;
    private ImageView ivBack;

    @Override
    public int getLayoutId() {
        return R.layout.frament_home;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Tabs restored after recreation are removed; initView adds fresh instances.
            FragmentTransaction restoredFt = getChildFragmentManager().beginTransaction();
            for (Fragment restored : getChildFragmentManager().getFragments()) {
                restoredFt.remove(restored);
            }
            restoredFt.commit();
        }
        initView();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    /**
     * Registers the refresh handler, sets up role-based headers, stores today's date, builds the
     * tabs and wires every click.
     */
    private void initView() {
        // Only the payload "1" on the "refresh" event re-fetches shop data; any other payload is
        // ignored.
        mPresenter.mRxManager.on("refresh", o -> {
            if (o.equals("1")) {
                mPresenter.getShopData(MUtils.getToken());
            }
        });
        // Job "1" gets the rlZhuGuan header with the menu icon and its own date label; any other
        // job gets rlYuanGong.
        if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
            rlZhuGuan.setVisibility(View.VISIBLE);
            rlYuanGong.setVisibility(View.GONE);
        } else {
            rlZhuGuan.setVisibility(View.GONE);
            rlYuanGong.setVisibility(View.VISIBLE);
        }
        mPresenter.getShopData(MUtils.getToken());
        // Saves today as yyyy-MM-dd under "data_time", the same format the date pickers write, so
        // readers see one format from the start.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        DataHelper.setStringValue(mContext, "data_time", sdf.format(date));
        // This label pads to two digits (03月05日), while a picked date is shown unpadded (3月5日).
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
        Date date2 = new Date(System.currentTimeMillis());
        tvData.setText(sdf2.format(date2));
        tvZhuGuanData.setText(sdf2.format(date2));
        now = sdf2.format(date2);
        // The order here must match the positions 0 to 4 assigned in MyOnCheckedChangeListener, or
        // a tab button would show another tab.
        mFragmentList.add(AppointMentFrament.newInstance());
        mFragmentList.add(PaperFrament.newInstance());
        mFragmentList.add(NotPaperFrament.newInstance());
        mFragmentList.add(InvalidFrament.newInstance());
        mFragmentList.add(SchedulingFrament.newInstance());
        pageTitles = new String[]{getString(R.string.index_tab_appointment), getString(R.string.index_tab_paper),
                getString(R.string.index_tab_not_paper), getString(R.string.index_tab_invalid),
                getString(R.string.index_tab_scheduling)};
        radio.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        // Checking rbYuYue fires the listener, which reads mFragmentList, so this must come after
        // the list is filled; the listener also requests shop data, so startup asks twice.
        radio.check(R.id.rbYuYue);
        // Opens SalesActivity with type "1"; whether tvJieDai is visible is decided in
        // getShopData.
        subscribeClick(tvJieDai, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getContext(), SalesActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        subscribeClick(rlData, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The picker opens on today's date, not on the last date picked.
                Calendar c = Calendar.getInstance();
                DatePickerDialog dp = new DatePickerDialog(mContext, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is 0-based. Picking 5 March gives monthOfYear 2, so the
                        // label reads 3月5日 and the stored value is year-03-05, as at start.
                        tvData.setText((monthOfYear + 1) + "月" + dayOfMonth + "日");
                        String dataTime = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                        DataHelper.setStringValue(mContext, "data_time", dataTime);
                        // Sent only after "data_time" is written, so a receiver reading that key
                        // sees the new value.
                        Intent intent = new Intent("update");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dp.show();
            }
        });
        // Same flow as rlData for the manager header; both pickers write the same "data_time" key.
        subscribeClick(rlZhuGuanData, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dp = new DatePickerDialog(mContext, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        tvZhuGuanData.setText((monthOfYear + 1) + "月" + dayOfMonth + "日");
                        String dataTime = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                        DataHelper.setStringValue(mContext, "data_time", dataTime);

                        Intent intent = new Intent("update");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dp.show();
            }
        });
        subscribeClick(ivZhuGuan, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Builds the menu popup with client list and distribution entries; the sorting
                // entry is hidden.
                View view = LayoutInflater.from(mContext).inflate(R.layout.pop_zhu_guan, null, false);
                KeHu = $(view, R.id.ll_ke_hu);
                XiaFa = $(view, R.id.ll_xia_fa);
                PaiXu = $(view, R.id.ll_pai_xu);
                PaiXu.setVisibility(View.GONE);
                // This local PopupWindow shadows the field, so issueProject and initPop never
                // touch it; initClient gets it as a parameter and dismisses it.
                PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                //设置背景
                window.setBackgroundDrawable(new ColorDrawable(0));
                //设置点击外部区域消失
                window.setOutsideTouchable(true);
                // 设置可触摸
                window.setTouchable(true);

                window.showAsDropDown(rlZhuGuan, 0, 0, 5);
                // Dims the activity window to half; the dismiss listener set in initClient
                // restores it.
                backgroundAlpha(0.5f);
                initClient(window);
            }
        });
    }

    /**
     * Hides the previous tab instead of removing it, so each tab fragment keeps its views and
     * state; a tab is added to the frame only the first time. Requesting the tab already shown
     * does nothing.
     */
    private void switchFragment(Fragment currentFragment) {
        if (currentFragment != tempFragment) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (!currentFragment.isAdded()) {
                if (tempFragment != null) {
                    ft.hide(tempFragment);
                }
                ft.add(R.id.frameLayout, currentFragment);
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

    /**
     * Wires the menu entries and restores full brightness when the menu closes.
     */
    private void initClient(PopupWindow window) {
        subscribeClick(XiaFa, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The menu is closed first because initPop builds and shows a new popup over it.
                window.dismiss();
                View view = LayoutInflater.from(mContext).inflate(R.layout.pop_xia_fa, null, false);
                rvAllCar = $(view, R.id.rvAllCar);
                rvCar = $(view, R.id.rvCar);
                initPop(view);
                // The list popup is already on screen but has no adapters until getCardataList2
                // returns and runs initAdapter.
                mPresenter.getCardataList2(MUtils.getToken());
            }
        });
        subscribeClick(KeHu, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The menu stays open while ClientListActivity starts.
                Intent intent = new Intent(getContext(), ClientListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Shows the first-level list with entry 0 selected and fills rvCar with that entry's
     * second-level list.
     */
    private void initAdapter() {
        allCarAdapter = new AllCarAdapter(mContext, allList);
        allCarAdapter.setSelectedPosition(0);
        rvAllCar.setAdapter(allCarAdapter);
        list.clear();
        // An empty allList or a null second list in its first entry leaves list empty.
        // list is filled in place because carAdapter keeps this same instance.
        if (!allList.isEmpty() && allList.get(0).getSecond() != null) {
            list.addAll(allList.get(0).getSecond());
        }
        carAdapter = new CarAdapter(mContext, list);
        rvCar.setAdapter(carAdapter);
        // A first-level entry with a null or empty second list only shows a toast and keeps the
        // current selection. Tapping the entry already selected does nothing.
        rvAllCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                List<AllCarBean.ResultBean.SecondBean> secondList = allList.get(position).getSecond();
                if (secondList == null || secondList.size() == 0) {
                    Toast.makeText(mContext, "暂无车型", Toast.LENGTH_SHORT).show();
                } else {
                    AllCarAdapter adapters = (AllCarAdapter) adapterView.getAdapter();
                    if (adapters.getSelectedPosition() != position) {
                        adapters.setSelectedPosition(position);
                        adapters.notifyDataSetChanged();
                        // Passes the first-level index so the vehicle adapter knows which group it
                        // shows.
                        updateSecondListView(secondList, carAdapter, position);
                    }
                }
            }
        });
        // Picking a vehicle stores its id, closes the list popup and opens the follow-up form.
        // initPop then points window at the form, so ivBack and issueProject close the form.
        rvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                carId = list.get(position).getCd_id();
                window.dismiss();
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.pop_gen_jin, null, false);
                ivBack = $(view1, R.id.ivBack);
                tvWeiXin = $(view1, R.id.tvWeiXin);
                tvPhone = $(view1, R.id.tvPhone);
                tvSendData = $(view1, R.id.tvData);
                tvTime = $(view1, R.id.tvTime);
                tvSend = $(view1, R.id.tvSend);
                // Reset so each new form needs a fresh channel choice before sending.
                mode = "";
                initPop(view1);
                subscribeClick(ivBack, aVoid -> window.dismiss());
                subscribeClick(tvWeiXin, aVoid -> {
                    mode = "2";
                    tvWeiXin.setBackgroundResource(R.drawable.tv_bg_selector);
                    tvPhone.setBackgroundResource(R.drawable.tv_bg_selector_nomer);
                });
                subscribeClick(tvPhone, aVoid -> {
                    mode = "1";
                    tvWeiXin.setBackgroundResource(R.drawable.tv_bg_selector_nomer);
                    tvPhone.setBackgroundResource(R.drawable.tv_bg_selector);
                });

                // The date and time pickers write their results straight into these TextViews,
                // which Send reads back.
                subscribeClick(tvSendData, aVoid -> {
                    SelectData.dataDialog(mContext, tvSendData, "");
                });
                subscribeClick(tvTime, aVoid -> {
                    SelectData.timeDialog(mContext, tvTime);
                });
                // Send is refused while mode is "". Otherwise the date and time texts are joined
                // with one space, e.g. "D T", and the reply arrives in issueProject.
                subscribeClick(tvSend, aVoid -> {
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
     * Refills list in place because carAdapter holds this same instance; notifyDataSetChanged then
     * redraws rvCar.
     */
    private void updateSecondListView(List<AllCarBean.ResultBean.SecondBean> secondList, CarAdapter adapter2, int position) {
        list.clear();
        list.addAll(secondList);
        adapter2.setFirstCurrentPosition(position);
        adapter2.notifyDataSetChanged();
    }

    /**
     * Builds a popup 800 pixels tall centred over ll, dims the background and stores it in window.
     * Both callers dismiss their current popup before calling this, since the old reference is
     * replaced.
     */
    private void initPop(View view) {
        window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, 800, true);
        //设置背景
        window.setBackgroundDrawable(new ColorDrawable(0));
        //设置点击外部区域消失
        window.setOutsideTouchable(true);
        // 设置可触摸
        window.setTouchable(true);

        window.showAtLocation(ll, Gravity.CENTER_VERTICAL, 0, 0);
        backgroundAlpha(0.5f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Updates the header count and title, posts the shop bean as the "number" event, saves work
     * state, camera flag and shop name, then picks tvJieDai visibility and the state label.
     */
    @Override
    public void getShopData(StoreInfoBean.ResultBean data) {
        tvToolBalNum.setText(String.valueOf(data.getStation().getNumbers()));
        mPresenter.mRxManager.post("number", data);
        DataHelper.setStringValue(mContext, "work", String.valueOf(data.getStation().getWorking()));
        DataHelper.setStringValue(mContext, "open_camera", data.getOpen_camera());
        DataHelper.setStringValue(mContext, "Shopname", data.getShopname());
        tvTitle.setText(data.getShopname());
        tvTitle2.setText(data.getShopname());
        // With camera flag "0", tvJieDai shows for every job except "1". With any other flag it
        // shows only when is_one_station is 1.
        if (data.getOpen_camera().equals("0")) {
            if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
                tvJieDai.setVisibility(View.GONE);
            } else {
                tvJieDai.setVisibility(View.VISIBLE);

            }
        } else {
            if (data.getStation().getIs_one_station() == 1) {
                tvJieDai.setVisibility(View.VISIBLE);
            } else {
                tvJieDai.setVisibility(View.GONE);
            }
        }

        // Codes 1 and 3 both show 待岗. A code outside 1 to 8 leaves the previous text unchanged.
        if (data.getStation().getWorking() == 1) {
            tvWork.setText("待岗");
        } else if (data.getStation().getWorking() == 2) {
            tvWork.setText("预约");
        } else if (data.getStation().getWorking() == 3) {
            tvWork.setText("待岗");
        } else if (data.getStation().getWorking() == 4) {
            tvWork.setText("预约接待");
        } else if (data.getStation().getWorking() == 5) {
            tvWork.setText("接待");
        } else if (data.getStation().getWorking() == 6) {
            tvWork.setText("外出");
        } else if (data.getStation().getWorking() == 7) {
            tvWork.setText("交车");
        } else if (data.getStation().getWorking() == 8) {
            tvWork.setText("休息");
        }
    }

    /**
     * Keeps the presenter's list itself, not a copy. initAdapter needs rvAllCar and rvCar, which
     * the XiaFa click sets before requesting this data.
     */
    @Override
    public void getCardataList2(List<AllCarBean.ResultBean> list) {
        this.allList = list;
        initAdapter();
    }

    /**
     * Shows the server message and closes the popup in window, which is the follow-up form when
     * sending succeeds.
     */
    @Override
    public void issueProject(String data) {
        Toast.makeText(mContext, data, Toast.LENGTH_SHORT).show();
        window.dismiss();
    }

    /**
     * Changes the whole activity window's alpha: 0.5 while a popup is open, 1 when it closes.
     * getActivity() must be attached.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view returned by BaseFragment.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; the bound view fields are not used after this.
        unbinder.unbind();
    }


    /**
     * The appointment tab enables both date pickers. Every other tab disables them and resets the
     * labels to now, but "data_time" keeps the last picked value.
     */
    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.rbYuYue:
                    position = 0;
                    rlData.setEnabled(true);
                    rlZhuGuanData.setEnabled(true);
                    // Tabs 0 to 3 each post their own update event with "1". The scheduling tab
                    // sends a local "refresh" broadcast instead.
                    mPresenter.mRxManager.post("update1", "1");
                    mPresenter.getShopData(MUtils.getToken());
                    break;
                case R.id.rbLiuDang:
                    position = 1;
                    rlData.setEnabled(false);
                    rlZhuGuanData.setEnabled(false);
                    tvData.setText(now);
                    tvZhuGuanData.setText(now);
                    mPresenter.mRxManager.post("update2", "1");
                    mPresenter.getShopData(MUtils.getToken());
                    break;
                case R.id.rbWeiLiuDang:
                    position = 2;
                    rlData.setEnabled(false);
                    rlZhuGuanData.setEnabled(false);
                    tvData.setText(now);
                    tvZhuGuanData.setText(now);
                    mPresenter.mRxManager.post("update3", "1");
                    mPresenter.getShopData(MUtils.getToken());
                    break;
                case R.id.rbWuXiao:
                    position = 3;
                    rlData.setEnabled(false);
                    rlZhuGuanData.setEnabled(false);
                    tvData.setText(now);
                    tvZhuGuanData.setText(now);
                    mPresenter.mRxManager.post("update4", "1");
                    mPresenter.getShopData(MUtils.getToken());
                    break;
                case R.id.rbPaiBan:
                    position = 4;
                    rlData.setEnabled(false);
                    rlZhuGuanData.setEnabled(false);
                    tvData.setText(now);
                    tvZhuGuanData.setText(now);
                    Intent intent = new Intent("refresh");
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    mPresenter.getShopData(MUtils.getToken());
                    break;
            }
            // Runs for every id. An unmatched id keeps the old position, so switchFragment gets
            // the tab already shown and does nothing.
            currentFragment = mFragmentList.get(position);
            switchFragment(currentFragment);
        }
    }
}
