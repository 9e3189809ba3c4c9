/*
 * Shows a grid of titles, each with an optional image taken from a resource TypedArray, using the
 * info item layout. The cell count comes from the titles array, so the images must have at least
 * as many entries. Each holder's tap handler reads the static listener and tag at click time, so
 * these are shared by every Info_Adapter instance.
 */
package yd.view.sz.adapter;

import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import yd.view.sz.R;
import yd.view.sz.view.ItemClickListener;

/**
 * gridview适配器
 */
public class Info_Adapter extends RecyclerView.Adapter<Info_Adapter.ViewHolder> {
 private String[] mtitles;
 private TypedArray mimgs;
 /**
  * Static, so one setItemClickListener call changes the tag that every instance reports.
  */
 private  static String fg;
 private static ItemClickListener mItemClickListener;

    public Info_Adapter(String[]titles,TypedArray imgs) {
        this.mtitles=titles;
        this.mimgs=imgs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The item is inflated without a parent, so the RecyclerView supplies the layout
        // parameters.
        View view= View.inflate(viewGroup.getContext(), R.layout.gridview_info_item,null);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.title.setText(mtitles[i]);
        if (mimgs!=null) {
            // If index i has no resource, getResourceId falls back to i as the id. For example,
            // index 0 gives 0.
            viewHolder.img.setImageResource(mimgs.getResourceId(i,i));
        }
        else {
            // With no TypedArray, every image is hidden and only the titles show.
            viewHolder.img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The number of cells equals the number of titles.
        return mtitles.length;
    }


    public void setItemClickListener(ItemClickListener mItemClickListener,String fg) {
        Info_Adapter.fg=fg;
        Info_Adapter.mItemClickListener=mItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView img;
        public ViewHolder(final View itemView) {
            super(itemView);
            title= (TextView) itemView.findViewById(R.id.title_info_item);
            img= (ImageView) itemView.findViewById(R.id.image_info_item);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before a listener is set do nothing. The position is -1 for a row that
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
