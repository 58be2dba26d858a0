/*
 * Shows a pull-to-refresh list of valid clients and lets rows be deleted. A refresh, started
 * automatically once the view is built, asks the presenter for the list using the login session id
 * and the stored "id" value. The callbacks end the refresh and install a fresh adapter over the
 * returned rows. A local "jieDai" broadcast sets the edit flag that decides whether each row shows
 * its delete icon. A delete click asks the server to remove the row and drops it from the list at
 * once.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails.youxiao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.example.peng_mvp_library.utils.DataHelper;
import com.example.xu_library.bean.ClientValidBean;
import com.example.xu_library.utils.TimeUtils;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.widget.BasePtrUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import rx.functions.Action1;

public class YouXiaoFrament extends BaseFragment<YouXiaoPresneter, YouXiaoModel> implements YouXiaoContract.View {
    @BindView(R.id.ptrFragmentLayout)
    PtrFrameLayout ptrFragmentLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNumber)
    TextView tvNumber;

    private YouXiaoAdapter adapter;

    /**
     * Holds the last "bianji" extra received. It is null until the first broadcast arrives; "1"
     * shows the delete icons and any other value hides them.
     */
    private String bianji;
    /**
     * Registered in initUI and unregistered in onDestroyView. Each broadcast rebinds every row, so
     * the new flag reaches all visible items.
     */
    private final BroadcastReceiver jieDaiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            bianji = intent.getStringExtra("bianji");
            // A broadcast can arrive before the first load has created the adapter.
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
        LocalBroadcastManager.getInstance(mContext).registerReceiver(jieDaiReceiver, new IntentFilter("jieDai"));
        BasePtrUtil.setPagedPtrStyle(ptrFragmentLayout);
        ptrFragmentLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return false;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the RecyclerView instead of the content view it was given, so the
                // pull-down test is made against the list itself.
                return super.checkCanDoRefresh(frame, recyclerView, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The same request serves the first load and every later pull. The user id comes
                // from DataHelper's "id" value and falls back to an empty string.
                mPresenter.client_valid(PrefsHelper.getLoginInfo().getSid(), DataHelper.getStringValue(mContext, "id", ""));
            }
        });
        // Triggers onRefreshBegin, so the initial load also goes through the handler above.
        ptrFragmentLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initUI, tying the receiver's lifetime to the fragment's
        // view.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(jieDaiReceiver);
        super.onDestroyView();
    }

    @Override
    public void client_valid(ClientValidBean.ResultBean result) {
        // Ends the pull animation before the list is rebuilt; error does the same when a request
        // fails.
        ptrFragmentLayout.refreshComplete();
        tvNumber.setText(result.getCount());
        // Each successful load replaces both the layout manager and the adapter, so the adapter
        // always wraps the latest response's rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new YouXiaoAdapter(mContext, result.getRes());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void null_del(String msg) {
        // The row was already removed locally when it was clicked, so this only rebinds. It relies
        // on a load having set the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {
        ptrFragmentLayout.refreshComplete();
    }

    /**
     * Keeps the response's row list itself, so a removal here changes the list that came with the
     * response.
     */
    public class YouXiaoAdapter extends RecyclerView.Adapter<YouXiaoAdapter.BaseViewHolder> {

        private final Context context;
        private final List<ClientValidBean.ResultBean.ResBean> list;

        public YouXiaoAdapter(Context mContext, List<ClientValidBean.ResultBean.ResBean> res) {
            this.context = mContext;
            this.list = res;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_invalid, parent, false));
        }

        @Override
        public void onBindViewHolder(final BaseViewHolder holder, final int position) {
            // When there is a URL, the avatar loads with no memory or disk caching, so it is
            // fetched again on every bind and touxiang1 shows meanwhile. Without a URL, touxiang3
            // is shown.
            if (!TextUtils.isEmpty(list.get(position).getSmallimageurl())) {
                GlideApp.with(mContext)
                        .asBitmap()
                        .fitCenter()
                        .load(list.get(position).getSmallimageurl())
                        .placeholder(R.mipmap.touxiang1)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.touxiang);
            } else {
                holder.touxiang.setImageResource(R.mipmap.touxiang3);
            }
            // A null or empty title or timestamp clears the text, so a recycled row never keeps
            // the previous item's values.
            if (TextUtils.isEmpty(list.get(position).getCt_title())) {
                holder.tvName.setText("");
            } else {
                holder.tvName.setText(list.get(position).getCt_title());
            }
            if (TextUtils.isEmpty(list.get(position).getTimestamp())) {
                holder.tvTime.setText("");
            } else {
                holder.tvTime.setText(TimeUtils.timedate(list.get(position).getTimestamp()));
            }

            // Until an edit broadcast has arrived, the delete icon keeps the visibility set in the
            // item layout.
            if (bianji != null) {
                if ("1".equals(bianji)) {
                    holder.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.ivDelete.setVisibility(View.GONE);
                }
            }

            subscribeClick(holder.ivDelete, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Sends the delete request for this row's id, then removes the row locally and
                    // rebinds without waiting for the server's reply.
                    if (list.size() != 0) {
                        mPresenter.null_del(list.get(position).getId());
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

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            ImageView touxiang;
            TextView tvName, tvTime;
            ImageView ivDelete;

            public BaseViewHolder(View itemView) {
                super(itemView);
                touxiang = $(itemView, R.id.touxiang);
                tvName = $(itemView, R.id.tvName);
                tvTime = $(itemView, R.id.tvTime);
                ivDelete = $(itemView, R.id.ivDelete);
            }
        }
    }
}
