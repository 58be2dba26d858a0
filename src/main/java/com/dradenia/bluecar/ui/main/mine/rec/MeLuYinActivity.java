/*
 * Hosts a two-tab recording screen whose tabs depend on the "type" extra: "顾问" gets
 * MeLuYinFragment and RecordFragment, while "主管" gets ZgRecordFragment and ZgMeLuYinFragment plus
 * a filter button. The filter opens a drop-down popup with a staff spinner, start and end date
 * pickers, and reset and search buttons. Each choice is posted as a named event on the presenter's
 * mRxManager, not handed to a fragment directly. Staff names and ids arrive through arrange_list
 * into two parallel lists that back the spinner. parseIntentData must set mType before initView
 * reads it.
 */
package com.dradenia.bluecar.ui.main.mine.rec;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.example.peng_library.bean.MineFineSoundBean;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.utils.TabLayoutUtils;
import com.example.peng_mvp_library.utils.helper.FragmentAdapter;
import com.example.peng_mvp_library.widget.viewpager.NoScrollViewPager;
import com.example.xu_library.bean.SchedulingBean;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.mine.rec.zg.ZgMeLuYinFragment;
import com.dradenia.bluecar.ui.main.mine.rec.zg.zgr.ZgRecordFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MeLuYinActivity extends BaseActivity<MeLuYinPresenter, MeLuYinModel> implements MeLuYinFragContract.View {

    @BindView(R.id.ToolBarBackButton)
    ImageView ToolBarBackButton;
    @BindView(R.id.TabLayout)
    TabLayout TabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.llScreen)
    LinearLayout llScreen;
    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;
    /**
     * These are pointed at the new popup's widgets on every filter click, so they always refer to
     * the popup opened last.
     */
    private Spinner spinner;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvReset;
    private TextView tvSearch;
    private String[] pageTitles;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * mList holds staff names for the spinner and mIdList the matching ids at the same index;
     * arrange_list fills both in step.
     */
    private List<String> mList = new ArrayList<>();
    private List<String> mIdList = new ArrayList<>();
    /**
     * Set from the "type" intent extra; decides the tabs and whether the filter is shown.
     */
    public String mType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_lu_yin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mType must not be null here, so the activity has to be started with a "type" extra, as
        // createIntent does; any value other than "主管" hides the filter.
        if (mType.equals("主管")) {
            llScreen.setVisibility(View.VISIBLE);
        } else {
            llScreen.setVisibility(View.GONE);
        }
        initViewPager(mType);
//        筛选
        subscribeClick(llScreen, o -> {
            // A fresh popup view is built on each click, so date and staff text from an earlier
            // popup does not carry over.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_screen, null, false);
            spinner = $(view, R.id.spinner);
            tvStartTime = $(view, R.id.tvStartTime);
            tvEndTime = $(view, R.id.tvEndTime);
            tvReset = $(view, R.id.tvReset);
            tvSearch = $(view, R.id.tvSearch);
            // The last argument makes the popup focusable, so it takes input ahead of the activity
            // while it is open.
            final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));    //要为popWindow设置一个背景才有效
            window.setOutsideTouchable(true);   // 设置可以点击
            window.setTouchable(true); // 进行触摸事件的处理
            window.showAsDropDown(rlToolBar, 0, 0);
            // Dims the activity to half opacity while the popup is shown; the dismiss listener set
            // in initClient restores full opacity.
            backgroundAlpha(0.5f);
            // The spinner shows names from mList, and its positions line up with mIdList, which
            // the selection listener depends on.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_expandable_list_item_1, mList);
            spinner.setAdapter(adapter);
            initClient(window);
        });
    }

    private void initViewPager(String mType) {
        viewPager.setNoScroll(false);
        // Any other type adds no fragments and leaves pageTitles null.
        switch (mType) {
            case "顾问":
                pageTitles = new String[]{getString(R.string.index_tab_lu_yin),
                        getString(R.string.index_tab_record)};
                mFragmentList.add(MeLuYinFragment.newInstance());
                mFragmentList.add(RecordFragment.newInstance());
                break;
            case "主管":
                pageTitles = new String[]{getString(R.string.index_tab_all_s),
                        getString(R.string.index_tab_record)};
                // Fragment order must match pageTitles, because the adapter pairs titles and
                // fragments by index.
                mFragmentList.add(ZgRecordFragment.newInstance());
                mFragmentList.add(ZgMeLuYinFragment.newInstance());
                break;
        }
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragmentList, pageTitles));
        // Keeps every tab's fragment alive while the user switches tabs, so with two tabs neither
        // is rebuilt when the other is selected.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        TabLayout.setupWithViewPager(viewPager);
        TabLayoutUtils.setUpIndicatorWidth(TabLayout, 40, 40, this);
    }

    private void initClient(final PopupWindow window) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Posts the id at the chosen position, not the name; choosing the second name
                // sends mIdList.get(1).
                mPresenter.mRxManager.post("uid", mIdList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, so 1 is added, and no part is zero-padded,
                        // so day 5 of month index 2 becomes year-3-5.
                        String time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        tvStartTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        // The text shown in the field is also posted as startTime to listeners of
                        // that event name.
                        mPresenter.mRxManager.post("startTime", time);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        tvEndTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        // Same format as the start date, posted under endTime.
                        mPresenter.mRxManager.post("endTime", time);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset and search both send an empty payload, so only the event name tells
                // listeners which action was taken; dismissing then triggers the opacity restore
                // below.
                mPresenter.mRxManager.post("reset", "");
                window.dismiss();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.mRxManager.post("search", "");
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dim set when the popup opened, whether it closed through reset,
                // search or an outside touch.
                backgroundAlpha(1);
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha on the window's attributes fades the whole activity window, and the change takes
        // effect only once the attributes are set back.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
//        返回
        subscribeClick(ToolBarBackButton, o -> finish());
    }

    public static Intent createIntent(Context activity, String type) {
        return new Intent(activity, MeLuYinActivity.class).putExtra("type", type);
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        // Reads the extra under the same "type" key that createIntent writes.
        mType = intent.getStringExtra("type");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setEmpty() {

    }

    @Override
    public void setListData(int page, ArrayList<MineFineSoundBean> beans) {

    }

    @Override
    public void arrange_list(SchedulingBean.ResultBean bean) {
        // Each call appends to both lists without clearing them, keeping each name and its id at
        // the same index.
        for (int i = 0; i < bean.getList().size(); i++) {
            mList.add(bean.getList().get(i).getName());
            mIdList.add(bean.getList().get(i).getId());
        }
    }

}
