/*
 * Binds XmjbList entries into rows with a name, an introduction, a banner image and a strip of tag
 * views built from the entry's flag string and booking count. While xs_flag is false, the last
 * position is drawn as a loading footer, and binding it asks the static OnLoadingMoreListener for
 * more data, which the caller can append with add. Row taps and long presses go to a static
 * ItemClickListener together with fg. update sends a GuanZhuPersenterImpl request with this
 * adapter as its IGuanZhuView, and the setGuanZhu_ callbacks redraw the row stored in s.
 */
package yd.view.sz.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import yd.view.sz.Iview.IGuanZhuView;
import yd.view.sz.Presenter.impl.GuanZhuPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.bean.XmjbList;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.tools.DensityUtils;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.ItemClickListener;

public class Test_Adapter extends RecyclerView.Adapter<Test_Adapter.ViewHolder> implements IGuanZhuView {
    private List<XmjbList> xmjbLists;
    private Context mContext;
    private static ItemClickListener mItemClickListener;
    private static HashMap<String, Object> map = new HashMap<>();
    private static String fg;
    private static final int TYPE_ITEM = 0;//普通Item View
    private static final int TYPE_FOOTER = 1;
    private String str_yb;
    /**
     * Public and static, so every instance shares it and any code can switch the footer off;
     * binding and getItemViewType read it each time.
     */
    public static boolean xs_flag = false;//为true时最后一项不显示底部View
    /**
     * Reused by every bind: it is cleared, then filled with one entry per tag for the row being
     * bound.
     */
    List<String> lt = new ArrayList<>();
    /**
     * Static like the click listener, so setOnLoadingMoreListener on one instance serves all of
     * them.
     */
    private static OnLoadingMoreListener onLoadingMoreListener;


    public Test_Adapter(Context context, List<XmjbList> xmjbLists) {
        this.xmjbLists = xmjbLists;
        this.mContext = context;
    }

    public interface OnLoadingMoreListener {
        void onLoadingMore(int position);
    }

    public void setOnLoadingMoreListener(OnLoadingMoreListener onLoadingMoreListener) {
        this.onLoadingMoreListener = onLoadingMoreListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the other adapters here, inflation passes the parent with attachToRoot false, so
        // the root's layout_ attributes take effect.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xmjb_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer, parent, false);
            return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Every row but the footer gets its data; with xs_flag true the last position is a row too.
        if (getItemViewType(position) == TYPE_ITEM) {
            XmjbList xm = xmjbLists.get(position);
            holder.title.setText(xm.getName());
            holder.content.setText(xm.getJianjie());
            holder.img.setImageURI(Uri.parse(xm.getBanner()));
            lt.clear();
            // Commas are dropped and each remaining character becomes one tag. Splitting on "" can
            // yield empty strings, which the check below skips. For example, "y,s,z" becomes y, s
            // and z.
            str_yb = xm.getFlag().replace(",", "");
            for (int i = 0; i < str_yb.split("").length; i++) {
                if (!str_yb.split("")[i].equals("")) {
                    lt.add(str_yb.split("")[i]);
                }
            }
            ArrayList<View> pageViews = new ArrayList<View>();
            View convertView;
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // The booking count label is always inserted at index 0, ahead of the flag tags, so
            // even an empty flag gives one tag.
            lt.add(0, "预约:" + (xm.getYuyuecount().length() == 2 ? xm.getYuyuecount() : xm.getYuyuecount()));
            if (!xm.getShichang().equals("")) {
            }
            // Holders are recycled, so the tags of the row shown before are removed first.
            holder.ly.removeAllViews();
            for (int i = 0; i < lt.size(); i++) {
                pageViews.add(inflater.inflate(R.layout.include_yibaoitem, null));
                convertView = pageViews.get(i);
                TextView text = (TextView) convertView.findViewById(R.id.yibao_item_text);
                ImageView img = (ImageView) convertView.findViewById(R.id.yibao_item_img);
                // Each one-letter tag maps to its label. Later replacements only see the Chinese
                // text produced by an earlier match, so one letter yields exactly one label.
                text.setText((lt.get(i).replace("y", "医保"))
                        .replace("c", "无创")
                        .replace("d", "多动症")
                        .replace("t", "无痛")
                        .replace("s", "手术")
                        .replace("z", "住院")
                        .replace("j", "罕见病")
                        .replace("w", "微创"));
                // Icons: "y" gets yb, the count label at index 0 gets yy, and every other tag gets
                // gou.
                if (lt.get(i).equals("y")) {
                    img.setImageResource(R.drawable.yb);
                } else {
                    if (i == 0) {
                        img.setImageResource(R.drawable.yy);
                    } else {
                        img.setImageResource(R.drawable.gou);
                    }
                }
                holder.ly.addView(pageViews.get(i));
                // All tags but the last get a fixed width of one sixth of the screen, which is 180
                // px on a 1080 px screen, and the last wraps its text. Each tag has a 5 px right
                // margin.
                if (i < lt.size() - 1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(mContext) / 6, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 5, 0);
                    text.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 5, 0);
                    text.setLayoutParams(params);
                }
            }
        }
        KLog.i("--0+" + onLoadingMoreListener);
        if (onLoadingMoreListener != null) {
            //绑定到最后一个ITEM时才加载更多
            if (position == getItemCount() - 1 && !xs_flag) {
                onLoadingMoreListener.onLoadingMore(position);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation calls the two-argument onBindViewHolder, so payload updates such
        // as notifyItemChanged still rebuild the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // The footer takes the last data slot rather than an extra one. With five entries and
        // xs_flag false, positions 0 to 3 show entries 0 to 3 and position 4 is the footer.
        return xmjbLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position + 1 == getItemCount() && !xs_flag ? TYPE_FOOTER : TYPE_ITEM;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, content;
        public SimpleDraweeView img;
        public ViewGroup ly;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.xmjb_item_title);
            img = (SimpleDraweeView) itemView.findViewById(R.id.xmjb_item_tx);
            content = (TextView) itemView.findViewById(R.id.xmjb_item_content);
            ly = (ViewGroup) itemView.findViewById(R.id.xmjb_item_lyid);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), fg);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemLongClick(itemView, getAdapterPosition());
                    }
                    // Returning false leaves the long press unconsumed, so a click can follow when
                    // the finger lifts.
                    return false;
                }
            });
        }
    }


    public void add(List<XmjbList> items, int position) {
        xmjbLists.addAll(items);
        KLog.i(items.size() + "size" + xmjbLists.size());
        notifyDataSetChanged();
    }

    public void remove(XmjbList item) {
        // The item must be in the list: otherwise indexOf returns -1 and remove(-1) throws
        // IndexOutOfBoundsException.
        int position = xmjbLists.indexOf(item);
        xmjbLists.remove(position);
        notifyItemRemoved(position);
    }

    String s;

    public void update(int pos, String uid, String id, String status, String type) {
        // s keeps only the latest pos, and the next callback redraws that row. type is passed to
        // the presenter unchanged.
        s = String.valueOf(pos);
        GuanZhuPersenterImpl gzImpl = new GuanZhuPersenterImpl(this);
        // Status "1" requests getGuanZhu_no and any other value requests getGuanZhu_yes.
        if (status.equals("1")) {
            gzImpl.getGuanZhu_no(type, uid, id);
        } else {
            gzImpl.getGuanZhu_yes(type, uid, id);
        }
    }

    public void setItemClickListener(ItemClickListener mItemClickListener, String fg) {
        this.fg = fg;
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void setGuanZhu_yes(YuyueBean y) {
        // Status "-1" and unknown values only toast. Status "1" also stores "yes" under s in map
        // and redraws row Integer.valueOf(s), which is row 3 after update(3, …).
        if (y.getStatus().equals("-1")) {
            ViewInject.toast("已经关注");
        } else if (y.getStatus().equals("1")) {
            ViewInject.toast("关注成功");
            map.put(s, "yes");
            notifyItemChanged(Integer.valueOf(s));
        } else {
            ViewInject.toast("关注失败");
        }
    }

    @Override
    public void setGuanZhu_no(YuyueBean y) {
        // Same outcomes as setGuanZhu_yes, except that a successful result stores "no".
        if (y.getStatus().equals("-1")) {
            ViewInject.toast("已经关注");
        } else if (y.getStatus().equals("1")) {
            ViewInject.toast("取消成功");
            map.put(s, "no");
            notifyItemChanged(Integer.valueOf(s));
        } else {
            ViewInject.toast("取消失败");
        }
    }
}
