/*
 * Shows a back button and a pull-to-refresh list of DueTodayBean rows (name, phone, car), and
 * tapping a row opens CustomerDataActivity. initView builds the datas list in code, then the
 * adapter that shows it, then the pull handlers, in that order because each step reads what the
 * one before it set. Pulling up appends the same datas entries to the adapter again, while pulling
 * down only ends the refresh and leaves the rows as they are. The paired presenter and model add
 * no behaviour.
 */
package com.dradenia.bluecar.ui.main.mine.rl.guwen.dingdan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.peng_mvp_library.base.BaseActivity;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.bean.DueTodayBean;
import com.dradenia.bluecar.ui.main.course.tab.baoke.customer.CustomerDataActivity;
import com.dradenia.bluecar.widget.BasePtrUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 顾问订单
 */
public class GuWenDingDanActivity extends BaseActivity<GuWenDingDanPresenter, GuWenDingDanModel> implements GuWenDingDanContract.View {


    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.ptrFragmentLayout)
    PtrFrameLayout ptrFragmentLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initadapter before the pull handler is set, so onLoadMoreBegin always finds it
     * non-null.
     */
    BaseQuickAdapter<DueTodayBean, BaseViewHolder> madapter;
    /**
     * The four entries from initdata, shared by the first fill and by every load-more, so one
     * pull-up turns four rows into eight, two make twelve.
     */
    List<DueTodayBean> datas;

    /**
     * Explicit intent with no extras, so callers pass nothing but a context.
     */
    public static Intent creatIntent(Context context) {
        return new Intent(context, GuWenDingDanActivity.class);
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guwen_dingdan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The back control only finishes the activity, with no result set.
        subscribeClick(llBack,new Action1<Void>(){
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        // Must run before initadapter, which hands datas to addData; swapped, datas would still be
        // null at that call.
        initdata();

        initadapter();


        BasePtrUtil.setPagedPtrStyle(ptrFragmentLayout);
        ptrFragmentLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
               // Passes recyclerView instead of the given content view, so the default scroll test
               // runs on the list itself and pull-down starts only when the list is at its top.
               return        super.checkCanDoRefresh(frame, recyclerView, header) ;
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Same substitution for pull-up: load-more is offered only once the list cannot
                // scroll further down.
                return super.checkCanDoLoadMore(frame, recyclerView, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Re-adds the same four objects; refreshComplete then releases the footer, and
                // without it the frame would stay in its loading state.
                madapter.addData(datas);
                ptrFragmentLayout.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Nothing is reloaded on pull-down; only the header is released.
                ptrFragmentLayout.refreshComplete();
            }
        });
        // Triggers a pull-down at once, which through onRefreshBegin completes immediately.
        ptrFragmentLayout.autoRefresh();
    }

    private void initadapter() {
        // Rows use item_baoke and show name, phone and car; the time set in initdata is never
        // displayed.
        madapter = new BaseQuickAdapter<DueTodayBean, BaseViewHolder>(R.layout.item_baoke) {
            @Override
            protected void convert(BaseViewHolder helper, DueTodayBean item) {
                helper.setText(R.id.tv_item_name,item.getName());
                helper.setText(R.id.tv_item_tel,item.getTel());
                helper.setText(R.id.tv_item_car,item.getCar());
                // Set again on every bind, so a reused holder's old listener is replaced.
                helper.getView(R.id.list).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Every row opens CustomerDataActivity with the same two arguments, "1"
                        // and "1", whatever item it shows.
                        startActivity(CustomerDataActivity.createIntent(mContext,"1","1"));


                    }
                });
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(madapter);

        madapter.addData(datas);
    }

    private void initdata() {
        // A new list on each call, holding four entries with name, phone, car and time set.
        datas = new ArrayList<>();

        DueTodayBean bean = new DueTodayBean();
        bean.setName("毛泽东");
        bean.setTel("1234");
        bean.setCar("现代");
        bean.setTime("12:00");
        datas.add(bean);

        DueTodayBean bean1 = new DueTodayBean();
        bean1.setName("刘少奇");
        bean1.setTel("12121121");
        bean1.setCar("丰田");
        bean1.setTime("1:00");
        datas.add(bean1);

        DueTodayBean bean2 = new DueTodayBean();
        bean2.setName("周恩来");
        bean2.setTel("1234567");
        bean2.setCar("悍马");
        bean2.setTime("2:00");
        datas.add(bean2);

        DueTodayBean bean3 = new DueTodayBean();
        bean3.setName("朱德");
        bean3.setTel("123435435");
        bean3.setCar("飞机大炮");
        bean3.setTime("18:00");
        datas.add(bean3);


    }
}
