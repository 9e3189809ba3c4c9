/*
 * Binds a string array of titles and a parallel TypedArray of icon resources into RecyclerView
 * cells. The item layout and the ids of its title and icon views are fixed per instance, so
 * subclasses reuse the same binding on other layouts. Each holder's click handler reads the
 * listener and the flag at click time, so setItemClickListener works whether it is called before
 * or after the cells exist.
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
 * The bottom strip of every screen (mobile site, WeChat, Weibo, share): a title with its icon from
 * the TypedArray at the same index.
 * The listener and flag belong to this instance, so other grids on the same screen keep theirs.
 */
public class BotmGrid_Adapter extends RecyclerView.Adapter<BotmGrid_Adapter.ViewHolder> {
    private String[] mtitles;
    private TypedArray mimgs;
    private String fg;
    private ItemClickListener mItemClickListener;
    /**
     * onCreateViewHolder uses layout, and each ViewHolder looks up its title and icon views with
     * titleId and imgId.
     */
    private final int layout, titleId, imgId;

    public BotmGrid_Adapter(String[] titles, TypedArray imgs) {
        this(titles, imgs, R.layout.gridview_item, R.id.grid_title_item, R.id.grid_image_item);
    }

    /** The same grid on another item layout, with the ids of its title and icon. */
    protected BotmGrid_Adapter(String[] titles, TypedArray imgs, int layout, int titleId, int imgId) {
        this.mtitles = titles;
        this.mimgs = imgs;
        this.layout = layout;
        this.titleId = titleId;
        this.imgId = imgId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated with no parent, so the root layout params of the item layout are
        // dropped.
        View view = View.inflate(viewGroup.getContext(), layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.title.setText(mtitles[i]);
        if (mimgs != null) {
            // getResourceId(i, 0) returns 0 when index i holds no resource, and 0 leaves the image
            // empty. The count comes from the titles, so imgs needs at least as many entries as
            // there are titles.
            viewHolder.img.setImageResource(mimgs.getResourceId(i, 0));
        } else {
            // Without a TypedArray, every icon is hidden rather than left blank.
            viewHolder.img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The item count comes from the titles alone.
        return mtitles.length;
    }

    /**
     * fg comes back with every click, so one listener can tell apart the grids it serves.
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
            title = (TextView) itemView.findViewById(titleId);
            img = (ImageView) itemView.findViewById(imgId);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getAdapterPosition is read at click time, so it follows moves; it is
                        // NO_POSITION (-1) while a change waits for layout.
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), fg);
                    }
                }
            });
        }
    }
}
