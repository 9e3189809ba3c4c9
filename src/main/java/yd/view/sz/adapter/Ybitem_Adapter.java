/*
 * Shows a list of short strings as chip rows: each known single-letter tag becomes a label with an
 * icon, and any other string is shown as is.
 */
package yd.view.sz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import yd.view.sz.R;

public class Ybitem_Adapter extends RecyclerView.Adapter<Ybitem_Adapter.ViewHolder>{
	private List<String> mtitles;
	
	public static class ViewHolder extends RecyclerView.ViewHolder{
		public TextView title;
		public ImageView img;
		
		public ViewHolder(View itemView){
			super(itemView);
			title=(TextView) itemView.findViewById(R.id.yibao_item_text);
			img=(ImageView) itemView.findViewById(R.id.yibao_item_img);
		}
	}
	
	public Ybitem_Adapter(List<String> titles){
		this.mtitles=titles;
	}

	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view=View.inflate(parent.getContext(), R.layout.include_yibaoitem, null);
		ViewHolder holder=new ViewHolder(view);
		
		return holder;
	}

	/**
	 * Each position is matched against the tag letters in turn, and the first match sets the
	 * label.
	 */
	public void onBindViewHolder(ViewHolder holder, int position) {
		// "y" gets the yb icon and the other letter flags the gou icon, as free text does below.
		if(mtitles.get(position).equals("y")){
			holder.title.setText("医保");
			holder.img.setImageResource(R.drawable.yb);
		}else{
			// gou is set before matching, so every letter tag keeps it; only the free-text branch
			// can switch it to yy.
			holder.img.setImageResource(R.drawable.gou);
			if(mtitles.get(position).equals("t")){
				holder.title.setText("无痛");
			}else if(mtitles.get(position).equals("s")){
				holder.title.setText("手术");
			}else if(mtitles.get(position).equals("z")){
				holder.title.setText("住院");
			}else if(mtitles.get(position).equals("c")){
				holder.title.setText("无创");
			}else if(mtitles.get(position).equals("j")){
				holder.title.setText("罕见病");
			}else if(mtitles.get(position).equals("d")){
				holder.title.setText("多发病");
			}else if(mtitles.get(position).equals("w")){
				holder.title.setText("微创");
			}else{
				holder.title.setText(mtitles.get(position));
				// Free text such as "预约:12" gets the yy icon, while any other unknown string, such
				// as "x", shows as "x" with gou.
				if(mtitles.get(position).startsWith("预约")){
					holder.img.setImageResource(R.drawable.yy);
				}else{
					holder.img.setImageResource(R.drawable.gou);
				}
			}
		}
	}

	/**
	 * One row per string, so an empty list shows nothing.
	 */
	public int getItemCount() {
		return mtitles.size();
	}
}
