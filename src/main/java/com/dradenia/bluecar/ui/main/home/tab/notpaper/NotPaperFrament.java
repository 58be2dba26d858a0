/*
 * Shows a paged list of StayInFileBean entries for the day stored under data_time, with pull to
 * refresh and pull to load more, and opens SalesActivity for a tapped row. Refresh, resume and an
 * "update3" event with payload "1" reset to page 1 and request through the presenter, while load
 * more asks for the next page. The fields page, upOrLoad and isFirstPage carry the mode of the
 * request in flight to the callbacks no_stay and error, which rebuild the adapter for a first
 * page, append for load more, or step page back when load more brings nothing or fails. The inner
 * adapter shares the fragment's beans list, so appends only need a notify.
 */
package com.dradenia.bluecar.ui.main.home.tab.notpaper;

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

public class NotPaperFrament extends BaseFragment<NotPaperPresenter, NotPaperModel>   implements NotPaperContract.View{
    @BindView(R.id.ptrFragmentLayout)
    PtrFrameLayout ptrFragmentLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Page last requested, starting at 1; load more raises it before asking and steps it back on
     * an empty or failed result.
     */
    private int page=1;
    /**
     * 1 marks a refresh of page 1 and 2 marks load more; initAdapter and error read it to choose
     * between replacing and appending.
     */
    private int upOrLoad=1;
    private NotPaperAdapter adapter;
    private List<StayInFileBean.ResultBean> beans;
    /**
     * True together with upOrLoad 1; while true, no_stay clears beans and drops the adapter so the
     * response replaces the list.
     */
    private boolean isFirstPage=true;

    @Override
    public int getLayoutId() {
        return R.layout.frament_notpaper;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The event with payload "1" reloads page 1 from outside this fragment; any other payload
        // is ignored.
        mPresenter.mRxManager.on("update3", o -> {
            if (o.equals("1")) {
                upOrLoad=1;
                isFirstPage=true;
                page = 1;
                // The day string under data_time becomes a whole-day range, e.g. a stored value D
                // gives D 00:00:00 to D 23:59:59; with nothing stored, the empty default leaves
                // only the times with a leading space.
                mPresenter.no_stay(MUtils.getToken(), DataHelper.getStringValue(mContext, "data_time", "")+" 00:00:00",
                        DataHelper.getStringValue(mContext, "data_time", "")+" 23:59:59", page, "20");
            }
        });
        BasePtrUtil.setPagedPtrStyle(ptrFragmentLayout);
        // Both checks are handed recyclerView instead of content, so the list's own scroll
        // position decides whether a pull may start a refresh or a load more.
        ptrFragmentLayout.setPtrHandler(new PtrDefaultHandler2() {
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
                upOrLoad=2;
                isFirstPage = false;
                // Page rises before the request; an empty or failed result steps it back, so the
                // next load more asks for the same page again.
                page++;
                mPresenter.no_stay(MUtils.getToken(),  DataHelper.getStringValue(mContext, "data_time", "")+" 00:00:00",
                        DataHelper.getStringValue(mContext, "data_time", "")+" 23:59:59", page, "20");
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                upOrLoad=1;
                isFirstPage=true;
                page=1;

                mPresenter.no_stay(MUtils.getToken(), DataHelper.getStringValue(mContext, "data_time", "")+" 00:00:00",
                        DataHelper.getStringValue(mContext, "data_time", "")+" 23:59:59", page, "20");
            }
        });
        // Starts a refresh as soon as the UI is set up, which leads to onRefreshBegin and a page 1
        // request.
        ptrFragmentLayout.autoRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            upOrLoad=1;
            isFirstPage=true;
            page=1;

            mPresenter.no_stay(MUtils.getToken(), DataHelper.getStringValue(mContext, "data_time", "")+" 00:00:00",
                    DataHelper.getStringValue(mContext, "data_time", "")+" 23:59:59", page, "20");
        }
    }
    /**
     * Takes no arguments; the fragment reads its day from DataHelper rather than from a Bundle.
     */
    public static NotPaperFrament newInstance() {

        return new NotPaperFrament();
    }
    @Override
    public void no_stay(List<StayInFileBean.ResultBean> bean) {
        // Ends the refresh or load more indicator first, whatever the result holds.
        ptrFragmentLayout.refreshComplete();
        // For a first page the old rows are cleared and the adapter dropped, so initAdapter takes
        // its creating branch and shows only the new rows.
        if (isFirstPage) {
            if (beans != null)
                beans.clear();
            if (adapter != null)
                adapter = null;
        }
        initAdapter(bean);
    }
    /**
     * Either builds a new adapter over beans or changes beans in place and notifies. Trace: a
     * refresh returning 20 rows creates the adapter over 20 rows; load more of page 2 returning 5
     * appends for 25; load more of page 3 returning none moves page back to 2 and leaves the list
     * unchanged.
     */
    private void initAdapter(List<StayInFileBean.ResultBean> dataList) {
        if (adapter == null) {

            if (beans == null) {
                beans = new ArrayList<>();
            }
            if (dataList != null)
                beans.addAll(dataList);
            // The layout manager is set again each time an adapter is created, which is after
            // every first page.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new NotPaperAdapter(mContext, this.beans);
            recyclerView.setAdapter(adapter);
        } else {
            // A null result on any request, or an empty one on load more, ends here without a
            // notify; page is never moved below 1.
            if (dataList == null || (dataList.size() == 0 && upOrLoad == 2)) {
                if (page > 1) {
                    page--;
                }
                return;
            }
            if (upOrLoad == 2) {
                beans.addAll(dataList);
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void error(String error) {
        Toast.makeText(getContext(), "未留档=="+error, Toast.LENGTH_SHORT).show();
        ptrFragmentLayout.refreshComplete();
        // A failed load more steps the page back so the next load more asks for it again.
        if (upOrLoad == 2 && page > 1) {
            page--;
        }
    }

    /**
     * Holds the fragment's beans list by reference, so rows appended in initAdapter appear after
     * notifyDataSetChanged without being passed in again.
     */
    public    class  NotPaperAdapter extends RecyclerView.Adapter<NotPaperAdapter.BaseViewHolder> {
        private final Context context;
        private final List<StayInFileBean.ResultBean> list;

        public NotPaperAdapter(Context mContext, List<StayInFileBean.ResultBean> list) {
            context = mContext;
            this.list = list;
        }

        @Override
        public    NotPaperAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new   NotPaperAdapter.BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_not_paper, parent, false));
        }

        @Override
        public void onBindViewHolder(  NotPaperAdapter.BaseViewHolder holder, final int position) {
            // A photo URL is loaded with memory and disk caching both turned off, so each bind
            // fetches it again; an empty URL skips loading.
            if (!TextUtils.isEmpty(list.get(position).getPhoto()))
                GlideApp.with(mContext)

                        .asBitmap()
                        .fitCenter()
                        .load(list.get(position).getPhoto())
                        .placeholder(R.mipmap.touxiang1)
                        .skipMemoryCache(true)
                        .skipMemoryCache(true)//设置不使用内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//设置不适用硬盘缓存
                        .into(holder.touxiang);
            // Sex "1" shows 先生 with the first avatar and "2" shows 女士 with the second; any other
            // value shows 未知 and leaves the avatar as it was.
            if (list.get(position).getSex().equals("1")) {
                holder.tvSex.setText("先生");
                holder.touxiang.setImageResource(R.mipmap.touxiang1);
            } else if (list.get(position).getSex().equals("2")) {
                holder.tvSex.setText("女士");
                holder.touxiang.setImageResource(R.mipmap.touxiang2);
            } else {
                holder.tvSex.setText("未知");
            }
            // A present name shows the name row; otherwise the no-name view takes its place.
            if (!TextUtils.isEmpty(list.get(position).getName())) {
                holder.llName.setVisibility(View.VISIBLE);
                holder.tvNoName.setVisibility(View.GONE);
                holder.tvName.setText(list.get(position).getName());
            } else {
                holder.llName.setVisibility(View.GONE);
                holder.tvNoName.setVisibility(View.VISIBLE);
            }
            // Empty fields are set to an empty string rather than left alone, because holders are
            // reused and would keep the previous row's text.
            if (!TextUtils.isEmpty(list.get(position).getPhone())) holder.tvPhone.setText(list.get(position).getPhone());
            else holder.tvPhone.setText("");
            if (!TextUtils.isEmpty(list.get(position).getIntention_cartype())) holder.tvCar.setText(list.get(position).getIntention_cartype());
            else holder.tvCar.setText("");

            if (!TextUtils.isEmpty(list.get(position).getStarttime()))
                holder.tvTime.setText(list.get(position).getStarttime());
            else holder.tvTime.setText("");

            // The accompanying count gets the suffix 人, and an empty value shows 0 人.
            if (!TextUtils.isEmpty(list.get(position).getAccompanying())) holder.tvNoArrive.setText(list.get(position).getAccompanying()+ " 人");
            else holder.tvNoArrive.setText("0 人");

            // Opens SalesActivity with type "2" and the row's client_id, plus its id as rid;
            // position is the one captured when the row was bound.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SalesActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("client_id", list.get(position).getClient_id());
                    intent.putExtra("rid", list.get(position).getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            ImageView touxiang;
            TextView tvNoName;
            TextView tvName;
            TextView tvSex;
            TextView tvNoArrive;
            TextView tvPhone;
            TextView tvCar;
            TextView tvTime;
            TextView tvStop;
            LinearLayout ll;
            LinearLayout llName;
            /**
             * Looks up each view by id once when the holder is created, so binding only sets
             * values.
             */
            public BaseViewHolder(View itemView) {
                super(itemView);
                touxiang=itemView.findViewById(R.id.touxiang);
                tvNoName=itemView.findViewById(R.id.tvNoName);
                tvName=itemView.findViewById(R.id.tvName);
                tvSex=itemView.findViewById(R.id.tvSex);
                tvNoArrive=itemView.findViewById(R.id.tvNoArrive);
                tvPhone=itemView.findViewById(R.id.tvPhone);
                tvCar=itemView.findViewById(R.id.tvCar);
                tvTime=itemView.findViewById(R.id.tvTime);
                tvStop=itemView.findViewById(R.id.tvStop);
                ll=itemView.findViewById(R.id.ll);
                llName=itemView.findViewById(R.id.llName);

            }
        }
    }
}
