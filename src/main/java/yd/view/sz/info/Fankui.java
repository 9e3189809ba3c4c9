/*
 * Collects free-text feedback from an edit box and submits it as GET query parameters, along with
 * a fixed app name and the device identifier from SystemTool. A progress dialog is shown until the
 * asynchronous request reports success or failure. initWidget inflates the layout and binds the
 * views, so et and send exist before any touch or click reaches them. onResume and onPause bracket
 * the page for analytics.
 */
package yd.view.sz.info;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.SystemTool;
import yd.view.sz.tools.ViewInject;

public class Fankui extends IBaseActivity implements View.OnClickListener {
   TextView head;
    ProgressDialog progressDialog;
    ImageButton left;
    EditText et;
    Button send;
   private ProgressDialog pd ;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        return super.onTouchEvent(event);
    }

    @Override
    public void initWidget() {
        setContentView(R.layout.fankui);
        init();
    }

    private void init() {
       head = (TextView) findViewById(R.id.head_text_name);
        head.setText(getResources().getString(R.string.fankui));

        send = (Button) findViewById(R.id.send);
        et = (EditText) findViewById(R.id.fankui_edt);
        send.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                String content=et.getText().toString();
                // Only an exactly empty string is rejected; whitespace-only input such as "  "
                // passes and is sent.
                if("".equals(content)){
                    ViewInject.toast("请输入详细信息");
                }else{send(content);}

                break;
            default:
                break;
        }
    }

    private void send(String s) {
        // The dialog opened here is closed by whichever listener callback fires below; both run
        // later, after executeAsync has already returned.
        pd= ViewInject.getProgress(this);
        // A new client is built for every submission, so nothing is shared between sends.
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = new StringRequest("http://www.hospital.example/plus/appfeedback.php?ac=add");
        req.setMethod(HttpMethods.Get);
        // Because the method is GET, the feedback text travels URL-encoded in the query string.
        req.addUrlParam("content",s);
        req.addUrlParam("appname","示例诊所");
        String imei=SystemTool.getPhoneIMEI(this);
        req.addUrlParam("appid",imei);
        req.setHttpListener(new HttpListener<String>(){

            @Override
            public void onSuccess(String s, Response<String> response) {
                ViewInject.toast("提交成功，谢谢您的反馈。");
                pd.dismiss();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                ViewInject.toast("网络异常");
                pd.dismiss();
            }
        });

        // Returns at once; the toast and the dismissal happen only in the callbacks.
        lite.executeAsync(req);

    }




    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause for the analytics page
        // to be paired.
        MobclickAgent.onPageStart("反馈页面");
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("反馈页面");
        MobclickAgent.onPause(this);
    }
}
