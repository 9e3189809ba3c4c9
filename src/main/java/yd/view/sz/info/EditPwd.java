/*
 * Lets the member change the password by entering the old one and the new one twice, then saving
 * with the header button. init labels the header and wires up the three clear buttons and the save
 * button. The save handler trims all three fields and hands them to edit_pwd. edit_pwd posts them
 * along with the member id, and a parsed status of "1" closes the screen.
 */
package yd.view.sz.info;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import yd.view.sz.R;
import yd.view.sz.bean.DlBean;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;

public class EditPwd extends IBaseActivity implements
		android.view.View.OnClickListener {
	private TextView head;
	private ImageButton right, pwd_clear1, pwd_clear2, pwd_clear3;
	private ProgressDialog pd;
	private EditText et_pwd1, et_pwd2, et_pwd3;
	private LiteHttp lite;
	/**
	 * The member id is read from preferences, defaults to "0", and is sent as a URL parameter.
	 */
	private String mid;

	@Override
	public void initWidget() {
		setContentView(R.layout.edit_pwd);
		init();
	}

	private void init() {
		mid = PreferenceHelper.readString(this, "denglu", "mid", "0");
		lite = LiteHttp.newApacheHttpClient(null);
		head = (TextView) findViewById(R.id.head_text_name);
		right = (ImageButton) findViewById(R.id.head_ibtn_menu);
		et_pwd1 = (EditText) findViewById(R.id.edit_pwd_et1);
		et_pwd2 = (EditText) findViewById(R.id.edit_pwd_et2);
		et_pwd3 = (EditText) findViewById(R.id.edit_pwd_et3);
		pwd_clear1 = (ImageButton) findViewById(R.id.edit_pwd_clear1);
		pwd_clear2 = (ImageButton) findViewById(R.id.edit_pwd_clear2);
		pwd_clear3 = (ImageButton) findViewById(R.id.edit_pwd_clear3);
		right.setVisibility(View.VISIBLE);
		right.setImageResource(R.drawable.save);
		// The save button gets the same header placement as in EditInfo: the right edge, centred
		// vertically.
		RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		par.addRule(RelativeLayout.CENTER_IN_PARENT);
		right.setLayoutParams(par);
		head.setText("修改密码");
		right.setOnClickListener(this);
		pwd_clear1.setOnClickListener(this);
		pwd_clear2.setOnClickListener(this);
		pwd_clear3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each clear button empties only its own field.
		case R.id.edit_pwd_clear1:
			et_pwd1.setText("");
			break;
		case R.id.edit_pwd_clear2:
			et_pwd2.setText("");
			break;
		case R.id.edit_pwd_clear3:
			et_pwd3.setText("");
			break;
		case R.id.head_ibtn_menu:
			// All three values are trimmed, so leading or trailing spaces typed as part of a
			// password are dropped. No local check compares the two new entries or rejects empty
			// ones; they are sent as they are.
			String p1 = et_pwd1.getText().toString().trim();
			String p2 = et_pwd2.getText().toString().trim();
			String p3 = et_pwd3.getText().toString().trim();
			edit_pwd(p1, p2, p3);
			break;
		default:
			break;
		}
	}

	private void edit_pwd(String p1, String p2, String p3) {
		pd = ViewInject.getProgress(this);
		StringRequest req = new StringRequest(
				"http://app.example/member/appdata.php");
		// POST carries the multipart body, while doa and mid still travel in the query string.
		req.setMethod(HttpMethods.Post);
		req.addUrlParam("doa", "mimasave");
		// the passwords go in the POST body, not the URL
		req.setHttpBody(new MultipartBody().addPart(new StringPart("oldpass", p1))
				.addPart(new StringPart("pass", p2)).addPart(new StringPart("pass2", p3)));
		req.addUrlParam("mid", mid);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			public void onSuccess(String s,
					Response<String> response) {
				// The dialog is closed before parsing, so it goes away even if parsing throws.
				pd.dismiss();
				try {
					DlBean dl = GsonUtils
							.getSingleBean(s, DlBean.class);
					ViewInject.toast(dl.getMsg());
					if (dl.getStatus().equals("1")) {
						finish();
					}
				} catch (Exception e) {
					// A parse error is only logged; no toast is shown, unlike the other editing
					// screens.
					e.printStackTrace();
				}
			};

			public void onFailure(HttpException e,
					Response<String> response) {
				// A network failure only closes the dialog. No message is shown and the fields
				// keep their values.
				pd.dismiss();
			};
		}));
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// The page start and analytics resume here pair with the page end and pause in onPause.
		MobclickAgent.onPageStart("密码修改页面");
		MobclickAgent.onResume(this); 
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("密码修改页面");
		MobclickAgent.onPause(this); 
	}
}
