/*
 * Fetches one article by id over LiteHttp when the activity is created and parses the reply with
 * GsonUtils into a Wenzhang. It then shows the article's centred bold title, followed by its
 * trimmed body, as an HTML page in the WebView. A progress dialog covers the request and is
 * dismissed on success, on a parse or render error, and on network failure. Page views are
 * reported to Umeng between onResume and onPause.
 */
package yd.view.sz.about;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import yd.view.sz.R;
import yd.view.sz.bean.Wenzhang;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.ViewInject;

/**
 * The "医院简介" tab: the clinic's introduction article (the same article id "97836" that the
 * "关于" entries open), shown in a WebView.
 */
@SuppressLint("NewApi")
public class AboutYD2Fragment extends Fragment {

	private View view;
	private WebView web;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so the layout params of its root view are
		// dropped.
		view = inflater.inflate(R.layout.fragment_aboutyd2, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// view is set in onCreateView, which runs before onActivityCreated, so it is not null
		// here.
		web = (WebView) view.findViewById(R.id.aboutyd_fra2_web);
		getwz("97836");
	}

	private void getwz(String wzid) {
		final ProgressDialog pd = ViewInject.getProgress(getActivity());
		// Each call builds its own client; none is kept between requests.
		LiteHttp lite = LiteHttp.newApacheHttpClient(null);
		StringRequest req = (StringRequest) new StringRequest("http://api.example/plus/loadapp.php").setMethod(HttpMethods.Get);
		req.addUrlParam("ac", "info");
		req.addUrlParam("id", wzid);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {

			@Override
			public void onSuccess(String s, Response<String> response) {
				try {
					Wenzhang wz = GsonUtils.getSingleBean(s, Wenzhang.class);
					String t = "<p align=\"center\"><b>" + wz.getTitle() + "</b></p>";
					// The base URL lets relative image and link paths in the body resolve. The
					// inline style keeps images within the WebView's width by scaling their
					// height.
					web.loadDataWithBaseURL("http://www.wap.hospital.example/",
							"<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"><style>img{max-width:100% !important;height:auto !important;}</style></head><body>"
									+ t + wz.getBody().trim() + "</body></html>",
							"text/html", "UTF-8", null);
					pd.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
					pd.dismiss();
				}
			}

			@Override
			public void onFailure(HttpException e, Response<String> response) {
				pd.dismiss();
			}
		}));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name must be the same as the one in onPageEnd, so that Umeng pairs the start
		// with the end.
		MobclickAgent.onPageStart("医院简介页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("医院简介页面");
	}
}
