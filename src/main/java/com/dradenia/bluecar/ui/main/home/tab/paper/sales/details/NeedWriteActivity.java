/*
 * Lets a user view or fill in a client's purchase needs: car type, colour, purchase time, budget,
 * two yes/no choices and free-text notes. initView reads ids from the launching intent and makes
 * the form read-only or editable according to type. It then asks the presenter for the saved needs
 * and for a timestamp; the replies arrive through the View callbacks below, which fill the fields.
 * Tapping the car type or colour field opens a popup whose list is filled when the matching
 * callback arrives, and a pick writes back into the form. Submitting sends every field, and the
 * reply either closes the screen or opens FollowActivity.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.peng_library.utils.sharedpreferences.PrefsHelper;
import com.example.peng_mvp_library.base.BaseActivity;
import com.example.peng_mvp_library.utils.PopupWindowUtils;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetClientComeshopTimeBean;
import com.example.xu_library.bean.GetUserNeedBean;
import com.example.xu_library.utils.time.CustomDatePicker;
import com.dradenia.bluecar.R;
import com.dradenia.bluecar.widget.DecimalDigitsInputFilter;
import com.dradenia.bluecar.widget.MUtils;
import com.dradenia.bluecar.widget.YuYinUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class NeedWriteActivity extends BaseActivity<NeedWritePresenter, NeedWriteModel>
		implements NeedWriteContract.View {

	@BindView(R.id.ivBack)
	ImageView ivBack;
	@BindView(R.id.tvShang)
	TextView tvShang;
	@BindView(R.id.tvNext)
	TextView tvNext;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.tv_success)
	TextView tvSuccess;
	@BindView(R.id.ll)
	LinearLayout ll;
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	@BindView(R.id.etCheXing)
	TextView etCheXing;
	@BindView(R.id.etColor)
	EditText etColor;
	@BindView(R.id.etTime)
	TextView etTime;
	@BindView(R.id.etYuSuan)
	EditText etYuSuan;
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
	@BindView(R.id.tvBenZhu)
	TextView tvBenZhu;
	@BindView(R.id.etBenZhu)
	EditText etBenZhu;
	@BindView(R.id.llBenZhu)
	LinearLayout llBenZhu;
	@BindView(R.id.llYuYin)
	LinearLayout llYuYin;
	@BindView(R.id.ivYuYin)
	ImageView ivYuYin;
	/**
	 * Built once in initView and reopened by each tap on etTime; its handler writes the picked
	 * text straight into etTime.
	 */
	private CustomDatePicker customDatePicker;
	/**
	 * Current time in "yyyy-MM-dd HH:mm", fixed at initView; it is the picker's lower bound and
	 * the base for the picker's starting value.
	 */
	private String now;
	/**
	 * "1" or "2" from the first yes/no pair, set by llYes/llNo or by getUserNeed; it stays null
	 * until one of those runs, and is sent as it stands.
	 */
	private String financial;
	/**
	 * Same as financial, but for the second pair; it is sent as replacement.
	 */
	private String replacement;
	/**
	 * Client id from the intent extra "yunId"; it is the client_id of every request here and is
	 * forwarded to FollowActivity.
	 */
	private String yunId;
	/**
	 * "0" makes the form read-only and "1" makes it editable; reception_page3 also reads it to
	 * choose between closing and moving on.
	 */
	private String type;
	private String vid;
	/**
	 * Forwarded to FollowActivity only when non-empty.
	 */
	private String rid;

	@Override
	public int getLayoutId() {
		return R.layout.activity_need_write;
	}

	/**
	 * List inside the car type popup; it is reassigned on each etCheXing tap, so getCardataList
	 * fills the popup opened most recently.
	 */
	private RecyclerView recyclerView;
	private RecyclerView recyclerView2;
	private CarTypeListAdapter listAdapter;
	private CarColorListAdapter colorListAdapter;
	/**
	 * Id of the chosen car type, sent as cdid. It starts as "" and is set from getCdid by
	 * getUserNeed and from getCd_id by a pick in the type list.
	 */
	private String carId = "";
	/**
	 * Timestamp from getClientComeshopTime, passed to FollowActivity as "time"; it stays "" until
	 * that reply arrives.
	 */
	private String time = "";

	@Override
	public void initView(Bundle savedInstanceState) {
		etYuSuan.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(2)});
		yunId = getIntent().getStringExtra("yunId");
		vid = getIntent().getStringExtra("vid");
		type = getIntent().getStringExtra("type");
		rid = getIntent().getStringExtra("rid");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		now = sdf.format(new Date());
		//日期选择器
		customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time) { // 回调接口，获得选中的时间
				etTime.setText(time);
			}
		}, now, (Calendar.getInstance().get(Calendar.YEAR) + 2) + "-12-31 23:59");
		customDatePicker.showSpecificTime(false);
		customDatePicker.setIsLoop(true);
		tvTitle.setText("需求填写");
		// A null type becomes "" so that equals here and in reception_page3 cannot throw; any
		// value other than "0" or "1" keeps the layout's default visibility and enabled states.
		if (type==null){
			type = "";
		}
		// Read-only mode hides the submit text and ll and disables every input and choice row, so
		// their click handlers no longer fire.
		if (type.equals("0")) {
			tvSuccess.setVisibility(View.GONE);
			ll.setVisibility(View.GONE);
			etCheXing.setEnabled(false);
			etColor.setEnabled(false);
			etTime.setEnabled(false);
			etYuSuan.setEnabled(false);
			llYes.setEnabled(false);
			llNo.setEnabled(false);
			llYes1.setEnabled(false);
			llNo1.setEnabled(false);
			etBenZhu.setEnabled(false);
		} else if (type.equals("1")) {
			tvSuccess.setVisibility(View.VISIBLE);
			ll.setVisibility(View.GONE);
			etCheXing.setEnabled(true);
			etColor.setEnabled(true);
			etTime.setEnabled(true);
			etYuSuan.setEnabled(true);
			llYes.setEnabled(true);
			llNo.setEnabled(true);
			llYes1.setEnabled(true);
			llNo1.setEnabled(true);
			etBenZhu.setEnabled(true);
		}
		// Both requests run on every creation, and their answers come back through getUserNeed and
		// getClientComeshopTime.
		mPresenter.getUserNeed(yunId);
		mPresenter.getClientComeshopTime(MUtils.getToken(), yunId);
	}

	@OnClick({R.id.ivYuYin, R.id.ivBack, R.id.tvShang, R.id.tv_success,
			R.id.tvNext, R.id.etCheXing, R.id.etColor, R.id.llYes, R.id.llNo, R.id.llYes1, R.id.llNo1,
			R.id.etTime})
	public void onViewClicked(View view) {
		View contentView;
		switch (view.getId()) {
			case R.id.ivYuYin:
				YuYinUtils.initSpeech(getContext(),etBenZhu);
				break;
			// Both popups use layout popu_ce_lue; the list is kept in a field because its items
			// only come later through the presenter callback. The "0" is passed on as the type
			// argument.
			case R.id.etCheXing:
				contentView = LayoutInflater.from(this).inflate(R.layout.popu_ce_lue, null,
						false);
				recyclerView = $(contentView, R.id.recyclerView);
				PopupWindowUtils.setPopupWindowCenter(contentView, 0.5f, 0, 40, this);
				mPresenter.getCardataList(MUtils.getToken(), "0");
				break;
			case R.id.etColor:
				contentView = LayoutInflater.from(this).inflate(R.layout.popu_ce_lue, null,
						false);
				recyclerView2 = $(contentView, R.id.recyclerView);
				PopupWindowUtils.setPopupWindowCenter(contentView, 0.5f, 0, 40, this);
				mPresenter.getCardataColorList(MUtils.getToken());
				break;
			// Each pair of rows works as a radio choice: the chosen row gets xuanze and blue text,
			// the other gets buxuanze and grey text, and "1" is stored for yes or "2" for no.
			case R.id.llYes:
				financial = "1";
				ivYes.setImageResource(R.drawable.xuanze);
				ivNo.setImageResource(R.drawable.buxuanze);
				tvYes.setTextColor(Color.parseColor("#308DFA"));
				tvNo.setTextColor(Color.parseColor("#D1D1D1"));
				break;
			case R.id.llNo:
				financial = "2";
				ivNo.setImageResource(R.drawable.xuanze);
				ivYes.setImageResource(R.drawable.buxuanze);
				tvNo.setTextColor(Color.parseColor("#308DFA"));
				tvYes.setTextColor(Color.parseColor("#D1D1D1"));
				break;
			case R.id.llYes1:
				replacement = "1";
				ivYes1.setImageResource(R.drawable.xuanze);
				ivNo1.setImageResource(R.drawable.buxuanze);
				tvYes1.setTextColor(Color.parseColor("#308DFA"));
				tvNo1.setTextColor(Color.parseColor("#D1D1D1"));
				break;
			case R.id.llNo1:

				replacement = "2";
				ivNo1.setImageResource(R.drawable.xuanze);
				ivYes1.setImageResource(R.drawable.buxuanze);
				tvNo1.setTextColor(Color.parseColor("#308DFA"));
				tvYes1.setTextColor(Color.parseColor("#D1D1D1"));
				break;
			// tv_success and tvNext send the same request with the trimmed field texts, carId and
			// the current financial and replacement values.
			case R.id.tv_success:
				mPresenter.reception_page3(yunId, carId,
						PrefsHelper.getLoginInfo().getSid(), MUtils.getToken(),
						etCheXing.getText().toString().trim(), etColor.getText().toString().trim(),
						etTime.getText().toString().trim(), etYuSuan.getText().toString().trim(),
						financial, replacement,
						etBenZhu.getText().toString().trim());
				break;
			// Both back controls close the screen without sending anything.
			case R.id.ivBack:
				finish();
				break;
			case R.id.tvShang:
				finish();
				break;
			case R.id.tvNext:
				mPresenter.reception_page3(yunId, carId,
						PrefsHelper.getLoginInfo().getSid(), MUtils.getToken(),
						etCheXing.getText().toString().trim(), etColor.getText().toString().trim(),
						etTime.getText().toString().trim(), etYuSuan.getText().toString().trim(),
						financial, replacement,
						etBenZhu.getText().toString().trim());
				break;
			case R.id.etTime:
				// The picker opens three months after now, computed with the same pattern that
				// formatted now.
				customDatePicker.show(getCurrent12MonthAfter("yyyy-MM-dd HH:mm", now));

				break;
			default:
		}
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void reception_page3(String msg) {
		if (type.equals("1")) {
			finish();
		} else {
			Intent intent = new Intent(getContext(), FollowActivity.class);
			intent.putExtra("yunId", yunId);
			intent.putExtra("vid", vid);
			intent.putExtra("time", time);
			if (!TextUtils.isEmpty(rid)){
				intent.putExtra("rid",rid);
			}
			startActivity(intent);
		}

	}

	@Override
	public void error(String msg) {

	}

	@Override
	public void getUserNeed(GetUserNeedBean.ResultBean bean) {
		etCheXing.setText(bean.getIntention_cartype());
		etColor.setText(bean.getIntention_carcolor());
		etTime.setText(bean.getBuytime());
		etYuSuan.setText(bean.getBudget());
		carId = bean.getCdid();
		if (bean.getFinancial().equals("1")) {
			financial = "1";
			ivYes.setImageResource(R.drawable.xuanze);
			ivNo.setImageResource(R.drawable.buxuanze);
			tvYes.setTextColor(Color.parseColor("#308DFA"));
			tvNo.setTextColor(Color.parseColor("#D1D1D1"));
		} else {
			financial = "2";
			ivNo.setImageResource(R.drawable.xuanze);
			ivYes.setImageResource(R.drawable.buxuanze);
			tvNo.setTextColor(Color.parseColor("#308DFA"));
			tvYes.setTextColor(Color.parseColor("#D1D1D1"));
		}
		if (bean.getReplacement().equals("1")) {
			replacement = "1";
			ivYes1.setImageResource(R.drawable.xuanze);
			ivNo1.setImageResource(R.drawable.buxuanze);
			tvYes1.setTextColor(Color.parseColor("#308DFA"));
			tvNo1.setTextColor(Color.parseColor("#D1D1D1"));
		} else {
			replacement = "2";
			ivNo1.setImageResource(R.drawable.xuanze);
			ivYes1.setImageResource(R.drawable.buxuanze);
			tvNo1.setTextColor(Color.parseColor("#308DFA"));
			tvYes1.setTextColor(Color.parseColor("#D1D1D1"));
		}
		etBenZhu.setText(bean.getDemand_content());
	}

	@Override
	public void getCardataList(List<GetCarTypeListBean.ResultBean> bean) {
		if (bean.size() > 5) {
			LinearLayout.LayoutParams linearParams0 =(LinearLayout.LayoutParams) recyclerView.getLayoutParams(); //取控件当前的布局参数
			linearParams0.height = 800;// 控件的高强制设成800
			recyclerView.setLayoutParams(linearParams0); //使设置好的布局参数应用到控件
		}
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		listAdapter = new CarTypeListAdapter(getContext(), bean);
		recyclerView.setAdapter(listAdapter);
	}

	@Override
	public void getCardataColorList(List<GetCarColorBean.ResultBean> bean) {
		if (bean.size() > 5) {
			LinearLayout.LayoutParams linearParams0 =(LinearLayout.LayoutParams) recyclerView2.getLayoutParams(); //取控件当前的布局参数
			linearParams0.height = 800;// 控件的高强制设成800
			recyclerView2.setLayoutParams(linearParams0); //使设置好的布局参数应用到控件
		}
		recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
		colorListAdapter = new CarColorListAdapter(getContext(), bean);
		recyclerView2.setAdapter(colorListAdapter);
	}

	@Override
	public void getClientComeshopTime(GetClientComeshopTimeBean.ResultBean bean) {
		time = bean.getTimestamp();
	}

	/**
	 * Inner class, so a click on a row can write into the activity's etCheXing and carId; each row
	 * uses item_tactics.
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
		public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new BaseViewHolder(
					LayoutInflater.from(mContext).inflate(R.layout.item_tactics, parent, false));
		}

		@Override
		public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
			// The click handler reads list.get(position) with the position captured at bind time.
			// It copies the name and cd_id into the form and then closes the popup through
			// dissWindow.
			holder.ceLue.setText(list.get(position).getCd_name());
			//点击策略
			subscribeClick(holder.ceLue, new Action1<Void>() {
				@Override
				public void call(Void aVoid) {
					//向下一步传值
					etCheXing.setText(list.get(position).getCd_name());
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

	/**
	 * Mirrors CarTypeListAdapter over colour items, with the same row layout and popup closing.
	 */
	public class CarColorListAdapter extends RecyclerView.Adapter<CarColorListAdapter.BaseViewHolder> {

		private final Context mContext;
		private final List<GetCarColorBean.ResultBean> list;

		public CarColorListAdapter(Context context, List<GetCarColorBean.ResultBean> bean) {
			this.mContext = context;
			this.list = bean;
		}

		@NonNull
		@Override
		public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new BaseViewHolder(
					LayoutInflater.from(mContext).inflate(R.layout.item_tactics, parent, false));
		}

		@Override
		public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
			holder.ceLue.setText(list.get(position).getCc_name());
			//点击
			subscribeClick(holder.ceLue, new Action1<Void>() {
				@Override
				public void call(Void aVoid) {
					//向下一步传值
					etColor.setText(list.get(position).getCc_name());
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
	 * 计算3个月后的日期
	 *
	 * @param dateType yyyy-MM 或者yyyy-MM-dd
	 * @param dataTime yyyy-MM 或者yyyy-MM-dd
	 * @return String
	 */
	public static String getCurrent12MonthAfter(String dateType, String dataTime) {
		String s;
		SimpleDateFormat smp = new SimpleDateFormat(dateType, Locale.getDefault());
		try {
			Date data = smp.parse(dataTime);
			Calendar ca = Calendar.getInstance();
			ca.setTime(data);
			ca.add(Calendar.YEAR, 0);
			ca.add(Calendar.MONTH, 3);
			Date dataNow = ca.getTime();
			s = smp.format(dataNow);
		} catch (ParseException e) {
			e.printStackTrace();
			s = "";
		}
		return s;
	}
}
