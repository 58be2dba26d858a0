/*
 * Shows a pull-to-refresh list of reception entries with a total count. Pulling down, or the
 * automatic refresh at start, asks the presenter for data using the login sid and the stored "id".
 * Each result builds a new adapter. A local "jieDai" broadcast from the details screen stores a
 * "bianji" flag and redraws the list. The flag decides whether each row's delete icon shows, and
 * tapping it asks the presenter to delete that row.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.jiedai;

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
import com.example.xu_library.bean.ReceptionBean;
import com.example.xu_library.utils.TimeUtils;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.widget.BasePtrUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import rx.functions.Action1;

public class JieDaiFrament extends BaseFragment<JieDaiPresneter, JieDaiModel> implements JieDaiContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.ptrFragmentLayout)
    PtrFrameLayout ptrFragmentLayout;
    private JieDaiAdapter adapter;
    /**
     * Last "bianji" value received. It stays null until the first broadcast, so delete icons start
     * hidden.
     */
    private String bianji;
    /**
     * Receives the edit-mode broadcasts. The adapter may not exist yet if no data has loaded, so
     * the redraw is skipped then.
     */
    private final BroadcastReceiver jieDaiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            bianji = intent.getStringExtra("bianji");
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
        BasePtrUtil.setPagedPtrStyle(ptrFragmentLayout);
        // Only pull-down refresh is used. Load-more is turned off by checkCanDoLoadMore returning
        // false.
        ptrFragmentLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The uid is the "id" saved by DataHelper, not the intent's id held by the details
                // screen.
                mPresenter.reception(PrefsHelper.getLoginInfo().getSid(), DataHelper.getStringValue(mContext, "id", ""));
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return false;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passing recyclerView in place of content makes the pull check depend on the
                // list's own scroll state.
                return super.checkCanDoRefresh(frame, recyclerView, header);//跟监听View是否允许下拉有关
            }
        });

        // Registered here and unregistered in onDestroyView, so each view lifetime has one
        // registration.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("jieDai");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(jieDaiReceiver, intentFilter);

        // Starts the first load through onRefreshBegin without a user gesture.
        ptrFragmentLayout.autoRefresh();

    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(jieDaiReceiver);
        super.onDestroyView();
    }

    /**
     * Stops the refresh header, then replaces the layout manager and adapter with ones built on
     * the new list. The old adapter and its rows are discarded.
     */
    @Override
    public void reception(ReceptionBean.ResultBean bean) {
        ptrFragmentLayout.refreshComplete();
        tvNumber.setText(bean.getCount() + "人");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new JieDaiAdapter(mContext, bean.getList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void list_delete(String msg) {
        // The row was already removed locally in the click handler, so this only redraws.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {
        ptrFragmentLayout.refreshComplete();
    }

    /**
     * Binds reception entries to item_jie_dai rows. It holds the bean's own list, so removals
     * change that list directly.
     */
    public class JieDaiAdapter extends RecyclerView.Adapter<JieDaiAdapter.BaseViewHolder> {


        private final Context context;
        private final List<ReceptionBean.ResultBean.ListBean> list;

        public JieDaiAdapter(Context mContext, List<ReceptionBean.ResultBean.ListBean> list) {
            this.context = mContext;
            this.list = list;


        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jie_dai, parent, false));

        }


        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // With no caching, a changed photo at the same URL loads fresh on every bind. tvSex is
            // cleared on the photo branch.
            if (!TextUtils.isEmpty(list.get(position).getPhoto())) {
                GlideApp.with(mContext)
                        .asBitmap()
                        .fitCenter()
                        .load(list.get(position).getPhoto())
                        .placeholder(R.mipmap.touxiang1) //占位
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.touxiang);
                holder.tvSex.setText("");
            } else {
                // Used only when there is no photo. A sex value of "1" picks the first label and
                // avatar, and any other value picks the second.
                if (list.get(position).getSex().equals("1")) {
                    holder.tvSex.setText("先生");
                    holder.touxiang.setImageResource(R.mipmap.touxiang1);
                } else {
                    holder.tvSex.setText("女士");
                    holder.touxiang.setImageResource(R.mipmap.touxiang2);
                }
            }
            if (TextUtils.isEmpty(list.get(position).getName())) {
                holder.tvName.setText("");
            } else {
                holder.tvName.setText(list.get(position).getName());
            }
            if (TextUtils.isEmpty(list.get(position).getIntention_cartype())) {
                holder.tvCar.setText("");
            } else {
                holder.tvCar.setText(list.get(position).getIntention_cartype());
            }
            if (TextUtils.isEmpty(list.get(position).getStarttime())) {
                holder.tvTime.setText("");
            } else {
                holder.tvTime.setText(list.get(position).getStarttime());
            }
            // End seconds minus start seconds, split into minutes and seconds. For example, 125
            // gives "2分5秒".
            if (TextUtils.isEmpty(list.get(position).getStarttime()) || TextUtils.isEmpty(list.get(position).getEndtime())) {
                holder.tvStop.setText("");
            } else {
                long date = TimeUtils.getSecondsFromDate(list.get(position).getEndtime()) - TimeUtils.getSecondsFromDate(list.get(position).getStarttime());
                long minute = date / 60;
                long second = date % 60;
                holder.tvStop.setText(minute + "分" + second + "秒");
            }
            // This label and its color are the same on every row.
            holder.tvNoArrive.setText("共接待");
            holder.tvNoArrive.setTextColor(Color.parseColor("#6EACFB"));

            // The fragment's single receiver stores the last "bianji" value. "1" shows the
            // delete icon and any other value hides it.
            if ("1".equals(bianji)) {
                holder.ivDelete.setVisibility(View.VISIBLE);
            } else {
                holder.ivDelete.setVisibility(View.GONE);
            }


            // A tap sends the delete request for this row's id, then removes the row locally and
            // redraws without waiting for the server's reply.
            subscribeClick(holder.ivDelete, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (list.size() != 0) {

                        mPresenter.list_delete(list.get(position).getId());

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
         * Holds the row's views, each looked up once when the holder is created.
         */
        public class BaseViewHolder extends RecyclerView.ViewHolder {

            ImageView touxiang,ivDelete;
            TextView tvNum, tvName, tvSex, tvCar, tvTime, tvStop, tvNoArrive;
            LinearLayout ll;

            public BaseViewHolder(View itemView) {
                super(itemView);
                touxiang = $(itemView, R.id.touxiang);
                tvName = $(itemView, R.id.tvName);
                tvSex = $(itemView, R.id.tvSex);
                tvNoArrive = $(itemView, R.id.tvNoArrive);
                tvCar = $(itemView, R.id.tvCar);
                tvTime = $(itemView, R.id.tvTime);
                tvStop = $(itemView, R.id.tvStop);
                ll = $(itemView, R.id.ll);
                ivDelete = $(itemView, R.id.ivDelete);
                tvNum = $(itemView, R.id.tvNum);
            }
        }
    }

}
