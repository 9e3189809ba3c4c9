/*
 * Shows one disease page. init reads the user id and disease id and asks XmjbInfoPersenterImpl for
 * the detail data, and setXmjbInfo fills the header, attribute grid, detail tabs and list sections
 * from the reply. setXmjbInfo also copies parts of the reply into xmzdbean and news, which the tab
 * listener, onClick and onItemClick read later, so those handlers see what the latest reply left
 * there. The follow button goes through GuanZhuPersenterImpl and keeps status in step with the
 * result; the reservation form goes through YuyuePersenterImpl. initWidget must set the layout and
 * bind the views before init runs, because init dereferences the bound fields.
 */
package yd.view.sz.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.ybao.pullrefreshview.view.PullableScrollView;

import java.util.ArrayList;
import java.util.List;

import yd.view.sz.Iview.IGuanZhuView;
import yd.view.sz.Iview.IXmjbInfoView;
import yd.view.sz.Iview.IYuyueView;
import yd.view.sz.Presenter.impl.GuanZhuPersenterImpl;
import yd.view.sz.Presenter.impl.XmjbInfoPersenterImpl;
import yd.view.sz.Presenter.impl.YuyuePersenterImpl;
import yd.view.sz.R;
import yd.view.sz.adapter.News_Adapter;
import yd.view.sz.adapter.Xmjb_Adapter;
import yd.view.sz.adapter.Ybitem_Adapter;
import yd.view.sz.adapter.Youhui_Adapter;
import yd.view.sz.bean.News;
import yd.view.sz.bean.XmzdBean;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.FullyGridLayoutManager;
import yd.view.sz.view.GridSpacingItemDecoration;
import yd.view.sz.view.ItemClickListener;

public class Jbzd_Activity extends IBaseActivity implements IXmjbInfoView,IGuanZhuView,IYuyueView,View.OnTouchListener,View.OnClickListener,ItemClickListener {
    private Drawable iconDrawable;
    /**
     * uid comes from preferences with "0" when absent, which the follow handler treats as not
     * logged in. jbid is the disease id sent to the presenters and is replaced when a related item
     * is opened. status is "1" when followed, "0" after an unfollow, and null before the first
     * reply.
     */
    private String uid, jbid, status;
    /**
     * Department id taken from the reply; it starts empty, so screens opened from onClick before
     * data arrives receive an empty ksid.
     */
    private String ksid = "";
    private XmjbInfoPersenterImpl xmjbInfoImpl;
    private GuanZhuPersenterImpl GzImpl;
    private YuyuePersenterImpl yuyueImpl;
    /**
     * Holds the parts of the latest reply that later events need; the adapters below are first
     * built from its initial lists.
     */
    private XmzdBean xmzdbean = new XmzdBean();
    /**
     * Keeps the article list of the latest reply so onItemClick can look up the tapped article by
     * position.
     */
    private News news=new News();
    private List<String> infoItems=new ArrayList<>();//用于存储疾病简介列表内容
    /**
     * Created in init and fed by onTouch on the detail panel, so that swipes there switch between
     * the first two tabs.
     */
    GestureDetector mGestureDetector;

    /**
     * These adapters exist before any data arrives; setXmjbInfo swaps in adapters that hold the
     * loaded lists.
     */
    News_Adapter news_adapter = new News_Adapter(xmzdbean.getXgwz());
    Xmjb_Adapter xmjb_adapter = new Xmjb_Adapter(Jbzd_Activity.this,xmzdbean.getXgxm());
    Youhui_Adapter yh_adapter = new Youhui_Adapter(Jbzd_Activity.this, xmzdbean.getYouhui());


    @Bind(R.id.jbzd_title)
    TextView jbzdTitle;
    @Bind(R.id.head_text_name)
    TextView head_text_name;
    @Bind(R.id.xmzd_yb_textview)
    TextView yb_textview;
    @Bind(R.id.xmzd_yb_recyclerView)
    RecyclerView yb_recyclerView;
    @Bind(R.id.jbzd_img)
    SimpleDraweeView jbzd_img;
    @Bind(R.id.include_jbzd_guanzhu)
    ImageButton jbzd_guanzhu;
    @Bind(R.id.viewpager_zhuanjia)
    ViewPager viewpager_zhuanjia;
    @Bind(R.id.xmzd_xmxq_item_text1)
    TextView jbxq_text1;
    @Bind(R.id.xmzd_xmxq_item_text2)
    TextView jbxq_text2;
    @Bind(R.id.xmzd_xmxq_item_text3)
    TextView jbxq_text3;
    @Bind(R.id.xmzd_xmxq_item_text4)
    TextView jbxq_text4;
    @Bind(R.id.xmzd_xmxq_item_a)
    TextView jbxq_texta;
    @Bind(R.id.xmzd_xmxq_item_b)
    TextView jbxq_textb;
    @Bind(R.id.xmzd_xmxq_item_c)
    TextView jbxq_textc;
    @Bind(R.id.xmzd_xmxq_item_d)
    TextView jbxq_textd;
    @Bind(R.id.xmzd_xmxq_ly1)
    LinearLayout jbzd_jbxq_ly1;
    @Bind(R.id.xmzd_xmxq_ly2)
    LinearLayout jbzd_jbxq_ly2;
    @Bind(R.id.xmzd_xmxq_ly3)
    LinearLayout jbzd_jbxq_ly3;
    @Bind(R.id.xmzd_xmxq_ly4)
    LinearLayout jbzd_jbxq_ly4;
    @Bind(R.id.xmxq_xuline)
    ImageView jbxq_xuline;
    @Bind(R.id.xmxq_xuline1)
    ImageView jbxq_xuline1;
    @Bind(R.id.xmxq_xuline2)
    ImageView jbxq_xuline2;
    @Bind(R.id.view_yh_jbzd)
    View view_yh_jbzd;
    @Bind(R.id.view_zj_jbzd)
    View view_zj_jbzd;
    @Bind(R.id.view_xm_jbzd)
    View view_jb_jbzd;
    @Bind(R.id.view_news_jbzd)
    View view_news_jbzd;
    @Bind(R.id.include_listview_recy_listid_sec)
    RecyclerView yh_recyclerView;
    @Bind(R.id.include_listview_recy_listid)
    RecyclerView news_recyclerView;
    @Bind(R.id.include_listview_recy_listid_three)
    RecyclerView xm_recyclerView;
    @Bind(R.id.include_listview_headtitle_three)
    TextView xm_head_title;
    @Bind(R.id.include_listview_headtitle)
    TextView news_head_title;
    @Bind(R.id.include_xmzd_a)
    TextView include_xmzd_a;
    @Bind(R.id.include_xmzd_b)
    TextView include_xmzd_b;
    @Bind(R.id.include_xmzd_c)
    TextView include_xmzd_c;
    @Bind(R.id.include_xmzd_d)
    TextView include_xmzd_d;
    @Bind(R.id.include_xmzd_e)
    TextView include_xmzd_e;
    @Bind(R.id.include_xmzd_f)
    TextView include_xmzd_f;
    @Bind(R.id.include_xmzd_g)
    TextView include_xmzd_g;
    @Bind(R.id.include_bottom_recyid)
    RecyclerView Recy_botmGridview;
    @Bind(R.id.include_xmzd_fvp)
    ViewPager include_xmzd_fvp;
    @Bind(R.id.jbzd_puallscrollview)
    PullableScrollView pullableScrollView;
    @Bind(R.id.viewpager_jbrg)
    ViewPager viewpager_jbrg;
    @Bind(R.id.view_zlhj_item)
    View view_zlhj_item;
    @Bind(R.id.include_jbrg)
    RadioGroup include_jbrg;
    @Bind(R.id.view_zlxg_jbzd)
    LinearLayout view_zlxg_jbzd;
    @Bind(R.id.view_jbxq_jbzd)
    View view_jbxq_jbzd;
    @Bind(R.id.zlxg_item_more2)
    TextView zlxg_item_more2;
    @Bind(R.id.include_listview_more)
    TextView news_more;
    @Bind(R.id.include_yy_spinner)
    Spinner spinner_ks;
    @Bind(R.id.include_listview_more_three)
    TextView xm_more;
    @Bind(R.id.zhuanjia_item_more)
    TextView zj_more;
    @Bind(R.id.include_mzixun1)
    Button include_mzixun1;
    @Bind(R.id.include_mzixun2)
    ImageButton include_mzixun2;
    @Bind(R.id.include_mzixun3)
    TextView include_mzixun3;

    @Bind(R.id.include_yy_name)
    TextView user_yuyue_name;
    @Bind(R.id.include_yy_tel)
    TextView user_yuyue_tel;
    @Bind(R.id.include_yy_time)
    TextView user_yuyue_time;
    @Bind(R.id.include_yy_submit)
    Button include_yy_submit;
    @Bind(R.id.include_yy_clear)
    Button include_yy_clear;

    @Bind(R.id.include_zhuanjia_btntel)
    Button includeZhuanjiaBtntel;

    @Bind(R.id.include_zhuanjia_btnzixun)
    Button includeZhuanjiaBtnzixun;

    @Bind(R.id.include_zhuanjia_hly)
    LinearLayout include_zhuanjia_hly;

    @Bind(R.id.include_yuyue_headright)
    TextView include_yuyue_headright;

    /*设置Recycleview的显示效果*/
    public void setRecy_Gy(RecyclerView recyclerView, int number, int space, int botm_space) {
        // Builds a FullyGridLayoutManager with number columns and botm_space, and adds a
        // GridSpacingItemDecoration of space. Decorations accumulate, so calling this twice on one
        // RecyclerView applies the spacing twice; init calls it once.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(Jbzd_Activity.this, number, botm_space);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(space));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity with each adapter under the flag that onItemClick switches on.
        // The adapters held at this point may be ones setXmjbInfo swapped in, and registering on
        // every resume wires those as well.
        news_adapter.setItemClickListener(Jbzd_Activity.this,"news_jb");
        xmjb_adapter.setItemClickListener(Jbzd_Activity.this,"xm_jb");
        yh_adapter.setItemClickListener(Jbzd_Activity.this,"yh_jb");
        // Umeng session and page timing; onPause ends the same page name, so the two strings must
        // match.
        MobclickAgent.onResume(this);          //统计时长
        MobclickAgent.onPageStart("疾病终端页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("疾病终端页面");
    }

    @Override
    public void initWidget() {
        // Order matters: ButterKnife.bind needs the inflated layout, and init dereferences the
        // bound fields.
        setContentView(R.layout.jbzd);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        uid = PreferenceHelper.readString(Jbzd_Activity.this, "denglu", "mid", "0");
        // Null if the starting Intent carried no "id" extra; the value goes straight to the
        // presenters.
        jbid = getIntent().getStringExtra("id");
        include_zhuanjia_hly.setVisibility(View.GONE);
        pullableScrollView.smoothScrollTo(0,0);
        mGestureDetector = new GestureDetector(this,new testGestureListener());

        // Each presenter gets this activity as its view and answers through setXmjbInfo,
        // setGuanZhu_yes/setGuanZhu_no and setYuyue.
        GzImpl=new GuanZhuPersenterImpl(this);
        xmjbInfoImpl=new XmjbInfoPersenterImpl(this);
        yuyueImpl=new YuyuePersenterImpl(this);

        // The detail request goes out before the list RecyclerViews get their layout managers; the
        // adapters for the reply are set in setXmjbInfo.
        xmjbInfoImpl.getXmjbInfo(jbid,uid);
        // Two columns, decoration space 4, and 6 as FullyGridLayoutManager's third argument, for
        // the attribute grid that setXmjbInfo fills from infoItems.
        setRecy_Gy(yb_recyclerView,2,4,6 );
        setRecy_ALy(yh_recyclerView);
        setRecy_ALy(news_recyclerView);
        setRecy_ALy(xm_recyclerView);

        // Only rows a, e, c and g toggle; b, d, f and view_zlhj_item are the bodies they expand,
        // and setXmjbInfo later hides a and c.
        include_xmzd_a.setOnClickListener(Jbzd_Activity.this);
        include_xmzd_e.setOnClickListener(Jbzd_Activity.this);
        include_xmzd_c.setOnClickListener(Jbzd_Activity.this);
        include_xmzd_g.setOnClickListener(Jbzd_Activity.this);
        jbzd_guanzhu.setOnClickListener(Jbzd_Activity.this);

        zlxg_item_more2.setOnClickListener(Jbzd_Activity.this);

        // The panel must be clickable to receive a whole fling. On ACTION_DOWN, onTouch returns
        // false, because SimpleOnGestureListener.onDown returns false. The view's own clickable
        // handling then consumes the down event, and that is what lets the later move and up
        // events reach onTouch.
        view_jbxq_jbzd.setOnTouchListener(Jbzd_Activity.this);
        view_jbxq_jbzd.setFocusable(true);
        view_jbxq_jbzd.setClickable(true);
        view_jbxq_jbzd.setLongClickable(true);

        zj_more.setOnClickListener(Jbzd_Activity.this);

        includeZhuanjiaBtntel.setOnClickListener(Jbzd_Activity.this);
        includeZhuanjiaBtnzixun.setOnClickListener(Jbzd_Activity.this);

        include_mzixun1.setOnClickListener(Jbzd_Activity.this);
        include_mzixun2.setOnClickListener(Jbzd_Activity.this);
        include_mzixun3.setOnClickListener(Jbzd_Activity.this);

        include_yy_clear.setOnClickListener(Jbzd_Activity.this);
        include_yy_submit.setOnClickListener(Jbzd_Activity.this);

        user_yuyue_time.setOnClickListener(Jbzd_Activity.this);

        include_yuyue_headright.setOnClickListener(Jbzd_Activity.this);

        xm_more.setOnClickListener(Jbzd_Activity.this);

        // Sets the details-tab labels and layout before any data arrives; the row texts come later
        // from set_xqtext inside setXmjbInfo.
        init_jbxq("疾病详情");//初始化设置
        include_jbrg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tabs 1 and 2 reset the labels and then fill the rows from xmzdbean, the copy
                // setXmjbInfo stored. Tab 3 passes an empty name, which init_jbxq's last branch
                // turns into hiding the detail panel and showing the case panel. It then fills
                // viewpager_jbrg from xmzdbean's case list.
                switch (checkedId){
                    case R.id.include_jbrb1:
                        init_jbxq("疾病详情");
                        set_xqtext("疾病详情",xmzdbean);
                        break;
                    case R.id.include_jbrb2:
                        init_jbxq("疾病治疗");
                        set_xqtext("疾病治疗",xmzdbean);
                        break;
                    case R.id.include_jbrb3:
                        init_jbxq("");
                        addzlxg(xmzdbean.getAnli(), viewpager_jbrg, "jbzd");
                        break;
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // hideLoading dismisses whichever dialog this call last stored in pd.
        pd = ViewInject.getProgress(Jbzd_Activity.this);
    }

    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    @Override
    public void showError() {

    }

    @Override
    public void setYuyue(YuyueBean yy) {
        // Shows the server's message as is, whatever the reservation outcome.
        ViewInject.toast(yy.getMsg());
    }

    @Override
    public void setGuanZhu_yes(YuyueBean y) {
        // Reply codes: "-1" means already followed, "1" success, and anything else failure. Only
        // success changes the icon and sets status to "1", so the next tap sends an unfollow.
        if (y.getStatus().equals("-1")){
            ViewInject.toast("已经关注");
        }else if (y.getStatus().equals("1")){
            ViewInject.toast("关注成功");
            jbzd_guanzhu.setImageResource(R.drawable.guanzhu_yes);
            status="1";
        }else {
            ViewInject.toast("关注失败");
        }
    }

    @Override
    public void setGuanZhu_no(YuyueBean y) {
        // Same codes as setGuanZhu_yes; on success status becomes "0", so the next tap follows
        // again.
        if (y.getStatus().equals("-1")){
            ViewInject.toast("已经关注");
        }else if (y.getStatus().equals("1")){
            ViewInject.toast("取消成功");
            jbzd_guanzhu.setImageResource(R.drawable.guanzhu_no);
            status="0";//0表示未关注
        }else {
            ViewInject.toast("取消失败");
        }
    }

    @Override
    public void setXmjbInfo(XmzdBean xm) {
        // status is read first because the icon choice below depends on it.
        status = xm.getQita().getStatus();// 保存项目关注状态，全局变量，其中1表示已经关注
        head_text_name.setText(xm.getQita().getName());
        // The spinner is prepared first and only then given ksid, so sprinner_check works on the
        // freshly set-up spinner.
        setting_yysp(spinner_ks);
        ksid = xm.getQita().getKeshiid();// 记录属于哪个科室下面
        sprinner_check(ksid,spinner_ks);
        if (status.equals("1")) {
            jbzd_guanzhu.setImageResource(R.drawable.guanzhu_yes);
        } else {
            jbzd_guanzhu.setImageResource(R.drawable.guanzhu_no);
        }
        jbzdTitle.setText(xm.getQita().getName());// 页面标题
        yb_textview.setText(xm.getQita().getJianjie());// 项目简介
        jbzd_img.setImageURI(Uri.parse(xm.getQita().getBanner()));// 效果图
        // These copies, not xm, are what the tabs, the expand rows and onItemClick read
        // afterwards. The article list goes into news rather than into xmzdbean.
        xmzdbean.setQita(xm.getQita());
        xmzdbean.setHuangjing(xm.getHuangjing());
        xmzdbean.setAnli(xm.getAnli());
        news.setNewlist(xm.getXgwz());
        xmzdbean.setXgxm(xm.getXgxm());
        // Cleared so that a reload from a related item does not append to the previous disease's
        // attributes.
        infoItems.clear();
        // 优惠
        if (xm.getYouhui().size() > 0) {
            view_yh_jbzd.setVisibility(View.VISIBLE);
            yh_adapter = new Youhui_Adapter(Jbzd_Activity.this, xm.getYouhui());
            xmzdbean.setYouhui(xm.getYouhui());
            yh_adapter.setItemClickListener(Jbzd_Activity.this, "yh_jb");
            yh_recyclerView.setAdapter(yh_adapter);
        }else {
            view_yh_jbzd.setVisibility(View.GONE);
        }
        //初始化疾病简介列表
        String str_yb=xm.getShuxing().replace(",", "");
        for (int i = 0; i < str_yb.split("").length; i++) {
            if (!str_yb.split("")[i].equals("")) {
                infoItems.add(str_yb.split("")[i]);
            }
        }
        // The reservation count goes first. Example: shuxing "a,b", count "12" and duration "3"
        // give the grid 预约:12, a, b, 治疗时长:3.
        infoItems.add(0, "预约:" + (xm.getQita().getYuyuecount().length()==2 ? xm.getQita().getYuyuecount()
                : xm.getQita().getYuyuecount()));
        if (!xm.getQita().getZhiliaoshichang().equals(""))
            infoItems.add(infoItems.size(),"治疗时长:"+xm.getQita().getZhiliaoshichang());
        Ybitem_Adapter ybitem_adapter=new Ybitem_Adapter(infoItems);
        yb_recyclerView.setAdapter(ybitem_adapter);

        // Fills the detail rows from the details-tab fields of this reply.
        set_xqtext("疾病详情",xm);// 编辑项目详情

        // Experts, discounts and articles are tested by size, but related items only against null,
        // so an empty related list still shows its section.
        if (xm.getZj().size() > 0) {// 有专家数据
            view_zj_jbzd.setVisibility(View.VISIBLE);
            addZj(xm.getZj(), viewpager_zhuanjia);
        } else
            view_zj_jbzd.setVisibility(View.GONE);

        if (xm.getXgxm() != null) {
            xm_more.setText("查看全部项目");
            xm_more.setVisibility(View.VISIBLE);
            xm_head_title.setText("看了本项目的用户还看了");
            view_jb_jbzd.setVisibility(View.VISIBLE);
            xmjb_adapter = new Xmjb_Adapter(Jbzd_Activity.this, xm.getXgxm());
            xm_recyclerView.setAdapter(xmjb_adapter);
        } else {
            view_jb_jbzd.setVisibility(View.GONE);
        }

        if (xm.getXgwz().size()>0) {
            news_head_title.setText("相关文章");
            news_more.setVisibility(View.GONE);
            view_news_jbzd.setVisibility(View.VISIBLE);
            news_adapter=new News_Adapter(xm.getXgwz());
            news_recyclerView.setAdapter(news_adapter);
            news_adapter.setItemClickListener(Jbzd_Activity.this,"news_jb");
        }else
            view_news_jbzd.setVisibility(View.GONE);

        // Rows a and c are hidden on this page, row e is relabelled, and row g stays as the layout
        // defines it.
        include_xmzd_a.setVisibility(View.GONE);
        include_xmzd_c.setVisibility(View.GONE);
        include_xmzd_e.setText("预防护理");
        // Both dimensions are MATCH_PARENT with a bottom margin of -20. setMargins takes pixels,
        // so the following content overlaps the expert section by 20 px. These params replace the
        // ones the layout gave the view.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, -20);
        view_zj_jbzd.setLayoutParams(layoutParams);
        // Row e is shown only if there is care text for it to expand.
        if (xm.getQita().getHuli().equals(""))
            include_xmzd_e.setVisibility(View.GONE);
        else
            include_xmzd_e.setVisibility(View.VISIBLE);

        addzlhj(xm.getHuangjing(),include_xmzd_fvp);
    }

    /**
     * Turns horizontal flings on the detail panel into tab changes: leftward selects tab 2 and
     * rightward selects tab 1, while tab 3 is never selected this way. Checking the RadioGroup
     * fires its listener from init, which refills the panel.
     */
    private class testGestureListener extends GestureDetector.SimpleOnGestureListener {
        final int FLING_MIN_DISTANCE = 100;
        final int FLING_MIN_VELOCITY = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Both conditions must hold: more than 100 px of travel and a horizontal speed above
            // 200 px/s. Example: down at x 400, up at x 250, velocityX -800 gives 150 > 100 and
            // 800 > 200, so tab 2 is selected.
            if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                include_jbrg.check(R.id.include_jbrb2);
            } else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                include_jbrg.check(R.id.include_jbrb1);
            }
            // Returns true even when neither threshold is met.
            return true;
        }
    }

    /*切换箭头图标并隐藏或显示内容*/
    private void toggleExpand(View view, TextView textView, Drawable drawable) {       //view 表示点击时所隐藏、显示的控件，textview的drawableRight改变为箭头
        // Flips view between VISIBLE and GONE and sets the right arrow to jt_normal when
        // collapsing and jt_pressed when expanding. setBounds is needed because
        // setCompoundDrawables draws nothing for a drawable without bounds. The top and bottom
        // drawables are cleared to null, and the left one is replaced by drawable.
        Drawable drawable_right;
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            drawable_right = ContextCompat.getDrawable(this, R.drawable.jt_normal);
            drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, drawable_right, null);
        } else {
            view.setVisibility(View.VISIBLE);
            drawable_right = ContextCompat.getDrawable(this, R.drawable.jt_pressed);
            drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, drawable_right, null);
        }
    }

    /**
     * Resets the four labels' backgrounds, then sets the label texts and row visibility for the
     * chosen tab. The treatment tab hides row 4 up front. Any name other than the two tab titles
     * hides the detail panel and shows the case panel. Row 1 and its separator are left to
     * set_xqtext.
     */
    private void init_jbxq(String typename) {//初始化设置函数
        jbxq_texta.setBackgroundResource(R.drawable.border_lvse_yuanjiao);
        jbxq_textb.setBackgroundResource(R.drawable.border_lvse_yuanjiao);
        jbxq_textc.setBackgroundResource(R.drawable.border_lvse_yuanjiao);
        jbxq_textd.setBackgroundResource(R.drawable.border_lvse_yuanjiao);
        if (typename.equals("疾病详情")) {
            jbxq_texta.setText("症状\n危害");
            jbxq_textb.setText("病因\n病理");
            jbxq_textc.setText("检查\n诊断");
            jbxq_textd.setText("多发\n人群");
            jbxq_xuline1.setVisibility(View.VISIBLE);
            jbxq_xuline2.setVisibility(View.VISIBLE);
            jbzd_jbxq_ly2.setVisibility(View.VISIBLE);
            jbzd_jbxq_ly3.setVisibility(View.VISIBLE);
            jbzd_jbxq_ly4.setVisibility(View.VISIBLE);
            view_zlxg_jbzd.setVisibility(View.GONE);
            view_jbxq_jbzd.setVisibility(View.VISIBLE);
        }else if (typename.equals("疾病治疗")) {
            jbxq_texta.setText("治疗\n周期");
            jbxq_textb.setText("治疗\n流程");
            jbxq_textc.setText("治疗\n技术");
            jbxq_textd.setText("治疗\n优势");
            jbxq_xuline1.setVisibility(View.VISIBLE);
            jbxq_xuline2.setVisibility(View.VISIBLE);
            jbzd_jbxq_ly2.setVisibility(View.VISIBLE);
            jbzd_jbxq_ly3.setVisibility(View.VISIBLE);
            jbzd_jbxq_ly4.setVisibility(View.GONE);
            view_zlxg_jbzd.setVisibility(View.GONE);
            view_jbxq_jbzd.setVisibility(View.VISIBLE);
        }else {
            view_jbxq_jbzd.setVisibility(View.GONE);
            view_zlxg_jbzd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows each detail row only when its field is non-empty, together with the dashed separator
     * after it; row 4 has no separator. Hidden rows keep their old text. The details tab reads
     * getZhengzhuang, getBingyin, getJiancha and getRenqun, and the treatment tab reads getZhouqi,
     * getLiucheng, getJishu and getYoushi. Any other name changes nothing.
     */
    private void set_xqtext(String typename,XmzdBean xmzdbean) {// 编辑项目详情
        if (typename.equals("疾病详情")) {
            if (xmzdbean.getQita().getZhengzhuang().equals("")) {
                jbzd_jbxq_ly1.setVisibility(View.GONE);
                jbxq_xuline.setVisibility(View.GONE);
            } else {
                jbzd_jbxq_ly1.setVisibility(View.VISIBLE);
                jbxq_xuline.setVisibility(View.VISIBLE);
                jbxq_text1.setText(xmzdbean.getQita().getZhengzhuang());
            }
            if (xmzdbean.getQita().getBingyin().equals("")) {
                jbzd_jbxq_ly2.setVisibility(View.GONE);
                jbxq_xuline1.setVisibility(View.GONE);
            } else {
                jbzd_jbxq_ly2.setVisibility(View.VISIBLE);
                jbxq_xuline1.setVisibility(View.VISIBLE);
                jbxq_text2.setText(xmzdbean.getQita().getBingyin());
            }
            if (xmzdbean.getQita().getJiancha().equals("")) {
                jbzd_jbxq_ly3.setVisibility(View.GONE);
                jbxq_xuline2.setVisibility(View.GONE);
            } else {
                jbzd_jbxq_ly3.setVisibility(View.VISIBLE);
                jbxq_xuline2.setVisibility(View.VISIBLE);
                jbxq_text3.setText(xmzdbean.getQita().getJiancha());
            }
            if (xmzdbean.getQita().getRenqun().equals("")) {
                jbzd_jbxq_ly4.setVisibility(View.GONE);
            } else {
                jbzd_jbxq_ly4.setVisibility(View.VISIBLE);
                jbxq_text4.setText(xmzdbean.getQita().getRenqun());
            }
        } else if (typename.equals("疾病治疗")) {
            if (xmzdbean.getQita().getZhouqi().equals("")) {
                jbzd_jbxq_ly1.setVisibility(View.GONE);
                jbxq_xuline.setVisibility(View.GONE);
            } else {
                jbzd_jbxq_ly1.setVisibility(View.VISIBLE);
                jbxq_xuline.setVisibility(View.VISIBLE);
                jbxq_text1.setText(xmzdbean.getQita().getZhouqi());
            }
            if (xmzdbean.getQita().getLiucheng().equals("")) {
                jbzd_jbxq_ly2.setVisibility(View.GONE);
                jbxq_xuline1.setVisibility(View.GONE);
            } else {
                jbzd_jbxq_ly2.setVisibility(View.VISIBLE);
                jbxq_xuline1.setVisibility(View.VISIBLE);
                jbxq_text2.setText(xmzdbean.getQita().getLiucheng());
            }
            if (xmzdbean.getQita().getJishu().equals("")) {
                jbzd_jbxq_ly3.setVisibility(View.GONE);
                jbxq_xuline2.setVisibility(View.GONE);
            } else {
                jbzd_jbxq_ly3.setVisibility(View.VISIBLE);
                jbxq_xuline2.setVisibility(View.VISIBLE);
                jbxq_text3.setText(xmzdbean.getQita().getJishu());
            }
            if (xmzdbean.getQita().getYoushi().equals("")) {
                jbzd_jbxq_ly4.setVisibility(View.GONE);
            } else {
                jbzd_jbxq_ly4.setVisibility(View.VISIBLE);
                jbxq_text4.setText(xmzdbean.getQita().getYoushi());
            }
        }
    }

    /**
     * Dispatches on the tapped view's id; each view handled here got this listener in init.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.include_xmzd_a:
                // The body text is refreshed from xmzdbean on every tap before the toggle, so it
                // shows the latest reply's value.
                iconDrawable = ContextCompat.getDrawable(this, R.drawable.xmzd_a);//改变drawableleft图标为xmzd_a
                iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                include_xmzd_b.setText(xmzdbean.getQita().getJishu());
                toggleExpand(include_xmzd_b,include_xmzd_a,iconDrawable);//折叠或者展开子项
                break;
            case R.id.include_xmzd_c:
                iconDrawable = ContextCompat.getDrawable(this, R.drawable.xmzd_b);//改变drawableleft图标为xmzd_b
                iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                include_xmzd_d.setText(xmzdbean.getQita().getYoushi());
                toggleExpand(include_xmzd_d, include_xmzd_c, iconDrawable);

                break;
            case  R.id.include_xmzd_e:
                iconDrawable = ContextCompat.getDrawable(this, R.drawable.xmzd_c);//改变drawableleft图标为xmzd_c
                iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                include_xmzd_f.setText(xmzdbean.getQita().getHuli());
                toggleExpand(include_xmzd_f, include_xmzd_e, iconDrawable);

                break;
            case R.id.include_xmzd_g:
                iconDrawable = ContextCompat.getDrawable(this, R.drawable.xmzd_d);//改变drawableleft图标为xmzd_d
                iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                // Row g toggles view_zlhj_item without setting any text here.
                toggleExpand(view_zlhj_item, include_xmzd_g, iconDrawable);

                break;

            case R.id.zlxg_item_more2:                  //成功案例   更多的点击事件
                Intent intent1 = new Intent(Jbzd_Activity.this, News_Activity.class);
                // ksid is the reply's department id, or empty before the reply arrives.
                intent1.putExtra("ksid", ksid);
                intent1.putExtra("head", "成功案例");
                startActivity(intent1);
                break;

            case R.id.include_listview_more_three:         //查看全部项目
                Intent intent2 = new Intent(Jbzd_Activity.this, Xmjb_Activity.class);
                intent2.putExtra("ksid", ksid);
                startActivity(intent2);
                break;

            case R.id.include_mzixun3:
                ViewInject.getDialogView(Jbzd_Activity.this);
                break;

            case R.id.include_mzixun1:                  //预约
                Intent intent3 = new Intent(Jbzd_Activity.this, Yuyue_Activity.class);
                intent3.putExtra("ksid", ksid);
                startActivity(intent3);
                break;

            case R.id.include_mzixun2:                         // 在线咨询的点击事件
                Intent intent4 = new Intent(Jbzd_Activity.this, Web.class);
                intent4.putExtra("url", getResources().getString(R.string.zxurl));
                intent4.putExtra("head", "在线咨询");
                startActivity(intent4);
                break;
            case R.id.include_yuyue_headright:                  //专家预约页面---更多
                Intent intent5 = new Intent(Jbzd_Activity.this, Zhuanjia_listActivity.class);
                intent5.putExtra("ksid", ksid);
                startActivity(intent5);
                break;
            case R.id.include_yy_time:                          //预约日历控件按钮的点击事件
                ViewInject.getDateDialog(Jbzd_Activity.this,user_yuyue_time);
                break;
            case R.id.include_yy_submit:                        //提交预约
                String n=user_yuyue_name.getText().toString().trim();
                String t=user_yuyue_tel.getText().toString().trim();
                String m=user_yuyue_time.getText().toString().trim();
                String ksname=spinner_ks.getSelectedItem().toString();
                // Submits only when name, phone and time are non-empty after trimming and the
                // selected department is neither empty nor the placeholder.
                if (n.equals("")||t.equals("")||m.equals("")||ksname.equals("请选择科室")||ksname.equals("")){
                    ViewInject.toast("请输入预约完整信息");
                }else {
                    // The empty strings fill arguments that this form has no input for.
                    yuyueImpl.getYuyue(n,t,"",m,"","",uid,ksname);
                }
                break;
            case R.id.include_yy_clear:                         //清除预约信息
                // The department spinner keeps its selection.
                user_yuyue_name.setText("");
                user_yuyue_tel.setText("");
                user_yuyue_time.setText("");
                break;
            case R.id.zhuanjia_item_more:                         //专家简介----更多
                Intent intent9 = new Intent(Jbzd_Activity.this, Zhuanjia_listActivity.class);
                intent9.putExtra("ksid", ksid);
                startActivity(intent9);
                break;
            case R.id.include_zhuanjia_btntel:
                ViewInject.getDialogView(Jbzd_Activity.this);
                break;
            case R.id.include_zhuanjia_btnzixun:                    //点击咨询预约页面
                Intent intent10 = new Intent(Jbzd_Activity.this, Yuyue_Activity.class);
                intent10.putExtra("ksid", ksid);
                startActivity(intent10);
                break;

            case R.id.include_jbzd_guanzhu:                         //关注事件监听
                // uid is "0" when no login id was stored.
                if (uid.equals("0")) {
                    ViewInject.toast("请先登录");
                } else {
                    // status is only assigned in setXmjbInfo and the follow callbacks, and is null
                    // until the detail response arrives. "1" means followed, so a tap unfollows;
                    // any other value, or none yet, follows.
                    if ("1".equals(status))
                        GzImpl.getGuanZhu_no("2",uid,jbid);
                    else
                        GzImpl.getGuanZhu_yes("2", uid, jbid);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Passes the panel's touches to the gesture detector and returns its answer. When the
        // detector returns false, as it does for ACTION_DOWN, the panel's own click handling gets
        // the event.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public void onItemClick(View view, int postion, String flag) {
        // The flag is the one each adapter was registered with in onResume or setXmjbInfo.
        // position indexes the list that adapter was built from, which matches news and xmzdbean
        // because both were filled from the same reply.
        if (flag.equals("news_jb")){
            startActivity(new Intent(Jbzd_Activity.this, Web_Activity.class).
                    putExtra("wzid", news.getNewlist().get(postion).getId()).
                    putExtra("head", "相关文章"));
        }else if (flag.equals("xm_jb")){

            // Opens a related item in place: the detail request goes out for its id and jbid
            // follows, so later follow taps target the new page.
            xmjbInfoImpl.getXmjbInfo(xmzdbean.getXgxm().get(postion).getId(), uid);
            jbid=xmzdbean.getXgxm().get(postion).getId();
        }else if (flag.equals("yh_jb")){
            // The discount's flag picks the target. One value opens Web_Activity by id with the
            // item's name as header. Another sends its url to whichever app handles ACTION_VIEW.
            // Anything else opens Web with the url.
            if (xmzdbean.getYouhui().get(postion).getFlag().equals("活动")) {
                startActivity(new Intent(this, Web_Activity.class).
                        putExtra("wzid", xmzdbean.getYouhui().get(postion).getId()).
                        putExtra("head", xmzdbean.getYouhui().get(postion).getName()));
            } else if (xmzdbean.getYouhui().get(postion).getFlag().equals("淘宝")) {
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(xmzdbean.getYouhui().get(postion).getUrl())));
            } else {
                startActivity(new Intent(this, Web.class).
                        putExtra("url", xmzdbean.getYouhui().get(postion).getUrl()).
                        putExtra("head", xmzdbean.getYouhui().get(postion).getName()));
            }
        }
    }
    @Override
    public void onItemLongClick(View view, int postion) {}
    @Override
    public void onItemSubViewClick(View view, int postion) {
        // A tap on a sub-view of any row opens the same dialog as the include_mzixun3 and phone
        // buttons.
        ViewInject.getDialogView(Jbzd_Activity.this);
    }
}
