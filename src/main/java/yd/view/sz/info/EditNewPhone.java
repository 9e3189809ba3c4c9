/*
 * Second step of changing the member's phone number: the user enters a new number, requests a
 * verification code for it, then submits that code. The code button validates the number, stores
 * it in tel, starts a 60-second TimeCount that locks the button, and calls getyzm. The submit
 * button calls yz, which sends the code together with the stored tel. On status "1" it opens a new
 * InfoActivity, has IActivityManager finish InfoActivity and EditPhone, and then closes itself.
 */
package yd.view.sz.info;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import yd.view.sz.R;
import yd.view.sz.bean.YzmBean;
import yd.view.sz.main.IActivityManager;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.StringUtils;
import yd.view.sz.tools.ViewInject;

public class EditNewPhone extends IBaseActivity implements View.OnClickListener {
	private Button btn_next, yzm_btn;
	private EditText et_yzm, et_tel;
	private ImageButton right;
	private TextView head;
	private ProgressDialog pd;
	/**
	 * tel is written only when a valid number passes the code button's check, and yz reads it. The
	 * submitted number is therefore the last one a code was requested for.
	 */
	private String yzm, tel, mid;
	private LiteHttp lite;
	private TimeCount time;

	@Override
	public void initWidget() {
		setContentView(R.layout.edit_phone);
		init();
	}

	private void init() {
		time = new TimeCount(60000, 1000);
		mid = PreferenceHelper.readString(this, "denglu", "mid", "0");
		lite = LiteHttp.newApacheHttpClient(null);
		head = (TextView) findViewById(R.id.head_text_name);
		right = (ImageButton) findViewById(R.id.head_ibtn_menu);
		btn_next = (Button) findViewById(R.id.dl_button_dx);
		yzm_btn = (Button) findViewById(R.id.dl_yzm_btn);
		et_yzm = (EditText) findViewById(R.id.dl_yzm);
		et_tel = (EditText) findViewById(R.id.dl_tel);
		head.setText("手机号修改");
		btn_next.setText("提交");
		yzm_btn.setOnClickListener(this);
		btn_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dl_yzm_btn:
			tel = et_tel.getText().toString().trim();
			// An invalid or empty number stops here with a toast, before the timer starts or any
			// request is sent.
			if (!StringUtils.isPhone(tel) || StringUtils.isEmpty(tel)) {
				ViewInject.toast("请输入正确手机号码");
				return;
			}
			// The countdown starts before the request, so the button stays locked even if the code
			// request then fails.
			time.start();
			getyzm(tel);
			break;
		case R.id.dl_button_dx:
			String yzm = et_yzm.getText().toString().trim();
			yz(yzm);
			break;

		default:
			break;
		}

	}

	/*
	 * 获取验证码
	 */
	private void getyzm(String tel) {
		// Asks for a code with doa "send", type "4" and p "2"; EditPhone sends the same request
		// with p "1". The server message is toasted whatever it says, and the dialog is closed
		// after the try block.
		pd = ViewInject.getProgress(this);
		StringRequest req = new StringRequest("http://app.example/member/appdata.php");
		req.setMethod(HttpMethods.Get);
		req.addUrlParam("doa", "send");
		req.addUrlParam("type", "4");
		req.addUrlParam("p", "2");
		req.addUrlParam("telno", tel);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			public void onSuccess(String s,
					Response<String> response) {
				try {
					YzmBean yzmbean = GsonUtils.getSingleBean(s,
							YzmBean.class);
					ViewInject.toast(yzmbean.getMsg());
				} catch (Exception e) {
					e.printStackTrace();
					ViewInject.toast("网络异常");
				}
				pd.dismiss();
			};

			public void onFailure(HttpException e,
					Response<String> response) {
				ViewInject.toast("网络异常");
				pd.dismiss();
			};
		}));
	}

	/*
	 * 校验新手机号的验证码
	 */
	private void yz(String yzm) {
		pd = ViewInject.getProgress(this);
		StringRequest req = new StringRequest("http://app.example/member/appdata.php");
		req.setMethod(HttpMethods.Get);
		// Sends the typed code as "newyanzhen" and the number held in tel as "newtel".
		req.addUrlParam("doa", "checkoldtel");
		req.addUrlParam("newyanzhen", yzm);
		req.addUrlParam("newtel", tel);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			public void onSuccess(String s,
					Response<String> response) {
				try {
					YzmBean yzmbean = GsonUtils.getSingleBean(s,
							YzmBean.class);
					// Only status "1" moves on. Any other status toasts the server message and
					// leaves the user on this screen to try again.
					if(yzmbean.getStatus().equals("1")){
						// The new InfoActivity is started before IActivityManager is asked to
						// finish InfoActivity and the EditPhone step; this screen then closes
						// itself.
						startActivity(new Intent(EditNewPhone.this,InfoActivity.class).putExtra("mid", mid));
						IActivityManager.create().finishActivity(InfoActivity.class);
						IActivityManager.create().finishActivity(EditPhone.class);
						finish();
					}else{
						ViewInject.toast(yzmbean.getMsg());
					}
				} catch (Exception e) {
					e.printStackTrace();
					ViewInject.toast("网络异常");
				}
				pd.dismiss();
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
		// The page start and analytics resume here pair with the page end and pause in onPause.
		MobclickAgent.onPageStart("手机号修改页面");
		MobclickAgent.onResume(this); 
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("手机号修改页面");
		MobclickAgent.onPause(this); 
	}
	/**
	 * Drives the code button's cooldown through the enclosing screen's yzm_btn. With 60000 ms and
	 * a 1000 ms interval, onTick shows whole seconds left: 59400 ms remaining becomes 59 + "秒"
	 * because of integer division. onFinish restores a retry label and makes the button clickable
	 * again.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			yzm_btn.setText("重新验证");
			yzm_btn.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Clickability is switched off on every tick, so the button stays locked for the whole
			// countdown.
			yzm_btn.setClickable(false);
			yzm_btn.setText(millisUntilFinished / 1000 + "秒");
		}
	}

}
