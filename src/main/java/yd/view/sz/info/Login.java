/*
 * A login screen with three routes: account and password, SMS code, and third-party sign-in
 * through ShareSDK (Weibo, QQ, WeChat). onClick checks the input and calls denglu with a type
 * code: 1 for account login, 2 to request an SMS code (which also starts a 60-second countdown on
 * the code button), and 3 for SMS login. All three POST to one endpoint and differ only in the
 * "doa" parameter. Third-party login runs authorize, then the ShareSDK user-info callback
 * onComplete, then a Message to handleMessage, then a GET in wbdenglu. Both paths store the
 * returned mid in the "denglu" preferences and close the screen when status is "1". The pd field
 * holds the progress dialog of the latest request.
 */
package yd.view.sz.info;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import yd.view.sz.R;
import yd.view.sz.bean.DlBean;
import yd.view.sz.bean.YzmBean;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.StringUtils;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.MyRadioButton;

/**
 * Handles its own clicks. Receives ShareSDK platform callbacks and re-dispatches their data
 * through a Handler callback before making the server request.
 */
public class Login extends IBaseActivity implements View.OnClickListener,
        Handler.Callback, PlatformActionListener {
    private TextView head, text_nopwd, text_reg;
    private Button denglu_zh, denglu_dx, yzm_btn;
    private EditText etname_zh, etpwd_zh, ettel_dx, etyzm_dx;
    private LiteHttp lite;
    /**
     * The phone number is kept in a field because both the code-request button and the SMS login
     * button refill it from the same input.
     */
    private String TAG = "Denglu", tel;
    private Handler handler;
    /**
     * Replaced by each call to denglu or wbdenglu. Dismissed in both the success and the failure
     * callback of that request.
     */
    private ProgressDialog pd;
    // 第三方登陆
    private ImageButton sina_dl, qq_dl, wx_dl;
    // 定时器
    private TimeCount time;
    // 单选框
    private RadioGroup rg;
    private MyRadioButton rb_zh, rb_dx;
    /**
     * Two panes, only one visible at a time, switched by the radio group listener below.
     */
    private View view_dx, view_zh;

    @Override
    public void initWidget() {
        setContentView(R.layout.login);
        init();
    }

    private void init() {
        // Handler with this activity as its Callback, so messages posted from onComplete are
        // processed in handleMessage on this handler's looper.
        handler = new Handler(this);
        // 60000 ms total with 1000 ms ticks: the code button stays disabled for one minute and
        // shows the remaining whole seconds.
        time = new TimeCount(60000, 1000);
        head = (TextView) findViewById(R.id.head_text_name);
        // 登陆
        etname_zh = (EditText) findViewById(R.id.dl_name);
        etpwd_zh = (EditText) findViewById(R.id.dl_pwd);
        // 短信
        ettel_dx = (EditText) findViewById(R.id.dl_tel);
        etyzm_dx = (EditText) findViewById(R.id.dl_yzm);

        denglu_zh = (Button) findViewById(R.id.dl_button_zh);
        denglu_dx = (Button) findViewById(R.id.dl_button_dx);

        text_nopwd = (TextView) findViewById(R.id.dl_nopwd);
        text_reg = (TextView) findViewById(R.id.dl_reg);
        // sina
        sina_dl = (ImageButton) findViewById(R.id.sina_dl);
        // qq
        qq_dl = (ImageButton) findViewById(R.id.QQ_dl);
        // wx
        wx_dl = (ImageButton) findViewById(R.id.Wx_dl);
        // yzm
        yzm_btn = (Button) findViewById(R.id.dl_yzm_btn);
        // radiogroup
        rg = (RadioGroup) findViewById(R.id.dl_rg);
        // radiobutton
        rb_zh = (MyRadioButton) findViewById(R.id.dl_rb1);
        rb_dx = (MyRadioButton) findViewById(R.id.dl_rb2);
        // 登陆左右
        view_dx = findViewById(R.id.dl_lydx);
        view_zh = findViewById(R.id.dl_lyzh);

        sina_dl.setOnClickListener(this);
        qq_dl.setOnClickListener(this);
        wx_dl.setOnClickListener(this);
        denglu_dx.setOnClickListener(this);
        denglu_zh.setOnClickListener(this);
        yzm_btn.setOnClickListener(this);
        text_reg.setOnClickListener(this);
        text_nopwd.setOnClickListener(this);
        // One client is shared by denglu and wbdenglu and runs every request asynchronously.
        lite = LiteHttp.newApacheHttpClient(null);
        head.setText("登录");
        // dl_rb1 shows the account pane and dl_rb2 the SMS pane. Any other id changes nothing.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup rgroup, int checkid) {
                if (checkid == R.id.dl_rb1) {
                    view_zh.setVisibility(View.VISIBLE);
                    view_dx.setVisibility(View.GONE);
                } else if (checkid == R.id.dl_rb2) {
                    view_zh.setVisibility(View.GONE);
                    view_dx.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.dl_reg:// 注册
            startActivity(new Intent(Login.this, Register.class));
            break;
        case R.id.dl_nopwd:// 忘记密码
            startActivity(new Intent(Login.this, No_pwd.class));
            break;

        case R.id.dl_button_zh:
            // 账号登陆
            String name = etname_zh.getText().toString().trim();
            String pwd = etpwd_zh.getText().toString().trim();
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(pwd)) {
                ViewInject.toast("请输入完整信息");
            } else {
                // Type 1 uses only name and password, so tel is passed empty.
                denglu(name, pwd, "", 1);
            }
            break;
        case R.id.dl_button_dx:// 短信登陆

            String yzm = etyzm_dx.getText().toString().trim();
            tel = ettel_dx.getText().toString().trim();
            if (StringUtils.isEmpty(yzm) || StringUtils.isEmpty(tel)) {
                ViewInject.toast("请输入完整信息");
            } else {
                // The SMS code travels in the pwd argument; for type 3 denglu sends it as
                // "tel_pass".
                denglu("", yzm, tel, 3);
            }

            break;
        case R.id.dl_yzm_btn:
            tel = ettel_dx.getText().toString().trim();
            // A number must pass StringUtils.isPhone and be non-empty before a code is requested;
            // otherwise only a toast is shown.
            if (StringUtils.isPhone(tel) && !StringUtils.isEmpty(tel)) {
                // The countdown starts when the request is queued, not when the server answers, so
                // the button is disabled even if sending fails.
                time.start();
                denglu("", "", tel, 2);
            } else {
                ViewInject.toast("请输入正确手机号码");
            }

            break;
        case R.id.sina_dl:
            // 新浪
            Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
            // authorize returns without doing anything when getPlatform gave null.
            authorize(weibo);
            break;
        case R.id.QQ_dl:
            // qq
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            authorize(qq);
            break;
        case R.id.Wx_dl:
            // wx
            Platform wx = ShareSDK.getPlatform(Wechat.NAME);
            authorize(wx);
            break;
        }
    }

    /**
     * 登陆
     */
    private void denglu(String name, String pwd, String tel, final int type) {
        pd = ViewInject.getProgress(this);
        StringRequest req = (StringRequest) new StringRequest("http://wap.portal.example/member/appdata.php")
                .setMethod(HttpMethods.Post);

        if (type == 1) {
            req.addUrlParam("doa", "login");
            req.addUrlParam("type", "2");
            req.addUrlParam("username", name);
            // the password goes in the POST body, not the URL
            req.setHttpBody(new MultipartBody().addPart(new StringPart("pass", pwd)));
        } else if (type == 2) {
            req.addUrlParam("doa", "send");
            req.addUrlParam("type", "2");
            req.addUrlParam("telno", tel);
        } else {
            req.addUrlParam("doa", "tellogin");
            req.addUrlParam("tel", tel);
            req.addUrlParam("tel_pass", pwd);
        }
        // The listener keeps type so onSuccess knows which bean class to parse the reply into.
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {

            @Override
            public void onSuccess(String s, Response<String> response) {

                try {
                    // Login replies become DlBean. A code-request reply (type 2) becomes YzmBean,
                    // whose message is only shown as a toast.
                    if (type == 1 || type == 3) {
                        DlBean dl = GsonUtils.getSingleBean(s, DlBean.class);
                        KLog.json(s);
                        PreferenceHelper.write(Login.this, "denglu", "mid",
                                dl.getMid());
                        // Only the literal status "1" closes the screen. If parsing fails or the
                        // status is null, the exception goes to the catch below and shows the
                        // generic network toast.
                        if (dl.getStatus().equals("1")) {
                            Login.this.finish();
                        } else {
                            ViewInject.toast(dl.getMsg());
                        }
                    } else {
                        YzmBean yzmbean = GsonUtils.getSingleBean(s,
                                YzmBean.class);
                        ViewInject.toast(yzmbean.getMsg());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("网络异常");
                }
                // Runs after either branch or the catch, so the dialog closes however the reply
                // was handled.
                pd.dismiss();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                ViewInject.toast("网络异常");
                pd.dismiss();
            }

        }));
    }

    /**
     * Only the user-info action is handled. Platform name and the DB's user id, name and icon are
     * packed into an Object array at indices 0, 2, 3 and 4, which handleMessage reads back by
     * position.
     */
    @Override
    public void onComplete(Platform platform, final int action,
            HashMap<String, Object> result) {
        // 8: 获取用户资料的回调
        if (action == Platform.ACTION_USER_INFOR) {
            PlatformDb platDB = platform.getDb(); // 获取数平台数据DB
            Message msg = new Message();
            msg.what = 0;
            msg.obj = new Object[] { platform.getName(), result,
                    platDB.getUserId(), platDB.getUserName(),
                    platDB.getUserIcon() };
            handler.sendMessage(msg);
        }
    }

    /**
     * Errors and cancellations from ShareSDK are ignored: no toast is shown and no request is
     * made.
     */
    @Override
    public void onError(Platform platform, int action, Throwable t) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    /**
     * Message what 0 carries the array built in onComplete. "SinaWeibo" maps to flag "wb", "QQ" to
     * "qq", and any other platform name to "wx". Returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 0: {
            Object[] objs = (Object[]) msg.obj;
            String platform = (String) objs[0];
            String id = (String) objs[2];
            String name = (String) objs[3];
            String pic = (String) objs[4];
            if (platform.equals("SinaWeibo")) {
                KLog.i(TAG, id + "\n" + name + "\n" + pic);
                wbdenglu(id, name, pic, "wb");
            } else if (platform.equals("QQ")) {
                KLog.i(TAG, id + "\n" + name + "\n" + pic);
                wbdenglu(id, name, pic, "qq");
            } else {
                wbdenglu(id, name, pic, "wx");
            }
        }
            break;
        }
        return false;
    }

    /**
     * Sends the third-party identity as GET parameters uid, nickname and litpic. The "doa" value
     * comes from flag, and any flag other than "wb" or "qq" gives "weixin".
     */
    private void wbdenglu(String id, String name, String pic, final String flag) {
        pd = ViewInject.getProgress(this);
        StringRequest req = (StringRequest) new StringRequest("http://wap.portal.example/member/applogin.php")
                .setMethod(HttpMethods.Get);
        if (flag.equals("wb")) {
            req.addUrlParam("doa", "weibo");
        } else if (flag.equals("qq")) {
            req.addUrlParam("doa", "qq");
        } else {
            req.addUrlParam("doa", "weixin");
        }
        req.addUrlParam("uid", id);
        req.addUrlParam("nickname", name);
        req.addUrlParam("litpic", pic);

        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {

            @Override
            public void onSuccess(String s, Response<String> response) {

                try {

                    // Handled the same way as a type 1 or 3 reply in denglu: mid is saved, status
                    // "1" finishes the activity, and anything else shows the server message.
                    DlBean dl = GsonUtils.getSingleBean(s, DlBean.class);
                    KLog.json(s);
                    PreferenceHelper.write(Login.this, "denglu", "mid",
                            dl.getMid());
                    if (dl.getStatus().equals("1")) {
                        Login.this.finish();
                    } else {
                        ViewInject.toast(dl.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ViewInject.toast("网络异常");
                }
                pd.dismiss();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                ViewInject.toast("网络异常");
                pd.dismiss();
            }

        }));
    }

    /**
     * Drives the code button. Every tick disables it and writes the remaining seconds, and
     * onFinish re-enables it with a retry label.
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
            yzm_btn.setClickable(false);
            // Integer division truncates: 59400 ms remaining shows as "59秒".
            yzm_btn.setText(millisUntilFinished / 1000 + "秒");

        }
    }

    /**
     * Analytics page tracking is opened here and closed in onPause, so each visit is counted as
     * one page view.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("登录页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("登录页面");

    }

    /**
     * 授权
     * 
     * @param plat
     */
    private void authorize(Platform plat) {
        if (plat == null) {

            return;
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        // 获取用户资料
        plat.showUser(null);

    }
}
