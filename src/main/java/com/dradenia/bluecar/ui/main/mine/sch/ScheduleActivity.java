/*
 * Shows a calendar whose days are marked from two sources and, below it, the appointments for the
 * selected day. createIntent packs a reserve list and a staff list into the intent, and
 * parseIntentData reads them back. initView turns each entry into a marked Calendar in the shared
 * map and hands the map to the calendar view. The presenter's reserve and getStaffRestTime results
 * are merged into the same map and applied again, while time_mark results replace the list's
 * adapter. The selected day is kept in a field, so onResume and onCalendarSelect query the same
 * whole-day range.
 */
package com.dradenia.bluecar.ui.main.mine.sch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.xu_library.bean.AppointMentBean;
import com.example.xu_library.bean.ReserveBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.ment.modify.ModifyActivity;
import com.dradenia.bluecar.widget.MUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Schedule screen: a calendar marked from the two lists passed in by createIntent and from the
 * presenter's results, and below it the appointments for the chosen day.
 */
public class ScheduleActivity extends BaseActivity<SchedulePresenter, ScheduleModel>
        implements ScheduleContract.View, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    @BindView(R.id.rl_tool) RelativeLayout rlTool;
    @BindView(R.id.tv_lunar) TextView tvLunar;
    @BindView(R.id.tv_year) TextView tvYear;
    @BindView(R.id.tv_month_day) TextView tvMonthDay;
    @BindView(R.id.calendarView) CalendarView calendarView;
    @BindView(R.id.calendarLayout) CalendarLayout calendarLayout;
    @BindView(R.id.list) RecyclerView list;
    @BindView(R.id.tv_add) TextView tvAdd;
    /**
     * Filled by parseIntentData from the "staffList" extra; its entries are drawn green with the
     * text "休".
     */
    private List<ReserveBean.ResultBean> staffList = new ArrayList<>();
    /**
     * Filled from the "reserveList" extra; its entries are drawn red with no text.
     */
    private List<ReserveBean.ResultBean> reserveList = new ArrayList<>();
    /**
     * Marks keyed by each Calendar's string form; every change reaches the calendar view by
     * passing the whole map to setSchemeDate again.
     */
    private Map<String, Calendar> map = new HashMap<>();
    /**
     * Last day picked in the calendar, null until the first selection; onResume uses it to choose
     * the query range.
     */
    private Calendar calendar;
    private ImageView imgbtn_toolbar_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        imgbtn_toolbar_back = $(R.id.imgbtn_toolbar_back);
        // When the logged-in user's job is "1", the add button is hidden.
        if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
            tvAdd.setVisibility(View.GONE);
        } else {
            tvAdd.setVisibility(View.VISIBLE);
        }
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        tvYear.setText(String.valueOf(calendarView.getCurYear()));
        tvMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        tvLunar.setText("今日");
        //标注批量
        for (int i = 0; i < staffList.size(); i++) {
            // Each year, month and date field is parsed with Integer.valueOf, so a non-numeric
            // value throws NumberFormatException; the same Calendar is built twice, once for its
            // key and once as the value.
            map.put(getSchemeCalendar(Integer.valueOf(staffList.get(i).getYears()),
                    Integer.valueOf(staffList.get(i).getMonths()), Integer.valueOf(staffList.get(i).getDates()),
                    0xFF40DB25, "休").toString(), getSchemeCalendar(Integer.valueOf(staffList.get(i).getYears()),
                    Integer.valueOf(staffList.get(i).getMonths()), Integer.valueOf(staffList.get(i).getDates()),
                    0xFF40DB25, "休"));
        }
        // Reserve entries are put after staff entries, so where both lists give the same key the
        // later put wins and that day is shown red without text.
        for (int i = 0; i < reserveList.size(); i++) {
            map.put(getSchemeCalendar(Integer.valueOf(reserveList.get(i).getYears()),
                    Integer.valueOf(reserveList.get(i).getMonths()), Integer.valueOf(reserveList.get(i).getDates()),
                    0xFFDF1356, "").toString(), getSchemeCalendar(Integer.valueOf(reserveList.get(i).getYears()),
                    Integer.valueOf(reserveList.get(i).getMonths()), Integer.valueOf(reserveList.get(i).getDates()),
                    0xFFDF1356, ""));
        }
        calendarView.setSchemeDate(map);
        // The add button opens ModifyActivity with mode "1" and no record, while a list row passes
        // mode "2" with its record.
        subscribeClick(tvAdd,
                aVoid -> startActivity(ModifyActivity.creartIntent(getContext(), "1", null, null, "")));

        subscribeClick(imgbtn_toolbar_back, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the day's list is fetched again after returning from
        // ModifyActivity; before any selection both range strings are empty.
        if (calendar == null) {
            mPresenter.time_mark(MUtils.getToken(), "", "");
        } else {
            // Month and day are not zero-padded: month 5, day 7 gives a range from "<year>-5-7
            // 00:00:00" to "<year>-5-7 23:59:59".
            mPresenter.time_mark(MUtils.getToken(),
                    calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() + " 00:00:00",
                    calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() + " 23:59:59");
        }
    }

    public static Intent createIntent(Context context,
            List<ReserveBean.ResultBean> reserveList,
            List<ReserveBean.ResultBean> staffList) {
        Intent intent = new Intent(context, ScheduleActivity.class);
        // The casts need list objects that implement Serializable, such as ArrayList, or they
        // throw ClassCastException.
        intent.putExtra("reserveList", (Serializable) reserveList);
        intent.putExtra("staffList", (Serializable) staffList);
        return intent;
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        // Replaces the empty lists set at construction; a missing extra yields null here.
        this.reserveList = (List<ReserveBean.ResultBean>) intent.getSerializableExtra("reserveList");
        this.staffList = (List<ReserveBean.ResultBean>) intent.getSerializableExtra("staffList");
    }

    @Override
    public android.content.Context getContext() {
        return this;
    }

    @Override
    public void time_mark(List<AppointMentBean.ResultBean.ResBean> bean) {
        // Each result builds a new layout manager and adapter, so the previous day's rows are
        // discarded rather than merged.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ScheduleAdapter(this, bean));
    }

    @Override
    public void getStaffRestTime(List<ReserveBean.ResultBean> bean) {
        // Rest days never overwrite an existing key, so whichever order the two presenter calls
        // finish in, a reserve mark wins over a rest mark for the same day.
        for (ReserveBean.ResultBean day : bean) {
            Calendar rest = getSchemeCalendar(Integer.valueOf(day.getYears()), Integer.valueOf(day.getMonths()),
                    Integer.valueOf(day.getDates()), 0xFF40DB25, "休");
            // A day already marked keeps its mark, so a reserve day stays red as in initView.
            if (!map.containsKey(rest.toString())) {
                map.put(rest.toString(), rest);
            }
        }
        calendarView.setSchemeDate(map);
    }

    @Override
    public void reserve(List<ReserveBean.ResultBean> bean) {
        // Unlike getStaffRestTime, puts without checking, so a rest mark for the same key is
        // replaced by the red one.
        for (ReserveBean.ResultBean day : bean) {
            Calendar reserve = getSchemeCalendar(Integer.valueOf(day.getYears()), Integer.valueOf(day.getMonths()),
                    Integer.valueOf(day.getDates()), 0xFFDF1356, "");
            map.put(reserve.toString(), reserve);
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * Builds one marked day: the scheme color and text decide how the mark is drawn, and one empty
     * Scheme is added to the day's scheme list.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Stored so onResume queries this day again rather than sending empty bounds.
        this.calendar = calendar;
        tvLunar.setVisibility(View.VISIBLE);
        tvYear.setVisibility(View.VISIBLE);
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        tvYear.setText(String.valueOf(calendar.getYear()));
        // The header switches from "今日" to the lunar text of the selected day.
        tvLunar.setText(calendar.getLunar());
        mPresenter.time_mark(MUtils.getToken(),
                calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() + " 00:00:00",
                calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() + " 23:59:59");
    }

    @Override
    public void onYearChange(int year) {
        // Only the year label changes; the marks and the list are not reloaded.
        tvYear.setText(String.valueOf(year));
    }

    /**
     * Binds one row per appointment from the list given to time_mark; the list is held by
     * reference, not copied.
     */
    public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.BaseViewHolder> {
        private final Context context;
        private final List<AppointMentBean.ResultBean.ResBean> list;

        public ScheduleAdapter(Context context, List<AppointMentBean.ResultBean.ResBean> bean) {
            this.context = context;
            this.list = bean;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.tvTime.setText(list.get(position).getReservation_time());
            holder.tvName.setText(list.get(position).getC_name());
            // Any c_sex value other than "1" shows "女士".
            if (list.get(position).getC_sex().equals("1")) {
                //男
                holder.tvSex.setText("先生");
            } else {
                holder.tvSex.setText("女士");
            }
            holder.tvPhone.setText(list.get(position).getPhone());
            // Reason "1" shows 试驾, "2" shows 交车, and any other value falls back to 洽谈.
            if (list.get(position).getReason().equals("1")) {
                holder.tvReason.setText("试驾");
            } else if (list.get(position).getReason().equals("2")) {
                holder.tvReason.setText("交车");
            } else {
                holder.tvReason.setText("洽谈");
            }

            // Opens ModifyActivity in mode "2" with the record at the position captured when this
            // row was bound.
            subscribeClick(holder.ll, aVoid -> ScheduleActivity.this.startActivity(
                    ModifyActivity.creartIntent(ScheduleActivity.this.mContext, "2", list.get(position), null, "")));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            TextView tvTime;
            TextView tvName;
            TextView tvSex;
            TextView tvPhone;
            TextView tvReason;
            LinearLayout ll;

            /**
             * Looks up the row's views once per holder, so onBindViewHolder only sets text.
             */
            public BaseViewHolder(View itemView) {
                super(itemView);
                tvTime = $(itemView, R.id.tvTime);
                tvName = $(itemView, R.id.tvName);
                tvSex = $(itemView, R.id.tvSex);
                tvPhone = $(itemView, R.id.tvPhone);
                tvReason = $(itemView, R.id.tvReason);
                ll = $(itemView, R.id.ll);
            }
        }
    }
}
