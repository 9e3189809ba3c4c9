/*
 * Shows a filterable, paged list of items fetched by XmjbPersenterImpl with the current ksid, flag
 * and pageNum. The presenter answers through setXmjb, showLoading and hideLoading. Spinner changes
 * and pull-to-refresh reset pageNum to 1 and re-request. Load-more advances pageNum. setXmjb
 * replaces the list on page 1 and appends otherwise. Item clicks open one of two detail screens
 * chosen by the item's type.
 */
package yd.view.sz.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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

import de.greenrobot.event.EventBus;

import java.util.List;

import yd.view.sz.Iview.IXmjbView;
import yd.view.sz.Presenter.impl.XmjbPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.adapter.Xmjb_Adapter;
import yd.view.sz.bean.Xmjb;
import yd.view.sz.bean.XmjbList;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.FirstEvent;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.ExpandFooterView;
import yd.view.sz.view.ExpandHeaderView;
import yd.view.sz.view.FullyLinearLayoutManager;
import yd.view.sz.view.ItemClickListener;

public class Xmjb_Activity extends IBaseActivity implements IXmjbView, ItemClickListener, BaseFooterView.OnLoadListener, BaseHeaderView.OnRefreshListener {

	private Xmjb_Adapter adapter;
	private XmjbPersenterImpl xmjbImpl;
	private List<XmjbList> list_xmjb;
	/**
	 * pageNum is shared by the spinners, the header, the footer and setXmjb. A value of 1 makes
	 * the next result replace the adapter instead of appending.
	 */
	private int pageNum = 1;
	private String flag = ""; //分类筛选条件
	private String ksid = ""; //科室id
	@Bind(R.id.pullable_recyid)
	RecyclerView pullableRecyid;
	@Bind(R.id.head_text_name)
	TextView head;
	@Bind(R.id.include_spinner3)
	Spinner spinner_time;
	@Bind(R.id.include_spinner2)
	Spinner spinner_fl;
	@Bind(R.id.include_spinner1)
	Spinner spinner_ks;
	@Bind(R.id.view_head_youhui)
	View view_head_youhui;
	@Bind(R.id.view_botm_recy)
	View view_botm;
	@Bind(R.id.recy_footer)
	ExpandFooterView Footer;
	@Bind(R.id.recy_header)
	ExpandHeaderView Header;

	@Override
	@Nullable
	public void initWidget() {
		setContentView(R.layout.recyclerview);
		// Views must be bound before init, which uses every bound field.
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		Intent it = getIntent();
		// The department id from the launching intent is the first filter. A later selection in
		// spinner_ks overwrites it.
		ksid = it.getStringExtra("ksid");
		head.setText("疾病项目");
		// select fills a spinner from an array resource and attaches a listener that reloads page
		// 1 with the updated filters.
		select(spinner_ks, R.array.youhui_ks);
		select(spinner_ks, R.array.youhui_ks);
		select(spinner_fl, R.array.yibao);
		select(spinner_time, R.array.times);
		xmjbImpl = new XmjbPersenterImpl(this);
		sprinner_check(ksid, spinner_ks);

		// Requests the first page with the intent's ksid and an empty flag.
		xmjbImpl.getXmjb(ksid, flag, pageNum);
		FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL);
		pullableRecyid.setLayoutManager(fullyLinearLayoutManager);
		view_head_youhui.setVisibility(View.VISIBLE);
		Footer.setOnLoadListener(this);
		Header.setOnRefreshListener(this);
	}

	@Override
	public void setXmjb(Xmjb xmjb) {
		// Page 1 builds a new adapter and keeps list_xmjb pointing at that page's list, which
		// onItemClick indexes. A later page is passed to add with pageNum times five, e.g. 15 for
		// page 3. An empty later page shows view_botm, and the next page 1 hides it again.
		if (pageNum == 1) {
			adapter = new Xmjb_Adapter(this, xmjb.getNewlist());
			pullableRecyid.setAdapter(adapter);
			list_xmjb = xmjb.getNewlist();
			view_botm.setVisibility(View.GONE);
		} else {
			if (xmjb.getNewlist().size() != 0) {
				adapter.add(xmjb.getNewlist(), pageNum * 5);
			} else {
				view_botm.setVisibility(View.VISIBLE);
			}
		}
		adapter.notifyDataSetChanged();
		// The listener is set again because page 1 replaces the adapter.
		adapter.setItemClickListener(this, "xmjb");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume posts a FirstEvent carrying the R.string.jbxm text to the default EventBus.
		EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.jbxm)));
		// adapter stays null until the first result arrives.
		if (adapter != null) adapter.setItemClickListener(this, "xmjb");
		MobclickAgent.onPageStart("疾病项目列表页面"); //统计页面          ----友盟统计
		MobclickAgent.onResume(this);          //统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("疾病项目列表页面");
		MobclickAgent.onPause(this);
	}


	@Override
	public void showLoading() {
		// The dialog is created only once. Later calls show it again, and hideLoading dismisses
		// that same instance.
		if (pd == null) {
			pd = ViewInject.getProgress(this);
		} else {
			pd.show();
		}
	}

	@Override
	public void hideLoading() {
		// pd comes from IBaseActivity and is only created in showLoading, so this expects
		// showLoading to have run first.
		pd.dismiss();
	}

	@Override
	public void showError() {

	}

	private FullyLinearLayoutManager setRecyLy(RecyclerView recyclerView) {
		FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(fullyLinearLayoutManager);
		recyclerView.setHasFixedSize(true);
		return fullyLinearLayoutManager;
	}

	//加载更多
	@Override
	public void onLoad(final BaseFooterView footerView) {
		// pageNum is raised before the 500 ms delay, so the request asks for the next page; until a
		// first page is shown it asks for page 1 again. stopLoad runs right after the request is
		// issued, not when its result arrives.
		if (adapter != null) pageNum++;
		Footer.postDelayed(new Runnable() {
			@Override
			public void run() {
				xmjbImpl.getXmjb(ksid, flag, pageNum);
				Footer.stopLoad();
			}
		}, 500);
	}

	//刷新
	@Override
	public void onRefresh(final BaseHeaderView headerView) {
		// The reset happens before the delay, so the result replaces the list. stopRefresh runs as
		// soon as the request is issued, not when the data arrives.
		pageNum = 1;
		Header.postDelayed(new Runnable() {
			@Override
			public void run() {
				xmjbImpl.getXmjb(ksid, flag, pageNum);
				Header.stopRefresh();
			}
		}, 500);
	}

	/**
	 * spinner操作
	 *
	 * @param sp 对应spinner控件
	 */
	private void select(final Spinner sp, int resid) {
		setting_spinner(sp, resid);
		sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The spinner's identity decides which filter is updated. select_sprks maps the
				// position with the key "ks" or "fg". spinner_time updates neither filter but
				// still reloads page 1.
				if (sp.equals(spinner_ks)) {
					ksid = select_sprks(position, "ks");
				}
				if (sp.equals(spinner_fl)) {
					flag = select_sprks(position, "fg");
				}
				pageNum = 1;
				xmjbImpl.getXmjb(ksid, flag, pageNum);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	@Override
	public void onItemClick(View view, int postion, String flag) {
		// Only the xmjb tag is handled. Type "1" opens Xmzd_Activity, and any other type opens
		// Jbzd_Activity, each with the item's id. postion indexes list_xmjb with no offset.
		if (flag.equals("xmjb"))
			if (list_xmjb.get(postion).getType().equals("1")) {
				startActivity(new Intent(this,
						Xmzd_Activity.class).putExtra("id",
						list_xmjb.get(postion).getId()));
			} else {
				startActivity(new Intent(this,
						Jbzd_Activity.class).putExtra("id",
						list_xmjb.get(postion).getId()));
			}
	}

	@Override
	public void onItemLongClick(View view, int postion) {

	}

	@Override
	public void onItemSubViewClick(View view, int postion) {

	}


}
