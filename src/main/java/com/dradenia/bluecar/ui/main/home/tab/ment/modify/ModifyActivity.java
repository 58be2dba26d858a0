/*
 * Drives one form that either adds an appointment or edits an existing one, with the mode set by
 * the "type" extra that creartIntent writes and parseIntentData reads. The customer fields can be
 * prefilled from a follow-up bean (type "3"), from the client picker's result or from the server
 * order loaded by client_order in edit mode. The fields isSex, client_id, carId, peopleId and
 * spinnerText are shared state filled by those sources and by the popup lists. tvModify checks the
 * form and hands this state to the presenter. Each popup first stores its list in recyclerView and
 * then asks the presenter for data, and the arrange_list or getCardataList callback fills that
 * list.
 */
package com.dradenia.bluecar.ui.main.home.tab.ment.modify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.peng_library.bean.FollowupDetailBean;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.utils.PopupWindowUtils;
import com.example.xu_library.bean.AppointMentBean;
import com.example.xu_library.bean.AppointMentBean2;
import com.example.xu_library.bean.ClientListBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.SchedulingBean;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.ui.main.home.ClientListActivity;
import com.dradenia.bluecar.uitls.SelectData;
import com.dradenia.bluecar.widget.MUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import rx.functions.Action1;

/**
 * Form screen for adding or editing an appointment; the presenter calls back into the
 * ModifyContract.View methods below.
 */
public class ModifyActivity extends BaseActivity<ModifyPresenter, ModifyModel> implements ModifyContract.View {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPeople)
    TextView tvPeople;
    @BindView(R.id.ivGirl)
    ImageView ivGirl;
    @BindView(R.id.tvGirl)
    TextView tvGirl;
    @BindView(R.id.llGirl)
    LinearLayout llGirl;
    @BindView(R.id.ivMan)
    ImageView ivMan;
    @BindView(R.id.tvMan)
    TextView tvMan;
    @BindView(R.id.llMan)
    LinearLayout llMan;
    @BindView(R.id.spinner)
    NiceSpinner spinner;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCar)
    TextView etCar;
    @BindView(R.id.tvAddPeople)
    TextView tvAddPeople;
    @BindView(R.id.llPeople)
    LinearLayout llPeople;
    @BindView(R.id.tvModify)
    TextView tvModify;
    @BindView(R.id.llXuanZePeople)
    LinearLayout llXuanZePeople;
    /**
     * Replaced each time a popup opens, so the adapter callbacks always fill the list of the popup
     * opened last.
     */
    private RecyclerView recyclerView;
    /**
     * "1" when the man option is picked and "2" for the girl option; while empty or null,
     * submitting stops at the gender toast.
     */
    private String isSex;
    private String type;
    private PeopleListAdapter mAdapter;
    private CarTypeListAdapter listAdapter;
    /**
     * Appointment passed as the "bean" extra; edit mode reads its id to load and update the order.
     */
    private AppointMentBean.ResultBean.ResBean listBean;
    private FollowupDetailBean followupDetailBean;
    private ClientListBean.ResultBean bean;
    /**
     * Starts at "1", matching spinner position 0, so a reason is sent even if the spinner is never
     * touched.
     */
    private String spinnerText = "1";
    /**
     * Stays "" until a staff row is tapped; that empty value blocks the client picker for job "1"
     * users and makes reserve_update fall back to the login id.
     */
    private String peopleId = "";
    /**
     * Seeded from the "mClientId" extra, then overwritten by the client picker or by client_order.
     */
    private String client_id = "";
    /**
     * Sent to the server as rdid; set from the follow-up bean, the client picker, the server order
     * or the car-type popup.
     */
    private String carId;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify;
    }

    /**
     * Reads type and the beans that parseIntentData stored, so both must be filled before the form
     * is built.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Only users whose job is "1" see the staff selection row.
        if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
            llPeople.setVisibility(View.VISIBLE);

        } else {
            llPeople.setVisibility(View.GONE);
        }
        if (type.equals("1") || type.equals("3")) { //添加预约
            llXuanZePeople.setVisibility(View.VISIBLE);
            tvModify.setText("添加");
            // Type "3" prefills name, gender, phone, car text and carId from the follow-up bean.
            if (type.equals("3")) {
                etName.setText(followupDetailBean.getName());
                isSex = followupDetailBean.getSex();
                carId = followupDetailBean.getCdid();
                // A sex of "1" marks the man option; any other value marks the girl option.
                if (followupDetailBean.getSex().equals("1")) {
                    ivMan.setImageResource(R.drawable.xuanze);
                    ivGirl.setImageResource(R.drawable.buxuanze);
                } else {
                    ivMan.setImageResource(R.drawable.buxuanze);
                    ivGirl.setImageResource(R.drawable.xuanze);
                }
                etPhone.setText(followupDetailBean.getPhone());
                etCar.setText(followupDetailBean.getIntention_cartype());
            }
        } else {               // 修改预约
            // Edit mode locks the customer fields; their values come from the client_order
            // callback that the request below triggers.
            etName.setEnabled(false);
            llMan.setEnabled(false);
            llGirl.setEnabled(false);
            etPhone.setEnabled(false);
            etCar.setEnabled(false);
            spinner.setEnabled(false);
            llXuanZePeople.setVisibility(View.GONE);
            tvModify.setText("修改");
            mPresenter.client_order(listBean.getId());


        }

        // Spinner positions 0, 1 and 2 are stored as spinnerText "1", "2" and "3".
        List<String> dataset = new ArrayList<>();
        dataset.add("试驾");
        dataset.add("交车");
        dataset.add("洽谈");
        spinner.attachDataSource(dataset);
        spinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions other than 0 to 2 leave spinnerText unchanged.
                switch (position) {
                    case 0:
                        spinnerText = "1";
                        break;
                    case 1:
                        spinnerText = "2";
                        break;
                    case 2:
                        spinnerText = "3";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvData, R.id.tvPeople, R.id.llGirl, R.id.llMan, R.id.tvModify, R.id.llXuanZePeople, R.id.etCar, R.id.tvTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both gender cases set isSex and swap the two icons and label colours so that only
            // one option looks chosen.
            case R.id.llMan:
                isSex = "1";
                ivMan.setImageResource(R.drawable.xuanze);
                ivGirl.setImageResource(R.drawable.buxuanze);
                tvMan.setTextColor(Color.parseColor("#308DFA"));
                tvGirl.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.llGirl:
                isSex = "2";
                ivGirl.setImageResource(R.drawable.xuanze);
                ivMan.setImageResource(R.drawable.buxuanze);
                tvGirl.setTextColor(Color.parseColor("#308DFA"));
                tvMan.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvData:
                // The date dialog receives today's date as a yyyy-MM-dd string and writes the
                // chosen date into tvData.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间

                String str = formatter.format(curDate);
                SelectData.dataDialog(getContext(), tvData, str);
                break;
            case R.id.tvModify:
                // Fields are checked in order: name, gender, phone, car, date and time; the first
                // empty one shows its toast and nothing is sent.
                if (TextUtils.isEmpty(etName.getText().toString().trim()))
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                else if (TextUtils.isEmpty((isSex)))
                    Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                else if (TextUtils.isEmpty(etPhone.getText().toString().trim()))
                    Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                else if (TextUtils.isEmpty(etCar.getText().toString().trim()))
                    Toast.makeText(this, "请填写意向车型", Toast.LENGTH_SHORT).show();
                else if (TextUtils.isEmpty(tvData.getText().toString().trim()))
                    Toast.makeText(this, "请选择日期", Toast.LENGTH_SHORT).show();
                else if (TextUtils.isEmpty(tvTime.getText().toString().trim()))
                    Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                else {
                    // The current time, formatted as yyyy-MM-dd HH:mm, is sent as the add time of
                    // a new appointment.
                    SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date curDate2 = new Date(System.currentTimeMillis());//获取当前时间

                    String str2 = formatter2.format(curDate2);
                    // Types "1" and "3" call reserve_add; type "2" goes to reserve_update.
                    if (type.equals("1") || type.equals("3")) {
                        // Users whose job is not "1" always book for themselves, so their own
                        // login id replaces any selected staff id.
                        if (!PrefsHelper.getLoginInfo().getJob().equals("1")) {
                            peopleId = PrefsHelper.getLoginInfo().getId();

                        }
                        // Date text D and time text T are joined as "D T" to form the reservation
                        // time.
                        mPresenter.reserve_add(PrefsHelper.getLoginInfo().getSid(), peopleId, client_id, etName.getText().toString().trim(), isSex, etPhone.getText().toString().trim()
                                , etCar.getText().toString().trim(), tvData.getText().toString().trim() + " " + tvTime.getText().toString().trim(), str2, spinnerText, carId);

                    } else {
                        // The argument order differs from reserve_add: client_id comes first and
                        // the session id third.
                        mPresenter.reserve_update(client_id, peopleId.equals("") ? PrefsHelper.getLoginInfo().getId() : peopleId, PrefsHelper.getLoginInfo().getSid(), etName.getText().toString().trim(),
                                isSex, etPhone.getText().toString().trim(), etCar.getText().toString().trim(), spinnerText,
                                tvData.getText().toString().trim() + " " + tvTime.getText().toString().trim(), listBean.getId(), carId);
                    }


                }

                break;
            case R.id.tvPeople:
                // Opens the shared popup layout and keeps its list in recyclerView before the
                // request, so that arrange_list fills this popup.
                View view1 = LayoutInflater.from(this).inflate(R.layout.popu_ce_lue, null, false);
                recyclerView = $(view1, R.id.recyclerView);
                PopupWindowUtils.setPopupWindowCenter(view1, 0.5f, 0, 40, ModifyActivity.this);
                mPresenter.arrange_list(MUtils.getToken());

                break;

            case R.id.llXuanZePeople:
                // A job "1" user must pick a staff member first, because that id is forwarded to
                // the client list.
                if (PrefsHelper.getLoginInfo().getJob().equals("1") && peopleId.equals("")) {
                    showToast("请选择员工");
                } else {

                    Intent intent = new Intent(getContext(), ClientListActivity.class);
                    // Type "3" is passed to the client list, together with the chosen staff id for
                    // job "1" users and "" for everyone else.
                    intent.putExtra("type", "3");
                    if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
                        intent.putExtra("peopleId", peopleId);
                    } else {
                        intent.putExtra("peopleId", "");
                    }
                    // onActivityResult checks only the result code, so request code 1 is not
                    // compared there.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.etCar:
                // Same popup steps as the staff list; the request for car type "1" is answered by
                // getCardataList.
                View view2 = LayoutInflater.from(this).inflate(R.layout.popu_ce_lue, null, false);
                recyclerView = $(view2, R.id.recyclerView);
                PopupWindowUtils.setPopupWindowCenter(view2, 0.5f, 0, 40, ModifyActivity.this);
                mPresenter.getCardataList(MUtils.getToken(), "1");

                break;
            case R.id.tvTime:
                SelectData.timeDialog(getContext(), tvTime);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 carries a client; any other result leaves the form unchanged.
        if (resultCode == 1) {
            bean = (ClientListBean.ResultBean) data.getSerializableExtra("bean");

            client_id = bean.getClient_id();
            // carId is replaced only when the picker returns a non-empty cdid, so an earlier car
            // choice survives otherwise.
            String cdid = data.getStringExtra("cdid");
            if (!TextUtils.isEmpty(cdid)) {
                carId = cdid;
            }

            etName.setText(bean.getName());
            // Same gender mapping as initView: "1" is man and anything else is girl, and isSex is
            // set to match.
            if (bean.getSex().equals("1")) {
                isSex = "1";
                ivMan.setImageResource(R.drawable.xuanze);
                ivGirl.setImageResource(R.drawable.buxuanze);
                tvMan.setTextColor(Color.parseColor("#308DFA"));
                tvGirl.setTextColor(Color.parseColor("#D1D1D1"));
            } else {
                isSex = "2";
                ivGirl.setImageResource(R.drawable.xuanze);
                ivMan.setImageResource(R.drawable.buxuanze);
                tvGirl.setTextColor(Color.parseColor("#308DFA"));
                tvMan.setTextColor(Color.parseColor("#D1D1D1"));
            }
            etPhone.setText(bean.getPhone());
            etCar.setText(bean.getIntention_cartype());
        }
    }

    /**
     * Builds the launch intent; null beans are not added, so parseIntentData then reads null for
     * them.
     */
    public static Intent creartIntent(Context context, String type, AppointMentBean.ResultBean.ResBean bean, FollowupDetailBean followupDetailBean, String mClientId) {
        Intent intent = new Intent(context, ModifyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("mClientId", mClientId);
        if (bean != null) {
            intent.putExtra("bean", bean);
        }
        if (followupDetailBean != null) {
            intent.putExtra("followupDetailBean", followupDetailBean);
        }
        return intent;
    }

    @Override
    protected void parseIntentData(Intent intent, boolean isFromNewIntent) {
        super.parseIntentData(intent, isFromNewIntent);
        type = intent.getStringExtra("type");
        listBean = (AppointMentBean.ResultBean.ResBean) intent.getSerializableExtra("bean");
        followupDetailBean = (FollowupDetailBean) intent.getSerializableExtra("followupDetailBean");
        client_id = intent.getStringExtra("mClientId");
    }

    @Override
    public void getCardataList(List<GetCarTypeListBean.ResultBean> bean) {
        // With more than 5 items the list height is fixed at 800; shorter lists keep their layout
        // height.
        if (bean.size() > 5) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams(); //取控件当前的布局参数
            linearParams.height = 800;
            recyclerView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new CarTypeListAdapter(getContext(), bean);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void arrange_list(SchedulingBean.ResultBean bean) {

        if (bean.getList().size() > 5) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams(); //取控件当前的布局参数
            linearParams.height = 800;
            recyclerView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PeopleListAdapter(getContext(), bean.getList());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void add(String msg) {
        finish();
    }

    @Override
    public void client_order(AppointMentBean2.DataBean dataBean) {
        etName.setText(dataBean.getC_name());
        client_id = dataBean.getClient_id();
        carId = dataBean.getRdid();
        if (dataBean.getC_sex().equals("1")) {
            isSex = "1";
            ivMan.setImageResource(R.drawable.xuanze);
            ivGirl.setImageResource(R.drawable.buxuanze);
            tvMan.setTextColor(Color.parseColor("#308DFA"));
            tvGirl.setTextColor(Color.parseColor("#D1D1D1"));
        } else {
            isSex = "2";
            ivGirl.setImageResource(R.drawable.xuanze);
            ivMan.setImageResource(R.drawable.buxuanze);
            tvGirl.setTextColor(Color.parseColor("#308DFA"));
            tvMan.setTextColor(Color.parseColor("#D1D1D1"));
        }
        etPhone.setText(dataBean.getPhone());
        etCar.setText(dataBean.getIntention_cartype());
        // Reason "1" shows 试驾 and "2" shows 交车; any other non-null value shows 洽谈. A null reason
        // leaves the spinner as it was. spinnerText keeps the reason, which is sent back unchanged.
        if (dataBean.getReason() != null) {
            spinnerText = dataBean.getReason();
            if (dataBean.getReason().equals("1")) {
                spinner.setText("试驾");
            } else if (dataBean.getReason().equals("2")) {
                spinner.setText("交车");
            } else {
                spinner.setText("洽谈");

            }
        }
        // The reservation time is split at fixed positions: characters 0 to 9 become the date and
        // everything from index 11 becomes the time, skipping the separator at index 10.
        tvData.setText(dataBean.getReservation_time().substring(0, 10));
        tvTime.setText(dataBean.getReservation_time().substring(11));

    }


    /**
     * Lists staff names in the popup; tapping one stores it as the chosen staff member.
     */
    public class PeopleListAdapter extends RecyclerView.Adapter<PeopleListAdapter.BaseViewHolder> {
        private final Context mContext;
        private final List<SchedulingBean.ResultBean.ListBean> list;


        public PeopleListAdapter(Context context, List<SchedulingBean.ResultBean.ListBean> bean) {
            this.mContext = context;
            this.list = bean;
        }

        @NonNull
        @Override
        public PeopleListAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new PeopleListAdapter.BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tactics, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PeopleListAdapter.BaseViewHolder holder, int position) {

            holder.ceLue.setText(list.get(position).getName());
            // The tap writes the name to tvPeople, stores the id in peopleId and closes the popup.
            subscribeClick(holder.ceLue, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    tvPeople.setText(list.get(position).getName());
                    peopleId = list.get(position).getId();
                    PopupWindowUtils.dissWindow();
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {

            private TextView ceLue;

            public BaseViewHolder(View itemView) {
                super(itemView);
                ceLue = $(itemView, R.id.tvCeLue);

            }
        }
    }

    /**
     * Lists car types in the popup; tapping one fills the car field.
     */
    public class CarTypeListAdapter extends RecyclerView.Adapter<CarTypeListAdapter.BaseViewHolder> {
        private final Context mContext;
        private final List<GetCarTypeListBean.ResultBean> list;


        public CarTypeListAdapter(Context context, List<GetCarTypeListBean.ResultBean> bean) {
            this.mContext = context;
            this.list = bean;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tactics, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

            holder.ceLue.setText(list.get(position).getCd_name());
            subscribeClick(holder.ceLue, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The tap writes the car name to etCar, keeps its id in carId for the next
                    // submit and closes the popup.
                    etCar.setText(list.get(position).getCd_name());
                    carId = list.get(position).getCd_id();
                    PopupWindowUtils.dissWindow();
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {

            private TextView ceLue;

            public BaseViewHolder(View itemView) {
                super(itemView);
                ceLue = $(itemView, R.id.tvCeLue);

            }
        }
    }
}
