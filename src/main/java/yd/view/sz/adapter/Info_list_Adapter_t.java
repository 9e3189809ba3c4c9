/*
 * Shows a list of titles, each with an optional image given as a drawable resource id, using the
 * info item layout, and passes row taps to a listener. Titles set the row count, so a non-null
 * image array needs at least as many entries. The listener and tag are static, so they are shared
 * among every instance of this class, separate from the similar adapter classes.
 */
package yd.view.sz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import yd.view.sz.R;
import yd.view.sz.view.ItemClickListener;

public class Info_list_Adapter_t extends RecyclerView.Adapter<Info_list_Adapter_t.ViewHolder> {
 private String[] mtitles;
 private int[] mimgs;
 /**
  * Static, so the last setItemClickListener call on any instance decides the tag reported for
  * every tap.
  */
 private static String fg;

 private static ItemClickListener mItemClickListener;
    public Info_list_Adapter_t(String[]titles,int[]imgs) {
        this.mtitles=titles;
        this.mimgs=imgs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The item is inflated with no parent, so the RecyclerView assigns its layout parameters.
        View view= View.inflate(viewGroup.getContext(), R.layout.info_item,null);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.title.setText(mtitles[i]);
        if (mimgs!=null) {
            // Reads the id at the same index as the title; for example, 5 titles with 4 ids throws
            // when binding row 4.
            viewHolder.img.setImageResource(mimgs[i]);
        }
        else {
            // A null array hides every image.
            viewHolder.img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mtitles.length;
    }


    public void setItemClickListener(ItemClickListener mItemClickListener, String fg) {
        Info_list_Adapter_t.fg=fg;
        Info_list_Adapter_t.mItemClickListener=mItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView img;
        public ViewHolder(final View itemView) {
            super(itemView);
            title= (TextView) itemView.findViewById(R.id.setting_item_text2);
            img= (ImageView) itemView.findViewById(R.id.setting_item_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens until a listener is set. The position is -1 for a row that
                    // is being removed.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(itemView,
                                getAdapterPosition(),fg);
                    }
                }
            });
        }
    }
}
