/*
 * Handles broadcasts from the JPush SDK. Received messages and notifications go through save,
 * which stores the title, the body and any url from the extras JSON. A tap on a notification
 * starts the messages screen. Intents without extras are ignored.
 */
package yd.view.sz.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.litesuits.orm.LiteOrm;

import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;
import yd.view.sz.bean.PushBean;
import yd.view.sz.info.MyXiaoxi;

/**
 * JPush receiver. A custom message or a notification is saved as a PushBean in the "push" store
 * that MyXiaoxi lists, and xiaoxi is set until Fragment_Info opens MyXiaoxi. Opening a
 * notification opens MyXiaoxi.
 */
public class MyReceiver extends BroadcastReceiver {
	/**
	 * Static, so it belongs to the process and is false again in a new one, while the stored
	 * PushBeans remain.
	 */
	public static boolean xiaoxi = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}
		// A custom message carries its body in EXTRA_MESSAGE. A notification carries its body in
		// EXTRA_ALERT and its title under its own key.
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			save(context, bundle.getString(JPushInterface.EXTRA_TITLE),
					bundle.getString(JPushInterface.EXTRA_MESSAGE),
					bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			save(context, bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE),
					bundle.getString(JPushInterface.EXTRA_ALERT),
					bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Intent i = new Intent(context, MyXiaoxi.class);
			// A receiver's Context has no activity task, so the activity has to be started in a
			// new task.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}
	}

	private void save(Context context, String title, String content, String extras) {
		String url = "";
		try {
			// Without extras, url keeps its initial value. Malformed JSON is printed and also
			// keeps it, and JSON without a url key gives optString's default.
			if (extras != null && !extras.equals("")) {
				url = new JSONObject(extras).optString("url");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		PushBean pb = new PushBean();
		pb.setTitle(title);
		pb.setUrl(url);
		pb.setContent(content);
		// Saves into the database named "push". title or content may be null when the push lacks
		// them.
		LiteOrm.newCascadeInstance(context, "push").save(pb);
		xiaoxi = true;
	}
}
