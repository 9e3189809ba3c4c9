/*
 * Shows a paged, filterable list of items fetched through XmjbPersenterImpl. init fills the three
 * spinners and requests page 1. The presenter answers through setXmjb, which replaces the list on
 * page 1 and appends on later pages. Every request reads the shared pageNum, ksid and flag. A
 * spinner change or a pull-down refresh resets pageNum to 1, and the load-more footer raises it by
 * one. Tapping an item opens one of two detail activities, chosen by the item's type.
 */
package yd.view.sz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import de.greenrobot.event.EventBus;

import java.util.List;

import yd.view.sz.Iview.IXmjbView;
import yd.view.sz.Presenter.impl.XmjbPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.activity.Jbzd_Activity;
import yd.view.sz.activity.Xmzd_Activity;
import yd.view.sz.adapter.Xmjb_Adapter;
import yd.view.sz.bean.Xmjb;
import yd.view.sz.bean.XmjbList;
import yd.view.sz.main.IBaseFragment;
import yd.view.sz.tools.FirstEvent;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.ExpandFooterView;
import yd.view.sz.view.ExpandHeaderView;
import yd.view.sz.view.FullyLinearLayoutManager;
import yd.view.sz.view.ItemClickListener;

public class Fragment_xmjb extends IBaseFragment implements IXmjbView, ItemClickListener, BaseFooterView.OnLoadListener, BaseHeaderView.OnRefreshListener {
    @Bind(R.id.include_spinner1)
    Spinner spinner_ks;
    @Bind(R.id.include_spinner2)
    Spinner spinner_fl;
    @Bind(R.id.include_spinner3)
    Spinner spinner_time;
    @Bind(R.id.pullable_recyid)
    RecyclerView pullableRecyid;
    @Bind(R.id.recy_footer)
    ExpandFooterView Footer;
    @Bind(R.id.recy_header)
    ExpandHeaderView Header;
    @Bind(R.id.view_botm_recy)
    View view_botm;
    private XmjbPersenterImpl xmjbImpl;
    /**
     * The page the next request asks for; setXmjb reads it to decide between replacing and
     * appending.
     */
    private int pageNum = 1;
    /**
     * Filter values sent with every request; both stay empty until a spinner selection sets them.
     */
    private String flag = "";
    private String ksid = "";
    /**
     * Set only from page-1 replies; onItemClick looks up tapped positions in this list.
     */
    private List<XmjbList> list_xmjb;
    /**
     * Placeholder adapter, replaced by setXmjb on every page-1 reply.
     */
    private Xmjb_Adapter adapter = new Xmjb_Adapter(getActivity(), list_xmjb);

    @Override
    @Nullable
    protected View inflaterView(LayoutInflater lif, ViewGroup vg, Bundle bm) {
        // Not attached to vg, since the fragment framework adds the returned view itself; binding
        // fills the @Bind fields before init uses them.
        View view = lif.inflate(R.layout.recyclerview, vg, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bm) {
        super.onActivityCreated(bm);
        init();
    }

    private void init() {
        // Each select call fills a spinner and attaches a listener that reloads page 1 when the
        // selection changes.
        select(spinner_ks, R.array.youhui_ks);
        select(spinner_fl, R.array.yibao);
        select(spinner_time, R.array.times);
        xmjbImpl = new XmjbPersenterImpl(this);
        setRecyLy(pullableRecyid);
        // The first request is sent with empty filters and page 1.
        xmjbImpl.getXmjb(ksid, flag, pageNum);
        Footer.setOnLoadListener(this);
        Header.setOnRefreshListener(this);
    }


    @Override
    public void setXmjb(Xmjb xmjb) {
        // A reply that comes after the screen was left finds no views.
        if (pullableRecyid == null) return;
        // A page-1 reply rebuilds the adapter and list and hides the end marker. On later pages, a
        // non-empty reply is appended with offset pageNum * 5 (for example, 15 on page 3), and an
        // empty reply shows view_botm instead.
        if (pageNum == 1) {
            adapter = new Xmjb_Adapter(getActivity(), xmjb.getNewlist());
            pullableRecyid.setAdapter(adapter);
            list_xmjb = xmjb.getNewlist();
            view_botm.setVisibility(View.GONE);
        } else {
            if (xmjb.getNewlist().size() != 0) {
                adapter.add(xmjb.getNewlist(), pageNum * 5);
            } else {
                view_botm.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("疾病项目页面");
        // Posts the localized page title over EventBus to whichever subscriber shows it.
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.jbxm)));
        // The "xmjb" flag given here is the one onItemClick checks before acting.
        adapter.setItemClickListener(this, "xmjb");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("疾病项目页面");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void showLoading() {
        // The progress view is created once and shown again on later loads.
        if (pd == null) {
            pd = ViewInject.getProgress(getActivity());
        } else {
            pd.show();
        }
    }

    @Override
    public void hideLoading() {
        // Relies on showLoading having created pd first.
        pd.dismiss();
    }

    @Override
    public void showError() {

    }

    //设置recyclerview的LinearLayoutManager
    private FullyLinearLayoutManager setRecyLy(RecyclerView recy) {
        FullyLinearLayoutManager linear = new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(linear);
        // Tells the RecyclerView that adapter changes do not alter its own size.
        recy.setHasFixedSize(true);
        return linear;
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // Incremented before the request, so the reply takes the append branch in setXmjb. The
        // zero delay runs the request on the next pass of the message loop, and stopLoad runs as
        // soon as getXmjb returns.
        pageNum = pageNum + 1;
        Footer.postDelayed(new Runnable() {
            @Override
            public void run() {
                xmjbImpl.getXmjb(ksid, flag, pageNum);
                Footer.stopLoad();
            }
        }, 0);

    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Reset so that the reply rebuilds the list from scratch in setXmjb.
        pageNum = 1;
        Header.postDelayed(new Runnable() {
            @Override
            public void run() {
                xmjbImpl.getXmjb(ksid, flag, pageNum);
                Header.stopRefresh();
            }
        }, 0);

    }


    private void select(final Spinner sp, int resid) {
        setting_spinner(sp, resid);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the first two spinners set a filter; a change on spinner_time just restarts
                // paging with the current filters.
                if (sp.equals(spinner_ks)) {
                    ksid = select_sprks(i, "ks");
                }

                if (sp.equals(spinner_fl)) {
                    flag = select_sprks(i, "fg");
                }

                // Any selection restarts at page 1, so the reply replaces rather than appends.
                pageNum = 1;
                xmjbImpl.getXmjb(ksid, flag, pageNum);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onItemClick(View view, int postion, String flag) {
        if (flag.equals("xmjb")) {
            // Type "1" opens Xmzd_Activity and any other type opens Jbzd_Activity; both receive
            // the item's id under "id".
            if (list_xmjb.get(postion).getType().equals("1")) {
                startActivity(new Intent(getActivity(), Xmzd_Activity.class).putExtra("id", list_xmjb.get(postion).getId()));
            } else {
                startActivity(new Intent(getActivity(), Jbzd_Activity.class).putExtra("id", list_xmjb.get(postion).getId()));
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {

    }
}
