/*
 * Fetches an article by id from the hospital server and renders its title and body as HTML in a
 * WebView. The article id from the intent is loaded at start. Two radio buttons switch between
 * that article and a fixed one, and each load runs through getwz. The header first shows a tab
 * label, and a successful reply replaces it with the article title.
 */
package yd.view.sz.activity;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RadioButton;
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
import yd.view.sz.bean.Wenzhang;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.ViewInject;

public class JzznActivity extends IBaseActivity {
	TextView head;
	WebView web;
	RadioGroup rg;
	RadioButton rb1, rb2;
	LiteHttp lite;
	Wenzhang wz;
	ImageButton left;
	ProgressDialog pd;

	@Override
	public void initWidget() {
		setContentView(R.layout.jzzn);
		init();
	}

	private void init() {
		// One client is created per activity and reused by every getwz call.
		lite = LiteHttp.newApacheHttpClient(null);
		web = (WebView) findViewById(R.id.web_jzzn);
		rg = (RadioGroup) findViewById(R.id.include_jzznrg);
		rb1 = (RadioButton) findViewById(R.id.include_jzznrb1);
		rb2 = (RadioButton) findViewById(R.id.include_jzznrb2);
		head = (TextView) findViewById(R.id.head_text_name);

		// Kept final so the radio listener can reload the first tab's article later.
		final String wzid = getIntent().getStringExtra("wzid");
		String title = getIntent().getStringExtra("head");
		head.setText(title);
		getwz(wzid);
		
		// Each switch sets a provisional header, then starts a new request. The explicit
		// setChecked calls keep exactly one button marked.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.include_jzznrb1:
					head.setText("就诊流程");
					getwz(wzid);
					rb1.setChecked(true);
					rb2.setChecked(false);
					break;
				case R.id.include_jzznrb2:
					head.setText("夜门诊");
					getwz("95444");
					rb1.setChecked(false);
					rb2.setChecked(true);
					break;
				}
			}
		});
	}
	
	private void getwz(String wzid) {
		// Each call opens a new progress dialog and keeps only the latest one in pd. Success,
		// failure and a reply that can't be read all dismiss it.
		pd = ViewInject.getProgress(this);
		
		//get异步请求:
		StringRequest req = (StringRequest) new StringRequest("http://wap.hospital.example/plus/loadapp.php").setMethod(HttpMethods.Get);
		// The GET query is built as ac=info&id=<wzid>.
		req.addUrlParam("ac", "info");
		req.addUrlParam("id", wzid);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
	    @Override
	    public void onSuccess(String result, Response<String> response) {
	    	try {
	    		// Any exception here, such as a reply that can't be parsed or a missing title or
	    		// body, is caught. The WebView then keeps its previous content.
	    		wz = GsonUtils.getSingleBean(result, Wenzhang.class);
				String title = wz.getTitle();
				head.setText(title);
				// The title is prepended as a centered bold paragraph, and the body is trimmed of
				// surrounding whitespace.
				String t = "<p align=\"center\"><b>"+title+"</b></p>";
				// The base URL lets relative image and link paths in the body resolve against the
				// site. The history URL is null.
				web.loadDataWithBaseURL("http://www.wap.hospital.example/", getHtmlData(t+wz.getBody().trim()), "text/html", "UTF-8",null);
				pd.dismiss();
	    	} catch (Exception e) {
				e.printStackTrace();
				pd.dismiss();
			}
	    }
	
	    @Override
	    public void onFailure(HttpException e, Response<String> response) {
	    // 请求失败
	    	pd.dismiss();
	    }
	}));

	}
	/**
	 * Wraps the body in a full page. The viewport meta tag turns off user zoom, images are capped
	 * at 260px wide with auto height, and paragraphs get a 2em indent.
	 */
	private String getHtmlData(String bodyHTML) {
		String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{padding:4px;"
				+ "border:solid 1px #d7d7d7;"
				+ "max-width:260px !important;"
				+ "height:auto !important;"
				+ "background-color:#fff;"
				+ "border-radius:3px;"
				+ "overflow:hidden;}</style><style>p{text-indent:2em;padding:6px 0;}</style></head>";

		return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("就诊指南页面"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("就诊指南页面");
		MobclickAgent.onPause(this);
	}
}
