/*
 * Shows a list filtered by three spinners and fetched page by page through XmjbPersenterImpl.
 * After inflation binds the views, init wires the spinners, creates the presenter with this
 * fragment as its view and requests page 1 with empty filters. Results reach setXmjb, which
 * replaces the list on page 1 and appends on later pages. pageNum is shared by the spinner
 * listener, the pull callbacks and setXmjb. Clicking an item opens one of two detail activities,
 * chosen by the item's type.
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
import yd.view.sz.view.FullyLinearLayoutManager;
import yd.view.sz.view.ItemClickListener;

public class Fragment_Web extends IBaseFragment implements IXmjbView,
        BaseHeaderView.OnRefreshListener,BaseFooterView.OnLoadListener,ItemClickListener {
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

    private XmjbPersenterImpl xmjb;
    /**
     * pageNum starts at 1; at 1 setXmjb replaces the adapter, and at any larger value it appends.
     */
    private int pageNum = 1;
    /**
     * ksid and flag start empty, so the first request from init carries empty filters until a
     * spinner selection sets them.
     */
    private String flag = "";
    private String ksid = "";
    private List<XmjbList> list_xmjb;
    private Xmjb_Adapter adapter = new Xmjb_Adapter(getActivity(),list_xmjb);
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
    private void init(){
        select(spinner_ks,R.array.youhui_ks);
        select(spinner_fl,R.array.yibao);
        select(spinner_time,R.array.times);
        xmjb = new XmjbPersenterImpl(this);
        xmjb.getXmjb(ksid,flag,pageNum);
    }
    @Override
    public void setXmjb(Xmjb xmjb) {
        // A reply that comes after the screen was left finds no views.
        if (pullableRecyid == null) return;
        // The layout manager is set on the first result only, so appended pages keep the scroll.
        if (pullableRecyid.getLayoutManager() == null) setRecyLy(pullableRecyid);
        // Example: after two onLoad calls pageNum is 3, so a non-empty result is added with 3 * 5
        // = 15 as the second argument, while an empty one shows view_botm instead.
        if(pageNum ==1){
            adapter = new Xmjb_Adapter(getActivity(),xmjb.getNewlist());
            pullableRecyid.setAdapter(adapter);
            list_xmjb = xmjb.getNewlist();
            view_botm.setVisibility(View.GONE);
        }else {
            if(!(xmjb.getNewlist().size()==0)) {
                adapter.add(xmjb.getNewlist(), pageNum * 5);
            }else {
                view_botm.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics page timing spans the time the
        // fragment is resumed.
        MobclickAgent.onPageStart("疾病项目页面");
        // Posts a FirstEvent carrying the text of R.string.jbxm to EventBus subscribers on every
        // resume.
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.jbxm)));
        // The "xmjb" tag passed here is what onItemClick checks before handling a click.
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
        pd = ViewInject.getProgress(getActivity());
    }

    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    @Override
    public void showError() {

    }
    private void setRecyLy(RecyclerView recyclerView){
        // The orientation passed to FullyLinearLayoutManager is HORIZONTAL. setHasFixedSize tells
        // the RecyclerView that its size does not change with the adapter content.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // Only advances the counter; setXmjb reads it to choose append over replace and to compute
        // the append argument.
        pageNum++;
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Resetting to 1 makes the next result replace the adapter and hide view_botm.
        pageNum = 1;
    }

    private void select(final Spinner sp,int resid){
        setting_spinner(sp,resid);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A change on spinner_ks updates ksid and a change on spinner_fl updates flag.
                // spinner_time changes neither but still restarts from page 1.
                if(sp.equals(spinner_ks)){
                    ksid = select_sprks(position,"ks");
                }
                if(sp.equals(spinner_fl)){
                    flag = select_sprks(position,"fg");
                }
                // Any selection resets to page 1 and refetches, so the filtered result replaces
                // the list rather than being appended.
                pageNum = 1;
                xmjb.getXmjb(ksid,flag,pageNum);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onItemClick(View view, int postion, String flag) {
        if(flag.equals("xmjb")){
            // postion indexes list_xmjb, which holds the last page-1 result. A type of "1" opens
            // Xmzd_Activity and any other type opens Jbzd_Activity, each with the item id under
            // the "id" extra.
            if(list_xmjb.get(postion).getType().equals("1")) {
                startActivity(new Intent(getActivity(), Xmzd_Activity.class).putExtra("id",list_xmjb.get(postion).getId()));
            }else {
                startActivity(new Intent(getActivity(), Jbzd_Activity.class).putExtra("id",list_xmjb.get(postion).getId()));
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
