/*
 * Shows each ZjList as a cell with its title and its zhicheng text, and reports row taps to a
 * listener. The listener and its tag are static, so one setItemClickListener call changes what the
 * taps of every GridZj_Adapter instance report. Each holder reads both fields at tap time, not
 * when it is created.
 */
package yd.view.sz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import yd.view.sz.R;
import yd.view.sz.bean.ZjList;
import yd.view.sz.view.ItemClickListener;

public class GridZj_Adapter extends RecyclerView.Adapter<GridZj_Adapter.ViewHolder> {
    List<ZjList> zjLists;
    /**
     * Static, so this field is shared across all instances of this adapter class.
     */
    private static ItemClickListener mItemClickListener;
    private static String fg;

    public GridZj_Adapter(List<ZjList> list) {
        // The list is kept by reference; getItemCount and onBindViewHolder read it directly, so it
        // must not be null.
        this.zjLists=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The item is inflated without a parent, so it gets no layout parameters from the
        // RecyclerView.
        View view= View.inflate(viewGroup.getContext(), R.layout.zj_gvitem,null);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.title.setText(zjLists.get(i).getTitle());
        viewHolder.zc.setText(zjLists.get(i).getZhicheng());

    }

    @Override
    public int getItemCount() {
        return zjLists.size();
    }

    public void setItemClickListener(ItemClickListener mItemClickListener, String fg) {
        GridZj_Adapter.fg = fg;
        GridZj_Adapter.mItemClickListener = mItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView zc;
        public ViewHolder(final View itemView) {
            super(itemView);
            title= (TextView) itemView.findViewById(R.id.zjzd_gvitemid1);
            zc= (TextView) itemView.findViewById(R.id.zjzd_gvitemid2);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setItemClickListener has run. getAdapterPosition
                    // returns -1 while the row is being removed.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(itemView,
                                getAdapterPosition(),fg);
                    }
                }
            });
        }
    }
}
