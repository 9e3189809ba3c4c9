/*
 * Lists push messages stored locally in the LiteOrm database "push". Each row sits inside a
 * SlideView that can be slid open to reveal a delete area. onResume reloads the whole list from
 * the database every time and shows a placeholder layout when it is empty. Tapping a row opens Web
 * with the message title and URL, but only while no slide is open. The delete area finds its row
 * position, deletes the database record at that position and removes the same entry from the
 * adapter's list.
 */
package yd.view.sz.info;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import yd.view.sz.R;
import yd.view.sz.activity.Web;
import yd.view.sz.bean.PushBean;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.view.ListViewCompat;
import yd.view.sz.view.SlideView;

public class MyXiaoxi extends IBaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener, SlideView.OnSlideListener {
    private TextView head;
    private ListViewCompat lv;
    private LinearLayout ly;
    private ImageView bg;
    private View view_l;
    /**
     * Last status reported by onSlide. onItemClick opens a message only while this equals
     * SLIDE_STATUS_OFF.
     */
    private int flag = 0;
    private DataBase db;
    /**
     * The row currently slid open, kept so that opening another row closes this one first.
     */
    private SlideView mLastSlideViewWithStatusOn;
    SlideAdapter adapter;

    @Override
    public void initWidget() {
        setContentView(R.layout.xiaoxi);
        init();
    }

    private void init() {
        bg = (ImageView) findViewById(R.id.xiaoxi_text);
        head = (TextView) findViewById(R.id.head_text_name);
        lv = (ListViewCompat) findViewById(R.id.include_listview);
        ly = (LinearLayout) findViewById(R.id.xiaoxi_ly);
        head.setText("我的消息");
        lv.setOnItemClickListener(this);

    }

    /**
     * Shared with the adapter by reference, so removing an entry here followed by
     * notifyDataSetChanged updates the screen.
     */
    List<PushBean> list = new ArrayList<PushBean>();

    @Override
    public void onResume() {
        super.onResume();
        // A fresh cascade instance on each resume. onClick uses whichever instance was opened
        // last.
        db = LiteOrm.newCascadeInstance(this, "push");
        // Cleared first so that coming back to the screen does not append the same messages again.
        list.clear();
        ArrayList<PushBean> query = db.query(PushBean.class);
        // With no stored messages, only the placeholder layout is shown and the list view is
        // hidden.
        if (query.size() == 0) {
            ly.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        } else {
            ly.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            for (int i = 0; i < query.size(); i++) {
                // Only title, URL and content are copied into new beans. Their slideView field is
                // filled later by getView.
                PushBean pb = new PushBean();
                pb.setTitle(query.get(i).getTitle());
                pb.setUrl(query.get(i).getUrl());
                pb.setContent(query.get(i).getContent());
                list.add(pb);
            }
            // A new adapter is built on every resume over the refilled list.
            adapter = new SlideAdapter(list);
            lv.setAdapter(adapter);
        }
        MobclickAgent.onPageStart("我的消息页面");
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的消息页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent != null) {
            // While a row is slid open, or was last reported in any status other than off, taps do
            // not open anything.
            if (flag == SlideView.SLIDE_STATUS_OFF) {
                PushBean pb = (PushBean) parent.getItemAtPosition(position);
                startActivity(new Intent(this, Web.class).putExtra("head",
                        pb.getTitle()).putExtra("url", pb.getUrl()));
            }
        }
    }

    @Override
    public void onSlide(View view, int status) {
        // Closes the previously open row when a different row slides, so at most one row is open
        // at a time.
        if (mLastSlideViewWithStatusOn != null
                && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();
        }

        // 2: 滑动展开状态
        if (status == SlideView.SLIDE_STATUS_ON) {
            mLastSlideViewWithStatusOn = (SlideView) view;
        }
        flag = status;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.holder) {
            // The row index is worked out from the clicked delete area's place in the list view.
            // Clicks outside any row give INVALID_POSITION and do nothing.
            final int position = lv.getPositionForView(v);
            if (position != AdapterView.INVALID_POSITION) {
                // Deleting by index assumes the query returns rows in the same order as when
                // onResume built list. For example, position 2 removes the third record from both
                // the database and the list.
                ArrayList<PushBean> query = db.query(PushBean.class);
                db.delete(query.get(position));
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private class SlideAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<PushBean> lp;

        SlideAdapter(List<PushBean> lp) {
            this.lp = lp;
            mInflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return lp.size();
        }

        @Override
        public Object getItem(int position) {
            return lp.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are the row positions, so they change after a delete.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row this adapter creates is a SlideView, so a recycled convertView can be cast
            // directly.
            SlideView slideView = (SlideView) convertView;
            ViewHolder holder;
            if (slideView == null) {
                View itemView = mInflater.inflate(R.layout.xiaoxi_item, null);
                slideView = new SlideView(MyXiaoxi.this);
                slideView.setContentView(itemView);
                holder = new ViewHolder(slideView);
                slideView.setOnSlideListener(MyXiaoxi.this);
                slideView.setTag(holder);
            } else {
                holder = (ViewHolder) slideView.getTag();
            }
            PushBean item = lp.get(position);
            // Each bean keeps its current row view. shrink resets a recycled row that was left
            // open, so it does not show up slid open for another message.
            item.slideView = slideView;
            item.slideView.shrink();
            holder.title.setText(item.getTitle());
            holder.msg.setText(item.getContent());
            // The delete listener is set on every bind. onClick does not rely on the bound item;
            // it finds the position from the view itself.
            holder.deleteHolder.setOnClickListener(MyXiaoxi.this);
            return slideView;
        }

    }

    /**
     * findViewById is called on the SlideView that wraps the inflated item, so it finds the title,
     * content and delete views inside that content.
     */
    private static class ViewHolder {
        public TextView title;
        public TextView msg;
        public ViewGroup deleteHolder;

        ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.xiaoxi_item_title);
            msg = (TextView) view.findViewById(R.id.xiaoxi_item_content);
            deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
        }
    }

}
