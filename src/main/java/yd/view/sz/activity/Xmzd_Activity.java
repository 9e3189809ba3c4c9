/*
 * Shows one project's detail page. The activity binds its views, then asks a presenter for the
 * project using the id from its starting intent and the stored user id. It fills every section in
 * setXmjbInfo when the result comes back. Three presenters report back through the view interfaces
 * this class implements: project info, follow and booking. Parts of the loaded data are kept in
 * xmzdbean, youhuiHolder and newsHolder. Later taps use them to expand sections in place, send
 * follow or booking requests, open other screens with the department id, or reload this page for a
 * related project.
 */
package yd.view.sz.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import yd.view.sz.adapter.Jiage_Adapter;
import yd.view.sz.adapter.News_Adapter;
import yd.view.sz.adapter.Xmjb_Adapter;
import yd.view.sz.adapter.Ybitem_Adapter;
import yd.view.sz.adapter.Youhui_Adapter;
import yd.view.sz.bean.News;
import yd.view.sz.bean.XmzdBean;
import yd.view.sz.bean.Youhui;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.FullyGridLayoutManager;
import yd.view.sz.view.GridSpacingItemDecoration;
import yd.view.sz.view.ItemClickListener;

/**
 * Serves as the view for the three presenters and as the click target for its own buttons and the
 * list adapters. The status field holds the follow state and decides which follow request a tap
 * sends.
 */
public class Xmzd_Activity extends IBaseActivity implements IXmjbInfoView, IYuyueView, View.OnClickListener, IGuanZhuView, ItemClickListener {
    @Bind(R.id.include_xmzd_a)
    TextView include_xmzd_a;//技术A
    @Bind(R.id.include_xmzd_b)
    TextView include_xmzd_b;
    @Bind(R.id.include_xmzd_c)
    TextView include_xmzd_c;//优势C
    @Bind(R.id.include_xmzd_d)
    TextView include_xmzd_d;
    @Bind(R.id.include_xmzd_e)
    TextView include_xmzd_e;//流程E
    @Bind(R.id.include_xmzd_f)
    TextView include_xmzd_f;
    @Bind(R.id.include_xmzd_g)
    TextView include_xmzd_g;//诊疗环境G

    @Bind(R.id.head_text_name)
    TextView head_text_name;//标题
    @Bind(R.id.include_zhuanjia_btnzixun)
    Button includeZhuanjiaBtnzixun;//预约咨询
    @Bind(R.id.include_zhuanjia_btntel)
    Button includeZhuanjiaBtntel;//电话咨询
    @Bind(R.id.xmzd_puallscrollview)
    PullableScrollView pullableScrollView;
    @Bind(R.id.xmzd_title)
    TextView xmzdTitle;
    @Bind(R.id.xmzd_yb_textview)
    TextView yb_textview;
    @Bind(R.id.xmzd_yb_recyclerView)
    RecyclerView yb_recyclerView;
    @Bind(R.id.xmzd_jiage_recyclerView)
    RecyclerView jiage_recyclerView;
    @Bind(R.id.include_bottom_recyid)
    RecyclerView Recy_botmGridview;
    @Bind(R.id.xmzd_img)
    SimpleDraweeView xmzd_img;
    @Bind(R.id.xmzd_xmxq_item_text1)
    TextView xmxq_renqun;
    @Bind(R.id.xmzd_xmxq_item_text2)
    TextView xmxq_zhouqi;
    @Bind(R.id.xmzd_xmxq_item_text3)
    TextView xmxq_shixiang;
    @Bind(R.id.xmzd_xmxq_ly1)
    LinearLayout xmzd_xmxq_ly1;
    @Bind(R.id.xmzd_xmxq_ly2)
    LinearLayout xmzd_xmxq_ly2;
    @Bind(R.id.xmzd_xmxq_ly3)
    LinearLayout xmzd_xmxq_ly3;
    @Bind(R.id.xmxq_xuline1)
    ImageView xmxq_xuline1;
    @Bind(R.id.xmxq_xuline2)
    ImageView xmxq_xuline2;
    @Bind(R.id.xmzd_more_xmxq)
    TextView xmzd_more_xmxq;//更多 项目详情
    @Bind(R.id.include_jiage_jiage)
    TextView xmzd_jiage;//价格
    @Bind(R.id.include_jiage_guanzhu)
    ImageButton xmzd_guanzhu;//关注
    @Bind(R.id.view_jiage_xmzd)
    View view_jiage_xmzd;
    @Bind(R.id.viewpager_zhuanjia)
    ViewPager viewpager_zhuanjia;
    @Bind(R.id.viewpager_zlxg)
    ViewPager viewpager_zlxg;
    @Bind(R.id.view_zlxg_xmzd)
    View view_zlxg_xmzd;
    @Bind(R.id.zlxg_item_more)
    TextView zlxg_item_more;
    @Bind(R.id.view_yh_xmzd)
    View view_yh_xmzd;
    @Bind(R.id.view_zj_xmzd)
    View view_zj_xmzd;
    @Bind(R.id.view_xm_xmzd)
    View view_xm_xmzd;
    @Bind(R.id.view_news_xmzd)
    View view_news_xmzd;
    @Bind(R.id.include_listview_recy_listid_sec)
    RecyclerView yh_recyclerView;//优惠

    @Bind(R.id.include_listview_recy_listid_three)
    RecyclerView xm_recyclerView;//项目
    @Bind(R.id.include_listview_recy_listid)
    RecyclerView news_recyclerView;//文章
    @Bind(R.id.view_zlhj_item)
    View view_zlhj_item;

    @Bind(R.id.include_listview_headtitle_three)
    TextView xm_head_title;//项目题头
    @Bind(R.id.include_listview_headtitle)
    TextView news_head_title;//文章的题头
    @Bind(R.id.include_listview_more_three)
    TextView xm_more;//项目查看更多
    @Bind(R.id.include_listview_more)
    TextView news_more;//文章查看更多
    @Bind(R.id.include_zhuanjia_hly)
    LinearLayout include_zhuanjia_hly;
    @Bind(R.id.include_xmzd_fvp)
    ViewPager include_xmzd_fvp;//诊疗环境 viewpager
    @Bind(R.id.include_yuyue_headright)
    TextView include_yuyue_headright;//全部专家
    @Bind(R.id.xmzd_jiage_more)
    TextView xmzd_jiage_more;
    @Bind(R.id.include_yy_spinner)
    Spinner spinner_ks;
    @Bind(R.id.include_listview_more_sec)
    TextView youhui_more;//优惠
    @Bind(R.id.zhuanjia_item_more)
    TextView zj_more;//专家更多
    @Bind(R.id.include_mzixun1)
    Button include_mzixun1;//预约咨询
    @Bind(R.id.include_mzixun2)
    ImageButton include_mzixun2;//在线咨询
    @Bind(R.id.include_mzixun3)
    TextView include_mzixun3;//咨询电话
    @Bind(R.id.include_yy_name)
    TextView user_yuyue_name;//姓名
    @Bind(R.id.include_yy_tel)
    TextView user_yuyue_tel;//电话
    @Bind(R.id.include_yy_time)
    TextView user_yuyue_time;//时间
    @Bind(R.id.include_yy_clear)
    Button include_yy_clear;//预约重置
    @Bind(R.id.include_yy_submit)
    Button include_yy_submit;//预约提交

    /**
     * Department id of the loaded project. It is the empty string until the first load, and is
     * passed as the ksid extra to most screens this page opens.
     */
    private String ksid = "";
    /**
     * xmid is the project shown: first the one from the intent, later a tapped related project.
     * uid is the stored user id, "0" when none is stored, which the follow handler answers with a
     * login prompt. status is the follow flag, "1" meaning followed.
     */
    private String xmid, uid, status;
    private String pageName;
    private GuanZhuPersenterImpl GzImpl;
    private YuyuePersenterImpl yuyueImpl;
    private XmjbInfoPersenterImpl xmjbInfoImpl;
    /**
     * Keeps qita, xgxm and huangjing from the latest load, which the section headers, the detail
     * toggle and related-project taps read.
     */
    private XmzdBean xmzdbean = new XmzdBean();
    /**
     * newsHolder and youhuiHolder keep the article and offer lists from the latest load that had
     * entries, so onItemClick can look up items by position. A load with an empty list leaves the
     * previous contents in place.
     */
    private News newsHolder = new News();
    private Youhui youhuiHolder = new Youhui();
    private Drawable iconDrawable;
    /**
     * Backing lists for the attribute grid and the price list; both are cleared and refilled on
     * every load.
     */
    private List<String> itemList = new ArrayList<>();
    private List<String> lt_jiage = new ArrayList<>();
    /**
     * Initial adapters built from xmzdbean's lists when the object is constructed. setXmjbInfo
     * replaces each one with a new adapter over the loaded data when that section has data.
     */
    Youhui_Adapter yh_adapter = new Youhui_Adapter(this, xmzdbean.getYouhui());
    Xmjb_Adapter xmjb_adapter = new Xmjb_Adapter(this, xmzdbean.getXgxm());
    News_Adapter news_adapter = new News_Adapter(xmzdbean.getXgwz());


    @Override
    protected void onResume() {
        super.onResume();
        // Attaches this activity as item listener to the three current adapters. Each gets its own
        // flag, which onItemClick switches on.
        yh_adapter.setItemClickListener(this, "yh_xm");
        xmjb_adapter.setItemClickListener(this, "xm_xm");
        news_adapter.setItemClickListener(this, "news_xm");
        // The page name comes from the title text at call time and is kept for onPause, so start
        // and end pair up even when a load changes the title in between.
        pageName = head_text_name.getText().toString() + "页面";
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page started in onResume, using the name stored there.
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    /**
     * The order matters. setContentView must come before ButterKnife.bind, which looks up every
     * view in that content. bind must come before init, which uses the bound fields.
     */
    @Override
    public void initWidget() {
        setContentView(R.layout.xmzd);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // uid falls back to "0" when no login id is stored under these preference keys.
        uid = PreferenceHelper.readString(this, "denglu", "mid", "0");
        xmid = getIntent().getStringExtra("id");
        include_zhuanjia_hly.setVisibility(View.GONE);
        pullableScrollView.smoothScrollTo(0, 0);
        GzImpl = new GuanZhuPersenterImpl(this);
        yuyueImpl = new YuyuePersenterImpl(this);
        xmjbInfoImpl = new XmjbInfoPersenterImpl(this);
        // Starts the project load; the result arrives through setXmjbInfo.
        xmjbInfoImpl.getXmjbInfo(xmid, uid);
        // A two-column grid for the attribute items, with spacing 4 for the decoration and 6 for
        // the layout manager. The other lists are set up through setRecy_ALy.
        setRecy_Gy(yb_recyclerView, 2, 4, 6);
        setRecy_ALy(jiage_recyclerView);
        setRecy_ALy(yh_recyclerView);
        setRecy_ALy(news_recyclerView);
        setRecy_ALy(xm_recyclerView);
        // Only the a, c, e and g section headers get listeners. b, d and f are the bodies those
        // headers show and hide.
        xmzd_more_xmxq.setOnClickListener(this);
        include_xmzd_a.setOnClickListener(this);
        include_xmzd_e.setOnClickListener(this);
        include_xmzd_c.setOnClickListener(this);
        include_xmzd_g.setOnClickListener(this);
        xmzd_guanzhu.setOnClickListener(this);
        zlxg_item_more.setOnClickListener(this);
        include_yuyue_headright.setOnClickListener(this);
        news_more.setOnClickListener(this);
        youhui_more.setOnClickListener(this);
        zj_more.setOnClickListener(this);
        includeZhuanjiaBtntel.setOnClickListener(this);
        includeZhuanjiaBtnzixun.setOnClickListener(this);
        include_mzixun1.setOnClickListener(this);
        include_mzixun2.setOnClickListener(this);
        include_mzixun3.setOnClickListener(this);
        include_yy_clear.setOnClickListener(this);
        include_yy_submit.setOnClickListener(this);
        user_yuyue_time.setOnClickListener(this);
        xm_more.setOnClickListener(this);
        xmzd_jiage_more.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        pd = ViewInject.getProgress(this);
    }

    /**
     * Dismisses the dialog stored by showLoading, so it assumes showLoading ran first.
     */
    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    @Override
    public void showError() {

    }

    @Override
    public void setYuyue(YuyueBean yy) {
        ViewInject.toast(yy.getMsg());
    }

    /**
     * Status "1" is the only outcome that changes the icon and sets status to "1", so the next tap
     * on the follow button unfollows. "-1" and any other value only show a message.
     */
    @Override
    public void setGuanZhu_yes(YuyueBean y) {
        if (y.getStatus().equals("-1")) {
            ViewInject.toast("已经关注");
        } else if (y.getStatus().equals("1")) {
            ViewInject.toast("关注成功");
            xmzd_guanzhu.setImageResource(R.drawable.guanzhu_yes);
            status = "1";
        } else {
            ViewInject.toast("关注失败");
        }
    }

    /**
     * Mirrors setGuanZhu_yes for unfollowing. Only "1" switches the icon back and sets status to
     * "0", so the next tap follows again.
     */
    @Override
    public void setGuanZhu_no(YuyueBean y) {
        if (y.getStatus().equals("-1")) {
            ViewInject.toast("已经关注");
        } else if (y.getStatus().equals("1")) {
            ViewInject.toast("取消成功");
            xmzd_guanzhu.setImageResource(R.drawable.guanzhu_no);
            status = "0";
        } else {
            ViewInject.toast("取消失败");
        }
    }

    /**
     * Fills every section from a loaded bean. It runs for the first load and again each time a
     * related project is tapped, so each section is set or hidden here rather than left from an
     * earlier load.
     */
    @Override
    public void setXmjbInfo(final XmzdBean xm) {
        status = xm.getQita().getStatus();
        // Posting with zero delay defers the scroll to a later pass of the message queue, after
        // the content changes made below in this method.
        pullableScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullableScrollView.smoothScrollTo(0, 0);
            }
        }, 0);
        head_text_name.setText(xm.getQita().getName());
        setting_yysp(spinner_ks);//配置spinner
        // ksid is stored before sprinner_check so the spinner can be preset from this project's
        // department.
        ksid = xm.getQita().getKeshiid();
        sprinner_check(ksid, spinner_ks);//根据科室自动填充spinner
        /*
        如果关注
         */
        if (status.equals("1")) {
            xmzd_guanzhu.setImageResource(R.drawable.guanzhu_yes);
        } else {
            xmzd_guanzhu.setImageResource(R.drawable.guanzhu_no);
        }
        xmzdTitle.setText(xm.getQita().getName());//项目名称
        xmzd_jiage.setText(xm.getQita().getJiage());//项目价格
        yb_textview.setText(xm.getQita().getJianjie());//项目简介
        xmxq_renqun.setText(xm.getQita().getRenqun().replace("\n", ""));//适应人群
        xmzd_img.setImageURI(Uri.parse(xm.getQita().getBanner()));//图片
        // Only these three parts of the loaded bean go into xmzdbean; the offers and articles go
        // to their holders below.
        xmzdbean.setQita(xm.getQita());
        xmzdbean.setXgxm(xm.getXgxm());
        xmzdbean.setHuangjing(xm.getHuangjing());
        // Cleared first because the same two lists back the grid and price adapters across loads.
        itemList.clear();
        lt_jiage.clear();
        // The offers section shows only with at least one entry. The holder and a new adapter get
        // the same list, so a tapped position maps to the same item in onItemClick.
        if (xm.getYouhui().size() > 0) {
            view_yh_xmzd.setVisibility(View.VISIBLE);
            youhuiHolder.setNewlist(xm.getYouhui());
            yh_adapter = new Youhui_Adapter(this, xm.getYouhui());
            yh_recyclerView.setAdapter(yh_adapter);
        } else {
            view_yh_xmzd.setVisibility(View.GONE);
        }
        // Commas are removed and each remaining character becomes one grid item. The empty check
        // drops any empty piece that split("") can yield, including for an empty string. For
        // example "ab,c" gives a, b and c.
        String str_yb = xm.getShuxing().replace(",", "");
        for (int i = 0; i < str_yb.split("").length; i++) {
            if (!str_yb.split("")[i].equals("")) {
                itemList.add(str_yb.split("")[i]);
            }
        }
        // The booking-count item always goes first, and the treatment duration, when non-empty,
        // goes last. With count "12", attributes "ab" and a duration, the grid reads 预约:12, a, b,
        // then the duration item.
        itemList.add(0, "预约:" + (xm.getQita().getYuyuecount().length() == 2 ? xm.getQita().getYuyuecount() : (xm.getQita().getYuyuecount())));
        if (!xm.getQita().getZhiliaoshichang().equals("")) {
            itemList.add(itemList.size(), "治疗时长:" + xm.getQita().getZhiliaoshichang());
        }
        Ybitem_Adapter ybitem_adapter = new Ybitem_Adapter(itemList);
        yb_recyclerView.setAdapter(ybitem_adapter);
        // Prices are split on the full-width comma, so "x，y" becomes two entries. An empty string
        // hides the section, but the price list still gets an adapter over the empty list.
        if (!xm.getXgjiage().equals("") && xm.getXgjiage().split("，") != null) {
            view_jiage_xmzd.setVisibility(View.VISIBLE);
            String[] str_jiage = xm.getXgjiage().split("，");
            for (int i = 0; i < str_jiage.length; i++) {
                lt_jiage.add(str_jiage[i]);
            }
        } else {
            view_jiage_xmzd.setVisibility(View.GONE);
        }
        Jiage_Adapter jiage_adapter = new Jiage_Adapter(this, lt_jiage);
        // The price adapter's listener carries an empty flag, which matches none of the flags
        // onItemClick checks, so price taps do nothing there.
        jiage_adapter.setItemClickListener(this, "");
        jiage_recyclerView.setAdapter(jiage_adapter);
        // The specialists and cases sections follow one rule: the section shows, and its pager is
        // filled, only when the list is non-empty.
        if (xm.getZj().size() > 0) {
            view_zj_xmzd.setVisibility(View.VISIBLE);
            addZj(xm.getZj(), viewpager_zhuanjia);
        } else {
            view_zj_xmzd.setVisibility(View.GONE);
        }
        if (xm.getAnli().size() > 0) {
            view_zlxg_xmzd.setVisibility(View.VISIBLE);
            addzlxg(xm.getAnli(), viewpager_zlxg, "xmzd");
        } else {
            view_zlxg_xmzd.setVisibility(View.GONE);
        }
        // Unlike the other sections, this one depends only on the list being non-null, so an empty
        // list still shows its header and more link.
        if (xm.getXgxm() != null) {
            xm_more.setText("查看全部项目");
            xm_more.setVisibility(View.VISIBLE);
            xm_head_title.setText("看了本项目的用户还看了");
            view_xm_xmzd.setVisibility(View.VISIBLE);
            xm.setXgxm(xm.getXgxm());
            xmjb_adapter = new Xmjb_Adapter(this, xm.getXgxm());
            xm_recyclerView.setAdapter(xmjb_adapter);
        } else {
            view_xm_xmzd.setVisibility(View.GONE);
        }
        // Articles follow the same holder-plus-adapter pattern as offers, and the more link stays
        // hidden while the section is visible.
        if (xm.getXgwz().size() > 0) {
            news_head_title.setText("相关文章");
            news_more.setVisibility(View.GONE);
            view_news_xmzd.setVisibility(View.VISIBLE);
            newsHolder.setNewlist(xm.getXgwz());
            news_adapter = new News_Adapter(xm.getXgwz());
            news_recyclerView.setAdapter(news_adapter);
        } else {
            view_news_xmzd.setVisibility(View.GONE);
        }
        // Headers a, c and e are hidden when their text is empty. Their body text is filled on tap
        // in onClick from xmzdbean.
        if (xm.getQita().getJishu().equals("")) {
            include_xmzd_a.setVisibility(View.GONE);
        } else {
            include_xmzd_a.setVisibility(View.VISIBLE);
        }
        if (xm.getQita().getYoushi().equals("")) {
            include_xmzd_c.setVisibility(View.GONE);
        } else {
            include_xmzd_c.setVisibility(View.VISIBLE);
        }
        if (xm.getQita().getLiucheng().equals("")) {
            include_xmzd_e.setVisibility(View.GONE);
        } else {
            include_xmzd_e.setVisibility(View.VISIBLE);
        }
        // The environment pager is refilled on every load, with no emptiness check.
        addzlhj(xm.getHuangjing(), include_xmzd_fvp);
    }

    /**
     * num is the column count, botm_space goes to FullyGridLayoutManager, and space goes to the
     * item decoration. Each call adds another decoration, so calling it twice on one list would
     * stack the spacing.
     */
    public void setRecy_Gy(RecyclerView recyclerView_gy, int num, int space, int botm_space) {
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, num, botm_space);
        recyclerView_gy.setLayoutManager(layoutManager);
        recyclerView_gy.setHasFixedSize(true);
        recyclerView_gy.addItemDecoration(new GridSpacingItemDecoration(space));
    }

    /**
     * Toggles by the button's current text, not by a flag, so only the two exact label strings do
     * anything. Expanding shows each of the three rows, and the dividers before rows 2 and 3, only
     * where that text is non-empty. Collapsing keeps row 1 and hides the rest. Any other label
     * leaves the views unchanged.
     */
    private void getxmxq(XmzdBean xmzd, String text_toggle) {
        if (text_toggle.equals("查看更多项目详情")) {
            if (!xmzd.getQita().getRenqun().equals("")) {
                xmxq_renqun.setText(xmzd.getQita().getRenqun().replace("\n", ""));
                xmzd_xmxq_ly1.setVisibility(View.VISIBLE);
            } else {
                xmzd_xmxq_ly1.setVisibility(View.GONE);
            }
            if (!xmzd.getQita().getZhiliaoshichang().equals("")) {
                xmxq_xuline1.setVisibility(View.VISIBLE);
                xmzd_xmxq_ly2.setVisibility(View.VISIBLE);
                xmxq_zhouqi.setText(xmzd.getQita().getZhiliaoshichang().replace("\n", ""));
            } else {
                xmzd_xmxq_ly2.setVisibility(View.GONE);
                xmxq_xuline1.setVisibility(View.GONE);
            }
            if (!xmzd.getQita().getZhengzhuang().equals("")) {
                xmzd_xmxq_ly3.setVisibility(View.VISIBLE);
                xmxq_xuline2.setVisibility(View.VISIBLE);
                xmxq_shixiang.setText(xmzd.getQita().getZhengzhuang().replace("\n", ""));
            } else {
                xmzd_xmxq_ly3.setVisibility(View.GONE);
                xmxq_xuline2.setVisibility(View.GONE);
            }
            xmzd_more_xmxq.setText("隐藏项目详情");
        } else if (text_toggle.equals("隐藏项目详情")) {
            xmzd_more_xmxq.setText("查看更多项目详情");
            xmzd_xmxq_ly1.setVisibility(View.VISIBLE);
            xmzd_xmxq_ly2.setVisibility(View.GONE);
            xmzd_xmxq_ly3.setVisibility(View.GONE);
            xmxq_xuline1.setVisibility(View.GONE);
            xmxq_xuline2.setVisibility(View.GONE);
        }
    }

    /**
     * Flips item_text between VISIBLE and GONE and sets btn's right arrow to match, keeping
     * drawable_left on the left. Bounds are set on each drawable because setCompoundDrawables
     * draws them at the bounds they already have.
     */
    private void toggleSection(View item_text, TextView btn, Drawable drawable_left) {
        if (item_text.getVisibility() == View.VISIBLE) {
            item_text.setVisibility(View.GONE);
            Drawable drawable_right = ContextCompat.getDrawable(this, R.drawable.jt_normal);
            drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
            btn.setCompoundDrawables(drawable_left, null, drawable_right, null);
        } else {
            item_text.setVisibility(View.VISIBLE);
            Drawable drawable_right = ContextCompat.getDrawable(this, R.drawable.jt_pressed);
            drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
            btn.setCompoundDrawables(drawable_left, null, drawable_right, null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each section header rebuilds its left icon and copies its body text from xmzdbean
            // before toggling, so the body always shows the latest load's text.
            case R.id.include_xmzd_a:
                iconDrawable = ContextCompat.getDrawable(this, R.drawable.xmzd_a);
                iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                include_xmzd_b.setText(xmzdbean.getQita().getJishu());
                toggleSection(include_xmzd_b, include_xmzd_a, iconDrawable);
                break;
            case R.id.include_xmzd_c:
                iconDrawable = ContextCompat.getDrawable(this, R.drawable.xmzd_b);
                iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                include_xmzd_d.setText(xmzdbean.getQita().getYoushi());
                toggleSection(include_xmzd_d, include_xmzd_c, iconDrawable);
                break;
            case R.id.include_xmzd_e:
                iconDrawable = ContextCompat.getDrawable(this, R.drawable.xmzd_c);
                iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                include_xmzd_f.setText(xmzdbean.getQita().getLiucheng());
                toggleSection(include_xmzd_f, include_xmzd_e, iconDrawable);
                break;
            case R.id.include_xmzd_g:
                iconDrawable = ContextCompat.getDrawable(this, R.drawable.xmzd_d);
                iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                // The environment header toggles the whole view_zlhj_item block instead of a text
                // body.
                toggleSection(view_zlhj_item, include_xmzd_g, iconDrawable);
                break;
            case R.id.include_jiage_guanzhu:
                // Unfollows when the loaded status is "1" and follows otherwise, also while no
                // project has loaded yet. The icon and status change only in the result callbacks,
                // so a second tap before the reply sends the same request again.
                if (uid.equals("0")) {
                    ViewInject.toast("请先登录");
                } else if ("1".equals(status)) {
                    GzImpl.getGuanZhu_no("1", uid, xmid);
                } else {
                    GzImpl.getGuanZhu_yes("1", uid, xmid);
                }
                break;
            // The navigation cases pass the ksid of the loaded project; before any load it is the
            // empty string.
            case R.id.include_listview_more_sec:
                startActivity(new Intent(this, YouhuiActivity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_listview_more_three:
                startActivity(new Intent(this, Xmjb_Activity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_mzixun3: {
                // include_mzixun3, xmzd_jiage_more, include_zhuanjia_btntel and the tel button
                // inside list items all open the same ViewInject.getDialogView dialog.
                ViewInject.getDialogView(this);
                break;
            }
            case R.id.include_mzixun1:
                startActivity(new Intent(this, Yuyue_Activity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_mzixun2:
                // The online consultation URL comes from the zxurl string resource.
                startActivity(new Intent(this, Web.class).putExtra("url", getResources().getString(R.string.zxurl)).putExtra("head", "在线咨询"));
                break;
            case R.id.zlxg_item_more:
                startActivity(new Intent(this, News_Activity.class).putExtra("ksid", ksid).putExtra("head", "成功案例"));
                break;
            case R.id.xmzd_more_xmxq:
                getxmxq(xmzdbean, xmzd_more_xmxq.getText().toString());
                break;
            case R.id.xmzd_jiage_more:
                ViewInject.getDialogView(this);
                break;
            case R.id.include_yuyue_headright:
                startActivity(new Intent(this, Zhuanjia_listActivity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_yy_time:
                // The date dialog writes its choice into user_yuyue_time, which the submit case
                // later reads.
                ViewInject.getDateDialog(this, user_yuyue_time);
                break;
            case R.id.include_yy_submit:
                // Submits only when name, phone and time are non-empty after trimming, and the
                // spinner text is neither empty nor the placeholder label. The other request
                // arguments are sent as empty strings, and the server reply is shown as a toast in
                // setYuyue.
                String n = user_yuyue_name.getText().toString().trim();
                String t = user_yuyue_tel.getText().toString().trim();
                String m = user_yuyue_time.getText().toString().trim();
                String ksname = spinner_ks.getSelectedItem().toString();
                if (!n.equals("") && !t.equals("") && !m.equals("") && !ksname.equals("请选择科室") && !ksname.equals("")) {
                    yuyueImpl.getYuyue(n, t, "", m, "", "", uid, ksname);
                } else {
                    ViewInject.toast("请输入预约完整信息");
                }
                break;
            case R.id.include_yy_clear:
                // Reset clears only the three text fields; the spinner selection stays as it was.
                user_yuyue_name.setText("");
                user_yuyue_tel.setText("");
                user_yuyue_time.setText("");
                break;
            case R.id.zhuanjia_item_more:
                startActivity(new Intent(this, Zhuanjia_listActivity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_zhuanjia_btntel:
                ViewInject.getDialogView(this);
                break;
            case R.id.include_zhuanjia_btnzixun:
                startActivity(new Intent(this, Yuyue_Activity.class).putExtra("ksid", ksid));
                break;
        }
    }


    /**
     * The flag set on each adapter's listener picks the list. postion indexes the list saved at
     * the last load that filled that section.
     */
    @Override
    public void onItemClick(View view, int postion, String flag) {
        if (flag.equals("news_xm")) {
            startActivity(new Intent(this, Web_Activity.class).
                    putExtra("wzid", newsHolder.getNewlist().get(postion).getId()).
                    putExtra("head", "相关文章"));
        } else if (flag.equals("yh_xm")) {
            // Offers branch on their flag. The value compared first opens Web_Activity with the
            // item id. The second hands the item's URL to whatever app handles ACTION_VIEW. Every
            // other value opens Web with the URL.
            if (youhuiHolder.getNewlist().get(postion).getFlag().equals("活动")) {
                startActivity(new Intent(this, Web_Activity.class).
                        putExtra("wzid", youhuiHolder.getNewlist().get(postion).getId()).
                        putExtra("head", youhuiHolder.getNewlist().get(postion).getName()));
            } else if (youhuiHolder.getNewlist().get(postion).getFlag().equals("淘宝")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(youhuiHolder.getNewlist().get(postion).getUrl()));
                startActivity(intent);
            } else {
                startActivity(new Intent(this, Web.class).
                        putExtra("url", youhuiHolder.getNewlist().get(postion).getUrl()).
                        putExtra("head", youhuiHolder.getNewlist().get(postion).getName()));
            }
        } else if (flag.equals("xm_xm")) {
            // A related project reloads this same page. The request goes out with the tapped id,
            // and xmid is updated so the follow button acts on the new project.
            xmjbInfoImpl.getXmjbInfo(xmzdbean.getXgxm().get(postion).getId(), uid);
            xmid = xmzdbean.getXgxm().get(postion).getId();
        }
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    /**
     * Only the tel button inside a list item is handled; taps on other sub-views do nothing.
     */
    @Override
    public void onItemSubViewClick(View view, int postion) {
        switch (view.getId()) {
            case R.id.list_item_imgbtn_tel:
                ViewInject.getDialogView(this);
                break;
        }
    }
}
