/*
 * Search screen with a text field, a list and a pull layout for refresh and load-more. The adapter
 * always reports three rows of item_apply_search and binds no data to them. Both pull handlers
 * close at once without loading anything, and the presenter and model hold no logic, so a cancel
 * click, which closes the screen, is the only action.
 */
package com.dradenia.bluecar.ui.main.mine.app.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.widget.BasePtrUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class ApplySearchActivity extends BaseActivity<ApplySearchPresenter, ApplySearchModel> implements ApplySearchContract.View {

    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrFragmentLayout)
    PtrFrameLayout ptrFragmentLayout;

    private ApplySearchAdapter adapter;

    @BindView(R.id.tv_apply)
    TextView tvApply;

    /**
     * Builds an explicit intent for this screen with no extras.
     */
    public static Intent creatIntent(Context context) {
        return new Intent(context, ApplySearchActivity.class);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ApplySearchAdapter(mContext);
        recyclerView.setAdapter(adapter);

        BasePtrUtil.setPagedPtrStyle(ptrFragmentLayout);
        ptrFragmentLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes recyclerView in place of content, so a pull to refresh starts only when
                // the list itself is scrolled to its top.
                return super.checkCanDoRefresh(frame, recyclerView, header);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Likewise, a pull for more starts only when the list is scrolled to its bottom.
                return super.checkCanDoLoadMore(frame, recyclerView, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Closes the footer at once; no page is loaded.
                ptrFragmentLayout.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Closes the header at once, so the autoRefresh below shows and hides it with no
                // request.
                ptrFragmentLayout.refreshComplete();
            }
        });
        // Starts a refresh by code, which calls onRefreshBegin.
        ptrFragmentLayout.autoRefresh();
    }

    /**
     * Three views send clicks here, but only tvCancel has a branch; the other two end in default
     * and do nothing.
     */
    @OnClick({R.id.tvCancel, R.id.tv_apply, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel://返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Inner adapter with a fixed count of three and an empty onBindViewHolder, so each row shows
     * its layout as inflated.
     */
    public class ApplySearchAdapter extends RecyclerView.Adapter<ApplySearchAdapter.BaseViewHolder> {

        private final Context context;

        public ApplySearchAdapter(Context mContext) {
            context = mContext;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent for layout params but without attaching, since RecyclerView
            // adds the row itself.
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_apply_search, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 3;
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {

            public BaseViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
