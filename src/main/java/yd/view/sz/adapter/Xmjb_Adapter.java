/*
 * Binds XmjbList items to RecyclerView rows that show a name, an intro, a banner image and a row
 * of tag chips built from the item's flag letters plus a booking count. Row clicks and long clicks
 * go to a static ItemClickListener, along with the flag string fg set in setItemClickListener.
 * update sends a follow or unfollow request through GuanZhuPersenterImpl with this adapter as its
 * view. The result returns through setGuanZhu_yes or setGuanZhu_no, which toast the outcome,
 * record it in the static map under the saved position and redraw that row.
 */
package yd.view.sz.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import yd.view.sz.Iview.IGuanZhuView;
import yd.view.sz.Presenter.impl.GuanZhuPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.bean.XmjbList;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.ItemClickListener;

public class Xmjb_Adapter extends RecyclerView.Adapter<Xmjb_Adapter.ViewHolder> implements IGuanZhuView{
	/**
	 * Kept by reference, so add and remove change the caller's list too.
	 */
	private List<XmjbList> xmjbLists;
	private Context mContext;
	/**
	 * Static, so every instance shares the listener and flag set by the latest
	 * setItemClickListener call; a screen sets them again whenever it comes to the front.
	 */
	private static ItemClickListener mItemClickListener;
	/**
	 * Chip labels for the row being bound; onBindViewHolder clears and rebuilds it on each bind.
	 */
	List<String> lt=new ArrayList<String>();
	private static HashMap<String, Object> map=new HashMap<String, Object>();
	/**
	 * Position from the latest update call, as a string; the result callbacks parse it back to
	 * pick the map key and the row to redraw.
	 */
	String s;
	private static String fg;//点击回调时传回的标识
	private String str_yb;
	public static class ViewHolder extends RecyclerView.ViewHolder{
		public TextView title;
		public TextView content;
		public SimpleDraweeView img;
		public ViewGroup ly;
		
		public ViewHolder(View itemView){
			super(itemView);
			title=(TextView) itemView.findViewById(R.id.xmjb_item_title);
			img=(SimpleDraweeView) itemView.findViewById(R.id.xmjb_item_tx);
			content=(TextView) itemView.findViewById(R.id.xmjb_item_content);
			ly=(ViewGroup) itemView.findViewById(R.id.xmjb_item_lyid);
			
			itemView.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					if(null!=mItemClickListener){
						mItemClickListener.onItemClick(itemView, getAdapterPosition(),fg);
					}
				}
			});
			itemView.setOnLongClickListener(new View.OnLongClickListener(){
				public boolean onLongClick(View v){
					if(null!=mItemClickListener){
						mItemClickListener.onItemLongClick(itemView, getAdapterPosition());
					}
					// Returning false reports the long press as not consumed.
					return false;
				}
			});
		}
	}
	
	public Xmjb_Adapter(Context context,List<XmjbList> xmjbLists){
		this.xmjbLists=xmjbLists;
		mContext=context;
	}

	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view=View.inflate(parent.getContext(), R.layout.xmjb_item, null);
		final ViewHolder holder=new ViewHolder(view);
		return holder;
	}

	public void onBindViewHolder(final ViewHolder holder, int position) {
		final XmjbList xm=xmjbLists.get(position);
		holder.title.setText(xm.getName());
		holder.content.setText(xm.getJianjie());
		holder.img.setImageURI(Uri.parse(xm.getBanner()));
		
		lt.clear();
		//把标记拆成单个字符
		str_yb=xm.getFlag().replace(",", "");
		// Flag "y,s" becomes "ys" and splits into "y" and "s"; the empty check drops any empty
		// piece the split yields.
		for(int i=0;i<str_yb.split("").length;i++){
   		 if(!(str_yb.split("")[i]).equals("")){
   			lt.add(str_yb.split("")[i]);
   		 }
		}
	      final List<View> pageViews = new ArrayList<View>();
	      LayoutInflater inflater=LayoutInflater.from(mContext);
	      // The booking chip goes in at index 0, so flag "y,s" gives three chips: the booking
	      // count, "y" and "s".
	      lt.add(0, "预约:"+(xm.getYuyuecount().length()==2?xm.getYuyuecount():xm.getYuyuecount()));
	      if(!xm.getShichang().equals("")){
	      }
	      // Clears the chips a recycled holder kept from its previous item.
	      holder.ly.removeAllViews();
	      for(int i=0;i<lt.size();i++){
	    	  pageViews.add(inflater.inflate(R.layout.include_yibaoitem, null));
	    	  View v=pageViews.get(i);
	    	  TextView text=(TextView) v.findViewById(R.id.yibao_item_text);
	    	  ImageView img=(ImageView) v.findViewById(R.id.yibao_item_img);
	    	  // The replacements run in order, and their Chinese output has no Latin letters, so
	    	  // no later step rewrites an earlier label.
	    	  text.setText(lt.get(i).replace("y", "医保").replace("c", "无创").replace("d", "多动症")
	    			  .replace("t", "无痛").replace("s", "手术").replace("z", "住院").replace("j", "罕见病").replace("w", "微创"));
	    	  // A "y" tag gets the yb icon, index 0 (the booking chip) the yy icon, and any other
	    	  // tag the gou icon.
	    	  if(lt.get(i).equals("y")){
	    		  img.setImageResource(R.drawable.yb);
	    	  }else{
	    		  if(i==0){
	    			  img.setImageResource(R.drawable.yy);
	    		  }else{
	    			  img.setImageResource(R.drawable.gou);
	    		  }
	    	  }
	    	  holder.ly.addView(pageViews.get(i));
	    	  // Every chip but the last gets a 15 px right margin and the last gets 5, so three
	    	  // chips give 15, 15, 5.
	    	  if(i<lt.size()-1){
	    		  LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    		  params.setMargins(0, 0, 15, 0); 
	    		  text.setLayoutParams(params);
	    	  }else{
	    		  LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    		  params.setMargins(0, 0, 5, 0); 
	    		  text.setLayoutParams(params);
	    	  }
	    	  
	      }
	}

	public int getItemCount() {
		return xmjbLists.size();
	}
	
	public void add(List<XmjbList> items,int position){
		xmjbLists.addAll(items);
	}
	
	/**
	 * Looks up the item's index first, so that removal can be reported for that row; the item is
	 * expected to be in the list.
	 */
	public void remove(XmjbList item){
		int position=xmjbLists.indexOf(item);
		xmjbLists.remove(position);
		notifyItemRemoved(position);
	}
	/**
	 * Status "1" sends an unfollow, any other value a follow, with a new presenter for each call.
	 */
	public void update(int pos,String uid,String id,String status,String type){
		s=String.valueOf(pos);
		GuanZhuPersenterImpl gzImpl=new GuanZhuPersenterImpl(this);
		if(status.equals("1")){
			gzImpl.getGuanZhu_no(type, uid, id);
			KLog.i(uid+"---"+id);
		}else{
			gzImpl.getGuanZhu_yes(type, uid, id);
		}
	}
	public void setItemClickListener(ItemClickListener mItemClickListener,String fg){
		Xmjb_Adapter.fg=fg;
		this.mItemClickListener=mItemClickListener;
	}

	public void showLoading() {
		
	}

	public void hideLoading() {
		
	}

	public void showError() {
		
	}

	/**
	 * Reply status "-1" toasts 已经关注, "1" records "yes" under s and redraws that row, and anything
	 * else toasts failure.
	 */
	public void setGuanZhu_yes(YuyueBean y) {
		if(y.getStatus().equals("-1")){
			ViewInject.toast("已经关注");
		}else if(y.getStatus().equals("1")){
			ViewInject.toast("关注成功");
			map.put(s, "yes");
			notifyItemChanged(Integer.valueOf(s));
		}else{
			ViewInject.toast("关注失败");
		}
	}

	/**
	 * Mirrors setGuanZhu_yes but records "no".
	 */
	public void setGuanZhu_no(YuyueBean y) {
		if(y.getStatus().equals("-1")){
			ViewInject.toast("已经关注");
		}else if(y.getStatus().equals("1")){
			ViewInject.toast("取消成功");
			map.put(s, "no");
			notifyItemChanged(Integer.valueOf(s));
		}else{
			ViewInject.toast("取消失败");
		}
	}
}
