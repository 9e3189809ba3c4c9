/*
 * Fragment that loads a list of pictures and titles over HTTP for the "ksid" argument and shows
 * them as ViewPager pages, with a caption that follows the selected page. onCreateView inflates
 * the layout, and onActivityCreated then finds the views, reads the argument, starts the async GET
 * and wires the arrow buttons. When the response arrives, it is parsed into Ylhj and split into
 * parallel image and title lists, which addView turns into pages. A progress dialog is closed on
 * success, parse failure and HTTP failure alike, and onResume/onPause report page start and end to
 * Umeng.
 */
package yd.view.sz.about;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import yd.view.sz.R;
import yd.view.sz.adapter.MyPageAdapter;
import yd.view.sz.bean.Ylhj;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.ViewInject;

@SuppressLint("NewApi")
public class AboutYD1Fragment extends Fragment {

	/**
	 * Set in onCreateView; findViews reads it, so findViews must not run before the layout is
	 * inflated.
	 */
	private View view;
	private ViewPager viewpager;
	private ImageView img_left, img_right;
	private TextView text;

	/* 接收参数 */
	private String ksid = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_aboutyd1, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up first because both the click listeners and the later HTTP callback
		// use these fields.
		findViews();
		if (getArguments() != null) {
			// ksid keeps its empty default when there are no arguments; getString returns null if
			// the bundle lacks the key.
			ksid = getArguments().getString("ksid");
		}
		getImgs();
		setListeners();
	}

	private void setListeners() {
		/* 左右按钮的监听 */
		img_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				int curr = viewpager.getCurrentItem();
				// On page 0 the target is -1, which ViewPager clamps, so the pager stays on the
				// first page; the right arrow is clamped the same way at the last page.
				viewpager.setCurrentItem(curr - 1, true);
			}
		});
		img_right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				int curr = viewpager.getCurrentItem();
				viewpager.setCurrentItem(curr + 1, true);
			}

		});
	}


	/**
	 * imgs and texts are parallel: entry i of texts is the caption for page i; with an empty list,
	 * texts.get(0) throws, and the caller's catch block then closes the dialog.
	 */
	private void addView(List<String> imgs, final List<String> texts) {

		/* 添加图片 */
		ArrayList<View> pageViews = new ArrayList<View>();
		// One SimpleDraweeView per URL, stretched with FIT_XY to fill its page.
		for (int i = 0; i < imgs.size(); i++) {
			SimpleDraweeView v = new SimpleDraweeView(getActivity());
			v.setScaleType(ImageView.ScaleType.FIT_XY);
			pageViews.add(v);
			v.setImageURI(Uri.parse(imgs.get(i)));
		}

		MyPageAdapter myadapter = new MyPageAdapter(pageViews);
		viewpager.setAdapter(myadapter); // 图片滑动
		// 设置文字描述

		text.setText(texts.get(0));
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int position) {
				// position indexes texts directly, which works because pages were added in the
				// same order as the titles.
				text.setText(texts.get(position));
			}
		});
	}

	private void findViews() {
		viewpager = (ViewPager) view.findViewById(R.id.aboutyd_fra1_viewpager);
		img_left = (ImageView) view.findViewById(R.id.aboutyd_fra1_left);
		img_right = (ImageView) view.findViewById(R.id.aboutyd_fra1_right);
		text = (TextView) view.findViewById(R.id.aboutyd_fra1_tv);
	}
	private void getImgs() {
		// Created before the request so it is visible while waiting; each of the three callback
		// paths below dismisses it.
		final ProgressDialog pd = ViewInject.getProgress(getActivity());

		LiteHttp lite = LiteHttp.newApacheHttpClient(null);
		StringRequest req = (StringRequest) new StringRequest("http://api.example/plus/loadapp.php").setMethod(HttpMethods.Get);
		req.addUrlParam("ac", "ylhj");
		// The query sent is ac=ylhj plus keshiid set to ksid.
		req.addUrlParam("keshiid", ksid);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {

			@Override
			public void onSuccess(String n, Response<String> response) {
				try {

					Ylhj ylhj = GsonUtils.getSingleBean(n, Ylhj.class);
					List<String> imgurls = new ArrayList<String>();
					List<String> texts = new ArrayList<String>();
					// Each list entry adds its litpic to imgurls and its title to texts at the
					// same index, e.g. three entries give three pages and three captions.
					for (int i = 0; i < ylhj.getYlhjlist().size(); i++) {

						imgurls.add(ylhj.getYlhjlist().get(i).getLitpic());
						texts.add(ylhj.getYlhjlist().get(i).getTitle());
					}

					addView(imgurls, texts); // 填充

					pd.dismiss();

				} catch (Exception e) {
					e.printStackTrace();
					pd.dismiss();
				}
			}

			@Override
			public void onFailure(HttpException e,
					Response<String> response) {
				// On HTTP failure only the dialog is closed; nothing is shown to the user.
				pd.dismiss();
			}
		}));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The same page name must be passed to onPageStart and onPageEnd so Umeng can pair the two
		// calls.
		MobclickAgent.onPageStart("医院环境页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("医院环境页面");
	}
}
