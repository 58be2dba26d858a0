/*
 * Shows the rows returned by the presenter's reach call in a pull-to-refresh RecyclerView and lets
 * the user delete rows one at a time. A refresh starts automatically in initUI, and each
 * successful reply rebuilds the adapter and the count label. A local "yuYue" broadcast sets
 * showDelete from its "bianji" extra, and every bind reads that flag to show or hide a row's
 * delete icon. Tapping the icon sends the row id to the presenter and drops the row from the
 * adapter's list at once.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails.daoDa;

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

public class DaoDaFrament extends BaseFragment<DaoDaPresneter, DaoDaModel> implements DaoDaContract.View {
    @BindView(R.id.ptrFragmentLayout)
    PtrFrameLayout ptrFragmentLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    private DaoDaAdapter adapter;
    /**
     * False until a "yuYue" broadcast arrives, so delete icons start hidden; only a "bianji" value
     * of exactly "1" makes it true.
     */
    private boolean showDelete;
    /**
     * Created anew in each initUI and unregistered in onDestroyView, so each view lifetime holds
     * one registration.
     */
    private BroadcastReceiver deleteReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.frament_jie_dai;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {     // 上拉下拉自定义头
        BasePtrUtil.setPagedPtrStyle(ptrFragmentLayout);
        // Only the pull-down direction is active: onLoadMoreBegin does nothing and
        // checkCanDoLoadMore always returns false.
        ptrFragmentLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Sends the sid from the saved login info and the "id" string read through
                // DataHelper; the reply arrives in reach or error.
                mPresenter.reach(PrefsHelper.getLoginInfo().getSid(), DataHelper.getStringValue(mContext, "id", ""));
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return false;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the recycler view rather than the content view passed in, so a pull starts
                // a refresh only when the list cannot scroll further up.
                return super.checkCanDoRefresh(frame, recyclerView, header);
            }
        });
        // Fires onRefreshBegin without a user gesture, so the first fetch runs as soon as the view
        // is set up.
        ptrFragmentLayout.autoRefresh();
        //预约页面点击删除按钮
        deleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra or any value other than "1" hides the icons; notifying redraws
                // rows that are already bound.
                showDelete = "1".equals(intent.getStringExtra("bianji"));
                // The broadcast can come before the first fetch has created an adapter.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
        LocalBroadcastManager.getInstance(mContext).registerReceiver(deleteReceiver, new IntentFilter("yuYue"));
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(deleteReceiver);
        super.onDestroyView();
    }

    @Override
    public void reach(PreBookBean.ResultBean result) {
        ptrFragmentLayout.refreshComplete();
        // For example, a count of 3 shows "3人".
        tvNumber.setText(result.getCount()+"人");
        // A new layout manager and adapter are set on each successful fetch; the adapter keeps the
        // returned row list itself, so later deletes change that same list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DaoDaAdapter(mContext,result.getRow());
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void reservation_delete(String result) {
        // The row was already removed from the list when its icon was tapped, so this only redraws
        // the remaining rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String error) {
        // Only the refresh header is closed; the current rows and count stay as they were.
        ptrFragmentLayout.refreshComplete();
    }

    /**
     * Binds each fetched row to item_yu_yue and reads the fragment's showDelete on every bind.
     */
    public class DaoDaAdapter extends RecyclerView.Adapter<DaoDaAdapter.BaseViewHolder> {

        private final Context context;
        private final List<PreBookBean.ResultBean.RowBean> list;

        public DaoDaAdapter(Context mContext, List<PreBookBean.ResultBean.RowBean> row) {
            context= mContext;
            list = row;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_yu_yue, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Status text and color are the same for every row in this list.
            holder.tvNoArrive.setText("到达");
            holder.tvNoArrive.setTextColor(Color.parseColor("#33CF43"));
            // A non-empty photo URL loads with the touxiang1 placeholder; with the memory cache
            // skipped and the disk cache set to NONE, each bind fetches the image again.
            if (!TextUtils.isEmpty(list.get(position).getPhoto())) {
                GlideApp.with(mContext)//上下文
                        .asBitmap()
                        .fitCenter()
                        .load(list.get(position).getPhoto())//图片地址
                        .placeholder(R.mipmap.touxiang1)
                        .skipMemoryCache(true)// 不要把图片放到内存中额
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//磁盘的缓存策略
                        .into(holder.touxiang);//得到资源后显示在view
                holder.tvSex.setText("");
            }else {
                // A c_sex of "1" gives 先生 and touxiang1. Any other value gives 女士 and touxiang2.
                // tvSex is cleared on the photo branch.
                if (list.get(position).getC_sex().equals("1")){
                    holder.tvSex.setText("先生");
                    holder.touxiang.setImageResource(R.mipmap.touxiang1);
                }else {
                    holder.tvSex.setText("女士");
                    holder.touxiang.setImageResource(R.mipmap.touxiang2);
                }
            }
            // Empty fields are set to "" rather than left alone, because holders are reused and
            // would otherwise keep an earlier row's text.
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

            // Applied on every bind, so recycled rows follow the latest broadcast.
            holder.ivDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
            // The action uses the position from this bind. Example: with rows A, B and C, a tap on
            // B at position 1 sends B's id to the presenter and leaves the list as A, C.
            subscribeClick(holder.ivDelete, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Keeps get and remove from running on an empty list.
                    if(list.size()!=0){
                        mPresenter.reservation_delete(list.get(position).getId());
                        list.remove(position);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Resolves the row's views once when the holder is created, so binding only fills them in.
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
