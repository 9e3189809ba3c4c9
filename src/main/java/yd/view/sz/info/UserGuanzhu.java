/*
 * Shows the logged-in user's followed items in one RecyclerView, with three radio tabs that switch
 * between type "5" (Xmjb_Adapter), type "3" (experts, Zhuanjia_Adapter) and type "4" (news). The
 * stored member id, the current tab code tp and page go to MyGuanzhuPersenterImpl.getGuanzhu. The
 * IMyGuanzhuView callbacks setxm, setzj and setwz each take one page of results. On page 1 they
 * install a fresh adapter, and on later pages they append to the existing one. The footer's onLoad
 * advances page for the next request. The lists kept from page 1 back the click and long-click
 * handlers.
 */
package yd.view.sz.info;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.ybao.pullrefreshview.layout.BaseFooterView;

import java.util.List;

import yd.view.sz.Iview.IMyGuanzhuView;
import yd.view.sz.Presenter.impl.MyGuanzhuPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.activity.Jbzd_Activity;
import yd.view.sz.activity.Web_Activity;
import yd.view.sz.activity.Xmzd_Activity;
import yd.view.sz.activity.ZhuanJia_zdActivity;
import yd.view.sz.adapter.NewsList_Adapter;
import yd.view.sz.adapter.Xmjb_Adapter;
import yd.view.sz.adapter.Zhuanjia_Adapter;
import yd.view.sz.bean.NewsList;
import yd.view.sz.bean.News_Gz;
import yd.view.sz.bean.XmjbList;
import yd.view.sz.bean.Xmjb_Gz;
import yd.view.sz.bean.Zhuanjia;
import yd.view.sz.bean.ZjList;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.ExpandFooterView;
import yd.view.sz.view.FullyLinearLayoutManager;
import yd.view.sz.view.ItemClickListener;
import yd.view.sz.view.MyRadioButton;

public class UserGuanzhu extends IBaseActivity implements
		IMyGuanzhuView, ItemClickListener,BaseFooterView.OnLoadListener {

	private RecyclerView recyclerView;
	private NewsList_Adapter newsadapter;
	private Zhuanjia_Adapter zjadapter;
	private Xmjb_Adapter xmadapter;
	private TextView head;
	private RadioGroup rg;
	/**
	 * tp holds the current tab's type code ("5", "3" or "4"), which onLoad and the unfollow dialog
	 * reuse; mid is the member id and is "0" when no login is stored.
	 */
	private String tp, mid;
	/**
	 * These lists are captured from each tab's page-1 result, and onItemClick and onItemLongClick
	 * index into them by adapter position.
	 */
	private List<ZjList> list_zj;
	private List<NewsList> list_new;
	private List<XmjbList> list_xm;
	private MyGuanzhuPersenterImpl Impl;
	private ProgressDialog pd;
	private LiteHttp lite;
	private ViewPager vp;
	private MyRadioButton rb1,rb2,rb3;
	private ExpandFooterView recy_footer;
	/**
	 * Page numbers start at 1; every tab switch resets page to 1 and each onLoad advances it by
	 * one.
	 */
	private int page=1;

	@Override
	public void initWidget() {
		setContentView(R.layout.user_guanzhu);
		init();
	}

	private void init() {
		head = (TextView) findViewById(R.id.head_text_name);
		rg = (RadioGroup) findViewById(R.id.user_guanzhu_rg);
		rb1=(MyRadioButton)findViewById(R.id.user_guanzhu_rb1);
		rb2=(MyRadioButton)findViewById(R.id.user_guanzhu_rb2);
		rb3=(MyRadioButton)findViewById(R.id.user_guanzhu_rb3);
		recy_footer = (ExpandFooterView)findViewById(R.id.recy_footer_myguanzhu);
		recyclerView = (RecyclerView) findViewById(R.id.user_guanzhu_recyclerView);
		// The "0" default marks a logged-out user, and isdl checks for it before any request.
		mid = PreferenceHelper.readString(UserGuanzhu.this, "denglu", "mid",
				"0");
		Impl = new MyGuanzhuPersenterImpl(UserGuanzhu.this);
		FullyLinearLayoutManager Manager = new FullyLinearLayoutManager(this,
				5);
		recyclerView.setLayoutManager(Manager);
		recyclerView.setHasFixedSize(true);
		// This activity receives the footer's load-more events through onLoad.
		recy_footer.setOnLoadListener(this);
		head.setText("我的关注");
		lite = LiteHttp.newApacheHttpClient(null);
		// The first tab is type "5", so tp is set before the first load and before any radio
		// change.
		tp = "5";
		isdl(mid, "5");
		// Each case sets tp before requesting so that later onLoad and long-click calls follow the
		// new tab. It also resets page so the response replaces the adapter instead of appending
		// to it.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.user_guanzhu_rb1:
					tp = "5";
					page=1;
					isdl(mid, "5");
					break;
				case R.id.user_guanzhu_rb2:
					tp = "3";
					page=1;
					isdl(mid, "3");
					break;
				case R.id.user_guanzhu_rb3:
					tp = "4";
					page=1;
					isdl(mid, "4");
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Every request is gated on login: when mid is "0" only a toast appears; otherwise the
	 * presenter is asked for type tp1 at the current page field.
	 */
	private void isdl(String mid1, String tp1) {
		if (mid1.equals("0"))
			ViewInject.toast("请先登录");
		else
			Impl.getGuanzhu(tp1, mid1,page);
	}
	/**
	 * Fetches one page of followed items directly with LiteHttp, as a GET with ac, uid, type and
	 * page. On success it builds the adapter that matches the type, and any type other than "5" or
	 * "3" is parsed as News_Gz. The listener captures the type and page parameters, so the
	 * response is handled with the values from request time.
	 */
	private void getGuanzhu(String mid, String type,int page){
		pd = ViewInject.getProgress(UserGuanzhu.this);
		StringRequest req = (StringRequest) new StringRequest(
				"http://wap.site.example/plus/loadapp.php")
				.setMethod(HttpMethods.Get);
		req.addUrlParam("ac", "myguangzhu");
		req.addUrlParam("uid", mid);
		req.addUrlParam("type", type);
		req.addUrlParam("page", page+"");
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			@Override
			public void onSuccess(String s, Response<String> response) {
				try {
					if (type.equals("5")) {
						Xmjb_Gz xm = GsonUtils.getSingleBean(s, Xmjb_Gz.class);
						xmadapter = new Xmjb_Adapter(UserGuanzhu.this, xm.getJblist());
						// An empty list hides the RecyclerView on every page here, whereas setxm
						// hides it only on page 1.
						if (xm.getJblist().size() == 0) {
							recyclerView.setVisibility(View.GONE);
						} else {
							if (page==1) {
								recyclerView.setVisibility(View.VISIBLE);
								recyclerView.setAdapter(xmadapter);
							}else{
								// The second argument is page*5, for example 10 for page 2 and 15
								// for page 3.
								xmadapter.add(xm.getJblist(),page*5);
							}
						}
						
					} else if (type.equals("3")) {
						Zhuanjia zj = GsonUtils.getSingleBean(s, Zhuanjia.class);
						zjadapter = new Zhuanjia_Adapter(UserGuanzhu.this,
								zj.getZjlist());
						if (zj.getZjlist().size() == 0) {
							recyclerView.setVisibility(View.GONE);
						} else {
							if (page==1) {
								recyclerView.setVisibility(View.VISIBLE);
								recyclerView.setAdapter(zjadapter);
							}else{
								zjadapter.add(zj.getZjlist(),page*5);
							}
						}
					} else {
						News_Gz gz = GsonUtils.getSingleBean(s, News_Gz.class);
						newsadapter = new NewsList_Adapter(gz.getXwlist());
						if (gz.getXwlist().size() == 0) {
							recyclerView.setVisibility(View.GONE);
						} else {
							if (page==1) {
								recyclerView.setVisibility(View.VISIBLE);
								recyclerView.setAdapter(newsadapter);
							}else{
								newsadapter.add(gz.getXwlist(),page*5);
							}
						}
					}
					pd.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException e, Response<String> res) {
				pd.dismiss();
			}
		}));
	}
	/**
	 * Click listeners are re-registered on whichever adapters exist, because a tab's adapter stays
	 * null until that tab has a non-empty first page. The page-start tracking is paired with
	 * onPageEnd in onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (xmadapter != null) xmadapter.setItemClickListener(this, "xmjb");
		if (zjadapter != null) zjadapter.setItemClickListener(this, "zj");
		if (newsadapter != null) newsadapter.setItemClickListener(this, "news");
		MobclickAgent.onPageStart("我的关注页面"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的关注页面");
		MobclickAgent.onPause(this);
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public void showError() {
	}

	/**
	 * When page 1 is empty the list is hidden. When page 1 has data, the adapter is replaced, the
	 * list is kept for click lookup and the footer is shown. A later page with entries is appended
	 * at page*5, for example 15 on page 3, and a later empty page hides the footer.
	 */
	@Override
	public void setzj(Zhuanjia zj) {
		if (zj.getZjlist().size() == 0&&page==1) {
			recyclerView.setVisibility(View.GONE);
		} else {
			setRecy_ALy(recyclerView);
			if (page==1) {
				zjadapter = new Zhuanjia_Adapter(UserGuanzhu.this,
						zj.getZjlist());
				list_zj = zj.getZjlist();
				recyclerView.setVisibility(View.VISIBLE);
				recyclerView.setAdapter(zjadapter);
				recy_footer.setVisibility(View.VISIBLE);
			}else{
				if (zj.getZjlist().size()!=0) {
					zjadapter.add(zj.getZjlist(),page*5);
				}else{
					recy_footer.setVisibility(View.GONE);
				}
			}
			
		}
		if (zjadapter != null) zjadapter.setItemClickListener(this, "zj"); // none yet when the first page is empty
	}

	/**
	 * Applies the same page rules as setzj to news entries and NewsList_Adapter.
	 */
	@Override
	public void setwz(News_Gz news) {
		if (news.getXwlist().size() == 0&&page==1) {
			recyclerView.setVisibility(View.GONE);
		} else {
			setRecy_ALy(recyclerView);
			if (page==1) {
				newsadapter = new NewsList_Adapter(news.getXwlist());
				list_new = news.getXwlist();
				recyclerView.setVisibility(View.VISIBLE);
				recyclerView.setAdapter(newsadapter);
				recy_footer.setVisibility(View.VISIBLE);
			}else{
				if (news.getXwlist().size()!=0) {
					newsadapter.add(news.getXwlist(),page*5);
				}else{
					recy_footer.setVisibility(View.GONE);
				}
			}
			
		}
		if (newsadapter != null) newsadapter.setItemClickListener(this, "news"); // none yet when the first page is empty
	}

	/**
	 * Applies the same page rules as setzj to Xmjb entries and Xmjb_Adapter.
	 */
	@Override
	public void setxm(Xmjb_Gz xmjb) {
		if (xmjb.getJblist().size() == 0&&page==1) {
			recyclerView.setVisibility(View.GONE);
		} else {

			setRecy_ALy(recyclerView);
			if (page==1) {
				xmadapter = new Xmjb_Adapter(UserGuanzhu.this, xmjb.getJblist());
				list_xm = xmjb.getJblist();
				recyclerView.setVisibility(View.VISIBLE);
				recyclerView.setAdapter(xmadapter);
				recy_footer.setVisibility(View.VISIBLE);
			}else{
				if (xmjb.getJblist().size()!=0) {
					xmadapter.add(xmjb.getJblist(),page*5);
				}else{
					recy_footer.setVisibility(View.GONE);
				}
			}
			
		}
		if (xmadapter != null) xmadapter.setItemClickListener(this, "xmjb"); // none yet when the first page is empty
	}

	/**
	 * flag names the adapter that raised the click. Xmjb entries of type "1" open Xmzd_Activity
	 * and all other types open Jbzd_Activity. News opens Web_Activity with a fixed head title, and
	 * any other flag is treated as an expert.
	 */
	@Override
	public void onItemClick(View view, int postion, String flag) {
		if (flag.equals("xmjb")) {
			if (list_xm.get(postion).getType().equals("1"))
				startActivity(new Intent(UserGuanzhu.this, Xmzd_Activity.class)
						.putExtra("id", list_xm.get(postion).getId()).putExtra(
								"head", list_xm.get(postion).getName()));
			else {
				Intent intent = new Intent(UserGuanzhu.this,
						Jbzd_Activity.class);
				intent.putExtra("id", list_xm.get(postion).getId());
				intent.putExtra("head", list_xm.get(postion).getName());
				startActivity(intent);
			}
		} else if (flag.equals("news"))
			startActivity(new Intent(UserGuanzhu.this, Web_Activity.class)
					.putExtra("wzid", list_new.get(postion).getId()).putExtra(
							"head", "我的关注"));
		else {
			startActivity(new Intent(UserGuanzhu.this, ZhuanJia_zdActivity.class).putExtra("head", list_zj.get(postion).getTitle()).putExtra("zjid", list_zj.get(postion).getId()));
		}
	}

	/**
	 * Shows a cancelable dialog whose single neutral button unfollows the pressed item. The
	 * adapter and list are chosen by the current tab code tp, not by a flag.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onItemLongClick(View view, final int postion) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AppTheme_TimeDialog);
		builder.setCancelable(true);
		builder.setNeutralButton("取消关注", new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				// update receives the entry's id and status, plus its type for Xmjb, read from the
				// list; the same entry object is then removed from the adapter.
				if (tp.equals("3")) {
					zjadapter.update(postion, mid, list_zj.get(postion).getId(), list_zj.get(postion).getStatus());
					zjadapter.remove(list_zj.get(postion));
				}else if (tp.equals("5")) {
					xmadapter.update(postion, mid, list_xm.get(postion).getId(), list_xm.get(postion).getStatus(), list_xm.get(postion).getType());
					xmadapter.remove(list_xm.get(postion));
				}else{
					newsadapter.update(postion, mid, list_new.get(postion).getId(), list_new.get(postion).getStatus());
					newsadapter.remove(list_new.get(postion));
				}
			}
		});
		builder.create();
		builder.show();
	}

	@Override
	public void onItemSubViewClick(View view, int postion) {
	}

	/**
	 * page is advanced before the post, so the posted request asks for the next page of the
	 * current tab. An empty result does not stop the count, so the next load after an empty page 3
	 * asks for page 4. stopLoad runs right after getGuanzhu returns.
	 */
	@Override
	public void onLoad(BaseFooterView baseFooterView) {
		page++;
		recy_footer.postDelayed(new Runnable() {

			@Override
			public void run() {
				KLog.i("page"+page);
				Impl.getGuanzhu(tp, mid,page);
				recy_footer.stopLoad();
			}
		}, 0);
	}

}
