/*
 * Shows a staff roster with three counters and a list of rows, each with a status label and a
 * slide-out menu of status buttons. Loading starts from onResume, a pull-to-refresh or a local
 * "refresh" broadcast, and goes through the presenter's arrange_list to the arrange_list callback,
 * which rebuilds the adapter. The buttons call setStatus, and the setStatus callback shows a toast
 * with the server text and reloads the list. Which buttons appear depends on the logged-in user's
 * job code, on the row's working code and on whether the row is the user's own.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.peng_library.utils.LocalDataManager;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.example.xu_library.bean.SchedulingBean;
import com.example.xu_library.utils.TimeUtils;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.schedu.details.SchedulingDateilsActivity;
import com.dradenia.bluecar.uitls.VerticalSwipeRefreshLayout;
import com.dradenia.bluecar.widget.MUtils;

import java.util.List;

/**
 * mPresenter and mContext are inherited from BaseFragment, and the presenter's results come back
 * through the View callbacks implemented here.
 */
public class SchedulingFrament extends BaseFragment<SchedulingPresneter, SchedulingModel> implements SchedulingContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tvAllJieDaiNumber)
    TextView tvAllJieDaiNumber;
    @BindView(R.id.tvLiuDangNumber)
    TextView tvLiuDangNumber;
    @BindView(R.id.tvWeiLiuDangNumber)
    TextView tvWeiLiuDangNumber;
    @BindView(R.id.mSwipeRefreshLayout)
    VerticalSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Replaced by a new instance on every arrange_list callback, and null until the first load
     * succeeds.
     */
    private MyAdapter myAdapter;
    private MyAdapter.MyViewHolder viewHolder;
    private LocalBroadcastManager broadcastManager;
    /**
     * Created with the fragment, registered for the "refresh" action in initAdapter and
     * unregistered in onDestroy.
     */
    private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();

    @Override
    public int getLayoutId() {
        return R.layout.scheduling;
    }

    @Override
    public void initUI(android.view.View view, @Nullable Bundle savedInstanceState) {
        // Sets up the receiver, the scroll listener and the refresh settings; no data is requested
        // here, because onResume does that.
        initAdapter();
    }

    public static SchedulingFrament newInstance() {
        return new SchedulingFrament();
    }

    @Override
    public void arrange_list(SchedulingBean.ResultBean resultBeanList) {
        // Stops the spinner started by initRefre or by a swipe before the new data is shown.
        mSwipeRefreshLayout.setRefreshing(false);
        // The three counters show the all, stay and no-stay file totals from the result, converted
        // to text.
        tvAllJieDaiNumber.setText(String.valueOf(resultBeanList.getAllstayFile()));
        tvLiuDangNumber.setText(String.valueOf(resultBeanList.getStayFile()));
        tvWeiLiuDangNumber.setText(String.valueOf(resultBeanList.getNostayFile()));
        // A new layout manager and adapter are set on every load, so menu references tracked by
        // the previous adapter are discarded with it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myAdapter = new MyAdapter(mContext, resultBeanList.getList());
        mRecyclerView.setAdapter(myAdapter);
    }

    @Override
    public void setStatus(String result) {

        // result is the server's text for a successful change; the list is reloaded afterwards so
        // labels and menus show the new status.
        Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
        mPresenter.arrange_list(MUtils.getToken());

    }

    @Override
    public void error(String error) {
        // Only clears the spinner; the error text is not shown and the current list stays as it
        // was.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.arrange_list(MUtils.getToken());
        // Posts a "refresh" event carrying "1" through the presenter's RxManager after the reload
        // is started.
        mPresenter.mRxManager.post("refresh", "1");
    }

    private void initAdapter() {


        // Local broadcasts with the action "refresh" trigger a reload through MyBroadcastReceiver.
        broadcastManager = LocalBroadcastManager.getInstance(mContext);
        IntentFilter intentFilter =  new IntentFilter();
        intentFilter.addAction("refresh");
        broadcastManager.registerReceiver(myBroadcastReceiver, intentFilter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state clears the adapter's scrolling-menu reference.
                myAdapter.setScrollingMenu(null);
            }
        });

        initRefre();
    }

    private void initRefre() {
        // Shows the spinner at once; it stays until arrange_list or error clears it after the
        // onResume request.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_f1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the details screen shows current statuses.
        mPresenter.arrange_list(MUtils.getToken());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * Binds one ListBean per row and keeps two SlidingMenu references: one held as open through
     * holdOpenMenu, and one marked as scrolling, which the fragment's scroll listener clears.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        private final List<SchedulingBean.ResultBean.ListBean> mList;
        private Context mContext;
        private SlidingMenu mOpenMenu, mScrollingMenu;

        SlidingMenu getScrollingMenu() {
            return mScrollingMenu;
        }

        void setScrollingMenu(SlidingMenu scrollingMenu) {
            mScrollingMenu = scrollingMenu;
        }

        void holdOpenMenu(SlidingMenu slidingMenu) {
            mOpenMenu = slidingMenu;
        }

        /**
         * Closes and forgets the held menu only if it is still open; a held menu that is already
         * closed stays referenced.
         */
        void closeOpenMenu() {
            if (mOpenMenu != null && mOpenMenu.isOpen()) {
                mOpenMenu.closeMenu();
                mOpenMenu = null;
            }
        }

        /**
         * The list is kept as given, not copied, so getItemCount reads its current size.
         */
        MyAdapter(Context context, List<SchedulingBean.ResultBean.ListBean> list) {
            mContext = context;
            mList = list;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_scheduling, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // A row whose id equals the logged-in id from PrefsHelper gets the blue background and
            // #308DFA number text; other rows are set back to the plain background and black,
            // which recycled holders need.
            if (mList.get(position).getId().equals(PrefsHelper.getLoginInfo().getId())) {
                holder.ll2.setBackgroundResource(R.drawable.fillet_blue);
                holder.tvItemNumber.setTextColor(Color.parseColor("#308DFA"));
            } else {
                holder.ll2.setBackgroundResource(R.drawable.bj);
                holder.tvItemNumber.setTextColor(Color.BLACK);
            }

            holder.tvItemNumber.setText(mList.get(position).getNum());
            holder.tvName.setText(mList.get(position).getName());
            holder.tvJieDaiNumber.setText(mList.get(position).getVisit_num());
            // These four visibilities are reset on every bind because working code "8" changes
            // them, and a recycled holder would otherwise keep that layout.
            holder.view.setVisibility(View.GONE);
            holder.view2.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.llJieDai.setVisibility(View.VISIBLE);
            // Codes "1" and "3" both show 待岗, codes "2" to "7" each set a label, and code "8"
            // shows 休 and switches to the rest layout.
            if (mList.get(position).getWorking().equals("1")) {
                holder.tvDaiGang.setText("待岗");
            } else if (mList.get(position).getWorking().equals("2")) {
                holder.tvDaiGang.setText("预约");
            } else if (mList.get(position).getWorking().equals("3")) {
                holder.tvDaiGang.setText("待岗");
            } else if (mList.get(position).getWorking().equals("4")) {
                holder.tvDaiGang.setText("预约接待");
            } else if (mList.get(position).getWorking().equals("5")) {
                holder.tvDaiGang.setText("接待");
            } else if (mList.get(position).getWorking().equals("6")) {
                holder.tvDaiGang.setText("外出");
            } else if (mList.get(position).getWorking().equals("7")) {
                holder.tvDaiGang.setText("交车");
            } else if (mList.get(position).getWorking().equals("8")) {
                holder.view.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.VISIBLE);
                holder.tvTime.setVisibility(View.GONE);
                holder.llJieDai.setVisibility(View.GONE);
                holder.tvDaiGang.setText("休");
            }
            // guard_time must be numeric text, or Integer.valueOf throws NumberFormatException;
            // the seconds are then formatted by TimeUtils, and the text is set even when code "8"
            // has hidden it.
            holder.tvTime.setText(TimeUtils.formatSeconds(Integer.valueOf(mList.get(position).getGuard_time())));

            // For job "1", rows with working "1", "2", "3" or "8" get no menu, and all other rows
            // show 外出 on btnTop. Working "4" and "5" add 交车 on btnUnRead, "7" adds 待岗, and any
            // other code hides btnUnRead. For example, a row at "7" shows 外出 and 待岗, and tapping
            // 待岗 sends type "3".
            if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
                if (mList.get(position).getWorking().equals("1") ||
                        mList.get(position).getWorking().equals("2")||
                        mList.get(position).getWorking().equals("8") ||
                        mList.get(position).getWorking().equals("3")) {
                    holder.menu.setVisibility(View.GONE);
                }else {
                    holder.menu.setVisibility(View.VISIBLE);
                    if (mList.get(position).getWorking().equals("4") || mList.get(position).getWorking().equals("5")) {
                        holder.btnTop.setText("外出");
                        holder.btnUnRead.setText("交车");
                        holder.btnUnRead.setVisibility(View.VISIBLE);
                    } else {
                        if (mList.get(position).getWorking().equals("7")) {
                            holder.btnTop.setText("外出");
                            holder.btnUnRead.setText("待岗");
                            holder.btnUnRead.setVisibility(View.VISIBLE);
                        } else {
                            holder.btnTop.setText("外出");
                            holder.btnUnRead.setVisibility(View.GONE);
                        }
                    }

                }
            }else if (PrefsHelper.getLoginInfo().getJob().equals("3")) {

                if (mList.get(position).getWorking().equals("7")) {
                    holder.btnTop.setText("接待");
                }else {
                    holder.btnTop.setText("交车");
                }
                holder.btnUnRead.setVisibility(View.GONE);

                if (!LocalDataManager.getInstance().getLoginInfo().getId().equals(mList.get(position).getId())) {
                    holder.menu.setVisibility(View.GONE);
                } else {
                    if (!mList.get(position).getWorking().equals("4") && !mList.get(position).getWorking().equals("5") && !mList.get(position).getWorking().equals("7")) {
                        holder.menu.setVisibility(View.GONE);
                    } else {
                        holder.menu.setVisibility(View.VISIBLE);
                    }
                }
            }


            // The button label decides which status code is sent to the server
            holder.btnTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {

                    // The label is read at click time, and the row id comes from the position
                    // captured when this holder was bound.
                    if (holder.btnTop.getText().toString().equals("接待")) {

                        mPresenter.setStatus(MUtils.getToken(), mList.get( position).getId(), "5" );

                    } else  if (holder.btnTop.getText().toString().equals("外出")) {

                        mPresenter.setStatus(MUtils.getToken(), mList.get( position).getId(), "6" );

                    } else  if (holder.btnTop.getText().toString().equals("交车")) {

                        mPresenter.setStatus(MUtils.getToken(), mList.get( position).getId(), "7" );

                    }
                }
            });
            holder.btnUnRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {

                    // btnUnRead maps 待岗 to type "3", 外出 to "6" and 交车 to "7"; the binding above
                    // only ever sets 交车 or 待岗 on it.
                    if (holder.btnUnRead.getText().toString().equals("待岗")) {

                        mPresenter.setStatus(MUtils.getToken(), mList.get( position).getId(), "3" );

                    } else  if (holder.btnUnRead.getText().toString().equals("外出")) {

                        mPresenter.setStatus(MUtils.getToken(), mList.get( position).getId(), "6" );

                    } else  if (holder.btnUnRead.getText().toString().equals("交车")) {

                        mPresenter.setStatus(MUtils.getToken(), mList.get( position).getId(), "7" );

                    }
                }
            });

            // Tapping the sliding menu opens the details screen for the row's id; job "1" can open
            // any row, and every other job can open only its own row.
            holder.slidingMenu.setCustomOnClickListener(new SlidingMenu.CustomOnClickListener() {
                @Override
                public void onClick() {
                    if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
                        startActivity(SchedulingDateilsActivity.creartIntent(mContext, mList.get( position).getId()));
                    }else { if (LocalDataManager.getInstance().getLoginInfo().getId().equals(mList.get( position).getId())) {
                            startActivity(SchedulingDateilsActivity.creartIntent(mContext, mList.get( position).getId()));
                        }
                    }
                }
            });



        }


        @Override
        public int getItemCount() {
            return mList.size();
        }


        /**
         * Looks up each item view once per holder, so binding does no view lookups.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ll;
            LinearLayout ll2;
            LinearLayout menu;
            Button btnTop;
            SlidingMenu slidingMenu;
            Button btnUnRead;
            TextView tvItemNumber;
            TextView tvName;
            TextView tvJieDaiNumber;
            TextView tvDaiGang;
            TextView tvTime;
            TextView tvJieDai;
            View view;
            LinearLayout llJieDai;
            View view2;

            MyViewHolder(android.view.View itemView) {
                super(itemView);
                ll = itemView.findViewById(R.id.tiao);
                ll2 = itemView.findViewById(R.id.ll2);
                menu = itemView.findViewById(R.id.menu);
                btnTop = $(itemView, R.id.btnTop);
                slidingMenu = $(itemView, R.id.slidingMenu);
                btnUnRead = $(itemView, R.id.btnUnRead);
                tvItemNumber = $(itemView, R.id.tvItemNumber);
                tvName = $(itemView, R.id.tvName);
                tvJieDaiNumber = $(itemView, R.id.tvJieDaiNumber);
                tvDaiGang = $(itemView, R.id.tvDaiGang);
                tvTime = $(itemView, R.id.tvTime);
                tvJieDai = $(itemView, R.id.tvJieDai);
                view = $(itemView, R.id.view);
                llJieDai = $(itemView, R.id.llJieDai);
                view2 = $(itemView, R.id.view2);


            }
        }

    }
    /**
     * Any local broadcast with the action "refresh" reloads the roster with the current token.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            mPresenter.arrange_list(MUtils.getToken());

        }
    }
}
