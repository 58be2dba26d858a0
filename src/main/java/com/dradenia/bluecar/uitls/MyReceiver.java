/*
 * Receives JPush broadcasts and routes them by action. Received and opened notifications read the
 * JSON extras string and, by its "type" field, start either the caution screen or the push
 * reception screen with a PushBean copied from the extras. Activities are started with
 * FLAG_ACTIVITY_NEW_TASK because the context comes from a receiver, not an activity. Registration
 * broadcasts are only logged.
 */
package com.dradenia.bluecar.uitls;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.peng_mvp_library.utils.Logg;
import com.dradenia.bluecar.bean.PushBean;
import com.dradenia.bluecar.ui.main.mine.cau.CautionActivity;
import com.dradenia.bluecar.ui.push.PushReceptionActivity;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	/**
	 * Fetched from the first context that arrives and reused on later broadcasts to this receiver
	 * instance.
	 */
	private NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (null == nm) {
			nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: ");

		// Each branch compares the action string, so an action matching none of the four JPush
		// constants only reaches the final log.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Log.d(TAG, "JPush用户注册成功");

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "接受到推送下来的自定义消息");
			processCustomMessage(context, bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "接受到推送下来的通知");
			receivingNotification(context,bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "用户点击打开了通知");
			// openNotification throws JSONException when the extras are not valid JSON. It is
			// caught here, so a bad payload only prints a trace.
			try {
				openNotification(context,bundle);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Log.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}
	private void processCustomMessage(Context context, Bundle bundle) {

	}

	private void receivingNotification(Context context, Bundle bundle){
		// A null or malformed extras string makes the JSONObject constructor throw. The catch-all
		// below then prints the trace and nothing is started.
		String extrasStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
		Log.i("TAG", ""+extrasStr);
		Logg.e("J_PUSH收到消息:" + extrasStr);
		try {
			JSONObject extrasjson = new JSONObject(extrasStr);
			// optString never returns null, so the switch cannot throw on a missing type. Any type
			// other than the two listed starts nothing.
			String type = extrasjson.optString("type");
			PushBean push = new PushBean();
			Intent intent = new Intent(context, PushReceptionActivity.class);
			switch (type) {
				case "9000":
					// Type 9000 opens the caution screen with no payload.
					Intent intent1 = new Intent(context, CautionActivity.class);
					// 设置启动模式
					intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent1); // 启动页面
					break;
				case "9001":
					push.setType(extrasjson.optString("type"));
					push.setResultType(extrasjson.optString("resultType"));
					push.setGw_name(extrasjson.optString("gw_name"));
					push.setName(extrasjson.optString("name"));
					push.setSmallImageUrl(extrasjson.optString("smallImageUrl"));
					push.setShopId(extrasjson.optString("shopId"));
					push.setUserId(extrasjson.optString("userId"));
					push.setMe_clientid(extrasjson.optString("me_clientid"));
					push.setAddtime(extrasjson.optString("addtime"));
					push.setStatus(extrasjson.optString("status"));
					push.setReservation(extrasjson.optString("reservation"));
					// The bean is passed whole as the "push" extra, so PushBean must be
					// Serializable or Parcelable for this putExtra call to compile.
					intent.putExtra("push", push);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent); // 启动页面
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void openNotification(Context context, Bundle bundle) throws JSONException {
		//展开通知栏打开、长按打开
		String extrasStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
		Log.i("TAG", ""+extrasStr);
		Logg.e("J_PUSH收到消息:" + extrasStr);
		// A notification without extras returns here instead of reaching the JSON parser.
		if (extrasStr == null) {
			return;
		}
		JSONObject extrasjson = new JSONObject(extrasStr);
		String type = extrasjson.optString("type");
		PushBean push = new PushBean();
		Intent intent = new Intent(context, PushReceptionActivity.class);
		// This is the same type mapping as in receivingNotification, so changing how one type is
		// handled needs the same change in both methods.
		switch (type) {
			case "9000":
				Intent intent1 = new Intent(context, CautionActivity.class);
				// 设置启动模式
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent1); // 启动页面
				break;
			case "9001":
				push.setType(extrasjson.optString("type"));
				push.setResultType(extrasjson.optString("resultType"));
				push.setGw_name(extrasjson.optString("gw_name"));
				push.setName(extrasjson.optString("name"));
				push.setSmallImageUrl(extrasjson.optString("smallImageUrl"));
				push.setShopId(extrasjson.optString("shopId"));
				push.setUserId(extrasjson.optString("userId"));
				push.setMe_clientid(extrasjson.optString("me_clientid"));
				push.setAddtime(extrasjson.optString("addtime"));
				push.setStatus(extrasjson.optString("status"));
				push.setReservation(extrasjson.optString("reservation"));
				intent.putExtra("push", push);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent); // 启动页面
				break;
		}
	}
}
