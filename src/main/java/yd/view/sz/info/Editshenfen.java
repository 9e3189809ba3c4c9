/*
 * Loads the signed-in account's real name, sex and address into three fields as soon as the screen
 * is built, and sends the trimmed field text back when Save is tapped. Both requests carry the
 * account id read once from preferences into mid, and both run asynchronously on one LiteHttp
 * client. Each request shows a progress dialog, kept in pd, which both of its callbacks dismiss.
 * The screen closes itself only when the save reply has status "1".
 */
package yd.view.sz.info;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import yd.view.sz.bean.Userbean;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;

/**
 * Edits the signed-in account's identity details (real name, sex, address). Save is the screen's
 * own button, so IBaseActivity's header menu keeps its own action.
 */
public class Editshenfen extends IBaseActivity implements
		android.view.View.OnClickListener {
	private TextView head;
	private EditText et_name, et_sex, et_addr;
	private Button save;
	private ProgressDialog pd;
	private LiteHttp lite;
	/**
	 * Read once in init from the "denglu" file; "0" when no account id has been stored, and that
	 * "0" is sent as it is.
	 */
	private String mid;

	@Override
	public void initWidget() {
		// The layout must be set before init, because init looks up the views in it.
		setContentView(R.layout.edit_shenfen);
		init();
	}

	private void init() {
		mid = PreferenceHelper.readString(this, "denglu", "mid", "0");
		// One client, made here, serves both the load and the save.
		lite = LiteHttp.newApacheHttpClient(null);
		head = (TextView) findViewById(R.id.head_text_name);
		et_name = (EditText) findViewById(R.id.edit_shenfen_truename);
		et_sex = (EditText) findViewById(R.id.edit_shenfen_sex);
		et_addr = (EditText) findViewById(R.id.edit_shenfen_addr);
		save = (Button) findViewById(R.id.edit_shenfen_save);
		head.setText("身份信息");
		save.setOnClickListener(this);
		// Runs last, because its callback writes into the fields, which must already be looked up.
		getInfo();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_shenfen_save:
			// Fields are sent trimmed and unchecked, so an empty field goes as an empty value.
			edit_sf(et_name.getText().toString().trim(), et_sex.getText().toString().trim(),
					et_addr.getText().toString().trim());
			break;
		default:
			break;
		}
	}

	private void getInfo() {
		// Shown before the request starts; each callback below dismisses it.
		pd = ViewInject.getProgress(this);
		StringRequest req = new StringRequest("http://wap.member.example/member/appdata.php");
		req.setMethod(HttpMethods.Get);
		req.addUrlParam("doa", "getuserinfo");
		req.addUrlParam("mid", mid);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			public void onSuccess(String s, Response<String> response) {
				pd.dismiss();
				// A malformed or empty reply (a null bean) is only printed, and the fields keep
				// whatever text they had.
				try {
					Userbean ub = GsonUtils.getSingleBean(s, Userbean.class);
					et_name.setText(ub.getTruename());
					et_sex.setText(ub.getSex());
					et_addr.setText(ub.getAddr());
				} catch (Exception e) {
					e.printStackTrace();
				}
			};

			public void onFailure(HttpException e, Response<String> response) {
				// On failure the fields stay as they were and no message is shown.
				pd.dismiss();
			};
		}));
	}

	private void edit_sf(String truename, String sex, String addr) {
		pd = ViewInject.getProgress(this);
		StringRequest req = new StringRequest(
				"http://app.example/member/appdata.php");
		// All values, user text included, travel as URL query parameters.
		req.setMethod(HttpMethods.Get);
		req.addUrlParam("doa", "shenfensave");
		req.addUrlParam("mid", mid);
		req.addUrlParam("truename", truename);
		req.addUrlParam("sex", sex);
		req.addUrlParam("addr", addr);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			public void onSuccess(String s,
					Response<String> response) {
				pd.dismiss();
				try {
					DlBean dl = GsonUtils
							.getSingleBean(s, DlBean.class);
					// The server's message is shown whatever the status is.
					ViewInject.toast(dl.getMsg());
					// Only status "1" closes the screen; any other status leaves the form open for
					// another try. A null status throws here and is caught below.
					if (dl.getStatus().equals("1")) {
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			};

			public void onFailure(HttpException e,
					Response<String> response) {
				pd.dismiss();
			};
		}));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The analytics page name matches the one in onPause, so each start has its matching end.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("身份信息修改页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("身份信息修改页面");
	}
}
