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
 * The search screen's hot words: one cell per keyword, text only.
 * The listener and flag belong to this instance, so other grids on the same screen keep theirs.
 */
public class GridHot_Adapter extends RecyclerView.Adapter<GridHot_Adapter.ViewHolder> {
    private List<XmjbList> list;
    private String fg;
    private ItemClickListener mItemClickListener;

    public GridHot_Adapter(List<XmjbList> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.gridview_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.title.setText(list.get(i).getKeyword());
        viewHolder.img.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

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
