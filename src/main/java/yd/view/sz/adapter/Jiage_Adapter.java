/*
 * Shows a list of strings, one per row, and reports taps to a static listener shared by every
 * instance. Each row hides its flag button. Both a tap on the row and a tap on its image button go
 * to onItemSubViewClick, never to onItemClick, with either the row view or the button as the view
 * argument. setItemClickListener ignores its tag argument.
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
import yd.view.sz.view.ItemClickListener;

/**
 *list适配器
 */

public class Jiage_Adapter extends RecyclerView.Adapter<Jiage_Adapter.ViewHolder> {

    /**
     * Static, so registering a listener on one instance replaces it for every Jiage_Adapter.
     */
    private static ItemClickListener mItemClickListener;

    private List<String> jiageList;
    private Context mContext;


    /**
     * The list is kept by reference and must not be null, because getItemCount reads its size.
     */
    public Jiage_Adapter(Context context, List<String> jiageList) {
        this.jiageList = jiageList;
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.listview_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder,final int i) {
        viewHolder.title.setText(jiageList.get(i));
        // Hidden on every bind, so the flag button is never visible in this list.
        viewHolder.flag.setVisibility(View.GONE);
        // A new handler is attached on each bind. It sends the button view and the position
        // captured at bind time, not the current adapter position.
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(viewHolder.img, i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return jiageList.size();
    }

    /**
     * The tag argument is not stored, because neither handler in this adapter passes a tag.
     */
    public void setItemClickListener(ItemClickListener mItemClickListener, String fg) {
        Jiage_Adapter.mItemClickListener = mItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageButton img;
        public ImageButton flag;

        public ViewHolder(final View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.list_item_text_title);
            img = (ImageButton) itemView.findViewById(R.id.list_item_imgbtn_tel);
            flag= (ImageButton) itemView.findViewById(R.id.list_item_imgbtn_flag);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // A row tap reports the whole row view with its current adapter position,
                        // which is -1 if the row is being removed.
                        mItemClickListener.onItemSubViewClick(itemView, getAdapterPosition());
                    }
                }
            });
        }
    }
}
