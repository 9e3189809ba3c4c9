/*
 * Shows a screen keyed by the "ksid" intent extra, made of a banner pager, a Pindao grid, a news
 * list, a Youhui list, a Zhuanjia pager, a fixed shortcut grid and an appointment form. After the
 * layout is set and the views are bound, init builds one presenter per data kind, each given this
 * activity as its view, and getnews asks each of them for page 1 for ksid. The set* view methods
 * fill the screen, swapping in new adapters and keeping the shown lists in xmpd, ns and yh.
 * onItemClick indexes those stored lists by the tapped position, and a flag string tells it which
 * list was tapped. onClick handles the "more" links, the consultation buttons and the appointment
 * form, whose submit goes through the Yuyue presenter and ends in a toast.
 */
package yd.view.sz.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import yd.view.sz.Iview.IBannerView;
import yd.view.sz.Iview.INewsView;
import yd.view.sz.Iview.IPindaoView;
import yd.view.sz.Iview.IYouhuiView;
import yd.view.sz.Iview.IYuyueView;
import yd.view.sz.Iview.IZhuanjiaView;
import yd.view.sz.Presenter.impl.BannerPersenterImpl;
import yd.view.sz.Presenter.impl.NewsPersenterImpl;
import yd.view.sz.Presenter.impl.PindaoPersenterImpl;
import yd.view.sz.Presenter.impl.YouhuiPersenterImpl;
import yd.view.sz.Presenter.impl.YuyuePersenterImpl;
import yd.view.sz.Presenter.impl.ZhuanjiaPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.about.AboutYDActivity;
import yd.view.sz.adapter.GridPindao_Adapter;
import yd.view.sz.adapter.Grid_Adapter;
import yd.view.sz.adapter.News_Adapter;
import yd.view.sz.adapter.Youhui_Adapter;
import yd.view.sz.bean.Banner;
import yd.view.sz.bean.News;
import yd.view.sz.bean.Pindao;
import yd.view.sz.bean.Youhui;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.bean.Zhuanjia;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.DensityUtils;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.ItemClickListener;

/**
 * Implements one view interface per presenter plus the item and click listeners. The single
 * onItemClick serves four adapters and tells them apart by the flag string each adapter was
 * registered with.
 */
public class Pindao_Activity extends IBaseActivity implements INewsView, IYuyueView, IYouhuiView, IZhuanjiaView, IBannerView, IPindaoView, ItemClickListener, View.OnClickListener {
    @Bind(R.id.pindao_gridview_id)
    RecyclerView Recy_Gridview;
    @Bind(R.id.pindao_gridview_id2)
    RecyclerView Recy_Gridview2;
    @Bind(R.id.include_bottom_recyid)
    RecyclerView Recy_botmGridview;
    @Bind(R.id.include_listview_headright)
    TextView includeListview_right;
    @Bind(R.id.include_listview_recy_listid)
    RecyclerView Recy_Newlist;
    @Bind(R.id.include_listview_recy_listid_sec)
    RecyclerView Recy_Youhuilist;
    @Bind(R.id.viewpager_zhuanjia)
    ViewPager Vp_zj;
    @Bind(R.id.include_vp_banner)
    ViewPager Vp_banner;
    @Bind(R.id.include_listview_headtitle_sec)
    TextView includeListviewHeadtitleSec;
    @Bind(R.id.include_listview_headright_sec)
    TextView includeListviewHeadrightSec;
    @Bind(R.id.include_vp_text)
    TextView includeVpText;
    @Bind(R.id.head_text_name)
    TextView head_title;
    @Bind(R.id.zhuanjia_item_vg)
    LinearLayout zhuanjiaItemVg;
    @Bind(R.id.include_zhuanjia_btntel)
    Button includeZhuanjiaBtntel;
    @Bind(R.id.include_zhuanjia_btnzixun)
    Button includeZhuanjiaBtnzixun;
    @Bind(R.id.head_ibtn_left)
    ImageButton headIbtnLeft;
    @Bind(R.id.view_youhui_pindao)
    View view_youhui;
    @Bind(R.id.view_news_pindao)
    View view_news;
    @Bind(R.id.include_yy_spinner)
    Spinner spinner_ks;
    @Bind(R.id.include_listview_more)
    TextView news_more;
    @Bind(R.id.include_listview_more_sec)
    TextView youhui_more;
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
    @Bind(R.id.include_yuyue_headright)
    TextView include_yuyue_headright;
    @Bind(R.id.searchEditText)
    EditText searchEditText;

    /**
     * All presenters are created in init and must exist before getnews runs.
     */
    private NewsPersenterImpl newsPersenter;
    private YouhuiPersenterImpl yhPersenter;
    private ZhuanjiaPersenterImpl zjPersenter;
    private BannerPersenterImpl bannerPersenter;
    private PindaoPersenterImpl pindaoPersenter;

    private YuyuePersenterImpl yuyueImpl;
    /**
     * pageNum is never changed in this class, so every request in getnews asks for page 1.
     */
    private int pageNum = 1;
    private Grid_Adapter three_adapter;
    /**
     * ksid comes from the intent and is passed to every request and to most screens opened from
     * here. mid is read from the "denglu" preferences, falls back to "0" when absent, and is sent
     * only with an appointment.
     */
    private String ksid = "";
    private String mid = "";
    /**
     * xmpd, ns and yh hold the lists currently shown in the Pindao grid, the news list and the
     * Youhui list, so onItemClick can map a tapped position back to its item.
     */
    private Pindao xmpd = new Pindao();
    private News ns = new News();
    private Youhui yh = new Youhui();
    /**
     * Both adapters are built at construction over the lists of fresh News and Youhui objects, so
     * onResume has adapters to register listeners on before any data arrives. setNews and
     * setYouhui replace them later.
     */
    News_Adapter news_adapter = new News_Adapter(ns.getNewlist());
    Youhui_Adapter youhui_adapter = new Youhui_Adapter(this, yh.getNewlist());


    @Override
    @Nullable
    public void initWidget() {
        // The layout must be set before ButterKnife.bind, because every bound view is looked up as
        // required. init then relies on all of those fields being set.
        setContentView(R.layout.pindao);
        ButterKnife.bind(this);
        init();

    }

    private void init() {

        // getStringExtra returns null when the extra is missing, and that value flows unchanged
        // into all the requests below.
        ksid = getIntent().getStringExtra("ksid");
        mid = PreferenceHelper.readString(this, "denglu", "mid", "0");


        //写死
        String[] three_texts = getResources().getStringArray(R.array.three_name);
        // The labels and the images are handed together to Grid_Adapter for the shortcut grid.
        // onItemClick maps positions 0 to 5 of that grid to fixed screens.
        TypedArray three_imgs = getResources().obtainTypedArray(R.array.three_img);

        setting_yysp(spinner_ks);


        // The same "head" extra sets the title here and names the analytics page in onResume and
        // onPause.
        head_title.setText(getIntent().getStringExtra("head"));
        newsPersenter = new NewsPersenterImpl(this);
        yhPersenter = new YouhuiPersenterImpl(this);
        zjPersenter = new ZhuanjiaPersenterImpl(this);
        bannerPersenter = new BannerPersenterImpl(this);
        pindaoPersenter = new PindaoPersenterImpl(this);

        yuyueImpl = new YuyuePersenterImpl(this);
        three_adapter = new Grid_Adapter(three_texts, three_imgs);

        int space = 5;
        setRecy_AGy(Recy_Gridview2, 3, space, 20, three_adapter);
        //sprinner选择
        sprinner_check(ksid, spinner_ks);


        // getnews runs only after every presenter has been constructed above, because it calls all
        // of them.
        getnews();


        news_more.setOnClickListener(this);
        youhui_more.setOnClickListener(this);
        zj_more.setOnClickListener(this);

        // The two Zhuanjia buttons get listeners and are then hidden, so their onClick cases fire
        // only if something makes them visible again.
        includeZhuanjiaBtntel.setOnClickListener(this);
        includeZhuanjiaBtnzixun.setOnClickListener(this);
        include_mzixun1.setOnClickListener(this);
        include_mzixun2.setOnClickListener(this);
        include_mzixun3.setOnClickListener(this);
        include_yy_clear.setOnClickListener(this);
        include_yy_submit.setOnClickListener(this);
        user_yuyue_time.setOnClickListener(this);
        include_yuyue_headright.setOnClickListener(this);

        includeZhuanjiaBtntel.setVisibility(View.GONE);
        includeZhuanjiaBtnzixun.setVisibility(View.GONE);
        // Opens Search_Activity on finger release and consumes that event. Every other action
        // returns false and is handled by the EditText as usual.
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    startActivity(new Intent(Pindao_Activity.this,Search_Activity.class));

                    return true;
                }
                return false;
            }
        });


    }


    /**
     * Sends five requests for the same ksid, with the Youhui and Zhuanjia calls given an empty
     * second argument. None of these calls reads another's result here.
     */
    public void getnews() {
        bannerPersenter.getBanner(ksid, pageNum);
        pindaoPersenter.getPindao(ksid);
        newsPersenter.getNews(ksid, pageNum);
        yhPersenter.getYouhui(ksid, "", pageNum);
        zjPersenter.getZhuanjia(ksid, "", pageNum);

    }


    @Override
    public void setNews(News news) {
        // Hides the whole news block when the list has zero items and shows it again on any later
        // non-empty result.
        if (news.getNewlist().size() == 0) {
            view_news.setVisibility(View.GONE);
        } else {
            view_news.setVisibility(View.VISIBLE);
        }


        // A new adapter replaces the old one on every result. ns takes the same list, so a tap at
        // position p in onItemClick reads the News entry the adapter shows at p.
        setRecy_ALy(Recy_Newlist);
        news_adapter = new News_Adapter(news.getNewlist());
        Recy_Newlist.setAdapter(news_adapter);
        ns.setNewlist(news.getNewlist());

    }

    @Override
    public void setNews_Images(News news) {

    }

    @Override
    public void setYouhui(Youhui youhui) {
        // Follows the same pattern as setNews, with yh as the backing list for Youhui taps.
        if (youhui.getNewlist().size() == 0) {
            view_youhui.setVisibility(View.GONE);
        } else {
            view_youhui.setVisibility(View.VISIBLE);
        }

        setRecy_ALy(Recy_Youhuilist);
        youhui_adapter = new Youhui_Adapter(this, youhui.getNewlist());
        Recy_Youhuilist.setAdapter(youhui_adapter);
        yh.setNewlist(youhui.getNewlist());
    }

    @Override
    public void setZhuanjia(Zhuanjia zj) {
        // Caps the pager at six entries: a list of 10 becomes subList(0, 6), while a list of 5 or
        // fewer passes unchanged. A list of exactly 6 also comes through whole, since subList(0,
        // 6) covers all of it.
        addZj(zj.getZjlist().size() > 5 ? zj.getZjlist().subList(0, 6) : zj.getZjlist(), Vp_zj);
    }

    @Override
    public void setBanner(Banner banner) {
        // The banner matches its parent's width and is a quarter of DensityUtils.getDialogW(this)
        // tall, so a value of 1080 gives a height of 270 pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getDialogW(this) / 4);
        Vp_banner.setLayoutParams(lp);
        addBanner(banner.getNewlist(), Vp_banner);
    }

    @Override
    public void showLoading() {
        // The progress view is created once and shown again for later requests.
        if (pd == null) {
            pd = ViewInject.getProgress(this);
        } else {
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

    @Override
    public void setPindao(Pindao pindao) {
        // The new list is stored in xmpd before the adapter is built from it, so onItemClick
        // indexes the same list. The adapter reports taps under the flag "pd".
        xmpd.setXmlist(pindao.getXmlist());
        GridPindao_Adapter pd_adapter = new GridPindao_Adapter(xmpd.getXmlist());
        setRecy_AGy(Recy_Gridview, 4, 5, 10, null);
        Recy_Gridview.setAdapter(pd_adapter);
        pd_adapter.setItemClickListener(this, "pd");
    }

    @Override
    public void setYuyue(YuyueBean yy) {
        // The appointment reply is shown only as a toast of its message, and the form fields keep
        // their contents.
        ViewInject.toast(yy.getMsg());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are set on every resume because setNews and setYouhui swap in fresh adapters.
        // three_adapter must already exist from init.
        three_adapter.setItemClickListener(this, "three_pd");
        news_adapter.setItemClickListener(this, "news_pd");
        youhui_adapter.setItemClickListener(this, "youhui_pd");
        // The page name is built the same way here and in onPause, so the start and end calls
        // carry matching names.
        MobclickAgent.onPageStart(getIntent().getStringExtra("head") + "页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getIntent().getStringExtra("head") + "页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onItemClick(View view, int postion, String flag) {
        // For "pd", an item whose type is "1" opens Xmzd_Activity and any other type opens
        // Jbzd_Activity. Both receive the item id, ksid and the item name as their title.
        if (flag.equals("pd")) {
            if (xmpd.getXmlist().get(postion).getType().equals("1")) {
                startActivity(new Intent(this, Xmzd_Activity.class).putExtra("id", xmpd.getXmlist().get(postion).getId()).putExtra("ksid", ksid).putExtra("head", xmpd.getXmlist().get(postion).getName()));
            } else {
                startActivity(new Intent(this, Jbzd_Activity.class).putExtra("id", xmpd.getXmlist().get(postion).getId()).putExtra("ksid", ksid).putExtra("head", xmpd.getXmlist().get(postion).getName()));
            }

        } else if (flag.equals("news_pd")) {
            startActivity(new Intent(this, Web_Activity.class).putExtra("wzid", ns.getNewlist().get(postion).getId()).putExtra("head", "新闻动态"));
        } else if (flag.equals("youhui_pd")) {
            // Youhui taps branch on the item's flag. "活动" opens Web_Activity by id, "淘宝" hands the
            // URL to whatever app handles ACTION_VIEW, and any other flag loads the URL in Web.
            if (yh.getNewlist().get(postion).getFlag().equals("活动")) {
                startActivity(new Intent(this, Web_Activity.class).putExtra("wzid", yh.getNewlist().get(postion).getId()).putExtra("head", yh.getNewlist().get(postion).getName()));
            } else if (yh.getNewlist().get(postion).getFlag().equals("淘宝")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(yh.getNewlist().get(postion).getUrl()));
                startActivity(intent);
            } else {
                startActivity(new Intent(this, Web.class).putExtra("url", yh.getNewlist().get(postion).getUrl()).putExtra("head", yh.getNewlist().get(postion).getName()));
            }
        } else if (flag.equals("three_pd")) {
            // Positions 0 to 5 of the shortcut grid map to fixed screens, and the web entries pass
            // fixed wzid values. Any other position does nothing.
            switch (postion) {
                case 0:
                    startActivity(new Intent(this, Xmjb_Activity.class).putExtra("ksid", ksid));
                    break;
                case 1:
                    startActivity(new Intent(this, News_Activity.class).putExtra("ksid", ksid).putExtra("head", "成功案例"));
                    break;
                case 2:
                    startActivity(new Intent(this, AboutYDActivity.class).putExtra("flag", "1"));
                    break;

                case 3:
                    startActivity(new Intent(this, Web_Activity.class).putExtra("wzid", "95424").putExtra("head", "特色服务"));
                    break;

                case 4:
                    startActivity(new Intent(this, JzznActivity.class).putExtra("wzid", "99493").putExtra("head", "就诊流程"));
                    break;

                case 5:
                    startActivity(new Intent(this, Web_Activity.class).putExtra("wzid", "95452").putExtra("head", "停车须知"));
                    break;


            }
        }
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {
        // Opens the same dialog as the include_zhuanjia_btntel and include_mzixun3 buttons.
        ViewInject.getDialogView(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_listview_more:
                startActivity(new Intent(this, News_Activity.class).putExtra("head", "新闻动态").putExtra("ksid", ksid));
                break;
            case R.id.include_listview_more_sec:
                startActivity(new Intent(this, YouhuiActivity.class).putExtra("ksid", ksid));
                break;

            case R.id.include_zhuanjia_btntel://咨询
                ViewInject.getDialogView(this);
                break;
            case R.id.zhuanjia_item_more:
                startActivity(new Intent(this, Zhuanjia_listActivity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_zhuanjia_btnzixun:
                startActivity(new Intent(this, Yuyue_Activity.class).putExtra("ksid", ksid));
                break;


            case R.id.include_mzixun1:

                startActivity(new Intent(this, Yuyue_Activity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_mzixun2:
                startActivity(new Intent(this, Web.class).putExtra("url", getResources().getString(R.string.zxurl)).putExtra("head", "在线咨询"));
                break;
            case R.id.include_mzixun3:
                ViewInject.getDialogView(this);
                break;

            case R.id.include_yuyue_headright:
                startActivity(new Intent(this, Zhuanjia_listActivity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_yy_time:
                // The date dialog is given user_yuyue_time, the same field the submit case reads
                // the time from.
                ViewInject.getDateDialog(this, user_yuyue_time);
                break;
            case R.id.include_yy_submit:
                // All values are trimmed, so input made only of spaces counts as empty.
                String yuyueName = this.user_yuyue_name.getText().toString().trim();
                String yuyueTel = this.user_yuyue_tel.getText().toString().trim();
                String yuyueTime = this.user_yuyue_time.getText().toString().trim();
                String ksname = spinner_ks.getSelectedItem().toString();
                // Submits only when name, tel and time are non-empty and the spinner selection is
                // neither "请选择科室" nor empty. For example, a filled form with "请选择科室" still
                // selected gets the toast instead. The remaining arguments go as empty strings,
                // and mid is sent as read from preferences.
                if (!yuyueName.equals("") && !yuyueTel.equals("") && !yuyueTime.equals("") && !ksname.equals("请选择科室") && !ksname.equals("")) {
                    yuyueImpl.getYuyue(yuyueName, yuyueTel, "", yuyueTime, "", "", mid, ksname);
                } else {
                    ViewInject.toast("请输入预约完整信息");
                }
                break;
            case R.id.include_yy_clear:
                // Clears the three text fields but leaves the spinner selection in place.
                user_yuyue_name.setText("");
                user_yuyue_tel.setText("");
                user_yuyue_time.setText("");
                break;
        }
    }
}
