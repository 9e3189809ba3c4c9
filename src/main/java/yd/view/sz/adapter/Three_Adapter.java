/*
 * Fills a grid from a title array and a TypedArray of drawables read at the same index, one cell
 * per title. Taps on the whole cell or on its image both report onItemClick with the cell's
 * adapter position and the static fg. They go to the static ItemClickListener, which
 * setItemClickListener sets for all instances.
 */
package yd.view.sz.adapter;

import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import yd.view.sz.R;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.ItemClickListener;

public class Three_Adapter extends RecyclerView.Adapter<Three_Adapter.ViewHolder>{
    private String[] mtitles;
    private TypedArray mimgs;
    private static String fg;
    private static ItemClickListener mItemClickListener;

    public Three_Adapter(String[] titles, TypedArray imgs, String flag) {
        this.mtitles = titles;
        this.mimgs = imgs;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes in gridview_item are not
        // applied.
        View view = View.inflate(parent.getContext(), R.layout.gridview_item,  null );
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.title.setText(mtitles[position]);
        // mimgs must hold at least as many entries as mtitles, since getItemCount uses the title
        // count and the same index reads both.
        holder.img.setImageResource(mimgs.getResourceId(position, position));
        // This runs after the ViewHolder constructor and replaces the listener set there. Image
        // taps therefore count as taps on the item.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null){
                    // holder.getAdapterPosition is read at tap time, so it is
                    // RecyclerView.NO_POSITION (-1) while a removal is still waiting for layout.
                    mItemClickListener.onItemClick(holder.itemView,holder.getAdapterPosition(),fg);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mtitles.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public ImageView img;
        public ViewHolder(View itemView) {
            super(itemView);
            title= (TextView) itemView.findViewById(R.id.grid_title_item);
            img= (ImageView) itemView.findViewById(R.id.grid_image_item);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewInject.toast("2222");
                }
            });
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
