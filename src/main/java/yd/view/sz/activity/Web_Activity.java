/*
 * Shows one article in a WebView with related articles, related offers, a banner, a department
 * grid and an appointment form. Work runs through presenters created in init: getWzInfo answers
 * with setWzInfo, which stores the article in wenzhang, swaps in a fresh WebView and then asks
 * bannerImpl and youhuiImpl for data, answered by setBanner and setYouhui. Related-article clicks,
 * the previous/next tabs and 活动 offers call getWzInfo again, reloading this screen with another
 * article. onTouch records finger-down and finger-up points and posts to handler, whose
 * handleMessage shows or hides the bottom bar by drag direction.
 */
package yd.view.sz.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ybao.pullrefreshview.view.PullableScrollView;

import yd.view.sz.Iview.IBannerView;
import yd.view.sz.Iview.IGuanZhuView;
import yd.view.sz.Iview.IWzInfoView;
import yd.view.sz.Iview.IYouhuiView;
import yd.view.sz.Iview.IYuyueView;
import yd.view.sz.Presenter.impl.BannerPersenterImpl;
import yd.view.sz.Presenter.impl.GuanZhuPersenterImpl;
import yd.view.sz.Presenter.impl.WzInfoPersenterImpl;
import yd.view.sz.Presenter.impl.YouhuiPersenterImpl;
import yd.view.sz.Presenter.impl.YuyuePersenterImpl;
import yd.view.sz.R;
import yd.view.sz.about.AboutYDActivity;
import yd.view.sz.adapter.BotmGrid_Adapter;
import yd.view.sz.adapter.News_Adapter;
import yd.view.sz.adapter.ThreeGrid_Adapter;
import yd.view.sz.adapter.Youhui_Adapter;
import yd.view.sz.bean.Banner;
import yd.view.sz.bean.Wenzhang;
import yd.view.sz.bean.Youhui;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.blur.MoreWindow;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.DensityUtils;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.FullyGridLayoutManager;
import yd.view.sz.view.GridSpacingItemDecoration;
import yd.view.sz.view.ItemClickListener;
import yd.view.sz.view.MyRadioButton;

/**
 * 文章内容界面
 */
public class Web_Activity extends IBaseActivity implements IWzInfoView,
		IYuyueView, IBannerView, IYouhuiView, IGuanZhuView, View.OnTouchListener,
		ItemClickListener, Handler.Callback, View.OnClickListener {
	@Bind(R.id.include_bottom_recyid)
	RecyclerView Recy_botmGridview;
	@Bind(R.id.web_puallscrollview)
	PullableScrollView puallscrollview;
	@Bind(R.id.view_bottom_web)
	View view_bottom_web;
	@Bind(R.id.web_lyid)
	LinearLayout web_ly;
	@Bind(R.id.head_text_name)
	TextView head_text;
	@Bind(R.id.include_listview_recy_listid)
	RecyclerView news_RecyclerView;// 相关新闻
	@Bind(R.id.include_listview_recy_listid_sec)
	RecyclerView yh_RecyclerView;// 相关优惠
	@Bind(R.id.include_yy_spinner)
	Spinner spinner_ks;
	@Bind(R.id.web_recyclerView)
	RecyclerView web_recyclerView;

	@Bind(R.id.view_youhui_web)
	View view_youhui_web;
	@Bind(R.id.view_news_web)
	View view_news_web;
	@Bind(R.id.include_vp_banner)
	ViewPager include_vp_banner;

	@Bind(R.id.tab_webrb_1)
	MyRadioButton tab_webrb_1;
	@Bind(R.id.tab_webrb_2)
	MyRadioButton tab_webrb_2;
	@Bind(R.id.tab_webrb_3)
	MyRadioButton tab_webrb_3;
	@Bind(R.id.tab_webrb_4)
	MyRadioButton tab_webrb_4;
	@Bind(R.id.include_listview_more)
	TextView news_more;
	@Bind(R.id.include_listview_more_sec)
	TextView yh_more;
	@Bind(R.id.include_listview_headtitle)
	TextView news_head;
	@Bind(R.id.include_mzixun1)
	Button include_mzixun1;
	@Bind(R.id.include_mzixun2)
	ImageButton include_mzixun2;
	@Bind(R.id.include_mzixun3)
	TextView include_mzixun3;
	@Bind(R.id.include_yy_name)
	TextView user_yuyue_name;
	@Bind(R.id.include_yy_tel)
	TextView user_yuyue_tel;
	@Bind(R.id.include_yy_time)
	TextView user_yuyue_time;
	@Bind(R.id.include_yy_submit)
	Button include_yy_submit;
	@Bind(R.id.include_yy_clear)
	Button include_yy_clear;
	@Bind(R.id.include_yuyue_headright)
	TextView include_yuyue_headright;
	@Bind(R.id.searchEditText)
	EditText searchEditText;

	/**
	 * Created on first use by showMoreWindow and reused afterwards.
	 */
	private MoreWindow mMoreWindow;

	/**
	 * wzid and status are replaced by each setWzInfo; status stays null until the first article
	 * arrives, and the follow callbacks then set it to "1" or "0". uid is read once in init.
	 */
	private String wzid, uid, status;

	private GuanZhuPersenterImpl GzImpl;
	WzInfoPersenterImpl wzInfoImpl;
	YouhuiPersenterImpl youhuiImpl;
	BannerPersenterImpl bannerImpl;
	YuyuePersenterImpl yuyueImpl;

	/**
	 * Declared before the adapter fields because field initializers run in textual order;
	 * news_adapter and youhui_adapter read these objects' lists when the activity is constructed.
	 */
	private Youhui yh = new Youhui();
	private Wenzhang wenzhang = new Wenzhang();
	/**
	 * Follow-state icons for tab_webrb_3, loaded once in init.
	 */
	Drawable yes, no;

	private BotmGrid_Adapter botmGrid_adapter;
	private ThreeGrid_Adapter three_adapter;
	/**
	 * Runs this activity's handleMessage on the thread that created the activity.
	 */
	private final Handler handler = new Handler(this);
	News_Adapter news_adapter = new News_Adapter(wenzhang.getXgwz());

	Youhui_Adapter youhui_adapter = new Youhui_Adapter(this, yh.getNewlist());// 相关优惠adapter

	/**
	 * Relies on initWidget having run, since three_adapter is created there. The analytics page
	 * name is the header text plus 页面, and onPause builds the same string so start and end pair
	 * up.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		news_adapter.setItemClickListener(this, "news_web");
		youhui_adapter.setItemClickListener(this, "yh_web");
		three_adapter.setItemClickListener(this, "three_web");
		MobclickAgent.onPageStart(head_text.getText().toString() + "页面"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(head_text.getText().toString() + "页面");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initWidget() {
		setContentView(R.layout.web);
		ButterKnife.bind(this);
		init();
	}

	/**
	 * Runs after ButterKnife.bind, so every bound field is set. The article request starts first;
	 * the lists and grid are set up while it is pending.
	 */
	private void init() {
		no = ContextCompat.getDrawable(this, R.drawable.wzsc_no);
		yes = ContextCompat.getDrawable(this, R.drawable.wzsc_yes);
		GzImpl = new GuanZhuPersenterImpl(this);
		wzInfoImpl = new WzInfoPersenterImpl(this);
		youhuiImpl = new YouhuiPersenterImpl(this);
		bannerImpl = new BannerPersenterImpl(this);
		yuyueImpl = new YuyuePersenterImpl(this);
		// Falls back to "0" when no login id is stored, which onClick treats as not logged in.
		uid = PreferenceHelper.readString(this, "denglu", "mid", "0");

		wzid = getIntent().getStringExtra("wzid");
		String text = getIntent().getStringExtra("head");
		String[] three_texts = getResources()
				.getStringArray(R.array.web_three_name);
		TypedArray three_imgs = getResources().obtainTypedArray(
				R.array.web_three_img);
		head_text.setText(text);
		wzInfoImpl.getWzInfo(wzid, uid);

		setRecy_ALy(yh_RecyclerView);
		setRecy_ALy(news_RecyclerView);

		// Three columns, no item spacing, and 5 passed as the bottom spacing of
		// FullyGridLayoutManager.
		setRecy_Gy(web_recyclerView, 3, 0, 5);

		three_adapter = new ThreeGrid_Adapter(three_texts, three_imgs);
		web_recyclerView.setAdapter(three_adapter);
		// The scroll view and both related lists feed onTouch, so a drag over any of them can
		// toggle the bottom bar.
		puallscrollview.setOnTouchListener(this);
		yh_RecyclerView.setOnTouchListener(this);
		news_RecyclerView.setOnTouchListener(this);
		tab_webrb_1.setOnClickListener(this);
		tab_webrb_2.setOnClickListener(this);
		tab_webrb_3.setOnClickListener(this);
		tab_webrb_4.setOnClickListener(this);
		include_mzixun1.setOnClickListener(this);
		include_mzixun2.setOnClickListener(this);
		include_mzixun3.setOnClickListener(this);
		include_yy_clear.setOnClickListener(this);
		include_yy_submit.setOnClickListener(this);
		user_yuyue_time.setOnClickListener(this);
		include_yuyue_headright.setOnClickListener(this);

		news_more.setVisibility(View.GONE);
		news_head.setText("相关文章");

		yh_more.setOnClickListener(this);

		// The search box acts as a button: on finger-up it opens Search_Activity and consumes that
		// event; other events return false and pass through.
		searchEditText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					startActivity(new Intent(Web_Activity.this,
							Search_Activity.class));
					return true;
				}
				return false;
			}
		});

	}

	@Override
	public void showLoading() {
		// Creates the progress dialog only once and keeps it in pd for hideLoading.
		if (pd == null) {
			pd = ViewInject.getProgress(this);
		}
	}

	@Override
	public void hideLoading() {
		pd.dismiss();
	}

	@Override
	public void showError() {

	}

	@Override
	public void setYuyue(YuyueBean yy) {
		ViewInject.toast(yy.getMsg());
	}

	/**
	 * Only status "1" changes state: the icon switches to yes and status becomes "1", so the next
	 * tap on tab_webrb_3 unfollows; "-1" and any other value only show a message.
	 */
	@Override
	public void setGuanZhu_yes(YuyueBean y) {
		if (y.getStatus().equals("-1")) {
			ViewInject.toast("已经关注");
		} else if (y.getStatus().equals("1")) {
			ViewInject.toast("关注成功");
			tab_webrb_3.setCompoundDrawablesWithIntrinsicBounds(null, yes, null,
					null);
			status = "1";
		} else {
			ViewInject.toast("关注失败");
		}

	}

	/**
	 * Mirror of setGuanZhu_yes: status "1" means the unfollow worked, so the icon and status
	 * return to the not-followed state.
	 */
	@Override
	public void setGuanZhu_no(YuyueBean y) {
		if (y.getStatus().equals("-1")) {
			ViewInject.toast("已经关注");
		} else if (y.getStatus().equals("1")) {
			ViewInject.toast("取消成功");
			tab_webrb_3.setCompoundDrawablesWithIntrinsicBounds(null, no, null,
					null);
			status = "0";
		} else {
			ViewInject.toast("取消失败");
		}

	}

	/**
	 * An empty list hides the offers section; otherwise yh takes the same list the new adapter
	 * shows, so onItemClick indexes matching items.
	 */
	@Override
	public void setYouhui(Youhui youhui) {
		if (youhui.getNewlist().size() > 0) {
			yh.setNewlist(youhui.getNewlist());
			youhui_adapter = new Youhui_Adapter(this, youhui.getNewlist());
			yh_RecyclerView.setAdapter(youhui_adapter);
			view_youhui_web.setVisibility(View.VISIBLE);
		} else {
			view_youhui_web.setVisibility(View.GONE);
		}
	}

	@Override
	public void setBanner(Banner banner) {
		// Height is a quarter of the width from DensityUtils.getDialogW; for 1080 that gives 270.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtils.getDialogW(this) / 4);
		include_vp_banner.setLayoutParams(params);
		addBanner(banner.getNewlist(), include_vp_banner);
	}

	@Override
	public void setWzInfo(Wenzhang wz) {
		// A new WebView for every article; installWebView replaces and destroys the previous one.
		WebView web = new WebView(this);
		// Copies the related list, neighbour ids and department id into the shared wenzhang object
		// that onClick and onItemClick read later.
		wenzhang.setXgwz(wz.getXgwz());
		wenzhang.setNet(wz.getNet());
		wenzhang.setPre(wz.getPre());
		wenzhang.setKeshiid(wz.getKeshiid());
		status = wz.getStatus();
		wzid = wz.getId();
		fx_url = wz.getRealurl();
		fx_title = wz.getTitle();

		// status must be non-null here.
		if (status.equals("1")) {
			tab_webrb_3.setCompoundDrawablesWithIntrinsicBounds(null, yes, null,
					null);
		} else {
			tab_webrb_3.setCompoundDrawablesWithIntrinsicBounds(null, no, null,
					null);
		}

		installWebView(web);
		setting_yysp(spinner_ks);// 绑定预约科室栏
		sprinner_check(wz.getKeshiid(), spinner_ks);
		// The title is prepended as a centred bold paragraph, then getHtmlData wraps it with the
		// trimmed body into a full page.
		String t = "<p align=\"center\"><b>"+wz.getTitle()+"</b></p>";
		web.loadDataWithBaseURL("http://www.wap.hospital.example/", getHtmlData(t
				+ wz.getBody().trim()), "text/html", "UTF-8", null);// 更新webView;

		// Related articles show only when the list is non-empty; the new adapter uses the same
		// list now stored in wenzhang.
		if (wz.getXgwz().size() > 0) {
			news_adapter = new News_Adapter(wz.getXgwz());
			news_RecyclerView.setAdapter(news_adapter);
			view_news_web.setVisibility(View.VISIBLE);
		} else {
			view_news_web.setVisibility(View.GONE);
		}
		// Sent only once the department id is known; the answers arrive in setBanner and
		// setYouhui.
		bannerImpl.getBanner(wz.getKeshiid(), 1);
		youhuiImpl.getYouhui(wz.getKeshiid(), "", 1);
		// Returns to the top so a newly loaded article starts at its title.
		puallscrollview.smoothScrollTo(0, 0);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Compares the last recorded down and up points. Down at y 300 and up at y 500 gives
		// deltaY 200, above MIN_DISTANCE, and shows the bottom bar; up at y 100 hides it. The
		// message sent on ACTION_DOWN pairs the new down point with the previous up point.
		float deltaX = x2 - x1;
		float deltaY = y2 - y1;
		if (Math.abs(deltaY) > MIN_DISTANCE // Y改变
				|| Math.abs(deltaY) > Math.abs(deltaX)) {
			if (y2 > y1) {
				view_bottom_web.setVisibility(View.VISIBLE);
			} else {

				view_bottom_web.setVisibility(View.GONE);
			}

		}
		return false;
	}

	private void removeWebView(WebView webView) {
		if (web_ly == null || webView == null)
			return;
		web_ly.removeView(webView);
		webView.destroy();
	}

	/**
	 * Assumes web_ly's first child, if any, is a WebView; a different WebView there is removed and
	 * destroyed before the new one is added with full width and content height.
	 */
	private void installWebView(WebView webView) {
		if (web_ly == null || webView == null)
			return;
		WebView oldView = (WebView) web_ly.getChildAt(0);
		if (oldView == null || !oldView.equals(webView)) {
			if (oldView != null)
				removeWebView(oldView);

			web_ly.addView(webView);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			webView.setLayoutParams(lp);

		}
	}

	/**
	 * With a threshold of 1, any vertical move over one pixel counts in handleMessage.
	 */
	static final int MIN_DISTANCE = 1;
	private float x1;
	private float x2;
	private float y1;
	private float y2;

	/**
	 * Adds a viewport that fixes the scale and disables zoom, plus styles that cap image width at
	 * 260px and indent paragraphs except those with an inline centred text-align.
	 */
	private String getHtmlData(String bodyHTML) {
		String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{padding:4px;border:solid 1px #d7d7d7;max-width:260px !important;height:auto !important;background-color:#fff;border-radius:3px;overflow:hidden;}</style><style>p{text-indent:2em;padding:6px 10px  ;line-height:150%;color:#4F4F4F;font-size:16sp}p[style*=\"text-align:center\"]{text-indent:0;}</style></head>";
		return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
	}

	/**
	 * num is the column count and botm_space goes to FullyGridLayoutManager, while space goes to
	 * the item decoration; each call adds one more decoration.
	 */
	public void setRecy_Gy(RecyclerView recyclerView_gy, int num, int space,
			int botm_space) {
		FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this,
				num, botm_space);
		recyclerView_gy.setLayoutManager(layoutManager);
		recyclerView_gy.setHasFixedSize(true);
		recyclerView_gy.addItemDecoration(new GridSpacingItemDecoration(space));
	}

	/**
	 * Always returns false so the touched view still scrolls; only the down and up coordinates are
	 * recorded here.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			x1 = event.getX();
			y1 = event.getY();
			handler.sendEmptyMessage(1);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			x2 = event.getX();
			y2 = event.getY();
			handler.sendEmptyMessage(2);
		}
		return false;
	}

	@Override
	public void onItemClick(View view, int postion, String flag) {
		// postion indexes wenzhang's related list, the same list setWzInfo gives news_adapter.
		if (flag.equals("news_web")) {// 相关新闻
			wzInfoImpl.getWzInfo(wenzhang.getXgwz().get(postion).getId(), uid);
		} else if (flag.equals("three_web")) {// 科室指南
			// Positions 0 to 5 each open a screen for the current department; any other position
			// does nothing.
			switch (postion) {
			case 0:
				startActivity(new Intent(this, Xmjb_Activity.class).putExtra(
						"ksid", wenzhang.getKeshiid()));
				break;
			case 1:
				startActivity(new Intent(this, News_Activity.class).putExtra(
						"ksid", wenzhang.getKeshiid()).putExtra("head", "科室动态"));
				break;
			case 2:
				startActivity(new Intent(this, Zhuanjia_listActivity.class)
						.putExtra("ksid", wenzhang.getKeshiid()));
				break;
			case 3:
				startActivity(new Intent(this, Anli_Activity.class).putExtra(
						"ksid", wenzhang.getKeshiid()).putExtra("head", "成功案例"));
				break;
			case 4:
				startActivity(new Intent(this, News_Activity.class).putExtra(
						"ksid", wenzhang.getKeshiid()).putExtra("head", "技术优势"));
				break;
			case 5:
				startActivity(new Intent(this, AboutYDActivity.class).putExtra(
						"flag", "1"));
				break;
			}
		} else if (flag.equals("yh_web")) {// 相关优惠
			// 活动 entries are articles and reload this screen; 淘宝 entries open their URL in an
			// external app via ACTION_VIEW; all others open in the in-app Web screen with the item
			// name as header.
			if (yh.getNewlist().get(postion).getFlag().equals("活动")) {
				wzInfoImpl.getWzInfo(yh.getNewlist().get(postion).getId(), uid);
			} else if (yh.getNewlist().get(postion).getFlag().equals("淘宝")) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(yh.getNewlist().get(postion).getUrl()));
				startActivity(intent);
			} else {
				startActivity(new Intent(this, Web.class)
						.putExtra("url", yh.getNewlist().get(postion).getUrl())
						.putExtra("head", yh.getNewlist().get(postion).getName()));
			}
		}

	}

	@Override
	public void onItemLongClick(View view, int postion) {

	}

	@Override
	public void onItemSubViewClick(View view, int postion) {
		ViewInject.getDialogView(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_webrb_1:
			// The neighbouring article ids come from the last setWzInfo.
			wzInfoImpl.getWzInfo(wenzhang.getPre(), uid);
			break;
		case R.id.tab_webrb_2:
			wzInfoImpl.getWzInfo(wenzhang.getNet(), uid);
			break;
		case R.id.tab_webrb_3:
			// Following requires login. Otherwise status chooses between unfollow ("1") and
			// follow, which is also sent before the article (and its status) has arrived.
			if (uid.equals("0")) {
				ViewInject.toast("请先登录");
			} else if ("1".equals(status)) {
				GzImpl.getGuanZhu_no("4", uid, wzid);

			} else {
				GzImpl.getGuanZhu_yes("4", uid, wzid);
			}
			break;
		case R.id.tab_webrb_4:
			// Any exception from showing the window is caught and ignored, so the tap then does
			// nothing.
			try {
				showMoreWindow(v);
			} catch (Exception e) {
			}

			break;
		case R.id.include_listview_more:
			startActivity(new Intent(this, News_Activity.class).putExtra(
					"ksid", wenzhang.getKeshiid()).putExtra("head", "新闻动态"));
			break;
		case R.id.include_listview_more_sec:
			startActivity(new Intent(this, YouhuiActivity.class).putExtra(
					"ksid", wenzhang.getKeshiid()));
			break;
		case R.id.include_mzixun1:
			startActivity(new Intent(this, Yuyue_Activity.class).putExtra(
					"ksid", wenzhang.getKeshiid()));
			break;
		case R.id.include_mzixun2:
			startActivity(new Intent(this, Web.class).putExtra("url",
					getResources().getString(R.string.zxurl)).putExtra("head",
					"在线咨询"));
			break;
		case R.id.include_mzixun3:
			ViewInject.getDialogView(this);
			break;
		case R.id.include_yuyue_headright:
			startActivity(new Intent(this, Zhuanjia_listActivity.class)
					.putExtra("ksid", wenzhang.getKeshiid()));
			break;
		case R.id.include_yy_time:
			ViewInject.getDateDialog(this, user_yuyue_time);
			break;
		// Name, phone and time must be non-empty after trimming, and a department other than the
		// 请选择科室 placeholder must be chosen, before the booking is sent.
		case R.id.include_yy_submit:
			String n = user_yuyue_name.getText().toString().trim();
			String t = user_yuyue_tel.getText().toString().trim();
			String m = user_yuyue_time.getText().toString().trim();
			String ksname = spinner_ks.getSelectedItem().toString();
			if (n.equals("") || t.equals("") || m.equals("")
					|| ksname.equals("请选择科室") || ksname.equals("")) {
				ViewInject.toast("请输入预约完整信息");
			} else {
				yuyueImpl.getYuyue(n, t, "", m, "", "", uid, ksname);
			}
			break;
		// Clears the text fields only; the spinner keeps its selection.
		case R.id.include_yy_clear:
			user_yuyue_name.setText("");
			user_yuyue_tel.setText("");
			user_yuyue_time.setText("");
			break;
		}

	}
	/**
	 * Builds and initialises the window on the first call only, then shows it anchored to the
	 * tapped view, passing 100.
	 */
	private void showMoreWindow(View view) {
		if (mMoreWindow == null) {
			mMoreWindow = new MoreWindow(this);
			mMoreWindow.init();
		}
		mMoreWindow.showMoreWindow(view, 100);
	}
}
