/*
 * Shows a paged, searchable list of clients and, depending on the "type" extra, either opens a
 * care screen for a tapped client or returns that client to the caller. initView reads the extras,
 * wires pull-to-refresh, load-more, cancel and search, then starts the first load. Each of these
 * paths sets page, upOrLoad and isFirstPage, then asks the presenter for a page of size "20". The
 * presenter's reply comes back through client_list, which reads those same fields to decide
 * whether to rebuild the adapter or append to the shared beans list. The fields must therefore be
 * set before each request, since the reply depends on them.
 */
package com.dradenia.bluecar.ui.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.xu_library.bean.ClientListBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.measure.tab.duetoday.care.CareOfActivity;
import com.dradenia.bluecar.widget.BasePtrUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ClientListActivity extends BaseActivity<ClientListPresenter, ClientListModel>
        implements ClientListContract.View {

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrFragmentLayout)
    PtrFrameLayout ptrFragmentLayout;

    /**
     * Page number of the latest request, starting at 1. Load-more raises it before asking, and
     * initAdapter steps it back when a later page returns nothing.
     */
    private int page = 1;    //第一页

    //上拉下拉
    private int upOrLoad = 1;    //1是初始/刷新，2是加载更多
    //是否是第一页
    private boolean isFirstPage = true;

    /**
     * Sent as uid only when type is "3"; for every other type the request carries an empty uid.
     */
    private String peopleId;
    /**
     * Rows shown so far. The adapter holds this same list object, so clearing or appending here
     * and then notifying is how the display changes. It is created on the first reply.
     */
    private List<ClientListBean.ResultBean> beans;
    /**
     * Null until the first reply and set back to null on every first-page reply, which makes
     * initAdapter build a new one.
     */
    private ClientListAdapter adapter;
    /**
     * The type extra must be present, since equals is called on it directly.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        peopleId = getIntent().getStringExtra("peopleId");
        // An empty or missing peopleId falls back to the logged-in user's id.
        if (TextUtils.isEmpty(peopleId)) {
            peopleId = PrefsHelper.getLoginInfo().getId();
        }
        BasePtrUtil.setPagedPtrStyle(ptrFragmentLayout);
        ptrFragmentLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Both pull checks are judged on the RecyclerView rather than the content view
                // passed in, so the list's own scroll position decides when refresh or load-more
                // may start.
                return super.checkCanDoLoadMore(frame, recyclerView, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, recyclerView, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Marks the coming reply as an append: isFirstPage false keeps the existing rows,
                // and page goes up by one, e.g. from 2 to 3, before the request.
                upOrLoad = 2;
                isFirstPage = false;
                page++;
                // Only type "3" queries by peopleId; other types send an empty uid. The search
                // text stays the filter of the next pages.
                if (type.equals("3")) {
                    mPresenter.client_list(peopleId,
                            PrefsHelper.getLoginInfo().getSid(),
                            page,
                            "20",etSearch.getText().toString().trim());
                } else {
                    mPresenter.client_list("",
                            PrefsHelper.getLoginInfo().getSid(),
                            page,
                            "20",etSearch.getText().toString().trim());
                }

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 1 and marks the reply as a first page, so client_list
                // clears the rows and rebuilds the adapter.
                upOrLoad = 1;
                isFirstPage = true;
                page = 1;
                if (type.equals("3")) {
                    mPresenter.client_list(peopleId,
                            PrefsHelper.getLoginInfo().getSid(),
                            page,
                            "20",etSearch.getText().toString().trim());
                } else {
                    mPresenter.client_list("",
                            PrefsHelper.getLoginInfo().getSid(),
                            page,
                            "20",etSearch.getText().toString().trim());
                }

            }
        });
        // Fires onRefreshBegin, which issues the first request; nothing loads before this.
        ptrFragmentLayout.autoRefresh();
        subscribeClick(tvCancel, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        // Search repeats the refresh path with the current text, starting again at page 1 but
        // without the pull animation; an empty field only shows a toast and sends nothing.
        subscribeClick(ivSearch, aVoid -> {
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                Toast.makeText(getContext(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
            } else {
                //把本地数据删除掉
                upOrLoad = 1;
                isFirstPage = true;
                page = 1;
                if (type.equals("3")) {
                    mPresenter.client_list(peopleId,
                            PrefsHelper.getLoginInfo().getSid(),
                            page,
                            "20",etSearch.getText().toString().trim());
                } else {
                    mPresenter.client_list("",
                            PrefsHelper.getLoginInfo().getSid(),
                            page,
                            "20",etSearch.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void client_list(List<ClientListBean.ResultBean> bean) {
        // Ends the refresh or load-more indicator before the rows are handled.
        ptrFragmentLayout.refreshComplete();
        // On a first page the old rows are cleared in place and the adapter is dropped. The same
        // list object is kept, so the new adapter that initAdapter builds wraps it again.
        if (isFirstPage) {
            if (beans != null) {
                beans.clear();
            }
            adapter = null;
        }
        initAdapter(bean);
    }


    private void initAdapter(List<ClientListBean.ResultBean> bean) {
        // A null adapter means a first-page reply: the just-cleared list is filled, and a new
        // layout manager and adapter are attached. A null reply leaves the list empty.
        if (adapter == null) {
            if (beans == null) {
                beans = new ArrayList<>();
            }
            if (bean != null)
                beans.addAll(bean);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new ClientListAdapter(mContext, beans);
            recyclerView.setAdapter(adapter);
        } else {
            // && binds tighter than ||, so a null reply always counts as no more data, while an
            // empty list counts only when loading more. Example: load-more asks for page 3 and
            // gets []; page drops back to 2, so the next pull asks for page 3 again.
            if (bean == null || bean.size() == 0 && upOrLoad == 2) {
                if (page > 1) {
                    page -= 1;
                }
                Toast.makeText(mContext, "暂无更多数据", Toast.LENGTH_SHORT).show();
            } else {
                // Rows are appended only for load-more; otherwise the existing list is just
                // redrawn.
                if (upOrLoad == 2) {
                    beans.addAll(bean);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Inner class, so it can read the activity's type and start activities, set the result and
     * finish from a row click.
     */
    public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.BaseViewHolder> {

        private final Context context;
        private final List<ClientListBean.ResultBean> list;

        public ClientListAdapter(Context mContext, List<ClientListBean.ResultBean> bean) {
            this.context = mContext;
            this.list = bean;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates item_client using the parent for layout params without attaching it, as
            // RecyclerView expects.
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_client, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // A time below 1 hides the day count; e.g. a time of 5 shows "(5天)".
            if (list.get(position).getTime()<1){
                holder.tvDay.setVisibility(View.GONE);
            }else {
                holder.tvDay.setVisibility(View.VISIBLE);
                holder.tvDay.setText("("+list.get(position).getTime()+"天)");
            }
            if (!TextUtils.isEmpty(list.get(position).getPhoto())) {
                // No memory or disk cache, so every bind fetches the photo again, with touxiang1
                // shown meanwhile. Gender text is only shown when there is no photo.
                holder.tvItemGender.setText("");
                GlideApp.with(mContext).asBitmap().fitCenter()
                        .load(list.get(position).getPhoto())
                        .placeholder(R.mipmap.touxiang1)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.myPhoto);
            } else {
                // Sex "1" and "2" pick the text and avatar; any other value shows 未知 with the
                // first avatar.
                if (list.get(position).getSex().equals("1")) {
                    holder.tvItemGender.setText("先生");
                    holder.myPhoto.setImageResource(R.mipmap.touxiang1);
                } else if (list.get(position).getSex().equals("2")) {
                    holder.tvItemGender.setText("女士");
                    holder.myPhoto.setImageResource(R.mipmap.touxiang2);
                } else {
                    holder.tvItemGender.setText("未知");
                    holder.myPhoto.setImageResource(R.mipmap.touxiang1);
                }
            }
            // Empty or missing name, phone, car, level and source each show 无 instead.
            if (!TextUtils.isEmpty(list.get(position).getName())) {
                holder.tvItemName.setText(list.get(position).getName());
            } else {
                holder.tvItemName.setText("无");
            }
            if (!TextUtils.isEmpty(list.get(position).getPhone())) {
                holder.tvItemTel.setText(list.get(position).getPhone());
            } else {
                holder.tvItemTel.setText("无");
            }
            if (!TextUtils.isEmpty(list.get(position).getIntention_cartype())) {
                holder.tvItemCar.setText(list.get(position).getIntention_cartype());
            } else {
                holder.tvItemCar.setText("无");
            }
            if (!TextUtils.isEmpty(list.get(position).getLevel())) {
                holder.tvLevel.setText(list.get(position).getLevel());
            } else {
                holder.tvLevel.setText("无");
            }
            //来源
            if (!TextUtils.isEmpty(list.get(position).getSource())) {
                holder.tvSource.setText(list.get(position).getSource());
            } else {
                holder.tvSource.setText("无");
            }
            // A new listener is set on every bind and uses that bind's position.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type "1" opens the care screen for this client. Any other type returns the
                    // row as "bean" (a Serializable extra), plus "cdid", with result code 1 and
                    // closes.
                    if (type.equals("1")) {
                        startActivity(new Intent(CareOfActivity.createIntent(context, list.get(position).getClient_id())));
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("bean", list.get(position));
                        intent.putExtra("cdid", list.get(position).getCdid());
                        setResult(1, intent);
                        ClientListActivity.this.finish();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Sized from the shared beans list, so it follows the clears and appends made by the
            // activity.
            return list.size();
        }

        /**
         * Finds each row view once per inflated item, so binds only set content.
         */
        public class BaseViewHolder extends RecyclerView.ViewHolder {
            TextView tvLevel;
            SimpleDraweeView myPhoto;
            TextView tvItemName;
            TextView tvItemGender;
            TextView tvItemTel;
            TextView tvItemCar;
            TextView tvSource;
            LinearLayout ll;
            TextView tvDay;

            public BaseViewHolder(View itemView) {
                super(itemView);
                tvLevel = $(itemView,R.id.tvLevel);
                myPhoto = $(itemView, R.id.my_photo);
                tvItemName = $(itemView, R.id.tv_item_name);
                tvItemGender = $(itemView, R.id.tv_item_gender);
                tvItemTel = $(itemView, R.id.tv_item_tel);
                tvItemCar = $(itemView, R.id.tv_item_car);
                tvSource = $(itemView, R.id.tvSource);
                tvDay = $(itemView,R.id.tvDay);
                ll = $(itemView,R.id.ll);
            }
        }
    }

}
