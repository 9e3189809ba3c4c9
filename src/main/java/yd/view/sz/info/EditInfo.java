/*
 * Lets a logged-in member change one profile value, chosen by the "flag" intent extra, and save it
 * to the server. init reads the member id from preferences, builds the HTTP client and labels the
 * screen for flag "2" or "4". The header save button then routes the trimmed text to edit_nc or
 * edit_yx. Both methods run the request asynchronously, show a progress dialog until the callback
 * fires, and treat a parsed status of "1" as success, which closes the screen. On success the
 * email path also opens a new InfoActivity and asks IActivityManager to finish the existing one.
 */
package yd.view.sz.info;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import yd.view.sz.R;
import yd.view.sz.bean.DlBean;
import yd.view.sz.main.IActivityManager;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;

public class EditInfo extends IBaseActivity implements
		android.view.View.OnClickListener {
	private TextView head, text_nc;
	private ImageButton right, nc_clear;
	private ProgressDialog pd;
	private EditText et_nc;
	private LiteHttp lite;
	/**
	 * flag picks the save path: "2" selects edit_nc and any other value selects edit_yx. mid is
	 * sent with every request and is "0" when no login id was stored.
	 */
	private String flag, mid;

	@Override
	public void initWidget() {
		setContentView(R.layout.edit_info);
		init();
	}

	private void init() {
		mid = PreferenceHelper.readString(this, "denglu", "mid", "0");
		lite = LiteHttp.newApacheHttpClient(null);
		text_nc = (TextView) findViewById(R.id.edit_nc_text);
		head = (TextView) findViewById(R.id.head_text_name);
		right = (ImageButton) findViewById(R.id.head_ibtn_menu);
		et_nc = (EditText) findViewById(R.id.edit_nc_et);
		nc_clear = (ImageButton) findViewById(R.id.edit_nc_clear);
		flag = getIntent().getStringExtra("flag");
		right.setVisibility(View.VISIBLE);
		// Only "2" and "4" relabel the screen and prefill the field from the "nc" or "yx" extra;
		// any other flag keeps the layout's defaults. flag must be non-null here because equals is
		// called on it.
		if (flag.equals("2")) {
			head.setText("昵称");
			text_nc.setText("昵称");
			right.setImageResource(R.drawable.save);
			et_nc.setText(getIntent().getStringExtra("nc"));
			et_nc.setHint("请输入您的昵称");
		} else if (flag.equals("4")) {
			head.setText("邮箱");
			text_nc.setText("邮箱");
			right.setImageResource(R.drawable.save);
			et_nc.setText(getIntent().getStringExtra("yx"));
			et_nc.setHint("请输入您的邮箱地址");
		}
		nc_clear.setOnClickListener(this);
		// New layout params pin the save button to the parent's right edge, and CENTER_IN_PARENT
		// centres it vertically in the header.
		RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		par.addRule(RelativeLayout.CENTER_IN_PARENT);
		right.setLayoutParams(par);
		right.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_nc_clear:
			et_nc.setText("");
			break;
		case R.id.head_ibtn_menu:
			// The text is trimmed, so surrounding spaces are never sent, but an empty field is
			// still submitted.
			String n = et_nc.getText().toString().trim();
			if(flag.equals("2")){
				edit_nc(n);
			}else{
				edit_yx(n);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the value as "nicheng" with doa "nichengsave" in a GET query string. The server
	 * message is always toasted, and only status "1" closes the screen.
	 */
	private void edit_nc(String n) {
		pd = ViewInject.getProgress(this);
		StringRequest req = new StringRequest(
				"http://app.example/member/appdata.php");
		req.setMethod(HttpMethods.Get);
		req.addUrlParam("doa", "nichengsave");
		req.addUrlParam("mid", mid);
		req.addUrlParam("nicheng", n);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			public void onSuccess(String s,
					Response<String> response) {
				// The dialog is dismissed before parsing, so it closes even when the body is not a
				// valid DlBean; parse errors fall through to the generic network toast.
				pd.dismiss();
				try {
					DlBean dl = GsonUtils
							.getSingleBean(s, DlBean.class);
					ViewInject.toast(dl.getMsg());
					if (dl.getStatus().equals("1")) {
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
					ViewInject.toast("网络异常");
				}
			};

			public void onFailure(HttpException e,
					Response<String> response) {
				ViewInject.toast("网络异常");
				pd.dismiss();
			};
		}));
	}

	/**
	 * Builds the same request as edit_nc, but with doa "youxiangsave" and the value sent as
	 * "email".
	 */
	private void edit_yx(String n) {
		pd = ViewInject.getProgress(this);
		StringRequest req = new StringRequest(
				"http://app.example/member/appdata.php");
		req.setMethod(HttpMethods.Get);
		req.addUrlParam("doa", "youxiangsave");
		req.addUrlParam("mid", mid);
		req.addUrlParam("email", n);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			public void onSuccess(String s,
					Response<String> response) {
				pd.dismiss();
				try {
					DlBean dl = GsonUtils
							.getSingleBean(s, DlBean.class);
					ViewInject.toast(dl.getMsg());
					if (dl.getStatus().equals("1")) {
						// The new InfoActivity is started with the member id first.
						// IActivityManager is then asked to finish InfoActivity instances, and
						// only after that does this screen close.
						startActivity(new Intent(EditInfo.this,InfoActivity.class).putExtra("mid", mid));
						IActivityManager.create().finishActivity(InfoActivity.class);
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
					ViewInject.toast("网络异常");
				}
			};

			public void onFailure(HttpException e,
					Response<String> response) {
				ViewInject.toast("网络异常");
				pd.dismiss();
			};
		}));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The analytics resume and page start here pair with the pause and page end in onPause,
		// under the same page name.
		MobclickAgent.onResume(this); 
		MobclickAgent.onPageStart("用户信息修改页面");
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); 
		MobclickAgent.onPageEnd("用户信息修改页面");
	}
}
