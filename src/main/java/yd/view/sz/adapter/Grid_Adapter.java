/*
 * Shows a grid of titles, each with an optional image taken from a resource TypedArray, and
 * reports taps to a listener. The item count comes from the titles array, so the images must have
 * at least as many entries as the titles. The listener and its tag are static fields read at tap
 * time, so they are shared by every Grid_Adapter instance.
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

public class Grid_Adapter extends RecyclerView.Adapter<Grid_Adapter.ViewHolder> {
    private String[] mtitles;
    private TypedArray mimgs;
    /**
     * Tag passed back with each tap; it is static, so the last setItemClickListener call made on
     * any instance wins.
     */
    private  static String fg;
    private static ItemClickListener mItemClickListener;

    public Grid_Adapter(String[]titles,TypedArray imgs) {
        this.mtitles=titles;
        this.mimgs=imgs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The item is inflated with a null parent, so the RecyclerView applies its own layout
        // parameters.
        View view= View.inflate(viewGroup.getContext(), R.layout.gridview_item,null);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.title.setText(mtitles[i]);
        if (mimgs!=null) {
            // When index i holds no resource, getResourceId returns its default, which here is i
            // itself. For example, index 2 without a resource yields 2.
            viewHolder.img.setImageResource(mimgs.getResourceId(i,i));
        }
        else {
            // A null TypedArray hides the image in every cell, and only the titles show.
            viewHolder.img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The titles array alone sets the number of cells.
        return mtitles.length;
    }


    public void setItemClickListener(ItemClickListener mItemClickListener,String fg) {
        Grid_Adapter.fg=fg;
        Grid_Adapter.mItemClickListener=mItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView img;
        public ViewHolder(final View itemView) {
            super(itemView);
            title= (TextView) itemView.findViewById(R.id.grid_title_item);
            img= (ImageView) itemView.findViewById(R.id.grid_image_item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while no listener is set. getAdapterPosition returns -1 for
                    // a row that is being removed.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(itemView,
                                getAdapterPosition(),fg);
                    }
                }
            });
        }
    }
}
