/*
 * Lists articles in a pull-to-refresh RecyclerView, asking AnliPersenterImpl for one page at a
 * time by ksid and page number. The presenter answers through the IAnliView callbacks: page 1
 * replaces the adapter and later pages are appended. The opening request, a spinner change or a
 * pull-down refresh set pageNum to 1, and a pull-up load raises it. pageNum is the shared state
 * that decides between replacing and appending. Tapping an item opens Web_Activity with that
 * article's id.
 */
package yd.view.sz.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.List;

import yd.view.sz.Iview.IAnliView;
import yd.view.sz.Presenter.impl.AnliPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.adapter.NewsList_Adapter;
import yd.view.sz.bean.News;
import yd.view.sz.bean.NewsList;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.ExpandFooterView;
import yd.view.sz.view.ExpandHeaderView;
import yd.view.sz.view.ItemClickListener;

public class Anli_Activity extends IBaseActivity implements IAnliView,
		BaseHeaderView.OnRefreshListener, BaseFooterView.OnLoadListener,
		ItemClickListener {
	private AnliPersenterImpl anli_Impl;
	@Bind(R.id.include_spinner1)
	Spinner spinner_ks;
	@Bind(R.id.include_spinner2)
	Spinner spinner_fl;
	@Bind(R.id.include_spinner3)
	Spinner spinner_time;
	@Bind(R.id.include_bottom_recyid)
	RecyclerView Recy_botmGridview;
	@Bind(R.id.pullable_recyid)
	RecyclerView pullableRecyid;
	/**
	 * Filter sent with every request; it starts from the intent's "ksid" extra and is replaced
	 * when the first spinner changes.
	 */
	private String ksid;
	private NewsList_Adapter adapter;
	/**
	 * 1-based page of the next request; setAnli reads it to choose between replacing and
	 * appending.
	 */
	private int pageNum = 1;
	@Bind(R.id.recy_header)
	ExpandHeaderView Header;
	@Bind(R.id.recy_footer)
	ExpandFooterView Footer;
	@Bind(R.id.view_head_youhui)
	View view_head;
	@Bind(R.id.head_text_name)
	TextView headName;
	/**
	 * Holds the list from the latest page-1 reply, and later pages are not added to it;
	 * onItemClick reads article ids from it.
	 */
	private List<NewsList> list_anli;


	@Override
	public void initWidget() {
		setContentView(R.layout.recyclerview);
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		anli_Impl = new AnliPersenterImpl(this);
		ksid = getIntent().getStringExtra("ksid");

		headName.setText("成功案例");
		select(spinner_ks, R.array.youhui_ks);
		// The second filter spinner is hidden; the first spinner and the time spinner both trigger
		// reloads through select.
		spinner_fl.setVisibility(View.GONE);
		view_head.setVisibility(View.VISIBLE);
		select(spinner_time, R.array.times);
		sprinner_check(ksid, spinner_ks);
		anli_Impl.getAnli(ksid, pageNum);
		Header.setOnRefreshListener(this);
		Footer.setOnLoadListener(this);
	}

	@Override
	public void showLoading() {
		// The progress dialog is created on first use and shown again after that.
		if (pd == null)
			pd = ViewInject.getProgress(this);
		else
			pd.show();
	}

	@Override
	public void hideLoading() {
		pd.dismiss();
	}

	@Override
	public void showError() {

	}

	@Override
	public void setAnli(News anli) {
		// The layout manager is set once, with the first reply, so a later page keeps the scroll.
		if (adapter == null) setRecy_ALy(pullableRecyid);
		// Page 1 builds a fresh adapter and list. A later page is appended only when it has at
		// least one item, so an empty page leaves the list unchanged; for example pageNum 3 calls
		// adapter.add(list, 15).
		if (pageNum == 1) {
			adapter = new NewsList_Adapter(anli.getNewlist());
			pullableRecyid.setAdapter(adapter);
			list_anli = anli.getNewlist();
		} else if (anli.getNewlist().size() != 0) {
			adapter.add(anli.getNewlist(), pageNum * 5);
		}
		adapter.notifyDataSetChanged();
		// The click listener is set again on every reply because a page-1 reply replaces the
		// adapter object.
		adapter.setItemClickListener(this, "anli_list");
	}

	private void select(final Spinner sp, int resid) {
		setting_spinner(sp, resid);
		sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int position, long id) {

				// Only the first spinner changes ksid, while a change on either spinner restarts
				// at page 1 with the current filter.
				if (sp.equals(spinner_ks)) {
					ksid = select_sprks(position, "ks");
				}
				pageNum = 1;
				anli_Impl.getAnli(ksid, pageNum);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

	}

	@Override
	public void onItemClick(View view, int postion, String flag) {

		// The flag matches the one given to setItemClickListener and tells clicks from this list
		// apart.
		if (flag.equals("anli_list")) {

			startActivity(new Intent(this, Web_Activity.class).putExtra("wzid",
					list_anli.get(postion).getId()).putExtra("head", "成功案例"));
		}
	}

	@Override
	public void onItemLongClick(View view, int postion) {

	}

	@Override
	public void onItemSubViewClick(View view, int postion) {

	}

	@Override
	public void onLoad(BaseFooterView baseFooterView) {
		// The page number goes up right away (once a first page is shown), and the request runs
		// 500 ms later with whatever pageNum is at that point.
		if (adapter != null) pageNum++;
		Footer.postDelayed(new Runnable() {
			@Override
			public void run() {
				anli_Impl.getAnli(ksid, pageNum);
				// stopLoad runs right after getAnli returns, not when setAnli receives the reply.
				Footer.stopLoad();

			}
		}, 500);
	}

	@Override
	public void onRefresh(BaseHeaderView baseHeaderView) {
		// Reset before the delay so that the delayed request, and the setAnli reply to it, both
		// see page 1 and replace the list.
		pageNum = 1;
		Header.postDelayed(new Runnable() {
			@Override
			public void run() {
				anli_Impl.getAnli(ksid, pageNum);
				Header.stopRefresh();
			}
		}, 500);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (adapter != null) adapter.setItemClickListener(this, "anli_list");
		// Page tracking: onPageStart here pairs with onPageEnd in onPause under the same page
		// name.
		MobclickAgent.onPageStart("案例页面"); //统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("案例页面");
	}

}
