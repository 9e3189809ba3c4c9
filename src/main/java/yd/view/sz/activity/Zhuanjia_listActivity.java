/*
 * Shows a paged, pull-to-refresh list of experts, filtered by a department spinner and a time
 * spinner. initWidget sets the layout, binds the views and then runs init, which reads the login
 * id and department id and sends the request for page 1 through a presenter that has this activity
 * as its view. Replies arrive in setZhuanjia: page 1 replaces the adapter and later pages are
 * appended to it. pageNum, ksid and uid are state shared by the spinner listener, onRefresh,
 * onLoad and setZhuanjia. Row taps open a detail screen or a booking screen, or toggle following,
 * using rows from list_zj by position.
 */
package yd.view.sz.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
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

import yd.view.sz.Iview.IZhuanjiaView;
import yd.view.sz.Presenter.impl.ZhuanjiaPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.adapter.Zhuanjia_Adapter;
import yd.view.sz.bean.Zhuanjia;
import yd.view.sz.bean.ZjList;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.FirstEvent;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.ExpandFooterView;
import yd.view.sz.view.ExpandHeaderView;
import yd.view.sz.view.ItemClickListener;

/**专家团队列表
 */
public class Zhuanjia_listActivity extends IBaseActivity implements IZhuanjiaView
        ,BaseHeaderView.OnRefreshListener,BaseFooterView.OnLoadListener, ItemClickListener {


    /**
     * These fields are filled by the generated binder when ButterKnife.bind runs in initWidget,
     * and are null before that.
     */
    @Bind(R.id.include_spinner1)
    Spinner spinner_ks;
    @Bind(R.id.include_spinner2)
    Spinner spinner_fl;
    @Bind(R.id.include_spinner3)
    Spinner spinner_time;
    @Bind(R.id.include_bottom_recyid)
    RecyclerView Recy_botmGridview;
    @Bind(R.id.pullable_recyid_zjlist)
    RecyclerView pullableRecyid;
    @Bind(R.id.recy_header_zjlist)
    ExpandHeaderView Header;
    @Bind(R.id.recy_footer_zjlist)
    ExpandFooterView Footer;
    @Bind(R.id.view_botm_recy_zjlist)
    View view_botm;
    @Bind(R.id.head_text_name)
    TextView head;


    private DrawerLayout mDrawerLayout;
    private ZhuanjiaPersenterImpl zhuanjiaImpl;
    private Zhuanjia_Adapter adapter;
    /**
     * Holds the rows of the last first page; click positions in onItemClick and onItemSubViewClick
     * index into this list.
     */
    private List<ZjList> list_zj;//专家团队
    /**
     * The login id comes from preferences and defaults to "0"; onItemSubViewClick treats "0" as
     * not logged in.
     */
    private String uid;
    /**
     * Page to request next: onRefresh and a spinner change reset it to 1, onLoad raises it, and
     * setZhuanjia reads it to choose between replacing and appending.
     */
    private int pageNum=1;

    private String flag="";
    /**
     * Department id sent with every request; it starts from the intent extra and is replaced when
     * the department spinner changes.
     */
    private String ksid="";


    @Override
    @Nullable
    public void initWidget() {
        // The layout must be set before ButterKnife.bind, so that the bound ids can be found in
        // the view tree.
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        uid= PreferenceHelper.readString(this,"denglu","mid","0");
        ksid= getIntent().getStringExtra("ksid");
        select(spinner_ks, R.array.youhui_ks);
        spinner_fl.setVisibility(View.GONE);
        select(spinner_time, R.array.times);



        // sprinner_check receives the department id from the intent together with the department
        // spinner.
        sprinner_check(ksid,spinner_ks);


        // The presenter is created before the first request; the spinner listeners installed above
        // also call it whenever a selection fires.
        zhuanjiaImpl = new ZhuanjiaPersenterImpl(this);
        // First request, for page 1, so the reply builds a new adapter in setZhuanjia.
        zhuanjiaImpl.getZhuanjia(ksid,uid,pageNum);

        Header.setOnRefreshListener(this);
        Footer.setOnLoadListener(this);

        head.setText("专家团队");
        setting_botm(Recy_botmGridview);


    }


    @Override
    public void onResume() {
        super.onResume();
        // Posts a FirstEvent built from the zjtema string resource to EventBus each time the
        // screen resumes.
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.zjtema)));
        // Registers this activity again as the adapter's click handler with the "zhuanjia_list"
        // tag, but only if a reply has already created the adapter.
        if (adapter != null) adapter.setItemClickListener(this, "zhuanjia_list");
        // onPause builds the same name from the header text, so each onPageStart pairs with an
        // onPageEnd.
        MobclickAgent.onPageStart(head.getText().toString()+"页面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长


    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(head.getText().toString()+"页面");
        MobclickAgent.onPause(this);


    }


    @Override
    public void showLoading() {
        // The first call only creates the dialog through ViewInject.getProgress; later calls show
        // that same dialog again.
        if (pd == null) {
            pd= ViewInject.getProgress(this);
        } else {
            pd.show();
        }

    }

    @Override
    public void hideLoading() {
        // Relies on showLoading having run first, because pd is still null before that.
        pd.dismiss();

    }

    @Override
    public void showError() {

    }

    @Override
    public void setZhuanjia(Zhuanjia zj) {
        // The layout manager is set once, with the first reply, so a later page keeps the scroll.
        if (adapter == null) setRecy_ALy(pullableRecyid);
        // pageNum is 1 after init, after onRefresh or after a spinner change; in those cases a new
        // adapter replaces the old one.
        if (pageNum==1) {
            adapter=new Zhuanjia_Adapter(this,zj.getZjlist());
            pullableRecyid.setAdapter(adapter);
            list_zj=zj.getZjlist();
            // Hides the end-of-list view, since a fresh first page may have more pages after it.
            view_botm.setVisibility(View.GONE);
        }
        else {
            // An empty later page means there are no more rows: for example, if page 3 returns 0
            // rows, nothing is added and the bottom view is shown.
            if (zj.getZjlist().size()!=0) {
                // The second argument is pageNum times 5, so page 2 passes 10.
                adapter.add(zj.getZjlist(),pageNum*5);
            }else {
                view_botm.setVisibility(View.VISIBLE);

            }
        }
        adapter.notifyDataSetChanged();
        // Set again here because the branch above may have created a new adapter that has no
        // listener yet.
        adapter.setItemClickListener(this,"zhuanjia_list");
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // The page number rises at once, before the delayed request; until a first page is shown it
        // stays 1. The footer stops loading when the request is issued, not when its result arrives.
        if (adapter != null) pageNum=pageNum+1;
        // The request is made 500 ms after the pull.
        Footer.postDelayed(new Runnable() {
            @Override
            public void run() {
                zhuanjiaImpl.getZhuanjia(ksid, uid, pageNum);
                Footer.stopLoad();
            }
        }, 500);
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Reset before the delay, so the delayed request fetches page 1 and setZhuanjia rebuilds
        // the adapter.
        pageNum=1;
        Header.postDelayed(new Runnable() {
            @Override
            public void run() {
                zhuanjiaImpl.getZhuanjia(ksid,uid,pageNum);
                Header.stopRefresh();
            }
        }, 500);
    }

    private void select(final Spinner sp, int resid) {
        setting_spinner(sp,resid);

        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the department spinner changes ksid; a time selection reloads page 1 with
                // the same department.
                if (sp.equals(spinner_ks)) {
                    ksid = select_sprks(position,"ks");
                }
                // Every selection restarts at page 1, so the reply replaces the list instead of
                // appending to it.
                pageNum = 1;
                zhuanjiaImpl.getZhuanjia(ksid, uid, pageNum);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    @Override
    public void onItemClick(View view, int postion,String flag) {
        // Acts only on taps tagged "zhuanjia_list", the tag this activity passes to
        // setItemClickListener.
        if (flag.equals("zhuanjia_list")) {
            // The detail screen receives the title and id of the tapped row.
            startActivity(new Intent(this,ZhuanJia_zdActivity.class)
             .putExtra("head",list_zj.get(postion).getTitle())
             .putExtra("zjid", list_zj.get(postion).getId())
            );
        }
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {
        if (view.getId() == R.id.zhuanjia_item_yy) {//专家预约
            // The booking screen receives only the expert's title.
            startActivity(new Intent(this, Paiban_Activity.class)
                    .putExtra("zjname", list_zj.get(postion).getTitle())
            );
        } else if (view.getId() == R.id.zhuanjia_item_guanzhu) {//关注与取消关注
            // "0" is the preference default, meaning no login id is stored.
            if (uid.equals("0")) {
                ViewInject.toast("请先登录");
            } else {
                // The adapter sends the opposite of the row's state and redraws the heart.
                ZjList zj = list_zj.get(postion);
                adapter.update(postion, uid, zj.getId(), zj.getStatus());
                // Flips the local status so the next tap sends the other state: "1" becomes "0",
                // and any other value becomes "1".
                zj.setStatus(zj.getStatus().equals("1") ? "0" : "1");
            }
        }
    }
}
