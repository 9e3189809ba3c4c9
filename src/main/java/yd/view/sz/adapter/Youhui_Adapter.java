/*
 * Binds YhNewList items to rows that show the name and a flag icon chosen from the item's flag,
 * with the img button hidden. Row clicks go to the static listener with the flag string fg. The
 * img button reports onItemSubViewClick with the position it was bound at. add and remove change
 * the list and report the changed rows to the RecyclerView.
 */
package yd.view.sz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import yd.view.sz.R;
import yd.view.sz.bean.YhNewList;
import yd.view.sz.view.ItemClickListener;

public class Youhui_Adapter extends RecyclerView.Adapter<Youhui_Adapter.ViewHolder>{
	private List<YhNewList> yhLists;
	private Context mContext;
	/**
	 * Static, so all instances share the listener and flag from the latest setItemClickListener
	 * call; a screen or tab sets them again whenever it comes to the front.
	 */
	private static ItemClickListener mItemClickListener;
	private static String fg;//点击回调时传回的标识

	public static class ViewHolder extends RecyclerView.ViewHolder{
		public TextView title;
		public ImageButton img;
		public ImageButton flag;
		
		public ViewHolder(View itemView){
			super(itemView);
			title=(TextView) itemView.findViewById(R.id.list_item_text_title);
			img=(ImageButton) itemView.findViewById(R.id.list_item_imgbtn_tel);
			flag=(ImageButton) itemView.findViewById(R.id.list_item_imgbtn_flag);
			
			itemView.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					if(null!=mItemClickListener){
						mItemClickListener.onItemClick(itemView, getAdapterPosition(),fg);
					}
				}
			});
		}
	}
	
	public Youhui_Adapter(Context context,List<YhNewList> yhLists){
		this.yhLists=yhLists;
		this.mContext=context;
	}

	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view=View.inflate(parent.getContext(), R.layout.listview_item, null);
		final ViewHolder holder=new ViewHolder(view);
		return holder;
	}

	public void onBindViewHolder(final ViewHolder holder, final int position) {
		holder.title.setText(yhLists.get(position).getName());
		// Visibility is set on every bind because holders are recycled and may keep state from an
		// earlier row.
		holder.flag.setVisibility(View.VISIBLE);
		holder.img.setVisibility(View.GONE);
		// "活动" or "h" gives huo, "淘宝" or "t" gives tao, and any other flag also falls back to huo.
		if(yhLists.get(position).getFlag().equals("活动")||yhLists.get(position).getFlag().equals("h")){
			holder.flag.setImageResource(R.drawable.huo);
		}else{
			if(yhLists.get(position).getFlag().equals("淘宝")||yhLists.get(position).getFlag().equals("t")){
				holder.flag.setImageResource(R.drawable.tao);
			}else{
				holder.flag.setImageResource(R.drawable.huo);
			}
		}
		// Uses the position captured at bind time rather than the holder's current adapter
		// position.
		holder.img.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				if(null!=mItemClickListener){
					mItemClickListener.onItemSubViewClick(holder.img, position);
				}
			}
		});
	}
	
	public void setItemClickListener(ItemClickListener mItemClickListener,String fg){
		Youhui_Adapter.fg=fg;
		Youhui_Adapter.mItemClickListener=mItemClickListener;
	}

	public int getItemCount() {
		return yhLists.size();
	}
	
	/**
	 * Appends every item and notifies them all as inserted after the rows already listed; position
	 * is not used.
	 */
	public void add(List<YhNewList> items,int position){
		yhLists.addAll(items);
		// With 5 rows, adding 3 makes the size 8, so the insert starts at 8-3=5 and counts 3.
		notifyItemRangeInserted(yhLists.size()-items.size(), items.size());
	}
	
	/**
	 * The item's index is taken before removal so the removed row can be reported; the item is
	 * expected to be in the list.
	 */
	public void remove(YhNewList item){
		int position=yhLists.indexOf(item);
		yhLists.remove(position);
		notifyItemRemoved(position);
	}
}
