/*
 * Shows each NewsList title as a bulleted row with a visible image button and a small flag button.
 * It reports two kinds of taps to a shared static ItemClickListener: the whole row through
 * onItemClick with the fg tag, and the image button through onItemSubViewClick.
 * setItemClickListener sets the listener and fg for every News_Adapter instance at once.
 */
package yd.view.sz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import yd.view.sz.R;
import yd.view.sz.bean.NewsList;
import yd.view.sz.view.ItemClickListener;

public class News_Adapter extends RecyclerView.Adapter<News_Adapter.ViewHolder>{
    private  List<NewsList> newsLists;
    private static ItemClickListener mItemClickListener;
    private static String fg;
    public News_Adapter(List<NewsList> newsLists) {
        this.newsLists = newsLists;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.listview_item,  null );
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.title.setText("● "+newsLists.get(position).getTitle());
        holder.img.setVisibility(View.VISIBLE);
        // Sizes and margins here are raw pixels, not dp: a 15 by 15 px flag with a 10 px left
        // margin, centred vertically. RelativeLayout params need the flag's parent in
        // listview_item to be a RelativeLayout.
        RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(15,15);
        Params.setMargins(10,0,0,0);
        Params.addRule(RelativeLayout.CENTER_VERTICAL);
        holder.flag.setLayoutParams(Params);
        // This listener is replaced on each bind and carries the position captured at that bind.
        // The row listener differs: it reads getAdapterPosition at tap time.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null){
                    mItemClickListener.onItemSubViewClick(holder.img,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsLists.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public ImageButton img,flag;
        public ViewHolder(View itemView) {
            super(itemView);
            title= (TextView) itemView.findViewById(R.id.list_item_text_title);
            img = (ImageButton) itemView.findViewById(R.id.list_item_imgbtn_tel);
            flag=(ImageButton)itemView.findViewById(R.id.list_item_imgbtn_flag);
            //设置监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null){
                        mItemClickListener.onItemClick(itemView,getAdapterPosition(),fg);
                    }
                }
            });


        }

    }

    public void setItemClickListener(ItemClickListener mItemClickListener,String fg) {
        this.fg = fg;
        this.mItemClickListener = mItemClickListener;
    }
}
