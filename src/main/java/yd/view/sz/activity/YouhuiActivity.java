/*
 * Shows a paged list of YhNewList items that the presenter fetches by ksid, flag and page number.
 * Two spinners change ksid and flag, and a third only triggers a refetch. Every filter change or
 * header pull reloads page 1, and a footer pull asks for the next page. setYouhui either builds a
 * new adapter for page 1 or appends a later page to it. Item clicks open a screen chosen by the
 * item's flag. The views must be bound in initWidget before init reads any of them.
 */
package yd.view.sz.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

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
import yd.view.sz.adapter.Youhui_Adapter;
import yd.view.sz.bean.YhNewList;
import yd.view.sz.bean.Youhui;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.FirstEvent;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.DividerItemDecoration;
import yd.view.sz.view.ExpandFooterView;
import yd.view.sz.view.ExpandHeaderView;
import yd.view.sz.view.FullyLinearLayoutManager;
import yd.view.sz.view.ItemClickListener;

public class YouhuiActivity extends IBaseActivity implements IYouhuiView,BaseHeaderView.OnRefreshListener,BaseFooterView.OnLoadListener,ItemClickListener {
    @Bind(R.id.include_spinner1)
    Spinner spinner_ks;
    @Bind(R.id.include_spinner2)
    Spinner spinner_fl;
    @Bind(R.id.include_spinner3)
    Spinner spinner_time;
    @Bind(R.id.include_bottom_recyid)
    RecyclerView Recy_botmGridview;
    @Bind(R.id.pullable_recyid)
    RecyclerView pullableRecyid;
    @Bind(R.id.recy_header)
    ExpandHeaderView Header;
    @Bind(R.id.recy_footer)
    ExpandFooterView Footer;
    @Bind(R.id.view_botm_recy)
    View  view_botm;
    @Bind(R.id.view_head_youhui)
    View  view_head_youhui;
    @Bind(R.id.head_text_name)
    TextView head;
    /**
     * Stays null until the second spinner reports a selection, and is passed to the presenter as
     * it is.
     */
    private String flag;
    /**
     * A 1-based page number: a refresh or any spinner change resets it to 1, and onLoad raises it
     * once an adapter exists.
     */
    private int pageNum=1;
    /**
     * Replaced by the intent extra in init, and afterwards by the first spinner's selection.
     */
    private String ksid="";
    private YouhuiPersenterImpl yh_Impl;
    /**
     * Holds the first page's list, and onItemClick reads positions from it.
     */
    private List<YhNewList> list_yh;
    private Youhui_Adapter adapter;

    @Override
    @Nullable
    public void initWidget() {
        // The layout must be set before ButterKnife.bind, because every bound view is required.
        setContentView(R.layout.recyclerview);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        view_head_youhui.setVisibility(View.VISIBLE);
        select(spinner_ks, R.array.youhui_ks);
        select(spinner_fl, R.array.youhui_fl);
        select(spinner_time,R.array.times);
        ksid = getIntent().getStringExtra("ksid");
        sprinner_check(ksid, spinner_ks);
        yh_Impl = new YouhuiPersenterImpl(this);
        // The first request goes out with page 1, and flag is still null unless a spinner
        // selection has already set it.
        yh_Impl.getYouhui(ksid, flag, pageNum);
        Header.setOnRefreshListener(this);
        Footer.setOnLoadListener(this);
        head.setText("最新优惠");
        setting_botm(Recy_botmGridview);
    }

    @Override
    public void setYouhui(Youhui youhui) {
        // The layout manager and the divider are set once, with the first reply.
        if (adapter == null) setRecyLy(pullableRecyid);
        // Page 1 always replaces the adapter. A later page is appended, and if it comes back
        // empty, view_botm is shown instead.
        if (pageNum == 1) {
            adapter = new Youhui_Adapter(this, youhui.getNewlist());
            adapter.setItemClickListener(this, "youhui");
            pullableRecyid.setAdapter(adapter);
            list_yh = youhui.getNewlist();
            view_botm.setVisibility(View.GONE);
        } else {
            if (youhui.getNewlist().size()!=0){
                // The second argument is pageNum times 5, so page 3 passes 15.
                adapter.add(youhui.getNewlist(), pageNum*5);
            }else{
                view_botm.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once an adapter exists, the click listener is registered on it again each time the
        // activity resumes.
        if (adapter != null) adapter.setItemClickListener(this, "youhui");
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.h_youhui)));
        // The page name is the header text plus "页面". onPause builds the same string, so the start
        // and end calls match.
        MobclickAgent.onPageStart(head.getText().toString() + "页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(head.getText().toString() + "页面");
        MobclickAgent.onPause(this);
    }


    @Override
    public void showLoading() {
        // The first call only creates the dialog through ViewInject.getProgress. Later calls show
        // that same dialog again.
        if (pd == null) pd = ViewInject.getProgress(this);
        else pd.show();
    }

    @Override
    public void hideLoading() {
        // This expects showLoading to have run first, so that pd is set.
        pd.dismiss();
    }

    @Override
    public void showError() {

    }

    private void setRecyLy(RecyclerView recyclerView) {
        // The list uses a horizontal FullyLinearLayoutManager together with a VERTICAL_LIST
        // divider.
        FullyLinearLayoutManager linearlayoutmanager = new FullyLinearLayoutManager(this, OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(linearlayoutmanager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // Until a first page is shown, a pull asks for page 1 again.
        if (adapter != null) pageNum++;
        //延时500毫秒刷新
        Footer.postDelayed(new Runnable() {
            @Override
            public void run() {
                yh_Impl.getYouhui(ksid, flag, pageNum);
                Footer.stopLoad();
            }
        }, 500);
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // The page is reset before the delay, so the reply takes the page-1 branch in setYouhui
        // and rebuilds the adapter.
        pageNum=1;
        Header.postDelayed(new Runnable() {
            @Override
            public void run() {
                yh_Impl.getYouhui(ksid, flag,pageNum);
                Header.stopRefresh();
            }
        }, 500);
    }

    private void select(final Spinner sp, int resid) {
        setting_spinner(sp, resid);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Which spinner fired decides the filter: spinner_ks sets ksid and spinner_fl sets
                // flag. The time spinner changes neither but still refetches page 1.
                if (sp.equals(spinner_ks)){
                    ksid = select_sprks(position, "ks");
                }
                if(sp.equals(spinner_fl)){
                    flag = select_sprks(position, "yh");
                }
                pageNum=1;
               yh_Impl.getYouhui(ksid, flag, pageNum);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {   }
        });
    }

    @Override
    public void onItemClick(View view, int postion, String flag) {
        // The flag argument is not used. Instead, the item's own flag picks the target screen.
        YhNewList yh = list_yh.get(postion);
        // "活动" opens Web_Activity with the item's id and name, and "淘宝" hands the item's URL to an
        // ACTION_VIEW intent. Any other flag opens Web with the URL and name.
        if (yh.getFlag().equals("活动")) {
            startActivity(new Intent(this, Web_Activity.class).putExtra("wzid", yh.getId()).putExtra("head", yh.getName()));
        } else if (yh.getFlag().equals("淘宝")) {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(yh.getUrl())));
        } else {
            startActivity(new Intent(this, Web.class).putExtra("url", yh.getUrl()).putExtra("head", yh.getName()));
        }
    }

    @Override
    public void onItemLongClick(View view, int postion) {
    }

    @Override
    public void onItemSubViewClick(View view, int postion) {
    }
}
