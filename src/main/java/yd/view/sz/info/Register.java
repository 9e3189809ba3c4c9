/*
 * Registers an account by email or by phone. A radio group picks which of the two input panels is
 * shown. onClick checks the fields of the chosen panel and calls reg with a type code: 1 for email
 * sign-up, 2 for SMS sign-up, 3 for requesting a verification code. reg sends a POST whose action
 * and URL parameters follow that code. For types 1 and 2 it saves the returned mid in preferences
 * before showing the server's message. TimeCount locks the code button for a minute after each
 * code request, and onResume/onPause report the page to analytics.
 */
package yd.view.sz.info;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import yd.view.sz.bean.YzmBean;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.StringUtils;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.MyRadioButton;

public class Register extends IBaseActivity implements View.OnClickListener {
	/**
	 * et_pwd3 confirms the email panel's password, while reg_pwd1 and reg_pwd2 are the phone
	 * panel's password and its confirmation.
	 */
	private EditText etname_zh, etpwd_zh, ettel_dx, etyzm_dx,reg_pwd1,reg_pwd2,et_pwd3;
	private ProgressDialog pd;
	private TimeCount time;
	private LiteHttp lite;
	private Button yzm_btn, submit_dx, submit_zh;
	private RelativeLayout ry;
	private RadioGroup rg;
	private MyRadioButton rb_zh, rb_dx;
	private View view_zh, view_dx,v_pwds2;
	/**
	 * Both submit branches share these fields and overwrite them on every click, so they always
	 * hold the last values read.
	 */
	String tel,pwd1,pwd2;
	@Override
	public void initWidget() {
		setContentView(R.layout.register);
		init();
	}

	private void init() {
		v_pwds2 = findViewById(R.id.pwds_dx);
		view_dx = findViewById(R.id.reg_lydx);
		view_zh = findViewById(R.id.reg_lyzh);
		TextView head=(TextView) findViewById(R.id.head_text_name);
		submit_dx = (Button) findViewById(R.id.dl_button_dx);
		submit_zh = (Button) findViewById(R.id.dl_button_zh);
		yzm_btn = (Button) findViewById(R.id.dl_yzm_btn);
		et_pwd3=(EditText) findViewById(R.id.reg_pwd3);
		etname_zh = (EditText) findViewById(R.id.dl_name);
		etpwd_zh = (EditText) findViewById(R.id.dl_pwd);
		ettel_dx = (EditText) findViewById(R.id.dl_tel);
		etyzm_dx = (EditText) findViewById(R.id.dl_yzm);
		reg_pwd1=(EditText) findViewById(R.id.reg_pwd1);
		reg_pwd2=(EditText) findViewById(R.id.reg_pwd2);
		ry = (RelativeLayout) findViewById(R.id.include_zh_ry);
		rg = (RadioGroup) findViewById(R.id.reg_rg);
		rb_zh = (MyRadioButton) findViewById(R.id.reg_rb1);
		rb_dx = (MyRadioButton) findViewById(R.id.reg_rb2);
		
		head.setText("注册");
		
		
		time = new TimeCount(60000, 1000);
		et_pwd3.setVisibility(View.VISIBLE);
		v_pwds2.setVisibility(View.VISIBLE);
		ry.setVisibility(View.GONE);
		// The email panel is shown first; after this, only the radio listener changes which panel
		// is visible.
		view_zh.setVisibility(View.VISIBLE);
		view_dx.setVisibility(View.GONE);
		submit_dx.setText("提交");
		submit_zh.setText("提交");
		submit_dx.setOnClickListener(this);
		submit_zh.setOnClickListener(this);
		yzm_btn.setOnClickListener(this);		
		lite = LiteHttp.newApacheHttpClient(null);

		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup rgroup, int checkid) {
				if (checkid == R.id.reg_rb1) {
					view_zh.setVisibility(View.VISIBLE);
					view_dx.setVisibility(View.GONE);
				} else if (checkid == R.id.reg_rb2) {
					view_zh.setVisibility(View.GONE);
					view_dx.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dl_yzm_btn:// 获取验证码
			tel = ettel_dx.getText().toString().trim();
			boolean isPhone = StringUtils.isPhone(tel);
			if (!isPhone || StringUtils.isEmpty(tel)) {
				ViewInject.toast("请输入正确手机号码");
			} else {
				// The timer starts before the request is sent, so the button is locked even when
				// the send fails.
				time.start();
				 reg(tel, "","", 3);
			}
			break;
		case R.id.dl_button_dx:// 短信注册
			 tel = ettel_dx.getText().toString().trim();
			String yzm = etyzm_dx.getText().toString().trim();
			pwd1=reg_pwd1.getText().toString().trim();
			pwd2=reg_pwd2.getText().toString().trim();
			// The checks run in order and the first failure stops the branch. For example, with
			// every field filled and tel "123", the phone-number message is shown and the
			// passwords are never compared.
			if (StringUtils.isEmpty(tel)||StringUtils.isEmpty(yzm)||StringUtils.isEmpty(pwd1)||StringUtils.isEmpty(pwd2)) {
				ViewInject.toast("请输入完整信息");
			}else if (!StringUtils.isPhone(tel)) {
				ViewInject.toast("请输入正确手机号码");
			}else if (!pwd1.equals(pwd2)) {
				ViewInject.toast("密码输入错误");
			}else {

				 reg(tel,pwd1,yzm, 2);
			}
			break;
		case R.id.dl_button_zh:// 邮箱注册
		 String zh = etname_zh.getText().toString().trim();
		   pwd1=etpwd_zh.getText().toString().trim();
		   pwd2=et_pwd3.getText().toString().trim();
			// Here the passwords are compared before the email format is checked, which is the
			// reverse of the phone branch.
			if (StringUtils.isEmpty(zh)||StringUtils.isEmpty(pwd1)||StringUtils.isEmpty(pwd2)) {
				ViewInject.toast("请输入完整信息");
			}else if (!pwd1.equals(pwd2)) {
				ViewInject.toast("密码输入错误");
			}else if (!StringUtils.isEmail(zh)) {
				ViewInject.toast("请输入正确的邮箱");
			}
			else {
				 // The code argument is empty because type 1 sends no code parameter.
				 reg(zh, pwd1,"", 1);

			}
			break;
		default:
			break;
		}

	}

	/**
	 * name is the email for type 1 and the phone number for types 2 and 3. pwd2 is only compared
	 * on the device; pwd is sent under both pass and pass2. The body is built for every type but
	 * attached only for types 1 and 2.
	 */
	private void reg(String name,String pwd,String yzm,final int type) {
		pd=ViewInject.getProgress(this);
		StringRequest req = (StringRequest)new StringRequest(
		"http://wap.portal.example/member/appdata.php").setMethod(HttpMethods.Post);
		// the passwords go in the POST body, not the URL
		MultipartBody body = new MultipartBody().addPart(new StringPart("pass", pwd)).addPart(new StringPart("pass2", pwd));
		if (type==1) {//邮箱
				req.addUrlParam("doa", "emailsave");
				req.addUrlParam("email",name);
				req.setHttpBody(body);

		}else if (type==2) {//电话   
			req.addUrlParam("doa", "telsave");
			req.addUrlParam("tel",name);
			req.setHttpBody(body);
			// The verification code goes in the URL parameter "yan", while the password stays in
			// the body.
			req.addUrlParam("yan", yzm);
		}
		else {
			req.addUrlParam("doa","send");
			req.addUrlParam("type","1");			
			req.addUrlParam("telno",name);
		}
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			@Override
			public void onSuccess(String s, Response<String> response) {
				try {
					if (type==1||type==2) {
						DlBean dl=GsonUtils.getSingleBean(s, DlBean.class);
						// The mid is stored under preference file "denglu", key "mid", whenever
						// the reply parses, whatever its message says.
						PreferenceHelper.write(Register.this, "denglu","mid",dl.getMid());
						ViewInject.longToast(dl.getMsg());
					}else{
						YzmBean yzmbean=GsonUtils.getSingleBean(s, YzmBean.class);
						ViewInject.toast(yzmbean.getMsg());
					}
				} catch (Exception e) {
					e.printStackTrace();
					ViewInject.toast("网络异常");
				}
				// This is reached after both the success path and the caught exception, so the
				// progress dialog always closes.
				pd.dismiss();
			}

			@Override
			public void onFailure(HttpException e, Response<String> response) {
				ViewInject.toast("网络异常");
				pd.dismiss();
			}

		}));
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}
		@Override
		public void onFinish() {// 计时完毕时触发
			yzm_btn.setText("重新验证");
			// When the countdown ends, the button can be pressed again and is relabelled to
			// request a new code.
			yzm_btn.setClickable(true);
		}
		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			yzm_btn.setClickable(false);
			// For example, 15800 ms left gives 15800 / 1000 = 15 and shows "15秒". Being made
			// unclickable on each tick keeps the button locked for the whole countdown.
			yzm_btn.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(ID);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(ID);
		MobclickAgent.onPause(this);
	}

	/**
	 * The page name used as the analytics key in onResume and onPause.
	 */
	private static final String ID = "注册页面";
}
