/*
 * Defines the MVP contract for the needs form. The Model returns one Observable per server
 * request, each wrapped in BaseResponse. The Presenter has matching void methods with the same
 * argument lists, so arguments can pass straight through, and the View receives each result
 * through a callback of the same name, plus error.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import com.example.peng_mvp_library.base.BaseModel;
import com.example.peng_mvp_library.base.BasePresenter;
import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.base.BaseView;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetClientComeshopTimeBean;
import com.example.xu_library.bean.GetUserNeedBean;

import java.util.List;

import rx.Observable;

public interface NeedWriteContract {

	interface Model extends BaseModel {
		/**
		 * All eleven arguments are Strings, so callers must keep this exact order; a swap compiles
		 * but sends the wrong field.
		 */
		Observable<BaseResponse<String>> reception_page3(String client_id, String cdid,
				String sid, String token, String intention_cartype, String intention_carcolor,
				String buytime, String budget, String financial, String replacement,
				String demand_content);
		Observable<BaseResponse<GetUserNeedBean.ResultBean>> getUserNeed(
				String client_id);
		Observable<BaseResponse<List<GetCarTypeListBean.ResultBean>>> getCardataList(
				String token,String type);
		Observable<BaseResponse<List<GetCarColorBean.ResultBean>>> getCardataColorList(
				String token);
		/**
		 * Here the token comes before client_id, while getUserNeed takes only client_id.
		 */
		Observable<BaseResponse<GetClientComeshopTimeBean.ResultBean>> getClientComeshopTime(
				 String token,String client_id);
	}

	interface View extends BaseView {
		void reception_page3(String msg);
		void error(String msg);
		void getUserNeed(GetUserNeedBean.ResultBean bean);
		void getCardataList(List<GetCarTypeListBean.ResultBean> bean);
		void getCardataColorList(List<GetCarColorBean.ResultBean> bean);
		void getClientComeshopTime(GetClientComeshopTimeBean.ResultBean bean);
	}

	/**
	 * The activity calls only these methods, with no return value; results must come back through
	 * the View callbacks.
	 */
	abstract class Presenter extends BasePresenter<Model, View> {
		public abstract void reception_page3(String client_id, String cdid,
				String sid, String token, String intention_cartype, String intention_carcolor,
				String buytime, String budget, String financial, String replacement,
				String demand_content);
		public abstract void getUserNeed(String client_id);
		public abstract void getCardataList(
				String token,String type);
		public abstract void getCardataColorList(
				String token);
		public abstract void getClientComeshopTime(
				 String token,String client_id);
	}
}
