/*
 * Shows a pull-to-refresh list of customer rows built locally from four fixed DueTodayBean
 * entries, with no call into its presenter or model. initView wires the back button, fills the
 * list data, builds the adapter from it, sets up the refresh frame and then starts an automatic
 * refresh. A refresh only closes the header, while each load-more appends the same four entries to
 * the adapter again. Tapping any row opens CustomerDataActivity with null and "1" as its
 * arguments, whichever row was tapped.
 */
package com.dradenia.bluecar.ui.main.mine.rl.guwen.jiedai;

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

public class GuWenJieDaiActivity extends BaseActivity<GuWenJieDaiPresenter,GuWenJieDaiModel> implements GuWenJieDaiContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrFragmentLayout)
    PtrFrameLayout ptrFragmentLayout;
    @BindView(R.id.llBack)
    LinearLayout llBack;

    /**
     * Created in initadapter and filled from datas, both at start and on every load-more.
     */
    BaseQuickAdapter<DueTodayBean, BaseViewHolder> madapter;
    /**
     * Built once by initdata and reused by every load-more append, so it must exist before
     * initadapter runs.
     */
    List<DueTodayBean> datas;

    public static Intent creatIntent(Context context) {
        return new Intent(context, GuWenJieDaiActivity.class);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guwen_jiedai;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        subscribeClick(llBack, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        // initdata has to run first, because initadapter passes datas straight to addData and
        // onLoadMoreBegin reuses the same list.
        initdata();
        initadapter();
        BasePtrUtil.setPagedPtrStyle(ptrFragmentLayout);
        ptrFragmentLayout.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes recyclerView instead of the supplied content view, so whether a pull may
                // start is judged by the list's own scroll position.
                return super.checkCanDoRefresh(frame, recyclerView, header);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Same substitution as for refresh, so load-more starts only when the list itself
                // cannot scroll further down.
                return super.checkCanDoLoadMore(frame, recyclerView, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Each load-more appends all of datas again, so after two load-mores the list
                // holds 12 rows (4 at start plus 4 twice); refreshComplete then closes the footer.
                madapter.addData(datas);
                ptrFragmentLayout.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Nothing is reloaded on refresh; the header is closed at once and the rows stay
                // as they are.
                ptrFragmentLayout.refreshComplete();
            }
        });

        // Runs onRefreshBegin once on entry, which only closes the header again.
        ptrFragmentLayout.autoRefresh();
    }


    private void initadapter() {
        // Rows use item_baoke and show name, phone and car; the time set in initdata is not
        // displayed.
        madapter = new BaseQuickAdapter<DueTodayBean, BaseViewHolder>(R.layout.item_baoke) {
            @Override
            protected void convert(BaseViewHolder helper, DueTodayBean item) {
                helper.setText(R.id.tv_item_name, item.getName());
                helper.setText(R.id.tv_item_tel, item.getTel());
                helper.setText(R.id.tv_item_car, item.getCar());
                // The listener is set again on every bind and does not read item, so each row
                // opens the same screen with the same arguments.
                helper.getView(R.id.list).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(CustomerDataActivity.createIntent(mContext, null, "1"));
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(madapter);
        madapter.addData(datas);
    }

    private void initdata() {
        datas = new ArrayList<>();
        DueTodayBean dueTodayBean = new DueTodayBean();
        dueTodayBean.setName("毛泽东");
        dueTodayBean.setTel("1234");
        dueTodayBean.setCar("现代");
        dueTodayBean.setTime("12:00");
        datas.add(dueTodayBean);
        DueTodayBean dueTodayBean1 = new DueTodayBean();
        dueTodayBean1.setName("刘少奇");
        dueTodayBean1.setTel("12121121");
        dueTodayBean1.setCar("丰田");
        dueTodayBean1.setTime("1:00");
        datas.add(dueTodayBean1);
        DueTodayBean dueTodayBean2 = new DueTodayBean();
        dueTodayBean2.setName("周恩来");
        dueTodayBean2.setTel("1234567");
        dueTodayBean2.setCar("悍马");
        dueTodayBean2.setTime("2:00");
        datas.add(dueTodayBean2);
        DueTodayBean dueTodayBean3 = new DueTodayBean();
        dueTodayBean3.setName("朱德");
        dueTodayBean3.setTel("123435435");
        dueTodayBean3.setCar("飞机大炮");
        dueTodayBean3.setTime("18:00");
        datas.add(dueTodayBean3);
    }
}
