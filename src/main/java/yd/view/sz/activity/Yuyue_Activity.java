/*
 * A form that sends one booking request and closes itself when the server accepts it. init finds
 * the views, fills the spinner from R.array.keshi, preselects an entry from the "ksid" extra, puts
 * the "date" extra in the time field, and reads mid from preferences. On submit, the method checks
 * that every field is filled in and that the spinner is not on its placeholder. It then sends a
 * GET through LiteHttp and parses the reply as a YuyueBean, whose message is always toasted.
 */
package yd.view.sz.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import yd.view.sz.R;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;

public class Yuyue_Activity extends Activity implements View.OnClickListener {
    private Spinner spinner;
    private ImageButton close;
    private EditText name;
    private EditText tel;
    private TextView time;
    private Button clear;
    private Button submit;
    /**
     * Read from the selected spinner item at submit time, not kept in step with the spinner.
     */
    private String ksname = "";
    /**
     * shiduan and zjname come from intent extras and go into the request unchanged.
     */
    private String shiduan;
    private String zjname;
    private String date;
    private TextView head;
    private LiteHttp lite;
    /**
     * Read from the "denglu" preferences under "mid", with "0" when nothing is stored.
     */
    private String  mid;
    private ProgressDialog pd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yuyue);
        init();
    }


    private void init() {
        spinner = (Spinner) findViewById(R.id.yySpinner);
        close = (ImageButton) findViewById(R.id.yyclose);
        name = (EditText) findViewById(R.id.yyetname);
        tel = (EditText) findViewById(R.id.yyettel);
        time = (TextView) findViewById(R.id.yyettime);
        clear = (Button) findViewById(R.id.yy_clear);
        submit = (Button) findViewById(R.id.yy_submit);
        head = (TextView) findViewById(R.id.yyheadid);
        // One client per activity, used for every submit from this screen.
        lite = LiteHttp.newApacheHttpClient(null);

        // 步骤 1：创建一个 ArrayAdapter ，使用的 spinner布局spinnerlayout适配
        ArrayAdapter<CharSequence> aradapter = ArrayAdapter
                .createFromResource(this, R.array.keshi, R.layout.spinnerlayout);
        // 步骤 2：设置数据源的下拉列表样式
        aradapter.setDropDownViewResource(R.layout.spinnerlayout);
        // 步骤 3：设置 Adapter 到 spinner
        spinner.setAdapter(aradapter);
        clear.setOnClickListener(this);
        submit.setOnClickListener(this);
        time.setOnClickListener(this);
        close.setOnClickListener(this);
        shiduan = getIntent().getStringExtra("shiduan");
        zjname = getIntent().getStringExtra("zjname");
        date = getIntent().getStringExtra("date");
        // Known ids map to fixed spinner positions 1 to 11, and any other id selects position 0.
        // For example, "20" selects position 4 and "758" selects position 11.
        String keshiid = getIntent().getStringExtra("ksid");
        if (keshiid.equals("1")) {
            spinner.setSelection(1, true);
        } else if (keshiid.equals("18")) {
            spinner.setSelection(2, true);
        } else if (keshiid.equals("19")) {
            spinner.setSelection(3, true);
        } else if (keshiid.equals("20")) {
            spinner.setSelection(4, true);
        } else if (keshiid.equals("21")) {
            spinner.setSelection(5, true);
        } else if (keshiid.equals("22")) {
            spinner.setSelection(6, true);
        } else if (keshiid.equals("23")) {
            spinner.setSelection(7, true);
        } else if (keshiid.equals("24")) {
            spinner.setSelection(8, true);
        } else if (keshiid.equals("25")) {
            spinner.setSelection(9, true);
        } else if (keshiid.equals("26")) {
            spinner.setSelection(10, true);
        } else if (keshiid.equals("758")) {
            spinner.setSelection(11, true);
        } else {
            spinner.setSelection(0, true);
        }
        // The time field starts with the date extra, and the date dialog can change it later.
        time.setText(date);
        // Without an expert name, the header shows only "预约".
        if (zjname == null) {
            head.setText("预约");
        } else {
            head.setText("您所预约的专家：" + zjname);
        }
        mid = PreferenceHelper.readString(this,"denglu","mid","0");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yyclose:
                finish();
                break;
            case R.id.yyettime:
                // The time view is handed to ViewInject.getDateDialog.
                ViewInject.getDateDialog(this,time);
                break;
            case R.id.yy_submit:
                String n = name.getText().toString().trim();
                String t = tel.getText().toString().trim();
                String m = time.getText().toString().trim();
                ksname = spinner.getSelectedItem().toString();
                // Any empty trimmed field, or the placeholder "请选择科室", blocks the request. For
                // example, a blank phone field only shows the toast and sends nothing.
                if (n.equals("")||t.equals("")||m.equals("")||ksname.equals("请选择科室")||ksname.equals("")) {
                    ViewInject.toast("请输入预约完整信息");
                }else {
                    // The date sent is the time field's current text, so a date picked in the
                    // dialog replaces the date extra.
                    setyuyue(n, t, m, shiduan, mid, zjname, ksname);
                }
                break;
            case R.id.yy_clear:
                // Clearing the form leaves the spinner selection as it is.
                name.setText("");
                tel.setText("");
                time.setText("");
                break;

            default:
                break;
        }
    }

    private void setyuyue(String name,String tel,String date,String shiduan,String uid,String zjname,String ksname) {
        // A new dialog is created for each submit, and every callback path below dismisses it.
        pd=ViewInject.getProgress(this);
        // With GET, every parameter is placed in the URL query, and zjid is always sent empty.
        StringRequest req = (StringRequest) new StringRequest("http://wap.clinic.example/member/appdata.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("doa", "zjyy")
                .addUrlParam("name", name)
                .addUrlParam("tel", tel)
                .addUrlParam("zjid", "")
                .addUrlParam("yydate", date)
                .addUrlParam("zjname", zjname)
                .addUrlParam("yy_shiduan", shiduan)
                .addUrlParam("mid", uid)
                .addUrlParam("keshi", ksname);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                try {
                    // Any exception while parsing or reading the reply is caught. In that case the
                    // dialog is dismissed without a toast.
                    YuyueBean yy = GsonUtils.getSingleBean(s,YuyueBean.class);
                    ViewInject.toast(yy.getMsg());
                    pd.dismiss();
                    // Only status "1" closes the form. For any other status the message has been
                    // shown and the form stays open for another try.
                    if (yy.getStatus().equals("1")){
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.dismiss();
                }
            }
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                // A transport failure shows a fixed message and leaves the form open.
                ViewInject.toast("网络异常");
                pd.dismiss();
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPause, so the start and end calls match.
        MobclickAgent.onPageStart("在线预约页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("在线预约页面");
        MobclickAgent.onPause(this);
    }
}
