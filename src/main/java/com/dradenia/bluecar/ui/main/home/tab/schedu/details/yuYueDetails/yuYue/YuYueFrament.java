/*
 * Shows a pull-to-refresh list of bookings with a head count and lets rows be deleted. A refresh
 * asks the presenter for the booking list, and each result replaces the adapter. A local "yuYue"
 * broadcast toggles a delete icon on every row, and tapping that icon requests a server delete and
 * drops the row locally at once. The receiver is registered in initUI and unregistered in
 * onDestroyView, so the two must stay paired.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.yuYue;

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

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.example.peng_mvp_library.utils.DataHelper;
import com.example.xu_library.bean.PreBookBean;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.widget.BasePtrUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import rx.functions.Action1;

public class YuYueFrament extends BaseFragment<YuYuePresneter, YuYueModel> implements YuYueContract.View {

    @BindView(R.id.ptrFragmentLayout)
    PtrFrameLayout ptrFragmentLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    /**
     * Null until the first successful prebook, then replaced by a new adapter on every refresh.
     */
    private YuYueAdapter adapter;
    // Last "yuYue" broadcast, or null when none has arrived yet.
    private Intent yuYueIntent;
    /**
     * Stores the broadcast before rebinding, because onBindViewHolder reads yuYueIntent to show or
     * hide each row's delete icon. With no adapter yet, the intent is still kept and used on the
     * first bind.
     */
    private final BroadcastReceiver yuYueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            yuYueIntent = intent;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.frament_jie_dai;
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        BasePtrUtil.setPagedPtrStyle(ptrFragmentLayout);
        // Only pull-down refresh is used. Load-more is turned off because checkCanDoLoadMore
        // returns false, so onLoadMoreBegin stays empty.
        ptrFragmentLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return false;
            }


            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks recyclerView rather than the passed content view, so a pull starts a
                // refresh only when the list itself cannot scroll further up.
                return super.checkCanDoRefresh(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The session id comes from the stored login info, and the user id comes from the
                // "id" value in DataHelper, which falls back to an empty string when unset.
                mPresenter.prebook(PrefsHelper.getLoginInfo().getSid(), DataHelper.getStringValue(mContext, "id", ""));
            }

        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("yuYue");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(yuYueReceiver, intentFilter);
        // Fires onRefreshBegin programmatically, so the list loads when the view is set up without
        // the user pulling.
        ptrFragmentLayout.autoRefresh();
    }

    @Override
    public void prebook(PreBookBean.ResultBean result) {
        // Stops the refresh indicator, then rebuilds the view. A count of 3 shows "3人", and a
        // fresh adapter wraps the returned rows, so a row deleted locally comes back only if the
        // server still returns it.
        ptrFragmentLayout.refreshComplete();
        tvNumber.setText(result.getCount() + "人");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new YuYueAdapter(mContext, result.getRow());
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void reservation_delete(String msg) {
        // The row was already removed in the click handler, so this only rebinds, and msg is not
        // shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {
        // Only stops the refresh indicator. The message is not shown and the current list stays as
        // it was.
        ptrFragmentLayout.refreshComplete();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown, matching the registration in initUI so the
        // receiver does not outlive the view.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(yuYueReceiver);
        super.onDestroyView();
    }


    /**
     * Keeps the row list it is given and removes entries from that list directly when a delete
     * icon is tapped.
     */
    public class YuYueAdapter extends RecyclerView.Adapter<YuYueAdapter.BaseViewHolder> {
        private final Context context;
        private final List<PreBookBean.ResultBean.RowBean> list;

        public YuYueAdapter(Context mContext, List<PreBookBean.ResultBean.RowBean> row) {
            this.context = mContext;
            this.list = row;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_yu_yue, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Status "2" shows a green 到达 label, and any other value, such as "1", shows a red 未到达
            // label.
            if (list.get(position).getArrivals().equals("2")) {
                holder.tvNoArrive.setText("到达");
                holder.tvNoArrive.setTextColor(Color.parseColor("#33CF43"));
            } else {
                holder.tvNoArrive.setText("未到达");
                holder.tvNoArrive.setTextColor(Color.parseColor("#F93434"));
            }
            // A non-empty photo is loaded without memory or disk caching, so every bind fetches it
            // again. tvSex is set from c_sex without a photo and cleared with one.
            if (!TextUtils.isEmpty(list.get(position).getPhoto())) {
                GlideApp.with(mContext).asBitmap().fitCenter().load(list.get(position).getPhoto()).placeholder(R.mipmap.touxiang1).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.touxiang);
                holder.tvSex.setText("");
            } else {
                if (list.get(position).getC_sex().equals("1")) {
                    holder.tvSex.setText("先生");
                    holder.touxiang.setImageResource(R.mipmap.touxiang1);
                } else {
                    holder.tvSex.setText("女士");
                    holder.touxiang.setImageResource(R.mipmap.touxiang2);
                }
            }
            // Empty fields are set to "" rather than skipped, because a recycled holder would
            // otherwise keep text from an earlier row. The three checks below follow the same
            // rule.
            if (TextUtils.isEmpty(list.get(position).getC_name())) {
                holder.tvName.setText("");
            } else {
                holder.tvName.setText(list.get(position).getC_name());
            }

            if (TextUtils.isEmpty(list.get(position).getIntention_cartype())) {
                holder.tvCar.setText("");
            } else {
                holder.tvCar.setText(list.get(position).getIntention_cartype());
            }

            if (TextUtils.isEmpty(list.get(position).getReservation_time())) {
                holder.tvTime.setText("");
            } else {
                holder.tvTime.setText(list.get(position).getReservation_time());
            }
            if (TextUtils.isEmpty(list.get(position).getPhone())) {
                holder.tvPhone.setText("");
            } else {
                holder.tvPhone.setText(list.get(position).getPhone());
            }
            // The last local "yuYue" broadcast decides the delete icon. A "bianji" extra of
            // "1" shows the delete icon, and any other value hides it.
            if (yuYueIntent != null) {
                String change = yuYueIntent.getStringExtra("bianji");
                if ("1".equals(change)) {
                    holder.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.ivDelete.setVisibility(View.GONE);
                }
            }
            // A fresh click listener is attached on every bind and captures this bind's position.
            // Each delete calls notifyDataSetChanged, so all rows rebind and pick up their new
            // positions.
            subscribeClick(holder.ivDelete, new Action1<Void>() {

                @Override
                public void call(Void aVoid) {
                    if (list.size() != 0) {
                        // The delete request is sent and the row removed at once, without waiting
                        // for the reply. With rows A, B, C, tapping B at position 1 sends B's id
                        // and leaves A, C.
                        mPresenter.reservation_delete(list.get(position).getId());
                        list.remove(position);
                        notifyDataSetChanged();
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            // Counts the current list, so the count drops by one right after each local removal.
            return list.size();
        }

        /**
         * Holds references to the row's views so each bind only sets values on them.
         */
        public class BaseViewHolder extends RecyclerView.ViewHolder {

            ImageView touxiang;
            TextView tvName;
            TextView tvSex;
            TextView tvNoArrive;
            TextView tvPhone;
            TextView tvCar;
            TextView tvTime;
            LinearLayout ll;
            ImageView ivDelete;

            public BaseViewHolder(View itemView) {
                super(itemView);
                touxiang = $(itemView, R.id.touxiang);
                tvName = $(itemView, R.id.tvName);
                tvSex = $(itemView, R.id.tvSex);
                tvNoArrive = $(itemView, R.id.tvNoArrive);
                tvPhone = $(itemView, R.id.tvPhone);
                tvCar = $(itemView, R.id.tvCar);
                tvTime = $(itemView, R.id.tvTime);
                ll = $(itemView, R.id.ll);
                ivDelete = $(itemView, R.id.ivDelete);

            }
        }
    }
}
