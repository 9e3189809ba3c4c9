/*
 * Shows a grid of four share targets and sends one shared set of webpage share parameters to the
 * platform the user taps. On a tap, fx first fills sp with a title, text and link for that
 * platform, then the matching ShareSDK platform is fetched, given this activity as its listener,
 * and asked to share. The result callbacks turn each outcome into a numbered message for the
 * Handler, which shows a toast. A touch that no child view handles closes the screen.
 */
package yd.view.sz.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yd.view.sz.R;

public class Dialog_share extends Activity implements PlatformActionListener {
	Platform.ShareParams sp;
	/**
	 * imgs and texts are parallel arrays, and index i of each becomes grid cell i. The switch in
	 * onItemClick depends on this order: 0 QQ, 1 WeChat, 2 Weibo, 3 Moments.
	 */
	int imgs[] = new int[] { R.drawable.logo_qq,
			R.drawable.logo_wechat,
			R.drawable.logo_sinaweibo,
			R.drawable.logo_wechatmoments };
	String texts[] = new String[] { "QQ分享", "微信好友",
			"微博分享", "微信朋友圈" };

	GridView gv;

	/**
	 * Holds one map per grid cell. Its keys "img" and "text" must match the from-keys given to the
	 * SimpleAdapter.
	 */
	List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

	/**
	 * Activity.onTouchEvent runs only for touches that no view under it consumed, so a tap outside
	 * the grid cells finishes the activity.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return super.onTouchEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_share);

		// A single ShareParams instance is reused for every tap. fx overwrites the title, text and
		// url each time, but it sets the title URL only in its qq branch.
		sp = new Platform.ShareParams();

		gv = (GridView) findViewById(R.id.diaolg_share_grid);

		for (int i = 0; i < imgs.length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("img", imgs[i]);
			item.put("text", texts[i]);
			list.add(item);

		}

		// Binds "img" to fx_imgitem and "text" to fx_titleitem. SimpleAdapter treats an int value
		// as a drawable resource id for an ImageView.
		SimpleAdapter top_adapter = new SimpleAdapter(this, list,
				R.layout.fx_item, new String[] { "img", "text" }, new int[] {
						R.id.fx_imgitem, R.id.fx_titleitem });

		gv.setAdapter(top_adapter);

		// The url extra "no" makes fx use the built-in app link and slogan instead of the caller's
		// page.
		final String url = getIntent().getStringExtra("url");
		final String title = getIntent().getStringExtra("head");
		// Set once before any tap. fx never changes the share type.
		sp.setShareType(Platform.SHARE_WEBPAGE);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// fx must run before share so that sp carries this platform's fields. Moments
				// (case 3) passes "wx" like WeChat, so both take the same url branch.
				switch (position) {
				case 0:
					fx(title,  url,  "qq");
					Platform qq = ShareSDK.getPlatform(QQ.NAME);
					qq.setPlatformActionListener(Dialog_share.this);
					qq.share(sp);
					break;
				case 1:
					fx(title,  url,  "wx");
					Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
					wechat.setPlatformActionListener(Dialog_share.this);
					wechat.share(sp);
					break;
				case 2:

					fx(title,  url,  "weibo");

					Platform wb = ShareSDK.getPlatform(SinaWeibo.NAME);
					wb.setPlatformActionListener(Dialog_share.this);
					wb.share(sp);
					break;
				case 3:
					fx(title,  url,  "wx");
					Platform wechatMoments = ShareSDK
							.getPlatform(WechatMoments.NAME);
					wechatMoments
							.setPlatformActionListener(Dialog_share.this);
					wechatMoments.share(sp);
					break;

				}
			}
		});
	}

	/**
	 * The flag decides where the link goes. For "weibo" it is appended to the text, for "qq" it
	 * becomes the title URL, and for any other flag it is set as the url. Example: url "no" with
	 * flag "qq" gives the fixed title and slogan, with the app page as title URL.
	 */
	private void fx(String title, String url, String flag) {
		if(url.equals("no")){
			sp.setTitle("示例健康中心");
			sp.setText("为深港妇女儿童 提供高品质医疗");
			if(flag.equals("weibo")){
				sp.setText("为深港妇女儿童 提供高品质医疗http://a.app.qq.com/o/simple.jsp?pkgname=yd.view.sz");
			}else if(flag.equals("qq")){
				
				sp.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=yd.view.sz");
			}else{
				sp.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=yd.view.sz");
			}
		}else{
			sp.setTitle("示例健康中心");
			sp.setText(title);
			// Set before the flag check, so in this branch the url is set for every flag,
			// including weibo and qq.
			sp.setUrl(url);
			if(flag.equals("weibo")){
				sp.setText(title + url);
			}else if(flag.equals("qq")){
				sp.setTitleUrl(url);
			}else{
				sp.setUrl(url);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("分享页面"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("分享页面");
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Codes 1 to 4 are success for Weibo, WeChat, Moments and QQ. Code 5 is cancel, and code 6 is
	 * an error whose text arrives in obj. The toasts are shown from this Handler rather than
	 * directly from the callbacks.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Toast.makeText(getApplicationContext(), "微博分享成功", Toast.LENGTH_LONG).show();
				break;
			case 2:
				Toast.makeText(getApplicationContext(), "微信分享成功", Toast.LENGTH_LONG).show();
				break;
			case 3:
				Toast.makeText(getApplicationContext(), "朋友圈分享成功", Toast.LENGTH_LONG).show();
				break;
			case 4:
				Toast.makeText(getApplicationContext(), "QQ分享成功", Toast.LENGTH_LONG).show();
				break;
				
			case 5:
				Toast.makeText(getApplicationContext(), "取消分享", Toast.LENGTH_LONG).show();
				break;
			case 6:
				Toast.makeText(getApplicationContext(), "分享失败啊"+msg.obj, Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
	
	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// The platform name is matched against the four known names. Any other name sends no
		// message and shows no toast.
		if(platform.getName().equals(SinaWeibo.NAME)){
			handler.sendEmptyMessage(1);
		}else if(platform.getName().equals(Wechat.NAME)){
			handler.sendEmptyMessage(2);
		}else if(platform.getName().equals(WechatMoments.NAME)){
			handler.sendEmptyMessage(3);
		}else if(platform.getName().equals(QQ.NAME)){
			handler.sendEmptyMessage(4);
		}
		
	}
	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		Message msg = new Message();
		msg.what = 6;
		// The throwable's message is carried in obj and appended to the failure toast.
		msg.obj = throwable.getMessage();
		handler.sendMessage(msg);
	}
	@Override
	public void onCancel(Platform platform, int action) {
		handler.sendEmptyMessage(5);
		
	}

}
