/*
 * Shows a list filtered by three spinners, fetched page by page through YouhuiPersenterImpl, and
 * refreshed or extended by pulling the Header and Footer views. init configures the spinners,
 * creates the presenter with this fragment as its view, requests page 1 and registers the pull
 * listeners. Each fetch path sets pageNum before calling getYouhui. setYouhui reads pageNum to
 * replace the list on page 1 or to append later pages. A click opens an in-app page or an external
 * link, depending on the item's flag.
 */
package yd.view.sz.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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

import yd.view.sz.Iview.IYouhuiView;
import yd.view.sz.Presenter.impl.YouhuiPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.activity.Web;
import yd.view.sz.activity.Web_Activity;
import yd.view.sz.adapter.Youhui_Adapter;
import yd.view.sz.bean.YhNewList;
import yd.view.sz.bean.Youhui;
import yd.view.sz.main.IBaseFragment;
import yd.view.sz.tools.FirstEvent;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.DividerItemDecoration;
import yd.view.sz.view.ExpandFooterView;
import yd.view.sz.view.ExpandHeaderView;
import yd.view.sz.view.FullyLinearLayoutManager;
import yd.view.sz.view.ItemClickListener;

public class Fragment_Youhui extends IBaseFragment implements IYouhuiView,
        BaseHeaderView.OnRefreshListener, BaseFooterView.OnLoadListener,ItemClickListener {

    @Bind(R.id.include_spinner1)
    Spinner spinner_ks;
    @Bind(R.id.include_spinner2)
    Spinner spinner_fl;
    @Bind(R.id.include_spinner3)
    Spinner spinner_time;
    @Bind(R.id.pullable_recyid)
    RecyclerView pullableRecyid;
    @Bind(R.id.view_botm_recy)
    View view_botm;
    @Bind(R.id.recy_header)
    ExpandHeaderView Header;
    @Bind(R.id.recy_footer)
    ExpandFooterView Footer;

    /**
     * ksid and flag have no initial value, so the request from init passes null for both until a
     * spinner selection sets them.
     */
    private String ksid;
    private String flag;
    /**
     * Refresh and spinner selection set this to 1, a footer load adds one, and setYouhui reads it.
     */
    private int pageNum = 1;
    private YouhuiPersenterImpl yh_Impl;
    /**
     * list_yh is what onItemClick indexes into. It is replaced on each page-1 result and is not
     * extended by appended pages.
     */
    private List<YhNewList> list_yh;
    private Youhui_Adapter adapter = new Youhui_Adapter(getActivity(), list_yh);
    @Nullable
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview,container,false);
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        select(spinner_ks,R.array.youhui_ks);
        select(spinner_fl,R.array.youhui_fl);
        select(spinner_time, R.array.times);
        yh_Impl = new YouhuiPersenterImpl(this);
        yh_Impl.getYouhui(ksid,flag,pageNum);
        // Registering here routes the Header pull to onRefresh and the Footer load to onLoad of
        // this fragment.
        Header.setOnRefreshListener(this);
        Footer.setOnLoadListener(this);
    }

    @Override
    public void setYouhui(Youhui youhui) {
        // A reply that comes after the screen was left finds no views.
        if (pullableRecyid == null) return;
        // The list is set up on the first reply only, so its divider is added once.
        if (pullableRecyid.getLayoutManager() == null) setRecyLy(pullableRecyid);
        // Example: after a refresh and two footer loads pageNum is 3, so a non-empty page is added
        // with 15 as the second argument, while an empty page shows view_botm.
        if(pageNum ==1){
            adapter = new Youhui_Adapter(getActivity(),youhui.getNewlist());
            pullableRecyid.setAdapter(adapter);
            list_yh = youhui.getNewlist();
            view_botm.setVisibility(View.GONE);
        }else {
            if(!(youhui.getNewlist().size()==0)) {
                adapter.add(youhui.getNewlist(), pageNum * 5);
            }else {
                view_botm.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("优惠页面");
        // Posts a FirstEvent with the R.string.h_youhui text to EventBus subscribers on every
        // resume.
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.h_youhui)));
        // A hidden fragment that resumes does not take the listener; onHiddenChanged does that
        // when the fragment is shown.
        if (!isHidden()) adapter.setItemClickListener(this,"youhui");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tabs are shown and hidden, so the offer listener is taken back here too.
        if (!hidden) adapter.setItemClickListener(this, "youhui");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("优惠页面");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void showLoading() {
        // Creates the progress dialog once and shows it again on later loads.
        if(pd==null){
            pd = ViewInject.getProgress(getActivity());
        }else {
            pd.show();
        }
    }

    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    @Override
    public void showError() {

    }

    private void setRecyLy(RecyclerView recyclerView){
        // The layout manager uses HORIZONTAL orientation and the divider uses VERTICAL_LIST.
        // setHasFixedSize tells RecyclerView that its size does not depend on the adapter content.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // The page is advanced before the fetch, so getYouhui asks for the next page and setYouhui
        // appends its items.
        pageNum++;
        // With a delay of 0 the runnable runs on the UI thread after this callback returns. It
        // sends the request and then ends the footer's loading state at once, not when the reply
        // arrives.
        Footer.postDelayed(new Runnable() {
            @Override
            public void run() {
                yh_Impl.getYouhui(ksid, flag, pageNum);
                Footer.stopLoad();
            }
        }, 0L);
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        pageNum = 1;
        // As in onLoad, stopRefresh is called right after the request is sent, not after setYouhui
        // runs.
        Header.postDelayed(new Runnable() {
            @Override
            public void run() {
                yh_Impl.getYouhui(ksid, flag, pageNum);
                Header.stopRefresh();
            }
        }, 0L);
    }

    private void select(final Spinner sp,int resid){
        setting_spinner(sp,resid);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // spinner_ks sets ksid and spinner_fl sets flag, the latter with the "yh" key
                // where Fragment_Web uses "fg". spinner_time only triggers the reset and refetch.
                if(sp.equals(spinner_ks)){
                    ksid = select_sprks(position,"ks");
                }
                if(sp.equals(spinner_fl)){
                    flag = select_sprks(position,"yh");

                }
                pageNum = 1;
                yh_Impl.getYouhui(ksid,flag,pageNum);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onItemClick(View view, int postion,String flag) {
        if(flag.equals("youhui")) {
            // postion indexes list_yh, which holds the last page-1 result. A flag of "活动" opens
            // Web_Activity with the item id as wzid and its name as head. A flag of "淘宝" sends the
            // item URL to any app handling ACTION_VIEW. Any other flag opens Web with the URL and
            // the name.
            if(list_yh.get(postion).getFlag().equals("活动")) {
                startActivity(new Intent(getActivity(), Web_Activity.class)
                        .putExtra("wzid", list_yh.get(postion).getId()).putExtra("head", list_yh.get(postion).getName()));
            }else if(list_yh.get(postion).getFlag().equals("淘宝")){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(list_yh.get(postion).getUrl()));
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // URL: the user is told so.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ViewInject.toast("没有可以打开此链接的应用");
                }
            }else {
                startActivity(new Intent(getActivity(), Web.class).putExtra("url", list_yh.get(postion).getUrl())
                        .putExtra("head",list_yh.get(postion).getName()));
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
