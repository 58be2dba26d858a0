/*
 * Drives a form screen for one client record that collects photos, name, sex, phone, source, city,
 * marital and child choices and job, in one of three modes picked by the "type" extra. initView
 * reads the intent extras, locks or unlocks fields for the mode and asks the presenter for the
 * record; the presenter answers through reception_page2, back_clientinfo, city_list and error,
 * which fill or clear the form. Photos come back from YunImgActivity or InfoActivity through
 * onActivityResult into three index-matched lists that the inner adapter draws. The submit buttons
 * join the lists into comma strings for reception_page2_2, whose callback either closes the screen
 * or opens NeedWriteActivity.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.peng_library.utils.GlideApp;
import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.utils.AppUtils;
import com.example.peng_mvp_library.utils.DataHelper;
import com.example.xu_library.bean.GetCityBean;
import com.example.xu_library.bean.GetInfoToPhoneBean;
import com.example.xu_library.bean.GetTwoPageInfoBean;
import com.example.xu_library.bean.YunImgs;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.widget.MUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the form state in plain fields shared by the click handler, the presenter callbacks and
 * the inner adapter, so any of them can overwrite what another set.
 */
public class DetailsActivity extends BaseActivity<DetailsPresenter, DetailsModel> implements DetailsContract.View {


    /**
     * Client id sent on load and submit; replaced by the server record, by a picked image set or
     * by a phone lookup result.
     */
    private String yunId;
    /**
     * Phone number from the last loaded record, used by back_clientinfo to put the field back when
     * a typed number is already taken.
     */
    private String phone = "";
    /**
     * Small image URLs; index i here, in bigList and in addId all describe the same photo, and the
     * adapter's cell count is based on this list.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> bigList = new ArrayList<>();
    /**
     * Ids for each photo; entry 0 is treated as the client id, and entries from 1 on are what
     * submit sends as the id string.
     */
    private ArrayList<String> addId = new ArrayList<>();
    /**
     * Each of these three choices is "1" or "2" once picked and "" while nothing is picked; submit
     * via tvNext refuses to send an empty one.
     */
    private String isSex = "";
    private String isMarry = "";
    private String isChild = "";
    private RecyclerView recyclerView;
    private DetailsAdapter adapter;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llPhotoNumber)
    LinearLayout llPhotoNumber;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivQuanPhoto)
    ImageView ivQuanPhoto;
    @BindView(R.id.tvPhotoNumber)
    TextView tvPhotoNumber;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivMan)
    ImageView ivMan;
    @BindView(R.id.llMan)
    LinearLayout llMan;
    @BindView(R.id.tvMan)
    TextView tvMan;
    @BindView(R.id.ivGirl)
    ImageView ivGirl;
    @BindView(R.id.llGirl)
    LinearLayout llGirl;
    @BindView(R.id.tvGirl)
    TextView tvGirl;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSource)
    EditText etSource;
    @BindView(R.id.etAdress)
    TextView etAdress;
    @BindView(R.id.ivYes)
    ImageView ivYes;
    @BindView(R.id.tvYes)
    TextView tvYes;
    @BindView(R.id.llYes)
    LinearLayout llYes;
    @BindView(R.id.ivNo)
    ImageView ivNo;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.ivYes1)
    ImageView ivYes1;
    @BindView(R.id.tvYes1)
    TextView tvYes1;
    @BindView(R.id.llYes1)
    LinearLayout llYes1;
    @BindView(R.id.ivNo1)
    ImageView ivNo1;
    @BindView(R.id.tvNo1)
    TextView tvNo1;
    @BindView(R.id.llNo1)
    LinearLayout llNo1;
    @BindView(R.id.etWork)
    EditText etWork;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvGuKe)
    TextView tvGuKe;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tvShang)
    TextView tvShang;
    /**
     * Province level of the city picker, filled only by city_list; the picker reads it on every
     * etAdress tap.
     */
    private ArrayList<GetCityBean.ResultBean> options1Items;
    /**
     * City lists whose outer index matches options1Items, so picker indexes (p, c) read
     * options2Items.get(p).get(c).
     */
    private ArrayList<ArrayList<GetCityBean.ResultBean.SecondBean>> options2Items;
    /**
     * City id sent on submit; set by the picker or copied from a loaded record.
     */
    private String area;
    private String type; //0是查看，1是编辑，其他是新增
    private String rid;
    private String vid;
    /**
     * Set to "1" after photos come back from the picker so that a later reception_page2 keeps
     * those photos instead of reloading the server's; reset to "" when a photo is deleted.
     */
    private String isYunImg;


    @Override
    public int getLayoutId() {
        return R.layout.activity_details_paper;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read once here; onActivityResult, reception_page2, back_clientinfo and the adapter all
        // set its layout manager and adapter later.
        recyclerView = $(R.id.recyclerView);
        vid = getIntent().getStringExtra("vid");
        yunId = getIntent().getStringExtra("client_id");
        type = getIntent().getStringExtra("type");
        rid = getIntent().getStringExtra("rid");
        isYunImg = "";
        // A missing extra becomes "" so the equals checks below and in every callback never see
        // null and fall into the add-new path.
        if (type == null) {
            type = "";
        }
        // View mode hides the bottom buttons and disables every input, so no click handler below
        // can change the form.
        if (type.equals("0")) {//查看
            tvSuccess.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            ivAdd.setVisibility(View.GONE);
            llPhotoNumber.setEnabled(false);
            ivAdd.setEnabled(false);
            etName.setEnabled(false);
            llMan.setEnabled(false);
            llGirl.setEnabled(false);
            etPhone.setEnabled(false);
            etSource.setEnabled(false);
            etAdress.setEnabled(false);
            etWork.setEnabled(false);
            llYes.setEnabled(false);
            llNo.setEnabled(false);
            llYes1.setEnabled(false);
            llNo1.setEnabled(false);
        } else if (type.equals("1")) {//编辑
            tvSuccess.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
            ivAdd.setVisibility(View.GONE);
            llPhotoNumber.setEnabled(false);
            ivAdd.setEnabled(true);
            etName.setEnabled(true);
            llMan.setEnabled(true);
            llGirl.setEnabled(true);
            etPhone.setEnabled(true);
            etSource.setEnabled(true);
            etAdress.setEnabled(true);
            etWork.setEnabled(true);
            llYes.setEnabled(true);
            llNo.setEnabled(true);
            llYes1.setEnabled(true);
            llNo1.setEnabled(true);
        }
        // The record is only requested when both the client id and the stored login sid exist;
        // otherwise the form starts empty.
        if (!TextUtils.isEmpty(yunId) && !TextUtils.isEmpty(PrefsHelper.getLoginInfo().getSid())) {
            mPresenter.reception_page2(
                    yunId,
                    PrefsHelper.getLoginInfo().getSid());
        }
        // Programmatic setText calls (in reception_page2, back_clientinfo and error) also fire
        // this watcher.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The keyboard check lets typing trigger a lookup while fills done with the
                // keyboard closed are skipped; 11 characters is the length at which the number is
                // looked up, and hiding the keyboard first stops the same text from firing again.
                if (isSoftShowing()) {
                    if (etPhone.getText().length() == 11) {
                        AppUtils.hideSoftInput(etPhone);
                        mPresenter.back_clientinfo(etPhone.getText().toString().trim());
                    }
                }
            }
        });


    }


    /**
     * Posts the vid through the presenter's RxManager after the normal back handling, as ivBack
     * does; tvShang finishes without posting.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mPresenter.mRxManager.post("vid", vid);
    }

    @OnClick({R.id.ivBack, R.id.llPhotoNumber, R.id.llMan, R.id.llGirl, R.id.etAdress, R.id.llYes,
            R.id.llNo, R.id.llYes1, R.id.llNo1, R.id.tvNext, R.id.tv_success, R.id.tvShang, R.id.ivAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 1 is shared by this picker, InfoActivity and the adapter cells;
            // onActivityResult tells them apart only by resultCode 2.
            case R.id.ivAdd:
                Intent addIntent = new Intent(getContext(), YunImgActivity.class);
                addIntent.putExtra("more", "2");
                startActivityForResult(addIntent, 1);
                break;
            case R.id.ivBack:
                mPresenter.mRxManager.post("vid", vid);
                finish();
                break;
            case R.id.tvShang:
                finish();
                break;
            // InfoActivity receives all three photo lists so it can show and return them; an empty
            // list stops here with a toast.
            case R.id.llPhotoNumber:
                if (list.size() == 0) {
                    Toast.makeText(getContext(), "图片不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getContext(), InfoActivity.class);
                intent.putExtra("list", list);
                intent.putExtra("bigList", bigList);
                intent.putExtra("addId", addId);
                startActivityForResult(intent, 1);
                break;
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
            case R.id.etAdress:
                // Hides the keyboard before the picker dialog opens so it is not covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Picker indexes select one province and one of its cities; for options
                        // (2, 5) the text is options1Items[2]'s name, "-", then
                        // options2Items[2][5]'s name, and area takes that city's id.
                        String tx = options1Items.get(options1).getCy_name() +
                                "-" +
                                options2Items.get(options1).get(options2).getCy_name();
                        area = options2Items.get(options1).get(options2).getCy_id();
                        etAdress.setText(tx);
                    }
                })
                        .setTitleText("城市选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .build();

                // Uses whatever city_list last stored; both lists must already be filled before
                // this tap.
                pvOptions.setPicker(options1Items, options2Items);//二级选择器
                pvOptions.show();

                break;
            case R.id.llYes:
                isMarry = "1";
                ivYes.setImageResource(R.drawable.xuanze);
                ivNo.setImageResource(R.drawable.buxuanze);
                tvYes.setTextColor(Color.parseColor("#308DFA"));
                tvNo.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.llNo:
                isMarry = "2";
                ivNo.setImageResource(R.drawable.xuanze);
                ivYes.setImageResource(R.drawable.buxuanze);
                tvNo.setTextColor(Color.parseColor("#308DFA"));
                tvYes.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.llYes1:
                isChild = "1";
                ivYes1.setImageResource(R.drawable.xuanze);
                ivNo1.setImageResource(R.drawable.buxuanze);
                tvYes1.setTextColor(Color.parseColor("#308DFA"));
                tvNo1.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            case R.id.llNo1:
                isChild = "2";
                ivNo1.setImageResource(R.drawable.xuanze);
                ivYes1.setImageResource(R.drawable.buxuanze);
                tvNo1.setTextColor(Color.parseColor("#308DFA"));
                tvYes1.setTextColor(Color.parseColor("#D1D1D1"));
                break;
            // Checks run in a fixed order and stop at the first failure: photos, sex, city text,
            // marriage, children; name, phone, source and job are not checked.
            case R.id.tvNext:
                if (list.size() == 0) {
                    Toast.makeText(getContext(), "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(isSex)) {
                    Toast.makeText(getContext(), "请选择性别", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etAdress.getText().toString())) {
                    Toast.makeText(getContext(), "所在县区不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(isMarry)) {
                    Toast.makeText(getContext(), "请选择婚否", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(isChild)) {
                    Toast.makeText(getContext(), "请选择子女", Toast.LENGTH_SHORT).show();
                    return;
                }
                String img = "";

                // With several photos every URL is followed by a comma, so ["a", "b"] gives
                // "a,b,"; a single photo gives "a" with no comma.
                if (list.size() > 1) {
                    for (int i = 0; i < list.size(); i++) {
                        img = img + list.get(i) + ",";
                    }
                } else {
                    img = list.get(0);
                }
                String id = "";
                // Starts from index 1, leaving out the client id at index 0: ["x", "y", "z"] gives
                // "y,z,", and one or zero ids give "".
                if (addId.size() > 1) {
                    for (int i = 1; i < addId.size(); i++) {
                        id = id + addId.get(i) + ",";
                    }
                } else {
                    id = "";
                }

                mPresenter.reception_page2_2(vid,
                        yunId,
                        PrefsHelper.getLoginInfo().getSid(),
                        MUtils.getToken(),
                        etName.getText().toString().trim(),
                        isSex,
                        etPhone.getText().toString().trim(),
                        area,
                        isMarry,
                        isChild,
                        etSource.getText().toString().trim(),
                        img,
                        etWork.getText().toString().trim(),
                        id);
                break;
            // Save for edit mode: builds the same strings as tvNext but runs no checks, so an
            // empty photo list simply sends "".
            case R.id.tv_success:
                String img1 = "";
                if (list.size() != 0) {
                    if (list.size() > 1) {
                        for (int i = 0; i < list.size(); i++) {
                            img1 = img1 + list.get(i) + ",";
                        }
                    } else {
                        img1 = list.get(0);
                    }
                }

                String id1 = "";
                if (addId.size() != 0) {
                    if (addId.size() > 1) {
                        // Copies ids from index 1 on, then joins them with a trailing comma,
                        // giving the same result as the tvNext loop.
                        List<String> ids = new ArrayList<>();
                        for (int i = 1; i < addId.size(); i++) {
                            ids.add(addId.get(i));
                        }
                        for (int i = 0; i < ids.size(); i++) {
                            id1 = id1 + ids.get(i) + ",";
                        }
                    } else {
                        id1 = "";
                    }
                }

                mPresenter.reception_page2_2(vid,
                        yunId,
                        PrefsHelper.getLoginInfo().getSid(),
                        MUtils.getToken(),
                        etName.getText().toString().trim(),
                        isSex,
                        etPhone.getText().toString().trim(),
                        area,
                        isMarry,
                        isChild,
                        etSource.getText().toString().trim(),
                        img1,
                        etWork.getText().toString().trim(),
                        id1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 2 is handled, so a cancelled picker leaves the current photos untouched.
        if (requestCode == 1 && resultCode == 2) {
            isYunImg = "1";
            if (list.size() != 0) {
                list.clear();
            }
            if (bigList.size() != 0) {
                bigList.clear();
            }
            if (addId.size() != 0) {
                addId.clear();
            }
            // The returned intent must carry "img", "bigImg" and "addId"; the lists are replaced
            // by those extras.
            list = data.getStringArrayListExtra("img");
            bigList = data.getStringArrayListExtra("bigImg");
            addId = data.getStringArrayListExtra("addId");
            // The first returned id becomes the client id and is also stored under "yun_id"
            // through DataHelper.
            if (addId.size() != 0) {
                yunId = addId.get(0);
                DataHelper.setStringValue(getContext(), "yun_id", yunId);
            }
            ivAdd.setVisibility(View.GONE);

            tvPhotoNumber.setText(list.size() + "张");
            // Shows the first large image as the cover; this needs at least one entry in bigList.
            GlideApp.with(mContext)
                    .asBitmap()
                    .fitCenter()
                    .load(bigList.get(0))
                    .placeholder(R.drawable.add)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivQuanPhoto);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            adapter = new DetailsAdapter(getContext());
            recyclerView.setAdapter(adapter);
            // Reloads the record for the new client id; because isYunImg is "1", reception_page2
            // keeps the photos just returned and only fills the other fields.
            mPresenter.reception_page2(
                    yunId,
                    PrefsHelper.getLoginInfo().getSid());
        }
    }

    /**
     * Only sets the target class; callers add the "vid", "client_id", "type" and "rid" extras that
     * initView reads.
     */
    public static Intent creartIntent(Context context) {
        return new Intent(context, DetailsActivity.class);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Copies each city into a new SecondBean so options2Items lines up index for index with
     * options1Items; a province with no cities gets an empty list.
     */
    @Override
    public void city_list(List<GetCityBean.ResultBean> data) {
        options1Items = (ArrayList<GetCityBean.ResultBean>) data;
        options2Items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {//遍历省份
            ArrayList<GetCityBean.ResultBean.SecondBean> CityList = new ArrayList<>();//该省的城市
            for (int c = 0; c < data.get(i).getSecond().size(); c++) {//遍历该省份的所有城市
                GetCityBean.ResultBean.SecondBean cityListBean = new GetCityBean.ResultBean.SecondBean();
                cityListBean.setCy_id(data.get(i).getSecond().get(c).getCy_id());
                cityListBean.setCy_name(data.get(i).getSecond().get(c).getCy_name());
                cityListBean.setCy_pid(data.get(i).getSecond().get(c).getCy_pid());
                CityList.add(cityListBean);
            }
            options2Items.add(CityList);
        }
    }

    @Override
    public void getShopYunimgs(List<YunImgs.ResultBean> list) {

    }

    @Override
    public void reception_page2(GetTwoPageInfoBean.ResultBean bean) {
        // A null record changes nothing on screen.
        if (bean != null) {
            // Server photos replace the lists unless photos were just picked; an empty photo_arr
            // leaves the lists cleared and the grid as it was.
            if (!isYunImg.equals("1")) {
                if (list.size() != 0) {
                    list.clear();
                }
                if (bigList.size() != 0) {
                    bigList.clear();
                }
                if (addId.size() != 0) {
                    addId.clear();
                }
                if (bean.getPhoto_arr().size() != 0) {
                    for (int i = 0; i < bean.getPhoto_arr().size(); i++) {
                        list.add(bean.getPhoto_arr().get(i).getSmallimageurl());
                        bigList.add(bean.getPhoto_arr().get(i).getBigimageurl());
                        addId.add(bean.getPhoto_arr().get(i).getUserid());
                    }
                    ivAdd.setVisibility(View.GONE);
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                    adapter = new DetailsAdapter(getContext());
                    recyclerView.setAdapter(adapter);
                }
            }


            // The count and cover always follow the current lists, whichever source filled them.
            tvPhotoNumber.setText(list.size() + "张");

            if (bigList.size() == 0) {
                ivQuanPhoto.setVisibility(View.GONE);
            } else {
                ivQuanPhoto.setVisibility(View.VISIBLE);
                GlideApp.with(mContext)
                        .asBitmap()
                        .fitCenter()
                        .load(bigList.get(0))
                        .placeholder(R.drawable.add)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivQuanPhoto);
            }

            // These copies overwrite any earlier value, so the later submit sends the record's
            // client id and city id unless the user picks again.
            yunId = bean.getClient_id();
            area = bean.getArea();
            phone = bean.getPhone();
            textUtils(etPhone, bean.getPhone());
            textUtils(etName, bean.getName());

            // Any non-empty value other than "1" is shown as option "2"; an empty value leaves the
            // current choice unchanged.
            if (!TextUtils.isEmpty(bean.getSex())) {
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
            }
            if (!TextUtils.isEmpty(bean.getMarry())) {
                if (bean.getMarry().equals("1")) {
                    isMarry = "1";
                    ivYes.setImageResource(R.drawable.xuanze);
                    ivNo.setImageResource(R.drawable.buxuanze);
                    tvYes.setTextColor(Color.parseColor("#308DFA"));
                    tvNo.setTextColor(Color.parseColor("#D1D1D1"));
                } else {
                    isMarry = "2";
                    ivNo.setImageResource(R.drawable.xuanze);
                    ivYes.setImageResource(R.drawable.buxuanze);
                    tvNo.setTextColor(Color.parseColor("#308DFA"));
                    tvYes.setTextColor(Color.parseColor("#D1D1D1"));
                }
            }
            if (!TextUtils.isEmpty(bean.getChild())) {
                if (bean.getChild().equals("1")) {
                    isChild = "1";
                    ivYes1.setImageResource(R.drawable.xuanze);
                    ivNo1.setImageResource(R.drawable.buxuanze);
                    tvYes1.setTextColor(Color.parseColor("#308DFA"));
                    tvNo1.setTextColor(Color.parseColor("#D1D1D1"));
                } else {
                    isChild = "2";
                    ivNo1.setImageResource(R.drawable.xuanze);
                    ivYes1.setImageResource(R.drawable.buxuanze);
                    tvNo1.setTextColor(Color.parseColor("#308DFA"));
                    tvYes1.setTextColor(Color.parseColor("#D1D1D1"));
                }
            }
            textUtils(etSource, bean.getSource());
            // The city text is built from two name fields with " - " between them, even when one
            // of them is empty.
            etAdress.setText(bean.getCy_name() + " - " + bean.getCy_name1());

            textUtils(etWork, bean.getJob());
            // Falls back to the logged-in user's name when the record has no uname.
            if (TextUtils.isEmpty(bean.getUname())) {
                tvGuKe.setText(PrefsHelper.getLoginInfo().getName());
            } else {
                tvGuKe.setText(bean.getUname());
            }


        }
    }


    //手机回显
    @Override
    public void back_clientinfo(GetInfoToPhoneBean.ResultBean bean) {

        // In view or edit mode a non-null result means the number belongs to a record, so the
        // field goes back to the loaded phone; a null result there does nothing.
        if ((type.equals("0") || type.equals("1")) && bean != null) {
            showToast("此手机号已被占用");
            etPhone.setText(phone);
        } else if (!type.equals("0") && !type.equals("1")) {
            if (list.size() != 0) {
                list.clear();
            }
            if (addId.size() != 0) {
                addId.clear();
            }
            if (bigList.size() != 0) {
                bigList.clear();
            }
            if (bean.getPhoto_arr().size() != 0) {
                for (int i = 0; i < bean.getPhoto_arr().size(); i++) {
                    list.add(bean.getPhoto_arr().get(i).getSmallimageurl());
                    bigList.add(bean.getPhoto_arr().get(i).getBigimageurl());
                    addId.add(bean.getPhoto_arr().get(i).getUserid());
                }
                ivAdd.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                adapter = new DetailsAdapter(getContext());
                recyclerView.setAdapter(adapter);
            }

            if (bigList.size() == 0) {
                ivQuanPhoto.setVisibility(View.GONE);
            } else {
                ivQuanPhoto.setVisibility(View.VISIBLE);
                GlideApp.with(mContext)
                        .asBitmap()
                        .fitCenter()
                        .load(bigList.get(0))
                        .placeholder(R.drawable.add)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivQuanPhoto);
            }


            tvPhotoNumber.setText(list.size() + "张");

            yunId = bean.getClient_id();
            area = bean.getArea();

            // Text fields are only filled while empty, so typed input is kept; an empty server
            // value writes the placeholder "请输入" as real text, which the city check in tvNext then
            // treats as filled.
            if (TextUtils.isEmpty(etName.getText().toString())) {
                if (TextUtils.isEmpty(bean.getName())) {
                    etName.setText("请输入");
                } else {
                    etName.setText(bean.getName());
                }
            }

            if (!TextUtils.isEmpty(bean.getSex())) {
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
            }
            if (!TextUtils.isEmpty(bean.getMarry())) {
                if (bean.getMarry().equals("1")) {
                    isMarry = "1";
                    ivYes.setImageResource(R.drawable.xuanze);
                    ivNo.setImageResource(R.drawable.buxuanze);
                    tvYes.setTextColor(Color.parseColor("#308DFA"));
                    tvNo.setTextColor(Color.parseColor("#D1D1D1"));
                } else {
                    isMarry = "2";
                    ivNo.setImageResource(R.drawable.xuanze);
                    ivYes.setImageResource(R.drawable.buxuanze);
                    tvNo.setTextColor(Color.parseColor("#308DFA"));
                    tvYes.setTextColor(Color.parseColor("#D1D1D1"));
                }
            }
            if (!TextUtils.isEmpty(bean.getChild())) {
                if (bean.getChild().equals("1")) {
                    isChild = "1";
                    ivYes1.setImageResource(R.drawable.xuanze);
                    ivNo1.setImageResource(R.drawable.buxuanze);
                    tvYes1.setTextColor(Color.parseColor("#308DFA"));
                    tvNo1.setTextColor(Color.parseColor("#D1D1D1"));
                } else {
                    isChild = "2";
                    ivNo1.setImageResource(R.drawable.xuanze);
                    ivYes1.setImageResource(R.drawable.buxuanze);
                    tvNo1.setTextColor(Color.parseColor("#308DFA"));
                    tvYes1.setTextColor(Color.parseColor("#D1D1D1"));
                }
            }

            if (TextUtils.isEmpty(etSource.getText().toString())) {
                if (TextUtils.isEmpty(bean.getSource())) {
                    etSource.setText("请输入");
                } else {
                    etSource.setText(bean.getSource());
                }
            }
            if (TextUtils.isEmpty(etAdress.getText().toString())) {
                if (TextUtils.isEmpty(bean.getCy_name()) && TextUtils.isEmpty(bean.getCy_name1())) {
                    etAdress.setText("请输入");
                } else {
                    etAdress.setText(bean.getCy_name() + " - " +
                            bean.getCy_name1());
                }
            }

            if (TextUtils.isEmpty(etWork.getText().toString())) {
                if (TextUtils.isEmpty(bean.getJob())) {
                    etWork.setText("请输入");
                } else {
                    etWork.setText(bean.getJob());
                }
            }


            if (TextUtils.isEmpty(bean.getUname())) {
                tvGuKe.setText(PrefsHelper.getLoginInfo().getName());
            } else {
                tvGuKe.setText(bean.getUname());
            }

        }
    }

    /**
     * Called after a submit; edit mode just closes, every other mode moves on to the next form.
     */
    @Override
    public void reception_page2_2(GetInfoToPhoneBean.ResultBean bean) {
        if (type.equals("1")) {
            finish();
        } else {
            // Saves the phone under "phone" through DataHelper and passes yunId, vid and type on,
            // adding rid only when it is set.
            DataHelper.setStringValue(getContext(), "phone", etPhone.getText().toString());
            Intent intent = new Intent(this, NeedWriteActivity.class);
            intent.putExtra("yunId", yunId);
            intent.putExtra("vid", vid);
            intent.putExtra("type", type);
            if (!TextUtils.isEmpty(rid))
                intent.putExtra("rid", rid);
            startActivity(intent);
        }
    }


    /**
     * View and edit modes ignore errors; in add-new mode the text fields and all three choices are
     * cleared while the photo lists stay as they are.
     */
    @Override
    public void error(String message) {
        if (type.equals("0") || type.equals("1")) {
            return;
        }
        etName.setText("");
        isSex = "";
        isChild = "";
        isMarry = "";
        ivMan.setImageResource(R.drawable.buxuanze);
        ivGirl.setImageResource(R.drawable.buxuanze);
        tvMan.setTextColor(Color.parseColor("#D1D1D1"));
        tvGirl.setTextColor(Color.parseColor("#D1D1D1"));
        etSource.setText("");
        etAdress.setText("");
        etWork.setText("");
        ivYes.setImageResource(R.drawable.buxuanze);
        ivNo.setImageResource(R.drawable.buxuanze);
        tvYes.setTextColor(Color.parseColor("#D1D1D1"));
        tvNo.setTextColor(Color.parseColor("#D1D1D1"));
        ivNo1.setImageResource(R.drawable.buxuanze);
        ivYes1.setImageResource(R.drawable.buxuanze);
        tvNo1.setTextColor(Color.parseColor("#D1D1D1"));
        tvYes1.setTextColor(Color.parseColor("#D1D1D1"));
        tvGuKe.setText(PrefsHelper.getLoginInfo().getName());
    }

    @Override
    public void phoneError(String message) {

    }


    /**
     * Inner class so it can read the activity's list, addId, type and presenter directly; it keeps
     * no data of its own.
     */
    public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.BaseViewHoldre> {
        private final Context mContext;

        public DetailsAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        @NonNull
        public DetailsAdapter.BaseViewHoldre onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new BaseViewHoldre(LayoutInflater.from(mContext).inflate(R.layout.item_details, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DetailsAdapter.BaseViewHoldre holder, int position) {
            // View mode, and edit mode with at least one photo, hide the delete badge; every other
            // case shows it.
            if (type.equals("0") || (type.equals("1") && list.size() != 0)) {
                holder.ivDelete.setVisibility(View.GONE);
            } else {
                holder.ivDelete.setVisibility(View.VISIBLE);
            }

            // Login job "1" disables taps on both the image and the badge whatever the mode;
            // otherwise the same read-only rule as above disables only the image.
            if (PrefsHelper.getLoginInfo().getJob().equals("1")) {
                holder.iv_img.setEnabled(false);
                holder.ivDelete.setEnabled(false);
            } else if (type.equals("0") || (type.equals("1") && list.size() != 0)) {
                holder.iv_img.setEnabled(false);
            } else {
                holder.iv_img.setEnabled(true);
                holder.ivDelete.setEnabled(true);
            }
            if (type.equals("0") || (type.equals("1") && list.size() != 0)) {
                GlideApp.with(mContext)
                        .asBitmap()
                        .fitCenter()
                        .load(list.get(position))
                        .placeholder(R.drawable.add)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.iv_img);
            } else {

                // In the editable layout the last cell is the add tile: with 3 photos there are 4
                // cells and position 3 shows the add drawable with no badge.
                if (position == getItemCount() - 1) {
                    holder.iv_img.setImageResource(R.drawable.add);
                    holder.ivDelete.setVisibility(View.GONE);
                } else {
                    holder.ivDelete.setVisibility(View.VISIBLE);
                    GlideApp.with(mContext)
                            .asBitmap()
                            .fitCenter()
                            .load(list.get(position))
                            .placeholder(R.drawable.add)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(holder.iv_img);
                }
            }

            // Any cell outside view mode opens YunImgActivity, so a photo tap and the add tile
            // both replace the whole set.
            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!type.equals("0")) {
                        Intent intent = new Intent(getContext(), YunImgActivity.class);
                        intent.putExtra("more", "2");
                        startActivityForResult(intent, 1);
                    }
                }
            });

            // The position captured when this cell was bound is used to remove from list and
            // addId.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!type.equals("0")) {
                        // Removes from list and addId only; bigList keeps its entry.
                        list.remove(position);
                        addId.remove(position);
                        notifyDataSetChanged();
                        // Clearing the flag lets the following reception_page2 replace the photo
                        // lists from the server for the new first id; if no ids remain, nothing is
                        // reloaded.
                        isYunImg = "";
                        tvPhotoNumber.setText(list.size() + "张");
                        if (addId.size() != 0) {
                            mPresenter.reception_page2(
                                    addId.get(0),
                                    PrefsHelper.getLoginInfo().getSid());
                        }
                    }

                }
            });
        }

        /**
         * Read-only layouts show exactly one cell per photo; the editable layout adds one trailing
         * add tile, so an empty list still shows one cell.
         */
        @Override
        public int getItemCount() {
            if (type.equals("0") || (type.equals("1") && list.size() != 0)) {
                return list.size();
            } else {
                return list.size() + 1;
            }
        }

        /**
         * Caches the image and delete views of one grid cell.
         */
        public class BaseViewHoldre extends RecyclerView.ViewHolder {
            private ImageView iv_img;
            private ImageView ivDelete;

            public BaseViewHoldre(View itemView) {
                super(itemView);
                iv_img = itemView.findViewById(R.id.iv_img);
                ivDelete = itemView.findViewById(R.id.ivDelete);
            }
        }
    }


    /**
     * Writes "" for null or empty text so the field never shows the word "null".
     */
    private void textUtils(TextView tv, String tx_str) {
        if (TextUtils.isEmpty(tx_str)) {
            tv.setText("");
        } else {
            tv.setText(tx_str);
        }
    }

    /**
     * Treats the keyboard as open when the visible frame ends above two thirds of the decor view
     * height: with height 1920 the limit is 1920 * 2 / 3 = 1280, so a visible bottom of 1100
     * returns true and 1800 returns false.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的尺寸
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的高度
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        if (screenHeight * 2 / 3 > rect.bottom) {
            return true;
        } else {
            return false;
        }
    }

}
