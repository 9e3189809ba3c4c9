/*
 * Shows a list of XmjbList items as text-only grid cells. The icon view of the shared cell layout
 * is hidden on every bind, and each label comes from the overridable text method. Clicks report
 * the cell, its adapter position at click time, and the flag given with the listener.
 */
package yd.view.sz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import yd.view.sz.R;
import yd.view.sz.bean.XmjbList;
import yd.view.sz.view.ItemClickListener;

/**
 * A department channel's projects and diseases: one cell per name, text only.
 * The listener and flag belong to this instance, so other grids on the same screen keep theirs.
 */
public class GridPindao_Adapter extends RecyclerView.Adapter<GridPindao_Adapter.ViewHolder> {
    /**
     * The list is held by reference, so changes to it show only after the adapter is notified.
     */
    private List<XmjbList> list;
    private String fg;
    private ItemClickListener mItemClickListener;

    public GridPindao_Adapter(List<XmjbList> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.gridview_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.title.setText(text(list.get(i)));
        // The icon is hidden on every bind, including when a holder is reused.
        viewHolder.img.setVisibility(View.GONE);
    }

    /** The text of an item's cell. */
    protected String text(XmjbList item) {
        return item.getName();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never asked for a position in
        // it.
        return list == null ? 0 : list.size();
    }

    /**
     * The flag is stored next to the listener and passed back with each click, so one listener can
     * tell the grids apart.
     */
    public void setItemClickListener(ItemClickListener mItemClickListener, String fg) {
        this.fg = fg;
        this.mItemClickListener = mItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView img;

        public ViewHolder(final View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.grid_title_item);
            img = (ImageView) itemView.findViewById(R.id.grid_image_item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), fg);
                    }
                }
            });
        }
    }
}
