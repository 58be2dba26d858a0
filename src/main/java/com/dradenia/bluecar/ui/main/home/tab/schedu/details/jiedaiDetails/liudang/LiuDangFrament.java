/*
 * Shows a pull-to-refresh list of stay records with a header count and a delete icon on each row.
 * The automatic refresh in initUI asks the presenter for the list, and each result builds a new
 * adapter, while errors only stop the spinner. A local broadcast switches the delete icons on or
 * off. Tapping an icon sends a delete request and drops the row from the local list at once. The
 * adapter is an inner class, so it reads the fragment's deleteVisible flag and presenter directly.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.liudang;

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
import com.example.xu_library.bean.StayBean;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.widget.BasePtrUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import rx.functions.Action1;

/**
 * 流挡的frament
 */

public class LiuDangFrament extends BaseFragment<LiuDangPresneter, LiuDangModel> implements LiuDangContract.View {
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrFragmentLayout)
    PtrFrameLayout ptrFragmentLayout;
    private LiuDangAdapter adapter;
    /**
     * Stays null until the first broadcast arrives, and while it is null each row keeps the delete
     * icon visibility set in the item layout.
     */
    private Boolean deleteVisible;
    private final BroadcastReceiver jieDaiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any extra other than "1", including a missing one, hides the icons; the redraw
            // applies the new flag to every visible row without refetching.
            deleteVisible = "1".equals(intent.getStringExtra("bianji"));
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
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Load-more is refused below, so the pull-down refresh is the only way this screen fetches
        // data.
        BasePtrUtil.setPagedPtrStyle(ptrFragmentLayout);
        ptrFragmentLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The session id comes from the saved login info and the user id from the stored
                // "id" entry, which is an empty string if it was never saved.
                mPresenter.stay(PrefsHelper.getLoginInfo().getSid(), DataHelper.getStringValue(mContext, "id", ""));
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return false;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the recycler view as the content, so a pull only starts a refresh when
                // the list itself is scrolled to its top.
                return super.checkCanDoRefresh(frame, recyclerView, header);
            }
        });
        // Calls onRefreshBegin, so the first load starts as soon as the view is built, with the
        // spinner showing.
        ptrFragmentLayout.autoRefresh();
        // Listens for the "jieDai" action; onDestroyView unregisters it so that a destroyed view
        // is never redrawn.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(jieDaiReceiver, new IntentFilter("jieDai"));
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(jieDaiReceiver);
        super.onDestroyView();
    }

    /**
     * Runs on each successful fetch and replaces the adapter instead of updating it, so the rows
     * always match the newest list from the server.
     */
    @Override
    public void stay(StayBean.ResultBean s) {
        {
            ptrFragmentLayout.refreshComplete();
            tvNumber.setText(s.getCount());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new LiuDangAdapter(mContext, s.getList());
            recyclerView.setAdapter(adapter);


        }
    }

    @Override
    public void list_delete(String s) {
        // Runs once the server confirms a delete; the row was already removed when it was tapped,
        // so this step only redraws.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void error(String s) {
        // Errors from both requests end up here; only the spinner stops, and the list on screen
        // stays as it was.
        ptrFragmentLayout.refreshComplete();

    }

    /**
     * Keeps the list object from the last fetch and removes items from it directly on delete, so
     * the data and the screen stay in step.
     */
    public class LiuDangAdapter extends RecyclerView.Adapter<LiuDangAdapter.BaseViewHolder> {
        private final Context context;
        private final List<StayBean.ResultBean.ListBean> list;

        public LiuDangAdapter(Context mContext, List<StayBean.ResultBean.ListBean> list) {
            this.context = mContext;
            this.list = list;

        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder baseViewHolder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paper, parent, false));
            return baseViewHolder;


        }

        @Override
        public void onBindViewHolder(final BaseViewHolder holder, final int position) {

            holder.tvNoArrive.setText("留档");
            holder.tvNoArrive.setTextColor(Color.parseColor("#6EACFB"));
            // The companion count gets a person suffix: "3" becomes "3人", and an empty or null
            // value becomes "0人".
            if (!TextUtils.isEmpty(list.get(position).getAccompanying())) {
                holder.tvNum.setText(list.get(position).getAccompanying() + "人");
            } else {
                holder.tvNum.setText( "0人");

            }

            // A photo replaces the sex label; memory and disk caching are both off, so the image
            // is downloaded again on every bind and the placeholder shows until it arrives.
            if(!TextUtils.isEmpty(list.get(position).getPhoto())){
                holder.tvSex.setText("");
                GlideApp.with(mContext).asBitmap().fitCenter().load(list.get(position).getPhoto())
                        .placeholder(R.mipmap.touxiang1)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.touxiang);
            }else{
                // Without a photo, sex code "1" or "2" sets both a label and a default avatar; any
                // other code shows the unknown label and leaves the image as it was.
                if(list.get(position).getSex().equals("1")){
                    holder.tvSex.setText("先生");
                    holder.touxiang.setImageResource(R.mipmap.touxiang1);

                }else if (list.get(position).getSex().equals("2")){
                    holder.tvSex.setText("女士");
                    holder.touxiang.setImageResource(R.mipmap.touxiang2);
                }else{
                    holder.tvSex.setText("未知");
                }
            }
            // Empty fields are set to an empty string on purpose, so a recycled view never keeps
            // the text of its previous row.
            if (!TextUtils.isEmpty(list.get(position).getName())) {
                holder.tvName.setText(list.get(position).getName());
            } else {
                holder.tvName.setText("");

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
            if (!TextUtils.isEmpty(list.get(position).getStarttime())) {
                holder.tvTime.setText(list.get(position).getStarttime());
            } else {
                holder.tvTime.setText("");
            }
            if (deleteVisible != null) {
                if (deleteVisible) {
                    holder.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.ivDelete.setVisibility(View.GONE);
                }
            }

            //删除
            subscribeClick(holder.ivDelete, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (list.size() != 0) {
                        // The id is sent before the row is removed, because after the removal the
                        // same position holds a different record.
                        mPresenter.list_delete(list.get(position).getId());
                        list.remove(position);
                        // Redrawing every row rebinds each click handler, so each one captures its
                        // new position after the rows shift.
                        notifyDataSetChanged();
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            ImageView touxiang;
            TextView tvName;
            TextView tvSex;
            TextView tvNoArrive;
            TextView tvNum;
            TextView tvPhone;
            TextView tvCar;
            TextView tvTime;
            TextView tvStop;
            LinearLayout ll;
            ImageView ivDelete;

            public BaseViewHolder(View itemView) {
                super(itemView);
                touxiang = $(itemView, R.id.touxiang);
                tvName = $(itemView, R.id.tvName);
                tvSex = $(itemView, R.id.tvSex);
                tvNoArrive = $(itemView, R.id.tvNoArrive);
                tvNum = $(itemView, R.id.tvNum);
                tvPhone = $(itemView, R.id.tvPhone);
                tvCar = $(itemView, R.id.tvCar);
                tvTime = $(itemView, R.id.tvTime);
                tvStop= $(itemView, R.id.tvStop);
                ll = $(itemView, R.id.ll);
                ivDelete = $(itemView, R.id.ivDelete);


            }
        }
    }
}
