/*
 * Requests pages of list items through XmjbPersenterImpl, which answers through the IXmjbView
 * callbacks, and shows them in a horizontally laid-out RecyclerView. pageNum is the shared state.
 * The adapter's load-more callback raises it and schedules the next request a second later.
 * setXmjb reads it to choose between replacing the adapter, on page 1, and appending.
 */
package yd.view.sz.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.socks.library.KLog;

import java.util.List;

import yd.view.sz.Iview.IXmjbView;
import yd.view.sz.Presenter.impl.XmjbPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.adapter.Test_Adapter;
import yd.view.sz.bean.Xmjb;
import yd.view.sz.bean.XmjbList;
import yd.view.sz.refresh.EndlessRecyclerOnScrollListener;
import yd.view.sz.view.FullyLinearLayoutManager;

public class Test extends Activity implements IXmjbView{


	private XmjbPersenterImpl xmjbImpl;
	private int pageNum = 1;
	private List<XmjbList> list_xmjb;
	private Test_Adapter adapter = new Test_Adapter(this, list_xmjb);
	private LinearLayoutManager mLinearLayoutManager;
	private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
		@Override
		public void onLoadNextPage(View view) {
		}
	};
	RecyclerView recycler_view;
	private TextView load;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		init();
	}

	private void init() {
		load = (TextView) findViewById(R.id.load_text);
		recycler_view = (RecyclerView) findViewById(R.id.recyclerView);
		xmjbImpl = new XmjbPersenterImpl(this);

		// Starts with page 1 and empty filter strings. The result arrives later through setXmjb.
		xmjbImpl.getXmjb("", "", pageNum);
		adapter.xs_flag = false;
		FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this,LinearLayoutManager.HORIZONTAL);
		recycler_view.setLayoutManager(fullyLinearLayoutManager);

		// 加载更多的回调
		adapter.setOnLoadingMoreListener(new Test_Adapter.OnLoadingMoreListener() {
			@Override
			public void onLoadingMore(int position) {
				// pageNum rises at once, but the delayed request reads it only when it runs. Two
				// load-more calls within a second therefore both request the latest page.
				pageNum++;
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						xmjbImpl.getXmjb("", "", pageNum);
					}
				},1000);
				// This check runs before the delayed request. When pageNum goes from 3 to 4,
				// xs_flag is set as page 4 is requested, not when it arrives.
				if (pageNum==4) {
					adapter.xs_flag = true;
				}
			}

		});

	}




	/**
	 * The loading and error callbacks of IXmjbView do nothing here.
	 */
	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showError() {

	}

	@Override
	public void setXmjb(Xmjb xmjb) {
		if (pageNum == 1) {
			adapter = new Test_Adapter(this, xmjb.getNewlist());
			recycler_view.setAdapter(adapter);
			list_xmjb = xmjb.getNewlist();
		} else {
			if (xmjb.getNewlist().size() != 0) {
				KLog.i(xmjb.getNewlist().get(0).getName());
			}
			// The second argument is pageNum times five, e.g. 15 for page 3.
			adapter.add(xmjb.getNewlist(), pageNum * 5);
		}
		adapter.notifyDataSetChanged();
	}
}
