/*
 * Shows the shop's cloud images in a four-column grid with pull-to-refresh and load-more paging,
 * and lets the user tick images to return to the caller. Each pull sets page, upOrLoad and
 * isFirstPage, then asks the presenter for 50 images. The presenter answers through getShopYunimgs
 * or error, which feed initAdapter to rebuild the grid, append to it or roll back the page. A tick
 * flips the bean's isIscheck flag and mirrors the pick into addImg, addBigImg and addId. Finish
 * hands the three lists back with result code 2, and back returns code 1 with no data.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.xu_library.bean.GetCityBean;
import com.example.xu_library.bean.GetInfoToPhoneBean;
import com.example.xu_library.bean.GetTwoPageInfoBean;
import com.example.xu_library.bean.YunImgs;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.widget.BasePtrUtil;
import com.dradenia.bluecar.widget.MUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class YunImgActivity extends BaseActivity<DetailsPresenter, DetailsModel> implements DetailsContract.View{
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrFragmentLayout)
    PtrFrameLayout ptrFragmentLayout;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified;
     * once created it is never replaced.
     */
    private List<YunImgs.ResultBean> beans;
    private YunImgAdapter mAdapter;
    /**
     * addImg, addBigImg and addId stay index-aligned: each pick appends to all three, and each
     * unpick removes that image's places from all three.
     */
    private ArrayList<String> addImg = new ArrayList<>();
    private ArrayList<String> addBigImg = new ArrayList<>();
    private ArrayList<String> addId = new ArrayList<>();
    /**
     * Page last requested. It is bumped before a load-more and stepped back when that load fails
     * or brings no rows.
     */
    private int page = 1;
    private int upOrLoad = 1;//1刷新,2加载
    /**
     * True only for a refresh; it tells getShopYunimgs to discard the old rows and picks.
     */
    private boolean isFirstPage = true;
    /**
     * Value of the intent extra "more". The value "1" limits picks to one image; anything else,
     * including a missing extra, allows up to nine.
     */
    private String isMore = "";
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void city_list(List<GetCityBean.ResultBean> result) {

    }

    @Override
    public void reception_page2(GetTwoPageInfoBean.ResultBean resultBean) {

    }

    @Override
    public void back_clientinfo(GetInfoToPhoneBean.ResultBean resultBean) {

    }

    @Override
    public void getShopYunimgs(List<YunImgs.ResultBean> resultBeans) {
        // Stops whichever spinner, header or footer, the pull started.
        ptrFragmentLayout.refreshComplete();
        // A refresh drops the old rows, their picks and the adapter, so initAdapter rebuilds the
        // grid from page 1 alone.
        if (isFirstPage){
            if (beans != null) {
                beans.clear();
            }
            addImg.clear();
            addBigImg.clear();
            addId.clear();
            mAdapter = null;
        }
        initAdapter(resultBeans);
    }

    /**
     * Has three outcomes. After a refresh mAdapter is null, so page 1's rows fill beans and a new
     * 4-column adapter is set. After a load-more of page 2 with 50 rows, the rows are appended and
     * the grid is redrawn. A load-more that returns an empty or null list falls to the last
     * branch: page goes from 2 back to 1 and a no-more-data toast shows.
     */
    private void initAdapter(List<YunImgs.ResultBean> resultBeans) {
        if (mAdapter == null){
            if (beans == null) {
                beans = new ArrayList<>();
            }
            // A null first page still installs an adapter over an empty list.
            if (resultBeans != null)
                beans.addAll(resultBeans);
            mAdapter = new YunImgAdapter(getContext(), beans);
            recyclerView.setLayoutManager(new GridLayoutManager(this,4));
            recyclerView.setAdapter(mAdapter);
        }else if (resultBeans != null && (resultBeans.size() != 0 || upOrLoad != 2)) {
            // Only a load-more appends rows; otherwise the rows already in beans are just redrawn.
            if (upOrLoad == 2) {
                beans.addAll(resultBeans);
            }
            if (mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
        }else {
            // Undoes the bump from onLoadMoreBegin so the next load-more asks for the same page
            // again; this branch never takes page below 1.
            if (page > 1){
                page--;
            }
            Toast.makeText(mContext, "暂无更多数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void reception_page2_2(GetInfoToPhoneBean.ResultBean resultBean) {

    }


    @Override
    public void error(String e) {
        ptrFragmentLayout.refreshComplete();
        // Only a failed load-more rolls page back. A failed refresh leaves page at 1 and keeps the
        // old rows and picks, because getShopYunimgs is never reached.
        if (upOrLoad == 2 && page > 1)
            page--;
    }

    @Override
    public void phoneError(String errorMsg) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_yun_img;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before paging starts; it is null when the caller sent no "more" extra.
        isMore = getIntent().getStringExtra("more");
        BasePtrUtil.setPagedPtrStyle(ptrFragmentLayout);
        ptrFragmentLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Passes the grid instead of the content view, so the end-of-list test follows the
                // RecyclerView's scroll position.
                return super.checkCanDoLoadMore(frame, YunImgActivity.this.recyclerView, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, YunImgActivity.this.recyclerView, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Sets the mode flags before the request so that the response is treated as an
                // append.
                upOrLoad = 2;
                isFirstPage = false;
                page = page + 1;
                mPresenter.getShopYunimgs(MUtils.getToken(),page,"50");
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                upOrLoad = 1;
                isFirstPage = true;
                page = 1;
                mPresenter.getShopYunimgs(MUtils.getToken(),page,"50");
            }
        });
        // Starts the first refresh, which runs onRefreshBegin and loads page 1.
        ptrFragmentLayout.autoRefresh();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ivBack, R.id.tvFinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                Intent intents = new Intent();
                // Result code 1 with an empty intent returns no picks.
                setResult(1,intents);
                finish();
                break;
                //完成
            case R.id.tvFinish:
                Intent intent = new Intent();
                // The three lists go back under "img", "bigImg" and "addId", in pick order and
                // index-aligned. Result code 2 marks a finish.
                intent.putStringArrayListExtra("img",addImg);
                intent.putStringArrayListExtra("bigImg",addBigImg);
                intent.putStringArrayListExtra("addId",addId);
                setResult(2,intent);
                finish();
                break;
        }
    }

    /**
     * Binds each bean to a thumbnail and a checkbox, and applies the pick rules directly on the
     * activity's lists and isMore.
     */
    public class YunImgAdapter extends RecyclerView.Adapter<YunImgAdapter.BaseViewHolder> {
        private final Context mContext;
        private final List<YunImgs.ResultBean> list;

        public YunImgAdapter(Context context, List<YunImgs.ResultBean> list) {
            mContext = context;
            this.list = list;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_yun_img, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                // Loads the small image as a bitmap with memory and disk caching off, so each bind
                // fetches it again; the add drawable shows until it arrives.
                GlideApp.with(mContext).asBitmap().fitCenter().load(list.get(position).getSmallimageurl()).placeholder(R.drawable.add)
                       .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.ivImg);
                // Sets the box from the bean, so a recycled holder does not keep another row's
                // tick.
                holder.ck.setChecked(list.get(position).isIscheck());
                subscribeClick(holder.ck, new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Single-pick mode.
                                if ("1".equals(isMore)){
                                    // The count is checked before the toggle: a pick is accepted
                                    // only while nothing is picked yet, an unpick always.
                                    if (addImg.size() < 1 || list.get(position).isIscheck()){//主要客户单选,条件为只能1
                                        list.get(position).setIscheck(!list.get(position).isIscheck());//状态取反
                                        notifyDataSetChanged();
                                        if (list.get(position).isIscheck()) {
                                            addImg.add(list.get(position).getSmallimageurl());
                                            addBigImg.add(list.get(position).getBigimageurl());
                                            addId.add(list.get(position).getUserid());
                                        }else {
                                            // Each list is searched on its own and loses every
                                            // entry equal to this bean's value. With at most one
                                            // pick, the three lists stay aligned, and looping
                                            // downward keeps unvisited indices from shifting.
                                            for (int i = addImg.size()-1;i >= 0; i-- ){
                                                if (addImg.get(i).equals(list.get(position).getSmallimageurl())){
                                                    addImg.remove(i);
                                                }
                                            }
                                            for (int i = addBigImg.size()-1;i >= 0; i-- ){
                                                if (addBigImg.get(i).equals(list.get(position).getBigimageurl())){
                                                    addBigImg.remove(i);
                                                }
                                            }
                                            for (int i = addId.size()-1;i >= 0; i-- ){
                                                if (addId.get(i).equals(list.get(position).getUserid())){
                                                    addId.remove(i);
                                                }
                                            }
                                        }
                                    }else {
                                        Toast.makeText(mContext, "主要客户只能选1张", Toast.LENGTH_SHORT).show();
                                        // The CheckBox has already toggled itself on the click, so
                                        // a refused pick is unticked here; the bean's flag was
                                        // never changed.
                                        holder.ck.setChecked(false);
                                    }
                                    // Stops the nine-image rules below from also running.
                                    return;
                                }
                                // The count is checked before the toggle: a pick is accepted only
                                // while fewer than 9 images are picked, an unpick always.
                                if (addImg.size() < 9 || list.get(position).isIscheck()){//条件为只能9
                                    list.get(position).setIscheck(!list.get(position).isIscheck());//状态取反
                                    // Redraws all rows so every box re-reads its bean's flag.
                                    notifyDataSetChanged();
                                    if (list.get(position).isIscheck()) {
                                        addImg.add(list.get(position).getSmallimageurl());
                                        addBigImg.add(list.get(position).getBigimageurl());
                                        addId.add(list.get(position).getUserid());
                                    }else {
                                        // Removes by the image's own places, from all three lists,
                                        // so two images of one user id stay aligned.
                                        for (int i = addImg.size()-1;i >= 0; i-- ){
                                            if (addImg.get(i).equals(list.get(position).getSmallimageurl())){
                                                // Example: with picks [a,b,c], unticking b matches i
                                                // = 1 and removes entry 1 from each list, leaving
                                                // [a,c]. Looping downward keeps the earlier indices
                                                // valid.
                                                addImg.remove(i);
                                                addBigImg.remove(i);
                                                addId.remove(i);
                                            }
                                        }
                                    }
                                }else {
                                    Toast.makeText(mContext, "最多选9张", Toast.LENGTH_SHORT).show();
                                // Same reset as in single-pick mode: the refused box is unticked
                                // while the bean stays unpicked.
                                holder.ck.setChecked(false);
                                }
                            }
                        });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {

            private ImageView ivImg;
            private CheckBox ck;

            public BaseViewHolder(View itemView) {
                super(itemView);
                 ivImg = $(itemView,R.id.ivImg);
                 ck = $(itemView,R.id.ck);
            }
        }
    }
}
