/*
 * Shows a fixed list of name and rate pairs in a vertical RecyclerView. initView first fills list
 * with four hard-coded Bean entries, then builds a BaseQuickAdapter over item_data and hands it
 * that list, so initdata has to run before initAdapter. The presenter and model here are empty, so
 * nothing is loaded from anywhere else.
 */
package com.dradenia.bluecar.ui.main.mine.rl.sales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.mine.rl.Bean;

import java.util.ArrayList;
import java.util.List;

public class SalesRateActivity extends BaseActivity<SalesRatePresenter, SalesRateModel> implements SalesRateContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built by initdata and handed to the adapter by setNewData; it stays null until initView
     * runs.
     */
    private List<Bean> list;

    public static Intent creatIntent(Context context) {
        return new Intent(context, SalesRateActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_salesrate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: initAdapter passes list to setNewData, so the list must exist first.
        initdata();
        initAdapter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void initAdapter() {
        BaseQuickAdapter<Bean, BaseViewHolder> adpter = new BaseQuickAdapter<Bean, BaseViewHolder>(R.layout.item_data) {
            @Override
            protected void convert(BaseViewHolder helper, Bean item) {
                // Each row pairs the Bean's name with its rate string, such as "80%".
                helper.setText(R.id.tvName, item.getName());
                helper.setText(R.id.tvNumber, item.getRate());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adpter);
        adpter.setNewData(list);
    }

    private void initdata() {
        // Starts from a new list, then adds four entries in a fixed order that the rows keep.
        list = new ArrayList<>();
        Bean bean1 = new Bean();
        bean1.setName("毛泽东");
        bean1.setNumber(15);
        bean1.setRate("80%");
        list.add(bean1);
        Bean bean2 = new Bean();
        bean2.setName("刘少奇");
        bean2.setNumber(20);
        bean2.setRate("60%");
        list.add(bean2);
        Bean bean3 = new Bean();
        bean3.setName("周恩来");
        bean3.setNumber(30);
        bean3.setRate("90%");
        list.add(bean3);
        Bean bean4 = new Bean();
        bean4.setName("朱德");
        bean4.setNumber(32);
        bean4.setRate("50%");
        list.add(bean4);
    }
}
