/*
 * Turns the login layout into a password-recovery screen. init relabels the buttons and hides the
 * widgets that only login uses, and a radio group switches between an email panel and a phone
 * panel. onClick checks the input and passes it to denglu. denglu sends one GET request whose
 * parameters depend on a type code: 1 for email recovery, 2 for SMS recovery, 3 for sending a
 * verification code. The same code decides which bean parses the reply. TimeCount locks the code
 * button for a minute after each send, and onResume/onPause report the page to analytics.
 */
package yd.view.sz.info;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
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
import yd.view.sz.bean.YzmBean;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.StringUtils;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.MyRadioButton;

public class No_pwd extends IBaseActivity implements View.OnClickListener{
	private TextView head;
	private EditText etname_zh,etpwd_zh,ettel_dx,etyzm_dx;
	private ProgressDialog pd;
	private String TAG="Denglu";
	/**
	 * One timer is shared by every press of the code button, and it is started only from onClick.
	 */
	private TimeCount time;
	private LiteHttp lite;
	private Button denglu_zh,denglu_dx,yzm_btn;
	private TextView text_nopwd,text_reg;
	private ImageButton sina_dl,wx_dl,qq_dl;
	private RadioGroup rg;
	private MyRadioButton rb_zh,rb_dx;
	private View view_zh,view_dx;
	/**
	 * Holds the phone number read by the last code-button press; denglu's own tel parameter hides
	 * this field inside that method.
	 */
	private String tel;
	@Override
	public void initWidget() {
		setContentView(R.layout.login);
		init();
	}
	
	private void init() {
		// 60000 ms in total with a tick every 1000 ms, so the button counts down in whole seconds
		// for about a minute.
		time=new TimeCount(60000, 1000);
		head=(TextView) findViewById(R.id.head_text_name);
		etname_zh=(EditText) findViewById(R.id.dl_name);
		etpwd_zh=(EditText) findViewById(R.id.dl_pwd);
		ettel_dx=(EditText) findViewById(R.id.dl_tel);
		etyzm_dx=(EditText) findViewById(R.id.dl_yzm);
		denglu_zh=(Button) findViewById(R.id.dl_button_zh);
		denglu_dx=(Button) findViewById(R.id.dl_button_dx);
		text_nopwd=(TextView) findViewById(R.id.dl_nopwd);
		text_reg=(TextView) findViewById(R.id.dl_reg);
		sina_dl=(ImageButton) findViewById(R.id.sina_dl);
		wx_dl=(ImageButton) findViewById(R.id.Wx_dl);
		qq_dl=(ImageButton) findViewById(R.id.QQ_dl);
		yzm_btn=(Button) findViewById(R.id.dl_yzm_btn);
		rg=(RadioGroup) findViewById(R.id.dl_rg);
		rb_zh=(MyRadioButton) findViewById(R.id.dl_rb1);
		rb_dx=(MyRadioButton) findViewById(R.id.dl_rb2);
		view_dx=findViewById(R.id.dl_lydx);
		view_zh=findViewById(R.id.dl_lyzh);
	
		head.setText("密码找回");
		rb_zh.setText("通过邮箱号找回");
		rb_dx.setText("通过手机号找回");
		denglu_dx.setText("提交");
		denglu_zh.setText("提交");
		// Email recovery needs only the address, so the password field from the login layout is
		// hidden.
		etpwd_zh.setVisibility(View.GONE);

		sina_dl.setVisibility(View.GONE);
		qq_dl.setVisibility(View.GONE);

		denglu_dx.setOnClickListener(this);
		denglu_zh.setOnClickListener(this);
		yzm_btn.setOnClickListener(this);
		
		wx_dl.setVisibility(View.GONE);
		text_reg.setVisibility(View.GONE);
		text_nopwd.setVisibility(View.GONE);
		// Created once per activity and reused by every denglu call.
		lite = LiteHttp.newApacheHttpClient(null);
		
		// Only the visible panel is switched; text already typed in the hidden panel is kept.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup rgroup, int checkid) {
				if (checkid==R.id.dl_rb1) {
					view_zh.setVisibility(View.VISIBLE);
					view_dx.setVisibility(View.GONE);
				}
				else if (checkid==R.id.dl_rb2) {
					view_zh.setVisibility(View.GONE);
					view_dx.setVisibility(View.VISIBLE);
				}
				}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dl_button_zh://邮箱找回
			String etNameZh=etname_zh.getText().toString().trim();
			etpwd_zh.getText().toString().trim();
			// The email is only checked for being empty, and the two unused arguments are passed
			// as empty strings because type 1 ignores them.
			if (StringUtils.isEmpty(etNameZh)) {
				ViewInject.toast("请输入完整信息");
			}else {
				denglu(etNameZh, "", "",1);
			}
			break;
		case R.id.dl_button_dx://短信找回
			String yzmDx=etyzm_dx.getText().toString().trim();
			String telno=ettel_dx.getText().toString().trim();
			if (StringUtils.isEmpty(yzmDx)||StringUtils.isEmpty(telno)) {
				ViewInject.toast("请输入完整信息");
			}else {
				denglu("", yzmDx, telno,2);
			}
			break;
		case R.id.dl_yzm_btn://重新获取验证码
			tel=ettel_dx.getText().toString().trim();
			boolean isPhone=StringUtils.isPhone(tel);
			if (!isPhone||StringUtils.isEmpty(tel)) {
				ViewInject.toast("请输入正确手机号码");
			}else {
				// The countdown starts before the request is sent, so the button stays locked for
				// the full minute even if the request fails.
				time.start();
				denglu("","", tel,3);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * type picks the server action and the arguments it needs, and every other argument is
	 * ignored. pd is replaced on each call, and both callbacks dismiss the dialog saved there.
	 */
	private void denglu(String email,String yzm,String tel,final int type){
		pd=ViewInject.getProgress(this);
		StringRequest req = (StringRequest) new StringRequest(
				"http://wap.portal.example/member/appdata.php").setMethod(HttpMethods.Get);		
		if (type==1) {
			req.addUrlParam("doa", "emailfindpass");
			req.addUrlParam("email",email);
		}else if (type==2) {
			req.addUrlParam("doa","telfindpass");
			req.addUrlParam("tel", tel);
			req.addUrlParam("telrand", yzm);
		}else if (type==3) {
			req.addUrlParam("doa","send");
			req.addUrlParam("type","3");
			req.addUrlParam("telno", tel);
		}
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			@Override
			public void onSuccess(String s,
					Response<String> response) {
				try {
					// Type 3 goes to the else branch and is parsed as a YzmBean. A parse
					// exception, or a null bean, is caught and shown as a network error.
					if (type==1||type==2) {
						DlBean dl=GsonUtils.getSingleBean(s, DlBean.class);
						ViewInject.toast(dl.getMsg());
					}else{
						YzmBean yzmbean=GsonUtils.getSingleBean(s, YzmBean.class);
						ViewInject.toast(yzmbean.getMsg());
					}
				} catch (Exception e) {
					e.printStackTrace();
					ViewInject.toast("网络异常");
				}
				// This runs after the try/catch, so the dialog closes whether parsing succeeded or
				// not.
				pd.dismiss();
			}

			@Override
			public void onFailure(HttpException e,
					Response<String> response) {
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
			yzm_btn.setClickable(true);
		}
		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			yzm_btn.setClickable(false);
			// For example, 42300 ms left gives 42300 / 1000 = 42 and the label "42秒". The button
			// is set unclickable again on every tick.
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
	 * The page name used as the analytics key in onResume and onPause. Because it is a static
	 * constant, it can be declared after the methods that use it.
	 */
	private static final String ID="忘记密码页面";

}
