/*
 * Shows one day's appointment orders in a pull-to-refresh list with swipe menus, above the total,
 * arrived and not-arrived counts. Resume, pull-down, an "update" broadcast, an "update1" event
 * carrying "1" and a successful cancel all reset paging to page 1 and request 20 rows for the day
 * stored under "data_time". Pull-up requests the next page. The presenter answers through
 * client_orders or error, which read the same page, upOrLoad and isFirstPage fields to decide
 * whether to rebuild the list, append to it or step the page back. Swiping a row offers reception,
 * which opens SalesActivity, and cancel, which calls the presenter.
 */
package com.dradenia.bluecar.ui.main.home.tab.ment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.example.peng_mvp_library.utils.DataHelper;
import com.example.xu_library.bean.AppointMentBean;
import com.lfq.pulltorefresh.library.PullToRefreshBase;
import com.lfq.pulltorefresh.library.PullToRefreshSwipeRecyclerView;
import com.lfq.pulltorefresh.library.sideslip.OnSwipeMenuItemClickListener;
import com.lfq.pulltorefresh.library.sideslip.Openable;
import com.lfq.pulltorefresh.library.sideslip.SwipeMenu;
import com.lfq.pulltorefresh.library.sideslip.SwipeMenuAdapter;
import com.lfq.pulltorefresh.library.sideslip.SwipeMenuCreator;
import com.lfq.pulltorefresh.library.sideslip.SwipeMenuItem;
import com.lfq.pulltorefresh.library.sideslip.SwipeMenuRecyclerView;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.ment.modify.ModifyActivity;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.SalesActivity;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AppointMentFrament extends BaseFragment<AppointMentPresenter, AppointMentModel> implements AppointMentContract.View {

    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvArrive)
    TextView tvArrive;
    @BindView(R.id.tvNoArrive)
    TextView tvNoArrive;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.recyclerView)
    PullToRefreshSwipeRecyclerView refreshSwipeRecyclerView;


    /**
     * The list inside refreshSwipeRecyclerView. It is set in initUI and carries the swipe menu,
     * the layout manager and the adapter.
     */
    private SwipeMenuRecyclerView recyclerView;
    /**
     * Registers myBroadcastReceiver in initUI and unregisters it in onDestroy.
     */
    private LocalBroadcastManager broadcastManager;
    private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();
    /**
     * Page number sent with each request, starting at 1. Pull-up raises it before the request; an
     * empty pull-up result or a failed pull-up lowers it again.
     */
    private int page = 1;
    /**
     * 2 while a pull-up load is in flight and 1 otherwise. initAdapter appends rows only when it
     * is 2, and error rolls the page back only when it is 2.
     */
    private int upOrLoad = 1;
    /**
     * True when the next result should replace the list. client_orders then clears beans and drops
     * the adapter, so initAdapter builds a new one.
     */
    private boolean isFirstPage = true;
    /**
     * Client_id and rid hold the ids of the row last picked for reception, so upSReceptionStatus
     * can pass them to SalesActivity.
     */
    private String Client_id = "";
    private String rid = "";
    private AppointMentAdapter adapter;
    /**
     * The adapter holds this same list, so clearing it or appending to it changes what the adapter
     * shows. Menu clicks read it by adapter position.
     */
    private List<AppointMentBean.ResultBean.ResBean> beans;

    @Override
    public int getLayoutId() {
        return R.layout.frament_appointment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        // BOTH turns on pull-down to reload and pull-up to fetch the next page; initRefresh
        // handles both.
        refreshSwipeRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView = refreshSwipeRecyclerView.getRefreshableView();//这里是数据填充的控件

        // The creator adds two items to every row, and the click listener tells them apart by
        // menuPosition in the order they were added.
        recyclerView.setSwipeMenuCreator(creator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        broadcastManager = LocalBroadcastManager.getInstance(mContext);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update");
        // Any local broadcast with the action "update" reloads page one through
        // MyBroadcastReceiver.
        broadcastManager.registerReceiver(myBroadcastReceiver, intentFilter);

        subscribeClick(tvAdd, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens ModifyActivity with "1" and no record; a row tap instead passes "2" and
                // that row's record.
                startActivity(ModifyActivity.creartIntent(mContext, "1", null, null, ""));
            }
        });

        mPresenter.mRxManager.on("update1", o -> {
            // Only the payload "1" triggers a reload; other values sent on "update1" are ignored.
            if (o.equals("1")) {
                upOrLoad = 1;
                isFirstPage = true;
                page = 1;
                // The stored day string gets " 00:00:00" and " 23:59:59" appended so the request
                // covers the whole day. If nothing is stored, each bound is just the time part.
                // "20" is the page size.
                mPresenter.client_orders(MUtils.getId(),
                        PrefsHelper.getLoginInfo().getSid(),
                        DataHelper.getStringValue(mContext, "data_time", "") + " 00:00:00",
                        DataHelper.getStringValue(mContext, "data_time", "") + " 23:59:59",
                        page, "20");
            }
        });

        initRefresh();
    }

    private void initRefresh() {
        refreshSwipeRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SwipeMenuRecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuRecyclerView> refreshView) {
                // Pull-down replaces the list with a fresh page one.
                upOrLoad = 1;
                isFirstPage = true;
                page = 1;
                mPresenter.client_orders(MUtils.getId(),
                        PrefsHelper.getLoginInfo().getSid(),
                        DataHelper.getStringValue(mContext, "data_time", "") + " 00:00:00",
                        DataHelper.getStringValue(mContext, "data_time", "") + " 23:59:59",
                        page, "20");

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuRecyclerView> refreshView) {
                // The page moves forward before the request. For example, from page 2 it asks for
                // page 3. If page 3 comes back empty, initAdapter moves it back to 2; if the
                // request fails, error does the same. Either way the next pull-up asks for 3
                // again.
                upOrLoad = 2;
                isFirstPage = false;
                page++;
                mPresenter.client_orders(MUtils.getId(),
                        PrefsHelper.getLoginInfo().getSid(),
                        DataHelper.getStringValue(mContext, "data_time", "") + " 00:00:00",
                        DataHelper.getStringValue(mContext, "data_time", "") + " 23:59:59",
                        page, "20");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter may not exist yet on the first resume. Once it does, each return to this
        // fragment reloads page one, for example after ModifyActivity or SalesActivity closes.
        if (null != mPresenter) {
            upOrLoad = 1;
            isFirstPage = true;
            page = 1;
            mPresenter.client_orders(MUtils.getId(),
                    PrefsHelper.getLoginInfo().getSid(),
                    DataHelper.getStringValue(mContext, "data_time", "") + " 00:00:00",
                    DataHelper.getStringValue(mContext, "data_time", "") + " 23:59:59",
                    page, "20");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initUI. Without it, "update" broadcasts would still reach
        // this destroyed fragment.
        broadcastManager.unregisterReceiver(myBroadcastReceiver);
    }

    public static AppointMentFrament newInstance() {
        AppointMentFrament fragment = new AppointMentFrament();
        return fragment;
    }


    /**
     * Reloads page one on every broadcast it receives, with the same request as a pull-down.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            upOrLoad = 1;
            isFirstPage = true;
            page = 1;
            mPresenter.client_orders(MUtils.getId(),
                    PrefsHelper.getLoginInfo().getSid(),
                    DataHelper.getStringValue(mContext, "data_time", "") + " 00:00:00",
                    DataHelper.getStringValue(mContext, "data_time", "") + " 23:59:59",
                    page, "20");
        }
    }


    @Override
    public void client_orders(AppointMentBean.ResultBean result) {
        // Stops the pull indicator before anything else, whichever branch follows.
        refreshSwipeRecyclerView.onRefreshComplete();

        tvTotal.setText(result.getCount());
        tvArrive.setText(result.getArray());
        tvNoArrive.setText(result.getNo_array());
        // On a first-page result the old rows are cleared in place and the adapter is dropped.
        // initAdapter then takes its creation branch and fills the now empty list with the new
        // rows.
        if (isFirstPage) {
            if (beans != null) {
                beans.clear();
            }
            adapter = null;
        }

        initAdapter(result.getRes());
        // Reset here so that a later result not started by a pull-up is never treated as an
        // append.
        upOrLoad = 1;
    }

    private void initAdapter(List<AppointMentBean.ResultBean.ResBean> dataList) {
        // Creation branch: creates the list if needed, adds the rows, and attaches a new
        // LinearLayoutManager and adapter. A null dataList gives an empty list.
        if (adapter == null) {
            if (beans == null) {
                beans = new ArrayList<>();
            }
            if (dataList != null) {
                beans.addAll(dataList);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//这里用线性显示 类似于listview
            adapter = new AppointMentAdapter(mContext, beans);
            recyclerView.setAdapter(adapter);
        } else {
            // A non-empty page is appended only when upOrLoad is 2. With any other upOrLoad, a
            // non-null page only redraws the current rows. A null page, or an empty page during a
            // pull-up, means no more data: page steps back, for example from 4 to 3, and a toast
            // is shown.
            if (dataList != null && (dataList.size() != 0 || upOrLoad != 2)) {
                if (upOrLoad == 2) {
                    beans.addAll(dataList);
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            } else {// 数据都加载完了
                if (page > 1) {
                    page--;
                }
                Toast.makeText(mContext, "暂无更多数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Swipe-menu adapter over the list it shares with the fragment. Each row inflates
     * item_appoint_ment and shows one record.
     */
    public class AppointMentAdapter extends SwipeMenuAdapter<AppointMentAdapter.BaseViewHolder> {
        private final Context context;
        private final List<AppointMentBean.ResultBean.ResBean> list;

        public AppointMentAdapter(Context mContext, List<AppointMentBean.ResultBean.ResBean> list) {
            this.context = mContext;
            this.list = list;
        }

        @Override
        public View onCreateContentView(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_appoint_ment, parent, false);
            return view;
        }

        @Override
        public BaseViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
            return new BaseViewHolder(realContentView);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position) {
            // Photos load with no memory or disk cache, so each bind fetches again and shows the
            // placeholder meanwhile. Without a photo, sex code "1" or "2" picks the label and
            // default avatar; otherwise the label stays empty beside the first avatar.
            holder.tvSex.setText("");
            if (!TextUtils.isEmpty(list.get(position).getPhoto())) {
                GlideApp.with(mContext).asBitmap().fitCenter()
                        .load(list.get(position).getPhoto())
                        .placeholder(R.mipmap.touxiang1)
                        .skipMemoryCache(true)//true:不做内存缓存  false：做内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                        .into(holder.touxiang);
            } else {
                if (list.get(position).getC_sex().equals("1")) {
                    holder.tvSex.setText("先生");
                    holder.touxiang.setImageResource(R.mipmap.touxiang1);
                } else if (list.get(position).getC_sex().equals("2")) {
                    holder.tvSex.setText("女士");
                    holder.touxiang.setImageResource(R.mipmap.touxiang2);
                } else {
                    holder.touxiang.setImageResource(R.mipmap.touxiang1);
                }
            }
            // Empty fields are set to empty text on purpose, so a recycled holder never keeps the
            // previous row's text.
            if (!TextUtils.isEmpty(list.get(position).getC_name())) {
                holder.tvName.setText(list.get(position).getC_name());
            } else {
                holder.tvName.setText("");
            }

            // An arrivals value of "1" shows the not-arrived label; any other value shows the
            // arrived label.
            if (list.get(position).getArrivals().equals("1")) {
                holder.tvNoArrive.setVisibility(View.VISIBLE);
                holder.tvArrive.setVisibility(View.GONE);
            } else {
                holder.tvNoArrive.setVisibility(View.GONE);
                holder.tvArrive.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(list.get(position).getPhone())) {
                holder.tvPhone.setText(list.get(position).getPhone());
            } else {
                holder.tvPhone.setText("");
            }

            if (!TextUtils.isEmpty(list.get(position).getIntention_cartype())) {
                holder.tvCar.setText(list.get(position).getIntention_cartype());
            } else {
                holder.tvCar.setText("");
            }

            if (!TextUtils.isEmpty(list.get(position).getReservation_time())) {
                holder.tvTime.setText(list.get(position).getReservation_time());
            } else {
                holder.tvTime.setText("");
            }

            // The listener keeps the position given at bind time and opens ModifyActivity with "2"
            // and that row's record.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(ModifyActivity.creartIntent(context, "2", list.get(position), null, ""));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Uses the shared list's size, so rows appended in initAdapter count once
            // notifyDataSetChanged runs.
            return list.size();
        }

        /**
         * Looks each row view up once, when the holder is created, so binding does not search the
         * layout again.
         */
        public class BaseViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ll;
            ImageView touxiang;
            TextView tvName, tvSex, tvNoArrive, tvArrive, tvPhone, tvTime, tvCar;

            public BaseViewHolder(View itemView) {
                super(itemView);
                ll = itemView.findViewById(R.id.ll);
                touxiang = itemView.findViewById(R.id.touxiang);
                tvName = itemView.findViewById(R.id.tvName);
                tvSex = itemView.findViewById(R.id.tvSex);
                tvNoArrive = itemView.findViewById(R.id.tvNoArrive);
                tvArrive = itemView.findViewById(R.id.tvArrive);
                tvPhone = itemView.findViewById(R.id.tvPhone);
                tvTime = itemView.findViewById(R.id.tvTime);
                tvCar = itemView.findViewById(R.id.tvCar);
            }
        }
    }

    @Override
    public void error(String msg) {
        showToast(msg);
        refreshSwipeRecyclerView.onRefreshComplete();
        if (upOrLoad == 2 && page > 1) {
            page--;
            upOrLoad = 1;
        }
    }

    @Override
    public void cancel(String msg) {
        showToast(msg);
        upOrLoad = 1;
        isFirstPage = true;
        page = 1;
        mPresenter.client_orders(MUtils.getId(),
                PrefsHelper.getLoginInfo().getSid(),
                DataHelper.getStringValue(mContext, "data_time", "") + " 00:00:00",
                DataHelper.getStringValue(mContext, "data_time", "") + " 23:59:59",
                page, "20");
    }

    @Override
    public void upSReceptionStatus(String msg) {
        showToast(msg);
        Intent intent = new Intent(getContext(), SalesActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("client_id", Client_id);
        intent.putExtra("rid", rid);
        startActivity(intent);
    }

    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Openable closeable, int adapterPosition, int menuPosition) {
            // Closes the swiped menu first, whatever the click leads to.
            closeable.smoothCloseMenu();
            // menuPosition 0 is the first item the creator added (reception); any other position
            // is the second item (cancel).
            if (menuPosition == 0) {
                // A login job of "1" blocks reception with a toast. Otherwise arrivals "2" also
                // gets a toast, and any other value saves the row's ids and opens SalesActivity
                // with type "2".
                if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
                    Toast.makeText(getContext(), "主管不可接待", Toast.LENGTH_SHORT).show();
                } else {
                    if (beans.get(adapterPosition).getArrivals().equals("2")) {
                        Toast.makeText(getContext(), "已接待", Toast.LENGTH_SHORT).show();
                    } else {
                        Client_id = beans.get(adapterPosition).getClient_id();
                        rid = beans.get(adapterPosition).getId();
                        Intent intent = new Intent(getContext(), SalesActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("client_id", Client_id);
                        intent.putExtra("rid", rid);
                        startActivity(intent);
                    }
                }
            } else {
                // Cancel is sent only for rows whose arrivals is "1"; other rows get a toast. A
                // successful cancel returns through cancel(), a failed one through error().
                if (beans.get(adapterPosition).getArrivals().equals("1")) {
                    mPresenter.cancel(MUtils.getToken(), beans.get(adapterPosition).getId());
                } else {
                    showToast("已到达，不可取消");
                }
            }
        }
    };

    SwipeMenuCreator creator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeRightMenu, int viewType) {
            // Both items share the same background, black 16-size text and 200 by 350 size; only
            // their labels differ.
            SwipeMenuItem addItem = new SwipeMenuItem(getContext())
                    .setBackgroundDrawable(R.drawable.bg_et)
                    .setText("接待")
                    .setTextColor(Color.BLACK)
                    .setTextSize(16)
                    .setWidth(200)
                    .setHeight(350);
            swipeRightMenu.addMenuItem(addItem);

            SwipeMenuItem addItem2 = new SwipeMenuItem(getContext())
                    .setBackgroundDrawable(R.drawable.bg_et)
                    .setText("取消")
                    .setTextColor(Color.BLACK)
                    .setTextSize(16)
                    .setWidth(200)
                    .setHeight(350);
            swipeRightMenu.addMenuItem(addItem2);
        }
    };
}
