/*
 * Lists news or feature items in one of three modes, chosen by the "head" extra. "科室动态" pages
 * department news from page 1. "技术优势" pages feature items from page 1. Any other title shows an
 * image carousel and pages news from page 2. Presenters fetch the data and call back setNews,
 * setTszl and setNews_Images, while showLoading and hideLoading wrap each request. Pull to refresh
 * resets the page and pull to load advances it, both after a 500 ms delay, and tapping an item
 * opens Web_Activity with its id.
 */
package yd.view.sz.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.List;

import yd.view.sz.Iview.INewsView;
import yd.view.sz.Iview.ITszlView;
import yd.view.sz.Presenter.impl.NewsPersenterImpl;
import yd.view.sz.Presenter.impl.TszlPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.adapter.NewsList_Adapter;
import yd.view.sz.bean.News;
import yd.view.sz.bean.NewsList;
import yd.view.sz.bean.TszlBean;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.ExpandFooterView;
import yd.view.sz.view.ExpandHeaderView;
import yd.view.sz.view.ItemClickListener;

public class News_Activity extends IBaseActivity implements INewsView,ITszlView,BaseHeaderView.OnRefreshListener,BaseFooterView.OnLoadListener, ItemClickListener {
	@Bind(R.id.recy_header_newslist) ExpandHeaderView recyheader;//头部刷新
	@Bind(R.id.recy_footer_newslist) ExpandFooterView recyFooter;//加载更多
	@Bind(R.id.pullable_recyid_newslist)RecyclerView Recy_Newslist;//新闻列表
	@Bind(R.id.head_ibtn_menu)ImageButton headMenu;//左上角菜单
	@Bind(R.id.head_text_name)TextView headName;//头部
	@Bind(R.id.view_vp_newslist)View view_vp_newslist;//vp轮播父布局
	@Bind(R.id.include_xmzd_fvp)ViewPager include_xmzd_fvp;//轮播
	NewsPersenterImpl newsImpl;//接口实现
	TszlPersenterImpl tszlImpl;//接口实现
	/**
	 * The next page to request. In the carousel mode it starts at 2, so page 1 is never requested
	 * there.
	 */
	int page = 1;//页数
	NewsList_Adapter newsList_adapter;//适配器
	private List<NewsList> list_news;
	String ksid;//科室id
	String name;//填标题

	@Override
	protected void onResume() {
		super.onResume();
		// Re-attaches this activity as the item listener when returning to the screen.
		if (newsList_adapter != null) newsList_adapter.setItemClickListener(this, "");
		// The analytics page name is the header text, so it matches the title set in init.
		MobclickAgent.onPageStart(headName.getText().toString()); // 统计页面
		MobclickAgent.onResume(this);// 统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(headName.getText().toString());
		MobclickAgent.onPause(this);
	}

	@Override
	public void initWidget() {
		setContentView(R.layout.newslist);
		// bind must follow setContentView, because the binder looks the views up in the inflated
		// layout.
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		
		newsImpl = new NewsPersenterImpl(this);
		tszlImpl = new TszlPersenterImpl(this);

		this.ksid = getIntent().getStringExtra("ksid");
		this.name = getIntent().getStringExtra("head");
		headName.setText(this.name);
		recyheader.setOnRefreshListener(this);
		recyFooter.setOnLoadListener(this);

		// The title string picks the mode. The same three-way check is repeated in onLoad and
		// onRefresh, and the "科室动态" check in setNews.
		if(this.name.equals("科室动态")){
			newsImpl.getNews(ksid, page);
			view_vp_newslist.setVisibility(View.GONE);
		}else if(this.name.equals("技术优势")){
			tszlImpl.getTszl(page);
			view_vp_newslist.setVisibility(View.GONE);
		}else {
			// page is set to 2 before the first request, and setNews treats page 2 as the first
			// page in this mode.
			page = 2;
			view_vp_newslist.setVisibility(View.VISIBLE);
			newsImpl.getNews_Images(ksid);
			newsImpl.getNews(ksid, page);
		}
	}

	@Override
	public void showLoading() {
		// Created once and shown again on later calls. hideLoading assumes this has run at least
		// once.
		if(pd == null){
			pd = ViewInject.getProgress(this);
		}else{
			pd.show();
		}
	}

	@Override
	public void hideLoading() {
		pd.dismiss();
	}

	@Override
	public void showError() {

	}

	//设置特色诊疗数据
	@Override
	public void setTszl(TszlBean tszl) {
		
		// The layout manager is set once, with the first reply, so a later page keeps the scroll.
		if (newsList_adapter == null) setRecy_ALy(Recy_Newslist);
		// Page 1 replaces the adapter. A later page is appended, with page*5 passed to add, for
		// example 15 for page 3.
		if (page == 1) {
			newsList_adapter = new NewsList_Adapter(tszl.getTszllist());
			Recy_Newslist.setAdapter(newsList_adapter);
			list_news = tszl.getTszllist();
		} else {

			// An empty page is not appended.
			if(tszl.getTszllist().size() != 0){
				newsList_adapter.add(tszl.getTszllist(), page * 5);
			}
		}
		newsList_adapter.notifyDataSetChanged();
		// Set after every reply, because the adapter may have just been replaced.
		newsList_adapter.setItemClickListener(News_Activity.this, "");
		
	}
	
	//设置新闻列表数据
	@Override
	public void setNews(News news) {
		if (newsList_adapter == null) setRecy_ALy(Recy_Newslist);
		if(this.name.equals("科室动态")){
			if (page == 1) {
				newsList_adapter = new NewsList_Adapter(news.getNewlist());
				Recy_Newslist.setAdapter(newsList_adapter);
				list_news = news.getNewlist();
			} else {
				if(news.getNewlist().size() != 0){
					newsList_adapter.add(news.getNewlist(), page * 5);
				}
			}
		}else{
			// In carousel mode page 2 creates the adapter. Later pages pass (page-1)*5 to add, for
			// example 10 for page 3.
			if (page == 2) {
				newsList_adapter = new NewsList_Adapter(news.getNewlist());
				Recy_Newslist.setAdapter(newsList_adapter);
				list_news = news.getNewlist();
			} else {
				if(news.getNewlist().size() != 0){
					newsList_adapter.add(news.getNewlist(), (page-1) * 5);
				}
			}
		}
		
		newsList_adapter.notifyDataSetChanged();
		newsList_adapter.setItemClickListener(News_Activity.this, "");
	}
	//设置轮播图片
	@Override
	public void setNews_Images(News news) {
		// Hands the carousel entries and the pager to addnews.
		addnews(news.getNewlist(), include_xmzd_fvp);
	}
	//加载更多
	@Override
	public void onLoad(BaseFooterView baseFooterView) {

		// Incremented before the delay, once a first page is shown. The runnable reads page when
		// it runs.
		if (newsList_adapter != null) page++;
		// Waits 500 ms, then requests the current page for the mode. stopLoad runs as soon as the
		// request is issued, not when the reply arrives.
		recyFooter.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (name.equals("科室动态")) {
					newsImpl.getNews(ksid,page);
				} else if (name.equals("技术优势")) {
					tszlImpl.getTszl(page);
				} else {
					newsImpl.getNews(ksid,page);
				}
				recyFooter.stopLoad();
			}
		}, 500);

	}
	//下拉刷新
	@Override
	public void onRefresh(BaseHeaderView baseHeaderView) {
		// Reset before the delay. The carousel branch moves it back to 2 inside the runnable and
		// also reloads the carousel images.
		page =1;
		recyheader.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (name.equals("科室动态")) {
					newsImpl.getNews(ksid,page);
				} else if (name.equals("技术优势")) {
					tszlImpl.getTszl(page);
				} else {
					page = 2;
					newsImpl.getNews(ksid,page);
					newsImpl.getNews_Images(ksid);
				}
				recyheader.stopRefresh();
			}
		}, 500);
	}

	//列表项点击跳转
	@Override
	public void onItemClick(View view, int postion, String flag) {
		// The tapped position indexes list_news, which is set when a first page replaces the
		// adapter. The item's id goes as wzid and the current title as head.
		startActivity(new Intent(this,Web_Activity.class).putExtra("wzid", list_news.get(postion).getId()).putExtra("head", name));
		
	}

	@Override
	public void onItemLongClick(View view, int postion) {
		
	}

	@Override
	public void onItemSubViewClick(View view, int postion) {
		
	}
}
