/*
 * Lists the logged-in member's appointments. init reads the stored member id, and unless it is the
 * logged-out value "0", getInfo sends a GET with doa=myyuyue and the id. The reply is parsed as
 * Yuyue, and its list is shown in the ListView through a YuyueAdapter. A progress dialog covers
 * the request, and onResume and onPause mark the page for Umeng analytics.
 */
package yd.view.sz.info;

import android.app.ProgressDialog;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import yd.view.sz.R;
import yd.view.sz.adapter.YuyueAdapter;
import yd.view.sz.bean.Yuyue;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;

public class UserYuyue extends IBaseActivity{

	private ImageButton left;
	private TextView head;
	private ListView ilv;
	private TextView text_name,text_tel,text_ks,text_time1,text_time2,tips;
	private String mid;
	private LiteHttp lite;
	private ProgressDialog pd;

	@Override
	public void initWidget() {
		setContentView(R.layout.yuyue_list);
		init();
	}

	private void init() {
		head = (TextView)findViewById(R.id.head_text_name);
		ilv=(ListView)findViewById(R.id.yuyue_listview);
		mid=PreferenceHelper.readString(UserYuyue.this, "denglu", "mid", "0");
		lite=LiteHttp.newApacheHttpClient(null);
		// Sets a 20 pixel gap between appointment rows.
		ilv.setDividerHeight(20);
		head.setText("我的预约");
		if (mid.equals("0")) {
			ViewInject.toast("请先登录");
		}else {
			getInfo(mid);
		}
	}
	private void getInfo(String mid){
		pd=ViewInject.getProgress(UserYuyue.this);
		StringRequest req = (StringRequest) new StringRequest(
				"http://wap.site.example/member/appdata.php").setMethod(HttpMethods.Get);
		req.addUrlParam("doa", "myyuyue");
		req.addUrlParam("mid", mid);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			@Override
			public void onSuccess(String s, Response<String> response) {
				try {
					// A bare JSON empty array means there are no appointments, so the ListView is
					// left without an adapter rather than parsing the reply as Yuyue.
					if (s.trim().equals("[]")) {
						pd.dismiss();
					} else {
						Yuyue yy = GsonUtils.getSingleBean(s,Yuyue.class);
						YuyueAdapter adapter=new YuyueAdapter(UserYuyue.this,yy.getYlist());
						ilv.setAdapter(adapter);
					}
					pd.dismiss();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(HttpException e,Response<String> res) {
				pd.dismiss();
			}
		}));
	}
	/**
	 * The page-start tracking here is paired with onPageEnd in onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我的预约页面"); //统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的预约页面");
		MobclickAgent.onPause(this);
	}
}
