/*
 * Fills a ListView with YuyueList bookings: each row shows the department, user name, mobile, zj,
 * and the registration and booking dates formatted by SystemTool.getTime. getView reuses the
 * recycled row view when it gets one, keeping the row's child views in a ViewHolder stored as the
 * view's tag so they are looked up only once per inflated view.
 */
package yd.view.sz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import yd.view.sz.R;
import yd.view.sz.bean.YuyueList;
import yd.view.sz.tools.SystemTool;

public class YuyueAdapter extends BaseAdapter {
	private Context context;
	private List<YuyueList> list;

	public YuyueAdapter(Context context, List<YuyueList> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position serves as the id, so ids follow positions rather than items when the list
		// changes.
		return arg0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		final ViewHolder holder;
		// A null view means no row is left to recycle, so a new one is inflated and its child
		// views are cached in a new holder.
		if (v == null) {
			v = View.inflate(context, R.layout.user_yuyue, null);
			holder = new ViewHolder();
			holder.text_name = (TextView) v.findViewById(R.id.user_yuyue_name);
			holder.text_tel = (TextView) v.findViewById(R.id.user_yuyue_tel);
			holder.text_ks = (TextView) v.findViewById(R.id.user_yuyue_ks);
			holder.text_time1 = (TextView) v.findViewById(R.id.user_yuyue_time);
			holder.text_time2 = (TextView) v
					.findViewById(R.id.user_yuyue_time2);
			holder.tips = (TextView) v.findViewById(R.id.user_yuyue_tips);
			holder.zj = (TextView) v.findViewById(R.id.user_yuyue_zj);
			v.setTag(holder);
		} else {
			// Gets the holder that was stored when this view was first inflated.
			holder = (ViewHolder) v.getTag();
		}
		// Every field is set again on each call, because a recycled view still shows its previous
		// booking.
		holder.text_ks.setText(list.get(position).getKeshi());
		holder.text_name.setText(list.get(position).getUsername());
		holder.text_tel.setText(list.get(position).getMobile());
		holder.zj.setText(list.get(position).getYy_zj());
		holder.text_time1.setText(SystemTool.getTime(list.get(position).getReg_date()));
		holder.text_time2.setText(SystemTool.getTime(list.get(position).getYy_date()));
		// The tips view is made visible on every bind.
		holder.tips.setVisibility(View.VISIBLE);
		return v;
	}

	/**
	 * Holds the seven TextViews of one row view, so later getView calls skip findViewById.
	 */
	static class ViewHolder {
		private TextView text_name;
		private TextView text_tel;
		private TextView text_ks;
		private TextView text_time1;
		private TextView text_time2;
		private TextView tips;
		private TextView zj;
	}
}
