/*
 * Shows a pull-to-refresh, paged list of InvalidBean.ResultBean entries for the day stored under
 * data_time. A refresh, a load-more, onResume and an update4 message on the presenter's bus each
 * set page, upOrLoad and isFirstPage, then request a page of 20 through the presenter. The
 * presenter answers through client_null or error, which read those fields to decide whether to
 * rebuild the list, append to it or roll the page back. The inner adapter binds each entry to an
 * avatar, two name lines and a formatted time.
 */
package com.dradenia.bluecar.ui.main.home.tab.invalid;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseFragment;
import com.example.peng_mvp_library.utils.DataHelper;
import com.example.xu_library.bean.InvalidBean;
import com.example.xu_library.utils.TimeUtils;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.widget.BasePtrUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class InvalidFrament extends BaseFragment<InvalidPresenter, InvalidModel> implements InvalidContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrFragmentLayout)
    PtrFrameLayout ptrFragmentLayout;
    /**
     * The 1-based page number sent with each request; it is raised before a load-more and lowered
     * again when that page fails or comes back empty.
     */
    private int page=1;
    /**
     * Holds 1 for a refresh of the first page and 2 for a load-more; initAdapter appends new
     * entries only when it is 2.
     */
    private int upOrLoad=1;
    /**
     * True when the pending reply should replace the list, which makes client_null drop the
     * adapter so it is rebuilt.
     */
    private boolean isFirstPage=true;
    /**
     * The backing list shared with InvalidAdapter, which keeps the same reference, so it is
     * cleared and filled in place rather than replaced.
     */
    private List<InvalidBean.ResultBean> beans;
    private InvalidAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.frament_invalid;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
            // Only the payload "1" triggers a reload; any other value posted to update4 is
            // ignored.
            mPresenter.mRxManager.on("update4", o -> {
                if (o.equals("1")) {
                    upOrLoad=1;
                    isFirstPage=true;
                    page=1;
                    // The stored day is padded to a full-day range: a data_time value D becomes D
                    // 00:00:00 to D 23:59:59, and an absent value leaves just the two times.
                    mPresenter.client_null(PrefsHelper.getLoginInfo().getSid(), DataHelper.getStringValue(mContext,"data_time","")+ " 00:00:00",DataHelper.getStringValue(mContext,"data_time","")+ " 23:59:59",page, "20");
                }
            });
        BasePtrUtil.setPagedPtrStyle(ptrFragmentLayout);
        ptrFragmentLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                upOrLoad=2;
                isFirstPage=false;
                // The page is raised before the request so the reply counts as the next page;
                // error and initAdapter lower it again if that page fails or is empty.
                page++;
                mPresenter.client_null(PrefsHelper.getLoginInfo().getSid(), DataHelper.getStringValue(mContext,"data_time","")+ " 00:00:00",DataHelper.getStringValue(mContext,"data_time","")+ " 23:59:59",page, "20");
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                upOrLoad=1;
                isFirstPage=true;
                page=1;
                mPresenter.client_null(PrefsHelper.getLoginInfo().getSid(), DataHelper.getStringValue(mContext,"data_time","")+ " 00:00:00",DataHelper.getStringValue(mContext,"data_time","")+ " 23:59:59",page, "20");
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Both checks test the RecyclerView instead of the content view passed in, so
                // whether a pull is allowed depends on whether the list itself can scroll further.
                return super.checkCanDoLoadMore(frame, InvalidFrament.this.recyclerView, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, InvalidFrament.this.recyclerView, header);
            }
        });
        // autoRefresh starts a pull-down refresh from code, so the first page is requested through
        // onRefreshBegin.
        ptrFragmentLayout.autoRefresh();

    }
    @Override
    public void onResume() {
        super.onResume();
        // If the presenter does not exist when the fragment resumes, no request is made.
        if (mPresenter==null) return;
            upOrLoad=1;
            isFirstPage=true;
            page=1;
            mPresenter.client_null(PrefsHelper.getLoginInfo().getSid(), DataHelper.getStringValue(mContext,"data_time","")+ " 00:00:00",DataHelper.getStringValue(mContext,"data_time","")+ " 23:59:59",page, "20");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public static InvalidFrament newInstance() {
        return new InvalidFrament();
    }
    @Override
    public void client_null(List<InvalidBean.ResultBean> bean) {
        // The pull header or footer is closed before the data is applied, so it stops on both
        // refresh and load-more replies.
        ptrFragmentLayout.refreshComplete();

        // For a first page the old entries are cleared and the adapter is discarded, so
        // initAdapter takes its creation branch and rebuilds from the new data.
        if (isFirstPage) {
            if (beans != null) {
                beans.clear();
            }
            adapter = null;
        }
        initAdapter(bean);
    }

    @Override
    public void error(String error) {
        ptrFragmentLayout.refreshComplete();
        // Only a failed load-more is rolled back: if page 3 fails, page returns to 2 and the next
        // pull asks for page 3 again, while a failed refresh keeps page 1.
        if (upOrLoad == 2 && page > 1)
            --page;
    }

    private void initAdapter(List<InvalidBean.ResultBean> dataList) {
        // Creation path: the list is filled and a new layout manager and adapter are set. This
        // branch runs on the first reply and after every refresh, because refreshes null the
        // adapter.
        if (adapter == null) {
            if (beans == null)
                beans = new ArrayList<>();
            if (dataList != null)
                beans.addAll(dataList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new InvalidAdapter(mContext, beans);
            recyclerView.setAdapter(adapter);
        } else {
            // On the reuse path, a null list, or an empty list during a load-more, counts as no
            // more data.
            if (dataList!=null&&(dataList.size()!=0||upOrLoad!=2)) {

                if (upOrLoad == 2) {
                    // 加载下一页
                    beans.addAll(dataList);
                }
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }

            }
            else {
                // For example, pulling for page 4 and getting no entries sets page back to 3 and
                // shows a short toast, so the next pull tries page 4 again.
                if(page>1)
                    --page;
                Toast.makeText(mContext, "暂无更多数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Binds each entry of the shared list to an item_invalid row; it holds the list by reference,
     * so notifyDataSetChanged picks up the fragment's appends.
     */
    public class InvalidAdapter extends RecyclerView.Adapter<InvalidAdapter.BaseViewHolder> {

        private final Context context;
        private final List<InvalidBean.ResultBean> list;

        public InvalidAdapter(Context mContext, List<InvalidBean.ResultBean> list) {
            context = mContext;
            this.list = list;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_invalid, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // An image URL takes precedence; only when it is empty or null does the gender choose
            // between the two built-in avatars, with "1" picking touxiang1.
            if (!TextUtils.isEmpty(list.get(position).getSmallimageurl())) {
                // Loading skips both the memory and disk caches, so the image is fetched again
                // every time the row binds, with touxiang1 shown while it loads.
                GlideApp.with(mContext).
                        asBitmap().
                        fitCenter().
                        load(list.get(position).getSmallimageurl())
                        .placeholder(R.mipmap.touxiang1)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.touxiang);
            } else {
                if (list.get(position).getGender().equals("1")) {
                    holder.touxiang.setImageResource(R.mipmap.touxiang1);
                } else {
                    holder.touxiang.setImageResource(R.mipmap.touxiang2);
                }
            }
            holder.tvName.setText(list.get(position).getCt_title());
            holder.tvName2.setText(list.get(position).getName());
            holder.tvTime.setText(TimeUtils.timedate(list.get(position).getTimestamp()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        /**
         * Looks up the four row views once per inflated item, so binding does not search the view
         * tree again.
         */
        public class BaseViewHolder extends RecyclerView.ViewHolder {
            ImageView touxiang;
            TextView tvName;
            TextView tvName2;
            TextView tvTime;

            public BaseViewHolder(View itemView) {
                super(itemView);
                touxiang = itemView.findViewById(R.id.touxiang);
                tvName = itemView.findViewById(R.id.tvName);
                tvName2 = itemView.findViewById(R.id.tvName2);
                tvTime = itemView.findViewById(R.id.tvTime);
            }
        }
    }
}
