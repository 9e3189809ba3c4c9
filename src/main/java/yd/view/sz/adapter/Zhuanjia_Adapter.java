package yd.view.sz.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import yd.view.sz.Iview.IGuanZhuView;
import yd.view.sz.Presenter.impl.GuanZhuPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.bean.Paiban;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.bean.ZjList;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.ItemClickListener;

/**
 * Binds expert rows and, through IGuanZhuView, receives the follow and unfollow results itself.
 */
public class Zhuanjia_Adapter extends RecyclerView.Adapter<Zhuanjia_Adapter.ViewHolder> implements IGuanZhuView{
	private Context mContext;
	private List<ZjList> mLists;
	/**
	 * Maps an expert's id to "yes" or "no" for this adapter's list, so an entry follows its expert
	 * when rows are removed.
	 */
	private HashMap<String, Object> map=new HashMap<String, Object>();
	private static ItemClickListener mItemClickListener;
	List<String> lt=new ArrayList<String>();
	/**
	 * Expert of the reply being handled; both result callbacks refresh its row.
	 */
	ZjList replyZj;
	private static String fg;//点击回调时传回的标识
	private String str_yb;

	public static class ViewHolder extends RecyclerView.ViewHolder{
		public SimpleDraweeView tx;
		public TextView name;
		public TextView zc;
		public TextView sm;
		public TextView paiban1;
		public TextView paiban2;
		public TextView yuyue;
		public ImageButton guanzhu_zj;
		
		public ViewHolder(View itemView){
			super(itemView);
			name=(TextView) itemView.findViewById(R.id.zhuanjia_item_name);
			sm=(TextView) itemView.findViewById(R.id.zhuanjia_item_sm);
			zc=(TextView) itemView.findViewById(R.id.zhuanjia_item_zc);
			paiban1=(TextView) itemView.findViewById(R.id.zhuanjia_item_paiban1);
			paiban2=(TextView) itemView.findViewById(R.id.zhuanjia_item_paiban2);
			yuyue=(TextView) itemView.findViewById(R.id.zhuanjia_item_yy);
			guanzhu_zj=(ImageButton) itemView.findViewById(R.id.zhuanjia_item_guanzhu);
			tx=(SimpleDraweeView) itemView.findViewById(R.id.zhuanjia_item_tx);
			itemView.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					if(null!=mItemClickListener){
						mItemClickListener.onItemClick(itemView, getAdapterPosition(),fg);
					}
				}
			});
			itemView.setOnLongClickListener(new View.OnLongClickListener(){

				@Override
				public boolean onLongClick(View v) {
					if(null!=mItemClickListener){
						mItemClickListener.onItemLongClick(itemView, getAdapterPosition());
					}
					return false;
				}
				
			});
		}
	}
	
	public Zhuanjia_Adapter(Context context,List<ZjList> mLists){
		this.mLists=mLists;
		mContext=context;
	}

	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view=View.inflate(parent.getContext(), R.layout.zhuanjia_item, null);
		final ViewHolder holder=new ViewHolder(view);
		return holder;
	}

	public void onBindViewHolder(final ViewHolder holder, final int position) {
		ZjList zj=mLists.get(position);
		holder.tx.setImageURI(Uri.parse(zj.getLitpic()));
		holder.name.setText(zj.getTitle());
		holder.zc.setText(zj.getZhicheng());
		// Counts UTF-16 units; a 45-unit description shows its first 30 plus "...".
		if(zj.getDescription().length()>30){
			holder.sm.setText(zj.getDescription().substring(0, 30)+"...");
		}else{
			holder.sm.setText(zj.getDescription());
		}
		List<Paiban> pb = zj.getPaiban();
		// One slot shows in paiban1 with paiban2 empty. Two or more show the first in paiban2 and
		// the second in paiban1.
		if(pb.size()!=0){
			if(pb.size()==1){
				holder.paiban2.setText("暂无排班");
				String a=pdstr(pb.get(0).getBai(), pb.get(0).getZhong(), pb.get(0).getWan());
				holder.paiban1.setText(pb.get(0).getDatetime()+"  "+pb.get(0).getWekday()+"  "+a);
			}else{
				String b=pdstr(pb.get(0).getBai(), pb.get(0).getZhong(), pb.get(0).getWan());
				String c=pdstr(pb.get(1).getBai(), pb.get(1).getZhong(), pb.get(1).getWan());
				holder.paiban2.setText(pb.get(0).getDatetime()+"  "+pb.get(0).getWekday()+"  "+b);
				holder.paiban1.setText(pb.get(1).getDatetime()+"  "+pb.get(1).getWekday()+"  "+c);
			}
		}else{
			holder.paiban1.setText("暂无排班");
			holder.paiban2.setText("暂无排班");
		}
		
		String str_id=zj.getId();
		// Status "0" means not followed. The server value only seeds the map; once an expert has
		// an entry, that entry wins over the list's status.
		if(zj.getStatus().equals("0")){
			if(map.get(str_id)==null){
				map.put(str_id, "no");
			}else{
				map.put(str_id, map.get(str_id));
			}
		}else{
			if(map.get(str_id)==null){
				map.put(str_id, "yes");
			}else{
				map.put(str_id, map.get(str_id));
			}
		}
		// == compares references; this works only because every value stored is the literal "yes"
		// or "no". Storing any other string instance would break it.
		if(map.get(str_id)=="yes"){
			holder.guanzhu_zj.setImageResource(R.drawable.love);
		}else{
			holder.guanzhu_zj.setImageResource(R.drawable.huise_love);
		}
		
		// The position is read at click time, so rows removed since the bind do not shift it.
		holder.guanzhu_zj.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				if(null!=mItemClickListener){
					mItemClickListener.onItemSubViewClick(holder.guanzhu_zj, holder.getAdapterPosition());
				}
			}
		});
		
		holder.yuyue.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				if(null!=mItemClickListener){
					mItemClickListener.onItemSubViewClick(holder.yuyue, holder.getAdapterPosition());
				}
			}
		});
	}

	public int getItemCount() {
		return mLists.size();
	}
	public void add(List<ZjList> items,int position){
		mLists.addAll(items);
		notifyDataSetChanged();
	}
	
	public void remove(ZjList item){
		int position=mLists.indexOf(item);
		mLists.remove(position);
		notifyItemRemoved(position);
	}
	/**
	 * Type "3" is sent for every call. Status "1" means already followed, so it sends an unfollow;
	 * otherwise it sends a follow.
	 */
	public void update(int pos,String uid,String id,String status){
		GuanZhuPersenterImpl gzImpl=new GuanZhuPersenterImpl(new Reply(mLists.get(pos)));
		if(status.equals("1")){
			gzImpl.getGuanZhu_no("3", uid, id);
		}else{
			gzImpl.getGuanZhu_yes("3", uid, id);
		}
	}
	public void setItemClickListener(ItemClickListener mItemClickListener,String fg){
		Zhuanjia_Adapter.fg=fg;
		Zhuanjia_Adapter.mItemClickListener=mItemClickListener;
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
	 * Only status "1" updates the map and redraws the expert's row, if it is still listed; replyZj is
	 * set by the request's Reply.
	 */
	@Override
	public void setGuanZhu_yes(YuyueBean y) {
		if(y.getStatus().equals("-1")){
			ViewInject.toast("已经关注");
		}else if(y.getStatus().equals("1")){
			ViewInject.toast("关注成功");
			map.put(replyZj.getId(), "yes");
			if(mLists.contains(replyZj)) notifyItemChanged(mLists.indexOf(replyZj));
		}else{
			ViewInject.toast("关注失败");
		}
	}

	@Override
	public void setGuanZhu_no(YuyueBean y) {
		if(y.getStatus().equals("-1")){
			ViewInject.toast("已经关注");
		}else if(y.getStatus().equals("1")){
			ViewInject.toast("取消成功");
			map.put(replyZj.getId(), "no");
			if(mLists.contains(replyZj)) notifyItemChanged(mLists.indexOf(replyZj));
		}else{
			ViewInject.toast("取消失败");
		}
	}
	/**
	 * Each follow request gets its own Reply, so its result goes to the expert it was sent for even
	 * when another request was sent before it came back.
	 */
	private class Reply implements IGuanZhuView{
		private final ZjList zj;
		Reply(ZjList zj){
			this.zj=zj;
		}
		public void showLoading(){
			Zhuanjia_Adapter.this.showLoading();
		}
		public void hideLoading(){
			Zhuanjia_Adapter.this.hideLoading();
		}
		public void showError(){
			Zhuanjia_Adapter.this.showError();
		}
		public void setGuanZhu_yes(YuyueBean y){
			replyZj=zj;
			Zhuanjia_Adapter.this.setGuanZhu_yes(y);
		}
		public void setGuanZhu_no(YuyueBean y){
			replyZj=zj;
			Zhuanjia_Adapter.this.setGuanZhu_no(y);
		}
	}
	//取第一个不为 "0" 的时段，都为 "0" 时取晚上
	private String pdstr(String bai,String zhong,String wan){
		String pbs="";
		if(!bai.equals("0")){
			pbs=bai;
		}else if(!zhong.equals("0")){
			pbs=zhong;
		}else{
			pbs=wan;
		}
		return pbs;
	}
}
