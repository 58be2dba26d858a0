/*
 * Lets the user view and edit an ordered set of image URLs and matching ids, passed in through the
 * intent extras "list", "addId" and "bigList". The first URL fills the large view and the rest
 * fill a three-column grid whose last cell is an add tile. Either part can be replaced by results
 * from YunImgActivity, which must answer with result code 2. Tapping back sends the main entry
 * followed by the grid entries to the caller, also with result code 2. Each grid cell registers a
 * local receiver for the "del" broadcast sent by the delete text, and a shared list tracks these
 * receivers so rebinding, recycling and destruction unregister them.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.utils.DataHelper;
import com.example.xu_library.bean.GetCityBean;
import com.example.xu_library.bean.GetInfoToPhoneBean;
import com.example.xu_library.bean.GetTwoPageInfoBean;
import com.example.xu_library.bean.YunImgs;
import com.dradenia.bluecar.R;

import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends BaseActivity<DetailsPresenter, DetailsModel> implements DetailsContract.View {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.btnChange)
    Button btnChange;

    private DetailsAdapter adapter;
    /**
     * Grid URLs, index-aligned with addId; the adapter reads this field directly, so its size plus
     * one is the cell count.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Filled only by a change result (request 2); while it is empty, the back handler falls back
     * to the first entry of allList and allAddId.
     */
    private ArrayList<String> oneList = new ArrayList<>();
    private ArrayList<String> oneBigList = new ArrayList<>();
    /**
     * Built in the back handler from the main entry followed by the grid entries, then sent as the
     * result.
     */
    private ArrayList<String> publicList = new ArrayList<>();
    private ArrayList<String> addId = new ArrayList<>();
    private ArrayList<String> oneAddId = new ArrayList<>();
    private ArrayList<String> publicAddId = new ArrayList<>();
    private String yunId;
    /**
     * Lists from the intent; element 0 is the main image and id, and the later elements seed list
     * and addId.
     */
    ArrayList<String> allList = new ArrayList<>();
    ArrayList<String> allAddId = new ArrayList<>();

    private String isMore = "";
    /**
     * Every cell receiver that is currently registered; entries are added on bind and removed when
     * a holder releases its receiver, so onDestroy only sees those still live.
     */
    private final List<BroadcastReceiver> delReceivers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Receivers of holders that were never recycled are still registered with the process-wide
        // local manager; unregistering them here keeps them from outliving the activity.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        for (BroadcastReceiver receiver : delReceivers) {
            manager.unregisterReceiver(receiver);
        }
        delReceivers.clear();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;

    }

    @Override
    public void city_list(List<GetCityBean.ResultBean> data) {

    }

    @Override
    public void getShopYunimgs(List<YunImgs.ResultBean> list) {

    }

    @Override
    public void reception_page2(GetTwoPageInfoBean.ResultBean bean) {

    }

    @Override
    public void back_clientinfo(GetInfoToPhoneBean.ResultBean bean) {

    }



    @Override
    public void reception_page2_2(GetInfoToPhoneBean.ResultBean bean) {

    }

    @Override
    public void error(String s) {

    }

    @Override
    public void phoneError(String s) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // For job "1" the screen becomes view-only: there is no delete text or change button, and
        // the add tile cannot be tapped.
        if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
            tvDel.setVisibility(View.GONE);
            ivAdd.setEnabled(false);
            btnChange.setVisibility(View.GONE);
        }
        // These extras are expected to be present, and allList to be non-empty, since element 0 is
        // loaded straight away.
        allList = getIntent().getStringArrayListExtra("list");
        oneBigList = getIntent().getStringArrayListExtra("bigList");
        allAddId = getIntent().getStringArrayListExtra("addId");

        // Memory and disk caching are both skipped, so the image is fetched again each time the
        // view loads.
        GlideApp.with(mContext)
                .asBitmap()
                .fitCenter()
                .load(allList.get(0))
                .placeholder(R.drawable.add)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv);
        // Example: allList [a, b, c] gives list [b, c]; the adapter then shows three cells: b, c,
        // and the add tile at position 2.
        if (allList.size() > 1) {
            ivAdd.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            int j=1;
            // i only counts iterations, while j walks indices 1 through size-1, so everything
            // after the main entry is copied in order.
            for (int i = 0; i < allList.size() - 1; i++) {
                list.add(allList.get(j));
                j++;
            }
            int m=1;
            // Ids are copied the same way, bounded by allAddId's own size; list and addId are
            // later removed from at the same position, so they are expected to have equal length.
            for (int i=0;i<allAddId.size()-1;i++){
                addId.add(allAddId.get(m));
                m++;
            }
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            //设置Adapter
            adapter = new DetailsAdapter(getContext());
            recyclerView.setAdapter(adapter);
        } else {
            // With only the main image there is no grid, and the standalone add tile takes its
            // place.
            recyclerView.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        }


    }


    @OnClick({R.id.ivBack, R.id.tvDel, R.id.ivAdd, R.id.btnChange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // The main image (a new one, or else the first of allList) is followed by the
                // current grid entries.
                publicList.addAll(oneList.size() != 0 ? oneList : allList.subList(0, 1));
                publicList.addAll(list);

                publicAddId.addAll(oneAddId.size() != 0 ? oneAddId : allAddId.subList(0, 1));
                publicAddId.addAll(addId);
                Intent intent=new Intent();
                if (publicList.size()==0){
                    intent.putStringArrayListExtra("img", allList);
                }else{
                    intent.putStringArrayListExtra("img", publicList);
                }
                if (publicAddId.size()==0){
                    intent.putStringArrayListExtra("addId",allAddId );
                }else{
                    intent.putStringArrayListExtra("addId",publicAddId);
                }
                // bigImg is the intent's bigList unless a change result replaced it.
                intent.putStringArrayListExtra("bigImg",oneBigList);
                // Result code 2 matches the code this screen itself accepts from the picker in
                // onActivityResult.
                setResult(2,intent);
                finish();
                break;
            case R.id.tvDel:
                // Every bound grid cell has a receiver for this action, so one broadcast makes
                // each non-add cell show its delete icon.
                Intent mIntent=new Intent("del");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(mIntent);
                break;
            case R.id.ivAdd:
                isMore = "1";
                Intent intent2 = new Intent(getContext(), YunImgActivity.class);
                intent2.putExtra("more", "2");
                // Request 1 routes the picker's answer to the grid branch of onActivityResult.
                startActivityForResult(intent2, 1);
                break;
            case R.id.btnChange:
                isMore = "2";
                Intent intent3 = new Intent(getContext(), YunImgActivity.class);
                intent3.putExtra("more", "1");
                // Request 2, sent with "more" set to "1", routes the answer to the branch that
                // replaces the main image.
                startActivityForResult(intent3, 2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker closed without returning a result (its back arrow sends code 1)
        if (data == null || resultCode != 2) {
            return;
        }
        // Request 2 replaces the main image; any other request (the add tile or a grid cell, both
        // request 1) replaces the whole grid.
        if (requestCode == 2 && resultCode == 2) {
            // The old lists are cleared before the fields point at the returned ones; the returned
            // img and addId lists must be non-empty, because element 0 of each is read below.
            if (oneList.size() != 0) {
                oneList.clear();
            }
            if (oneBigList.size() != 0) {
                oneBigList.clear();
            }
            if (oneAddId.size() != 0) {
                oneAddId.clear();
            }
            oneList = data.getStringArrayListExtra("img");
            oneBigList = data.getStringArrayListExtra("bigImg");
            oneAddId = data.getStringArrayListExtra("addId");
            GlideApp.with(mContext)
                    .asBitmap()
                    .fitCenter()
                    .load(oneList.get(0))
                    .placeholder(R.drawable.add)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iv);
            yunId = oneAddId.get(0);
            // The new main image's first id is stored under "yun_id" through DataHelper.
            DataHelper.setStringValue(getContext(), "yun_id", yunId);
        } else {
            if (list.size() != 0) {
                list.clear();
            }
            if (addId.size() != 0) {
                addId.clear();
            }
            // The grid is replaced rather than appended to, and a fresh adapter is attached so
            // every cell binds against the new list.
            list = data.getStringArrayListExtra("img");
            addId = data.getStringArrayListExtra("addId");
            ivAdd.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            //设置Adapter
            adapter = new DetailsAdapter(getContext());
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Shows the activity's list as cells plus one trailing add tile; it keeps no data of its own,
     * so replacing list or addId and rebinding is how the grid updates.
     */
    public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.BaseViewHoldre> {

        private final Context mContext;

        public DetailsAdapter(Context context) {
            mContext = context;
        }

        @NonNull
        @Override
        public BaseViewHoldre onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHoldre(LayoutInflater.from(mContext).inflate(R.layout.item_details, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHoldre holder, int position) {
            // The delete icon starts hidden on every bind and appears only after a "del"
            // broadcast.
            holder.ivDelete.setVisibility(View.GONE);
            // The last position has no list entry, so it always shows the add drawable.
            if (position == this.getItemCount() - 1) {
                holder.iv_img.setImageResource(R.drawable.add);
            } else {
                GlideApp.with(mContext)
                        .asBitmap()
                        .fitCenter()
                        .load(list.get(position))
                        .placeholder(R.drawable.add)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.iv_img);
            }
            if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
                holder.iv_img.setEnabled(false);
            }
            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping any cell, including an existing image, opens the picker with request
                    // 1 and "more" = "2", as the add tile does.
                    startActivityForResult(new Intent(getContext(), YunImgActivity.class).putExtra("more", "2"), 1);
                }
            });
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time; notifyDataSetChanged rebinds
                    // every cell, so the cells after it get their new positions and handlers.
                    list.remove(position);
                    addId.remove(position);
                    notifyDataSetChanged();
                }
            });
            LocalBroadcastManager mLocalBroadcastManager= LocalBroadcastManager.getInstance(mContext);//获取实例
            // A reused holder may still carry the receiver from its previous bind; dropping that
            // receiver first leaves one receiver per holder.
            releaseDelReceiver(holder);
            IntentFilter mFilter=new IntentFilter();
            mFilter.addAction("del");
            holder.delReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The captured position is compared with the item count at delivery time, so
                    // the add tile keeps its delete icon hidden.
                    if (position == DetailsAdapter.this.getItemCount() - 1) {
                        holder.ivDelete.setVisibility(View.GONE);
                    } else {
                        holder.ivDelete.setVisibility(View.VISIBLE);
                    }
                }
            };
            delReceivers.add(holder.delReceiver);
            mLocalBroadcastManager.registerReceiver(holder.delReceiver, mFilter);

        }

        @Override
        public void onViewRecycled(@NonNull BaseViewHoldre holder) {
            super.onViewRecycled(holder);
            // Unregistering when the cell is recycled stops holders that are off screen from
            // reacting to later "del" broadcasts.
            releaseDelReceiver(holder);
        }

        /**
         * A null field means nothing is registered, so repeated calls do nothing.
         */
        private void releaseDelReceiver(BaseViewHoldre holder) {
            if (holder.delReceiver != null) {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(holder.delReceiver);
                delReceivers.remove(holder.delReceiver);
                holder.delReceiver = null;
            }
        }

        @Override
        public int getItemCount() {
            // One more than list for the add tile; an empty list still yields a single add cell.
            return list.size() + 1;
        }

        /**
         * Holds the cell's two image views and the receiver currently registered for it, or null
         * when none is.
         */
        public class BaseViewHoldre extends RecyclerView.ViewHolder {
            private ImageView iv_img;
            private ImageView ivDelete;
            private BroadcastReceiver delReceiver;

            public BaseViewHoldre(View itemView) {
                super(itemView);
                iv_img = itemView.findViewById(R.id.iv_img);
                ivDelete = itemView.findViewById(R.id.ivDelete);
            }
        }
    }

}
