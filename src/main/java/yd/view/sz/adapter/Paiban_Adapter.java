/*
 * Lays out a shift schedule as rows of four equally sized cells: a date cell and three shift cells
 * whose text comes from a Paiban entry's counts. Each bind resets the shift cells to the date
 * cell's colours and clears their background, then styles non-zero counts, and installs or clears
 * the cells' click listeners. Taps on a whole row go to onItemClick with fg; taps on a shift cell
 * go to onItemSubViewClick with the adapter position. The listener and fg are static, so setting
 * them on one instance affects all instances.
 */
package yd.view.sz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import yd.view.sz.R;
import yd.view.sz.bean.Paiban;
import yd.view.sz.tools.DensityUtils;
import yd.view.sz.view.ItemClickListener;

/**
 * Shift grid. Position 0 is a header row, and position p shows pbLists[p - 1].
 */
public class Paiban_Adapter extends RecyclerView.Adapter<Paiban_Adapter.ViewHolder> {
    private List<Paiban> pbLists;
    private static ItemClickListener mItemClickListener;
    /**
     * Used on every bind for the screen width and the lvse colour.
     */
    private Context context;
    private static String fg;
    public Paiban_Adapter(Context context,List<Paiban> list) {
        this.context=context;
        this.pbLists = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes in paiban_item are not
        // applied; cell sizes are set in code on each bind instead.
        View view = View.inflate(parent.getContext(), R.layout.paiban_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Cells are a quarter of the screen wide and a seventh tall, in pixels with integer
        // division. On a 1080 px wide screen that gives 270 by 154.
        LinearLayout.LayoutParams parsms = new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(context)/4,DensityUtils.getScreenWidth(context)/7);
        holder.date.setLayoutParams(parsms);

        // One params object with margins of 5, 15, 5 and 5 px is shared by the three shift cells,
        // so any change to it affects all three.
        LinearLayout.LayoutParams parsms1 = new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(context)/4,DensityUtils.getScreenWidth(context)/7);
        parsms1.setMargins(5,15,5,5);
        holder.bai.setLayoutParams(parsms1);
        holder.zhong.setLayoutParams(parsms1);
        holder.wan.setLayoutParams(parsms1);
        // A recycled row may have shown booked cells, so every shift cell starts in the date
        // cell's plain style.
        holder.bai.setTextColor(holder.date.getTextColors());
        holder.zhong.setTextColor(holder.date.getTextColors());
        holder.wan.setTextColor(holder.date.getTextColors());
        holder.bai.setBackgroundResource(0);
        holder.zhong.setBackgroundResource(0);
        holder.wan.setBackgroundResource(0);
         // The header row shows fixed column labels and drops the sub-view click listeners that a
         // recycled row had.
         if(position==0){
             holder.date.setText("日期");
             holder.bai.setText("白班");
             holder.zhong.setText("中班");
             holder.wan.setText("晚班");
             holder.bai.setOnClickListener(null);
             holder.zhong.setOnClickListener(null);
             holder.wan.setOnClickListener(null);
         }else {
             // position is at least 1 here, so position - 1 is a valid index while getItemCount
             // stays at pbLists.size() + 1.
             Paiban pb = pbLists.get(position - 1);
             String b = pb.getBai();
             String z = pb.getZhong();
             String w = pb.getWan();

             // A datetime such as YYYY-MM-DD shows as YYYY.MM.DD, with the weekday on a second
             // line.
             holder.date.setText(pb.getDatetime().replace("-", ".") + "\n" + pb.getWekday());
             // Each shift cell shows a fixed label above its raw count string.
             holder.bai.setText("预约\n" + b);
             holder.zhong.setText("预约\n" + z);
             holder.wan.setText("预约\n" + w);

             // Any count other than "0" is drawn white on the lvse colour; "0" keeps the plain
             // style. b, z and w must be non-null.
             if (!b.equals("0")) {
                 holder.bai.setTextColor(Color.WHITE);
                 holder.bai.setBackgroundColor(ContextCompat.getColor(context, R.color.lvse));
             }
             if (!z.equals("0")) {
                 holder.zhong.setTextColor(Color.WHITE);
                 holder.zhong.setBackgroundColor(ContextCompat.getColor(context, R.color.lvse));
             }
             if (!w.equals("0")) {
                 holder.wan.setTextColor(Color.WHITE);
                 holder.wan.setBackgroundColor(ContextCompat.getColor(context, R.color.lvse));
             }

             // The adapter position is passed, not the pbLists index, so the listener must
             // subtract 1 to find the Paiban entry.
             holder.bai.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (mItemClickListener != null) {
                         // position is the value captured at bind time, not one read at tap time.
                         mItemClickListener.onItemSubViewClick(holder.bai, position);
                     }
                 }
             });
             holder.zhong.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (mItemClickListener != null) {
                         mItemClickListener.onItemSubViewClick(holder.zhong, position);
                     }
                 }
             });
             holder.wan.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (mItemClickListener != null) {
                         mItemClickListener.onItemSubViewClick(holder.wan, position);
                     }
                 }
             });
         }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows the header row.
        return pbLists.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView date,bai,zhong,wan;
        LinearLayout ly;
        public ViewHolder(View itemView) {
            super(itemView);
            date=(TextView)itemView.findViewById(R.id.pb_item_text1);
            bai=(TextView)itemView.findViewById(R.id.pb_item_text2);
            zhong=(TextView)itemView.findViewById(R.id.pb_item_text3);
            wan=(TextView)itemView.findViewById(R.id.pb_item_text4);
            ly=(LinearLayout)itemView.findViewById(R.id.pb_item_ly);



            //设置监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null){
                        // Row taps also fire for the header row at position 0, unlike the shift
                        // cells, whose listeners are cleared there.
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
