/*
 * Implements the contract's Model. Each method builds a service proxy with RxService.createApi,
 * forwards its arguments unchanged and composes RxUtil.rxSchedulerHelper onto the result before
 * returning the Observable without subscribing. The submit and needs lookup go to
 * ActiveReceptionApi, and the car type, colour and timestamp lookups go to PublicApi.
 */
package com.dradenia.bluecar.ui.main.home.tab.paper.sales.details;

import com.example.peng_mvp_library.base.BaseResponse;
import com.example.peng_mvp_library.net.RxService;
import com.example.peng_mvp_library.utils.helper.RxUtil;
import com.example.xu_library.api.ActiveReceptionApi;
import com.example.xu_library.api.PublicApi;
import com.example.xu_library.bean.GetCarColorBean;
import com.example.xu_library.bean.GetCarTypeListBean;
import com.example.xu_library.bean.GetClientComeshopTimeBean;
import com.example.xu_library.bean.GetUserNeedBean;

import java.util.List;

import rx.Observable;

public class NeedWriteModel implements NeedWriteContract.Model {
	@Override
	public Observable<BaseResponse<String>> reception_page3(String client_id, String cdid,
			String sid, String token, String intention_cartype, String intention_carcolor,
			String buytime, String budget, String financial, String replacement,
			String demand_content) {
		// A new proxy is created on every call; none is kept in a field.
		return RxService.createApi(ActiveReceptionApi.class)
				.reception_page3(client_id, cdid, sid, token, intention_cartype, intention_carcolor,
						buytime, budget, financial, replacement,
						demand_content)
				.compose(RxUtil.rxSchedulerHelper());
	}

	@Override
	public Observable<BaseResponse<GetUserNeedBean.ResultBean>> getUserNeed(
			String client_id) {
		return RxService.createApi(ActiveReceptionApi.class)
				.getUserNeed(client_id)
				.compose(RxUtil.rxSchedulerHelper());
	}

	@Override
	public Observable<BaseResponse<List<GetCarTypeListBean.ResultBean>>> getCardataList(
			String token,String type) {
		// The type argument is passed on as given; the activity sends "0".
		return RxService.createApi(PublicApi.class)
				.getCardataList(token,type)
				.compose(RxUtil.rxSchedulerHelper());
	}

	@Override
	public Observable<BaseResponse<List<GetCarColorBean.ResultBean>>> getCardataColorList(
					String token) {
		return RxService.createApi(PublicApi.class)
				.getCardataColorList(token)
				.compose(RxUtil.rxSchedulerHelper());
	}

	@Override
	public Observable<BaseResponse<GetClientComeshopTimeBean.ResultBean>> getClientComeshopTime(
			String token,String client_id) {
		return RxService.createApi(PublicApi.class)
				.getClientComeshopTime(token,client_id)
				.compose(RxUtil.rxSchedulerHelper());
	}
}
