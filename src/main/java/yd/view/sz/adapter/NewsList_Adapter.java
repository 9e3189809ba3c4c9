/*
 * Binds NewsList entries into RecyclerView rows that show a title, a description and a picture
 * loaded from a URI, and passes row taps and long presses to one ItemClickListener. The listener
 * and the fg tag are static, so setItemClickListener on any instance sets them for every
 * NewsList_Adapter. update starts a GuanZhuPersenterImpl request with this adapter as its
 * IGuanZhuView and stores the row in s. The setGuanZhu_yes and setGuanZhu_no callbacks then read s
 * to toast the outcome and redraw that row.
 */
package yd.view.sz.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;

import yd.view.sz.Iview.IGuanZhuView;
import yd.view.sz.Presenter.impl.GuanZhuPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.bean.NewsList;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.ItemClickListener;

public class NewsList_Adapter extends RecyclerView.Adapter<NewsList_Adapter.ViewHolder> implements IGuanZhuView{
    private  List<NewsList> newsLists;
    private static ItemClickListener mItemClickListener;
    private static HashMap<String,Object> map=new HashMap<>();
    private static String fg;
    public NewsList_Adapter(List<NewsList> newsLists) {
        this.newsLists = newsLists;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the root of xmjb_item are not applied
        // to the row.
        View view = View.inflate(parent.getContext(), R.layout.xmjb_item,  null );
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.title.setText(newsLists.get(position).getTitle());
        holder.content.setText(newsLists.get(position).getDescription());
        holder.img.setImageURI(Uri.parse(newsLists.get(position).getLitpic()));
        // The ly container is hidden on every bind, including rebinds of recycled rows.
        holder.ly.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return newsLists.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title,content;
        public SimpleDraweeView img;
        public LinearLayout ly;
        public ViewHolder(View itemView) {
            super(itemView);
            title= (TextView) itemView.findViewById(R.id.xmjb_item_title);
            img=(SimpleDraweeView)itemView.findViewById(R.id.xmjb_item_tx);
            content= (TextView) itemView.findViewById(R.id.xmjb_item_content);
            ly=(LinearLayout)itemView.findViewById(R.id.xmjb_item_lyid);
            //设置监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null){
                        // getAdapterPosition is read at tap time, so it reflects moves made since
                        // binding. It is RecyclerView.NO_POSITION (-1) while a removal is still
                        // waiting for layout.
                        mItemClickListener.onItemClick(itemView,getAdapterPosition(),fg);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null){
                        mItemClickListener.onItemLongClick(itemView,getAdapterPosition());
                    }
                    // Returning false leaves the long press unconsumed, so the click listener
                    // above can also fire when the finger lifts.
                    return false;
                }
            });
        }

    }


    public void add(List<NewsList> items, int position) {
        newsLists.addAll(items);
        KLog.i(items.size()+"size"+ newsLists.size());
        // This is a full refresh rather than a range insert, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void remove(NewsList item) {
        // The item must be in the list: otherwise indexOf returns -1 and remove(-1) throws
        // IndexOutOfBoundsException.
        int position = newsLists.indexOf(item);
        newsLists.remove(position);
        notifyItemRemoved(position);
    }
    String s;
    public void update(int pos,String uid,String id,String status) {
        // s keeps only the latest pos, so whichever callback arrives next redraws the row of the
        // most recent update call.
        s = String.valueOf(pos);
        GuanZhuPersenterImpl gzImpl = new GuanZhuPersenterImpl(this);
        // Status "1" requests getGuanZhu_no and any other value requests getGuanZhu_yes; both send
        // the fixed type "4".
        if (status.equals("1")) {
            gzImpl.getGuanZhu_no("4", uid, id);
        } else {
            gzImpl.getGuanZhu_yes("4", uid, id);
        }
    }
    public void setItemClickListener(ItemClickListener mItemClickListener,String fg) {
        this.fg = fg;
        this.mItemClickListener = mItemClickListener;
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

    @Override
    public void setGuanZhu_yes(YuyueBean y) {
        // Status "-1" and unknown values only toast. Status "1" also records "yes" for s in map
        // and redraws that row: after update(3, …), s is "3" and notifyItemChanged(3) runs.
        if (y.getStatus().equals("-1")) {
            ViewInject.toast("已经关注");
        } else if (y.getStatus().equals("1")) {
            ViewInject.toast("关注成功");
            map.put(s, "yes");
            notifyItemChanged(Integer.valueOf(s));
        } else {
            ViewInject.toast("关注失败");
        }
    }

    @Override
    public void setGuanZhu_no(YuyueBean y) {
        if (y.getStatus().equals("-1")) {
            ViewInject.toast("已经关注");
        } else if (y.getStatus().equals("1")) {
            ViewInject.toast("取消成功");
            map.put(s, "no");
            notifyItemChanged(Integer.valueOf(s));
        } else {
            ViewInject.toast("取消失败");
        }
    }
}
