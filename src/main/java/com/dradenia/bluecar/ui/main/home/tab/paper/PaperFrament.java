/*
 * Shows a paged, pull-to-refresh list of client records for the day stored under the "data_time"
 * preference, and opens SalesActivity when a row is tapped. Four triggers start a load: the
 * "update2" event, pull-down refresh, pull-up load-more and onResume. Each trigger sets the shared
 * fields page, upOrLoad and isFirstPage before calling the presenter. The presenter replies
 * through client_list or error, which read those same fields to decide whether to rebuild the
 * list, append to it or step the page back. One ArrayList, beans, is shared by reference with the
 * adapter.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.example.xu_library.bean.StayInFileBean;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.tab.paper.sales.SalesActivity;
import com.dradenia.bluecar.widget.BasePtrUtil;
import com.dradenia.bluecar.widget.MUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 留档
 */
public class PaperFrament extends BaseFragment<PaperPresenter, PaperModel> implements PaperContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrFragmentLayout)
    PtrFrameLayout ptrFragmentLayout;

    /**
     * The 1-based page sent to the server. Load-more raises it before the request and steps it
     * back when that request fails or returns nothing.
     */
    private int page = 1;
    /**
     * Read by initAdapter and error to tell an append apart from a reload.
     */
    private int upOrLoad = 1; //1：刷新   2：加载更多
    /**
     * When true, client_list empties beans and drops the adapter, so the reply replaces the list
     * instead of extending it.
     */
    private boolean isFirstPage = true;
    private PaperAdapter adapter;
    /**
     * Created once and then cleared in place on reload, so every adapter built over it sees the
     * same list object.
     */
    private List<StayInFileBean.ResultBean> beans;

    @Override
    public int getLayoutId() {
        return R.layout.frament_paper;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Another screen can post "update2" with the value "1" to force a reload of page 1; any
        // other value is ignored.
        mPresenter.mRxManager.on("update2", ((value) -> {
            if (value.equals("1")) {
                upOrLoad = 1;
                isFirstPage = true;
                page = 1;
                // If data_time holds a day D, the range is "D 00:00:00" to "D 23:59:59", which
                // covers that whole day. The page size is always "20".
                mPresenter.client_list(MUtils.getToken(),
                        DataHelper.getStringValue(mContext, "data_time", "") + " 00:00:00",
                        DataHelper.getStringValue(mContext, "data_time", "") + " 23:59:59",
                        page, "20");
            }
        }));

        BasePtrUtil.setPagedPtrStyle(ptrFragmentLayout);
        ptrFragmentLayout.setPtrHandler(new PtrDefaultHandler2() {
            // Passing recyclerView in place of the given content view makes the default
            // scroll-edge checks test the list itself.
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return super.checkCanDoLoadMore(frame, recyclerView, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, recyclerView, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: after page 3 has loaded, a pull-up requests page 4. If that reply is
                // empty or fails, page goes back to 3, so the next pull asks for page 4 again.
                upOrLoad = 2;
                isFirstPage = false;
                page++;
                mPresenter.client_list(MUtils.getToken(),
                        DataHelper.getStringValue(mContext, "data_time", "") + " 00:00:00",
                        DataHelper.getStringValue(mContext, "data_time", "") + " 23:59:59",
                        page, "20");
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always starts over from page 1 and marks the reply as replacing the
                // whole list.
                upOrLoad = 1;
                isFirstPage = true;
                page = 1;
                mPresenter.client_list(MUtils.getToken(),
                        DataHelper.getStringValue(mContext, "data_time", "") + " 00:00:00",
                        DataHelper.getStringValue(mContext, "data_time", "") + " 23:59:59",
                        page, "20");
            }
        });
        // Begins a refresh programmatically so page 1 loads without the user pulling.
        ptrFragmentLayout.autoRefresh();
    }


    //界面返回时执行onResume方法，重新获取数据
    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the reload when no presenter is attached. Otherwise, coming back to
        // this screen reloads page 1 for the stored day.
        if(mPresenter!=null) {
            upOrLoad = 1;
            isFirstPage = true;
            page = 1;
            mPresenter.client_list(MUtils.getToken(),
                    DataHelper.getStringValue(mContext, "data_time", "") + " 00:00:00",
                    DataHelper.getStringValue(mContext, "data_time", "") + " 23:59:59",
                    page, "20");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static PaperFrament newInstance() {
        return new PaperFrament();
    }

    @Override
    public void client_list(List<StayInFileBean.ResultBean> bean) {
        // Ends the header or footer animation before the data is handled, whatever the reply
        // holds.
        ptrFragmentLayout.refreshComplete();
        // A page-1 reply discards the adapter, so initAdapter builds a new one over the emptied
        // beans.
        if (isFirstPage) {
            if (beans != null)
                beans.clear();
            adapter = null;
        }
        initAdapter(bean);
    }

    private void initAdapter(List<StayInFileBean.ResultBean> dataList) {
        // This branch runs on the first load and after every page-1 reply. The reply becomes the
        // whole list, and a null reply leaves it empty.
        if (adapter == null) {
            if (beans == null)
                beans = new ArrayList<>();

            if (dataList != null)
                beans.addAll(dataList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new PaperAdapter(mContext, beans);
            recyclerView.setAdapter(adapter);
        } else {
            // Reached only for load-more replies, because isFirstPage is false only alongside
            // upOrLoad 2. A non-empty reply is appended and redrawn. A null or empty reply leaves
            // beans unchanged, moves page back (never below 1) and shows a "no more data" toast.
            if (dataList != null && (dataList.size() != 0 || upOrLoad!=2)) {
                if (upOrLoad == 2) {
                    beans.addAll(dataList);
                }
                if (adapter!=null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (page > 1)
                    page--;
                Toast.makeText(mContext, "暂无更多数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the server message prefixed with the screen's label. A failed load-more is undone by
     * stepping page back, so the same page is requested next time; a failed refresh leaves page at
     * 1.
     */
    @Override
    public void error(String msg) {
        Toast.makeText(getContext(), "留档==" + msg, Toast.LENGTH_SHORT).show();
        if (upOrLoad == 2 && page > 1)
            page--;
        ptrFragmentLayout.refreshComplete();
    }

    /**
     * A non-static inner class, so it can use the fragment's mContext and startActivity. Rows read
     * straight from the shared beans list, so appended items appear once notifyDataSetChanged
     * runs.
     */
    public class PaperAdapter extends RecyclerView.Adapter<PaperAdapter.BaseViewHolder> {
        private final Context context;
        private final List<StayInFileBean.ResultBean> bean;

        public PaperAdapter(Context mContext, List<StayInFileBean.ResultBean> list) {
            this.context = mContext;
            this.bean = list;
        }

        @Override
        public PaperAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paper, parent, false));
        }

        @Override
        public void onBindViewHolder(PaperAdapter.BaseViewHolder holder, int position) {
            // When a photo URL is present, Glide loads it with the memory and disk caches skipped,
            // shows avatar 1 as a placeholder and clears the salutation. When there is no photo,
            // sex "1" gives 先生 with avatar 1, "2" gives 女士 with avatar 2, and any other value
            // gives 未知 with avatar 1.
            if (!TextUtils.isEmpty(bean.get(position).getPhoto())) {
                GlideApp.with(mContext).asBitmap().fitCenter().load(bean.get(position).getPhoto())
                        .placeholder(R.mipmap.touxiang1).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.touxiang);
                holder.tvSex.setText("");
            } else {
                if (bean.get(position).getSex().equals("1")) {
                    holder.tvSex.setText("先生");
                    holder.touxiang.setImageResource(R.mipmap.touxiang1);
                } else if (bean.get(position).getSex().equals("2")) {
                    holder.tvSex.setText("女士");
                    holder.touxiang.setImageResource(R.mipmap.touxiang2);
                }else {
                    holder.tvSex.setText("未知");
                    holder.touxiang.setImageResource(R.mipmap.touxiang1);
                }
            }
            // Empty fields are set to "" explicitly because holders are recycled and would
            // otherwise keep the previous row's text.
            if (!TextUtils.isEmpty(bean.get(position).getName()))
                holder.tvName.setText(bean.get(position).getName());
            else
                holder.tvName.setText("");

            if (!TextUtils.isEmpty(bean.get(position).getPhone()))
                holder.tvPhone.setText(bean.get(position).getPhone() );
            else
                holder.tvPhone.setText("");

            if (!TextUtils.isEmpty(bean.get(position).getIntention_cartype()))
                holder.tvCar.setText(bean.get(position).getIntention_cartype() );
            else
                holder.tvCar.setText("");

            if (!TextUtils.isEmpty(bean.get(position).getStarttime()))
                holder.tvTime.setText(bean.get(position).getStarttime() );
            else
                holder.tvTime.setText("");

            // A missing companion count is shown as "0 人".
            if (!TextUtils.isEmpty(bean.get(position).getAccompanying()))
                holder.tvNoArrive.setText(bean.get(position).getAccompanying()+" 人");
            else
                holder.tvNoArrive.setText("0"+" 人");

            // Tapping a row opens SalesActivity with type "2" and that row's client_id and vid.
            // For users whose login job is "1", the tap does nothing.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!PrefsHelper.getLoginInfo().getJob().equals("1")){
                        Intent intent = new Intent(context, SalesActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("client_id", bean.get(position).getClient_id());
                        intent.putExtra("vid", bean.get(position).getVid());
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            ImageView touxiang;
            TextView tvName;
            TextView tvSex;
            TextView tvNoArrive;
            TextView tvPhone;
            TextView tvCar;
            TextView tvTime;
            TextView tvStop;
            LinearLayout ll;

            public BaseViewHolder(View itemView) {
                super(itemView);
                touxiang = itemView.findViewById(R.id.touxiang);
                tvName = itemView.findViewById(R.id.tvName);
                tvSex = itemView.findViewById(R.id.tvSex);
                tvNoArrive = itemView.findViewById(R.id.tvNoArrive);
                tvPhone = itemView.findViewById(R.id.tvPhone);
                tvCar = itemView.findViewById(R.id.tvCar);
                tvTime = itemView.findViewById(R.id.tvTime);
                tvStop = itemView.findViewById(R.id.tvStop);
                ll = itemView.findViewById(R.id.ll);
            }
        }
    }

}
