/*
 * Runs the home tab: two icon grids, a news list, an offer list, an expert pager, a banner pager,
 * a search box and a short appointment form. Views are bound on inflate. Next, init in
 * onActivityCreated builds the grid adapters and five presenters and fires the first four
 * requests. onResume then attaches click listeners to those adapters and views, so it needs init
 * to have run first. Each presenter gets this fragment as its view, and the set methods take the
 * replies; news and offer lists are kept in ns and yh, which onItemClick indexes by the clicked
 * position.
 */
package yd.view.sz.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

import de.greenrobot.event.EventBus;

import yd.view.sz.Iview.IBannerView;
import yd.view.sz.Iview.INewsView;
import yd.view.sz.Iview.IYouhuiView;
import yd.view.sz.Iview.IYuyueView;
import yd.view.sz.Iview.IZhuanjiaView;
import yd.view.sz.Presenter.impl.BannerPersenterImpl;
import yd.view.sz.Presenter.impl.NewsPersenterImpl;
import yd.view.sz.Presenter.impl.YouhuiPersenterImpl;
import yd.view.sz.Presenter.impl.YuyuePersenterImpl;
import yd.view.sz.Presenter.impl.ZhuanjiaPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.about.AboutYDActivity;
import yd.view.sz.activity.Anli_Activity;
import yd.view.sz.activity.JzznActivity;
import yd.view.sz.activity.News_Activity;
import yd.view.sz.activity.Pindao_Activity;
import yd.view.sz.activity.Search_Activity;
import yd.view.sz.activity.Web;
import yd.view.sz.activity.Web_Activity;
import yd.view.sz.activity.Xmjb_Activity;
import yd.view.sz.activity.YouhuiActivity;
import yd.view.sz.activity.Yuyue_Activity;
import yd.view.sz.activity.Zhuanjia_listActivity;
import yd.view.sz.adapter.Grid_Adapter;
import yd.view.sz.adapter.News_Adapter;
import yd.view.sz.adapter.ThreeGrid_Adapter;
import yd.view.sz.adapter.Youhui_Adapter;
import yd.view.sz.bean.Banner;
import yd.view.sz.bean.News;
import yd.view.sz.bean.Youhui;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.bean.Zhuanjia;
import yd.view.sz.main.IBaseFragment;
import yd.view.sz.tools.DensityUtils;
import yd.view.sz.tools.FirstEvent;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.DividerItemDecoration;
import yd.view.sz.view.ExpandHeaderView;
import yd.view.sz.view.FullyLinearLayoutManager;
import yd.view.sz.view.ItemClickListener;

/**
 * Serves as the view for all five presenters and as the one listener for item clicks, plain
 * clicks, pull refresh and footer load. Item clicks are told apart by the tag string each adapter
 * was given in onResume.
 */
public class Fragment_home extends IBaseFragment implements INewsView, IYouhuiView, IYuyueView,
        IZhuanjiaView, IBannerView, ItemClickListener, View.OnClickListener,
        BaseHeaderView.OnRefreshListener, BaseFooterView.OnLoadListener {

    @Bind(R.id.home_gridview_id)
    RecyclerView Recy_Gridview;
    @Bind(R.id.home_gridview_id2)
    RecyclerView Recy_Gridview2;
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
    @Bind(R.id.zhuanjia_item_vg)
    LinearLayout zhuanjiaItemVg;
    @Bind(R.id.include_zhuanjia_btntel)
    Button includeZhuanjiaBtntel;
    @Bind(R.id.include_zhuanjia_btnzixun)
    Button includeZhuanjiaBtnzixun;
    @Bind(R.id.root)
    PullRefreshLayout root;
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
    @Bind(R.id.header)
    ExpandHeaderView Header;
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
     * Created in init with this fragment as their view; getnews, onRefresh and the submit branch
     * of onClick all depend on init having run.
     */
    private YouhuiPersenterImpl yhPersenter;
    private ZhuanjiaPersenterImpl zjPersenter;
    private NewsPersenterImpl newsPersenter;
    private BannerPersenterImpl bannerPersenter;
    private String[] texts;
    private Grid_Adapter adapter;
    private ThreeGrid_Adapter three_adapter;
    /**
     * Only read in this class and never changed, so every request asks for page 1.
     */
    private int pageNum = 1;
    /**
     * ns and yh keep the latest full news and offer lists. onItemClick reads the clicked row from
     * them, not from the adapters.
     */
    private News ns = new News();
    private News_Adapter news_adapter = new News_Adapter(ns.getNewlist());
    private Youhui yh = new Youhui();
    private Youhui_Adapter yh_adapter = new Youhui_Adapter(getActivity(), yh.getNewlist());

    private YuyuePersenterImpl yuyueImpl;
    /**
     * Member id read from preferences on each resume and sent with every appointment; it is "0"
     * when nothing is stored.
     */
    private String mid;

    @Override
    protected View inflaterView(LayoutInflater inflater,
                                ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home,
                container, false);
        // Fills the @Bind fields before onActivityCreated runs init, which uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing opens here and closes in onPause under the same page name, so both strings
        // must stay equal.
        MobclickAgent.onPageStart("首页页面");
        // Posts the app name as a FirstEvent on the default bus every time the page resumes.
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.app_name)));
        // Read again on each resume, so a value stored by another screen is picked up when the
        // user comes back.
        mid = PreferenceHelper.readString(getActivity(), "denglu", "mid", "0");
        // Each adapter gets the tag that picks its branch in onItemClick. adapter and
        // three_adapter exist only after init, which onActivityCreated runs before the first
        // onResume.
        news_adapter.setItemClickListener(this, "news");
        adapter.setItemClickListener(this, "grid");
        three_adapter.setItemClickListener(this, "three");
        // The offer listener is skipped while the tab is hidden; onHiddenChanged attaches it once
        // the tab is shown.
        if (!isHidden()) yh_adapter.setItemClickListener(this, "youhui");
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
        include_yuyue_headright.setOnClickListener(this);
        // Both expert buttons are hidden here, though they still receive the click handler set
        // above.
        includeZhuanjiaBtntel.setVisibility(View.GONE);
        includeZhuanjiaBtnzixun.setVisibility(View.GONE);
        Header.setOnRefreshListener(this);
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift opens the search screen and is consumed. Down and move
                // events return false and reach the EditText.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    startActivity(new Intent(getActivity(), Search_Activity.class));
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tabs are shown and hidden, so the offer listener is taken back here too.
        if (!hidden) yh_adapter.setItemClickListener(this, "youhui");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the timing opened in onResume.
        MobclickAgent.onPageEnd("首页页面");
    }

    private void init() {
        // texts must stay index-aligned with the grid, because onItemClick uses texts[postion] as
        // the next screen's title.
        texts = getResources().getStringArray(R.array.homegv_texts);
        TypedArray imgs = getResources().obtainTypedArray(R.array.homegv_imgs);
        String[] three_texts = getResources().getStringArray(R.array.three_name);
        TypedArray three_imgs = getResources().obtainTypedArray(R.array.three_img);
        ArrayAdapter<CharSequence> aradapter = ArrayAdapter.createFromResource(getActivity(), R.array.keshi, R.layout.spinnerlayout);
        aradapter.setDropDownViewResource(R.layout.spinnerlayout);
        spinner_ks.setAdapter(aradapter);
        // Starts on entry 0. Submit rejects the selection while it reads "请选择科室".
        spinner_ks.setSelection(0, true);
        // The presenters must exist before getnews below, and before onRefresh or submit use them.
        newsPersenter = new NewsPersenterImpl(this);
        yhPersenter = new YouhuiPersenterImpl(this);
        zjPersenter = new ZhuanjiaPersenterImpl(this);
        bannerPersenter = new BannerPersenterImpl(this);
        yuyueImpl = new YuyuePersenterImpl(this);
        adapter = new Grid_Adapter(texts, imgs);
        int space = 5;
        setRecy_Gy(Recy_Gridview, 4, space, 10);
        Recy_Gridview.setAdapter(adapter);
        three_adapter = new ThreeGrid_Adapter(three_texts, three_imgs);
        setRecy_Gy(Recy_Gridview2, 3, space, 20);
        Recy_Gridview2.setAdapter(three_adapter);
        // The first load runs once per view creation; a later resume does not reload.
        getnews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which lets the null checks in the set methods drop replies that
        // arrive after the view is gone.
        ButterKnife.unbind(this);
    }

    public void getnews() {
        // All four requests go out with empty filters and the same page. The banner is fetched
        // only here, not on refresh.
        bannerPersenter.getBanner("", pageNum);
        newsPersenter.getNews("", pageNum);
        yhPersenter.getYouhui("", "", pageNum);
        zjPersenter.getZhuanjia("", "", pageNum);
    }

    @Override
    public void setNews(News news) {
        // A reply that comes after the screen was left finds no views.
        if (Recy_Newlist == null) return;
        // Sets up the list, on the first reply only, before the new adapter is attached.
        if (Recy_Newlist.getLayoutManager() == null) setRecyLy(Recy_Newlist);
        // ns takes the same list the adapter shows, so a clicked position maps to the same row in
        // onItemClick.
        ns.setNewlist(news.getNewlist());
        // A fresh adapter is built on each reply; item listeners are set on adapters only in
        // onResume.
        news_adapter = new News_Adapter(news.getNewlist());
        Recy_Newlist.setAdapter(news_adapter);
    }

    /**
     * Image news is not used on this page, and such replies are ignored.
     */
    @Override
    public void setNews_Images(News news) {
    }

    @Override
    public void setYouhui(Youhui youhui) {
        if (Recy_Youhuilist == null) return;
        if (Recy_Youhuilist.getLayoutManager() == null) setRecyLy(Recy_Youhuilist);
        // yh keeps the whole list while the adapter shows its first rows, so positions 0 to 2 name
        // the same offers in both. Ten offers give rows 0 to 2, two offers give rows 0 and 1, none
        // gives an empty list.
        yh.setNewlist(youhui.getNewlist());
        // show at most the first three offers
        yh_adapter = new Youhui_Adapter(getActivity(), youhui.getNewlist().subList(0, Math.min(3, youhui.getNewlist().size())));
        Recy_Youhuilist.setAdapter(yh_adapter);
    }

    @Override
    public void setZhuanjia(Zhuanjia zj) {
        if (Vp_zj == null) return;
        // At most six experts reach addZj. Eight give the first 6. Exactly 6 pass the size check,
        // and subList(0, 6) is then the whole list. Five go through unchanged.
        addZj(zj.getZjlist().size() > 5 ? zj.getZjlist().subList(0, 6) : zj.getZjlist(), Vp_zj);
    }

    @Override
    public void setBanner(Banner banner) {
        if (Vp_banner == null) return;
        // The banner height is a quarter of DensityUtils.getDialogW: 1080 gives 270. It is set
        // again on each reply, before the pages are added.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.getDialogW(getActivity()) / 4);
        Vp_banner.setLayoutParams(params);
        addBanner(banner.getNewlist(), Vp_banner);
    }

    @Override
    public void showLoading() {
        // The progress dialog is created once and shown again on later loads.
        if (pd == null) {
            pd = ViewInject.getProgress(getActivity());
        } else {
            pd.show();
        }
    }

    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    /**
     * Errors show nothing on this page.
     */
    @Override
    public void showError() {
    }

    @Override
    public void setYuyue(YuyueBean yy) {
        // Whatever message the reply carries is toasted; the form is left as it is.
        ViewInject.toast(yy.getMsg());
    }

    /**
     * Called for the news and offer lists on their first reply only. Each call adds another
     * divider decoration, hence the layout-manager null checks in setNews and setYouhui.
     */
    private void setRecyLy(RecyclerView recyclerView) {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity(), 0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onItemClick(View view, int postion, String fg) {
        // fg is the tag given in onResume; a tag not listed here does nothing.
        if (fg.equals("news")) {
            startActivity(new Intent(getActivity(), Web_Activity.class).putExtra("wzid", ns.getNewlist().get(postion).getId()).putExtra("head", "新闻动态"));
        } else if (fg.equals("grid")) {
            String ksid = "";
            // Positions 0 to 10 map to a channel id passed as ksid. Position 2 opens
            // Pindao_Activity with ksid "19" and the title texts[2].
            switch (postion) {
                case 0:
                    ksid = "1";
                    break;
                case 1:
                    ksid = "22";
                    break;
                case 2:
                    ksid = "19";
                    break;
                case 3:
                    ksid = "18";
                    break;
                case 4:
                    ksid = "21";
                    break;
                case 5:
                    ksid = "20";
                    break;
                case 6:
                    ksid = "24";
                    break;
                case 7:
                    ksid = "26";
                    break;
                case 8:
                    ksid = "23";
                    break;
                case 9:
                    ksid = "25";
                    break;
                case 10:
                    ksid = "758";
                    break;
                case 11:
                    // Position 11 opens the expert list instead, and the check below keeps
                    // Pindao_Activity from opening as well.
                    startActivity(new Intent(getActivity(), Zhuanjia_listActivity.class).putExtra("ksid", ""));
                    break;
                default:
                    break;
            }
            // A position above 11 leaves ksid empty and still opens Pindao_Activity titled
            // texts[postion].
            if (postion != 11) {
                startActivity(new Intent(getActivity(), Pindao_Activity.class).putExtra("ksid", ksid).putExtra("head", texts[postion]));
            }
        } else if (fg.equals("three")) {
            // Six fixed entries, some opening an article whose id goes as a string in wzid.
            // Positions past 5 do nothing.
            switch (postion) {
                case 0:
                    startActivity(new Intent(getActivity(), Xmjb_Activity.class).putExtra("ksid", ""));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), Anli_Activity.class).putExtra("ksid", "").putExtra("head", "成功案例"));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), AboutYDActivity.class).putExtra("flag", "1"));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), Web_Activity.class).putExtra("wzid", "95424").putExtra("head", "特色服务"));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), JzznActivity.class).putExtra("wzid", "99493").putExtra("head", "就诊流程"));
                    break;
                case 5:
                    startActivity(new Intent(getActivity(), Web_Activity.class).putExtra("wzid", "95452").putExtra("head", "停车须知"));
                    break;
                default:
                    break;
            }

        } else if (fg.equals("youhui")) {
            // The offer flag picks the target. "活动" opens an article by id in Web_Activity. "淘宝"
            // hands the URL to any app that handles VIEW (the user is told when none does).
            // Anything else loads the URL in the in-app Web screen.
            if (yh.getNewlist().get(postion).getFlag().equals("活动")) {
                startActivity(new Intent(getActivity(), Web_Activity.class).putExtra("wzid", yh.getNewlist().get(postion).getId()).putExtra("head", yh.getNewlist().get(postion).getName()));
            } else if (yh.getNewlist().get(postion).getFlag().equals("淘宝")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(yh.getNewlist().get(postion).getUrl()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ViewInject.toast("没有可以打开此链接的应用");
                }
            } else {
                startActivity(new Intent(getActivity(), Web.class).putExtra("url", yh.getNewlist().get(postion).getUrl()).putExtra("head", yh.getNewlist().get(postion).getName()));
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int postion) {
    }

    @Override
    public void onItemSubViewClick(View view, int postion) {
        // Only the phone image button in a list row reacts. It opens ViewInject.getDialogView, the
        // same dialog as include_mzixun3 and the expert phone button.
        switch (view.getId()) {
            case R.id.list_item_imgbtn_tel:
                ViewInject.getDialogView(getActivity());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_listview_more:
                startActivity(new Intent(getActivity(), News_Activity.class).putExtra("head", "新闻动态").putExtra("ksid", ""));
                break;
            case R.id.include_listview_more_sec:
                startActivity(new Intent(getActivity(), YouhuiActivity.class).putExtra("ksid", ""));
                break;
            case R.id.include_mzixun3:
                ViewInject.getDialogView(getActivity());
                break;
            case R.id.include_mzixun1:
                startActivity(new Intent(getActivity(), Yuyue_Activity.class).putExtra("ksid", ""));
                break;
            case R.id.include_mzixun2:
                startActivity(new Intent(getActivity(), Web.class).putExtra("url", getResources().getString(R.string.zxurl)).putExtra("head", "在线咨询"));
                break;
            case R.id.zhuanjia_item_more:
                startActivity(new Intent(getActivity(), Zhuanjia_listActivity.class).putExtra("ksid", ""));
                break;
            case R.id.include_zhuanjia_btntel:
                ViewInject.getDialogView(getActivity());
                break;
            case R.id.include_zhuanjia_btnzixun:
                startActivity(new Intent(getActivity(), Yuyue_Activity.class).putExtra("ksid", ""));
                break;
            case R.id.include_yuyue_headright:
                startActivity(new Intent(getActivity(), Zhuanjia_listActivity.class).putExtra("ksid", ""));
                break;
            case R.id.include_yy_time:
                // The time field is a click target and opens ViewInject.getDateDialog with that
                // same field.
                ViewInject.getDateDialog(getActivity(), user_yuyue_time);
                break;
            case R.id.include_yy_submit:
                String n = user_yuyue_name.getText().toString().trim();
                String t = user_yuyue_tel.getText().toString().trim();
                String m = user_yuyue_time.getText().toString().trim();
                String ksname = spinner_ks.getSelectedItem().toString();
                // Every trimmed field must be non-empty and a department other than the
                // placeholder chosen. A name and phone with no time give the toast and send
                // nothing.
                if (n.equals("") || t.equals("") || m.equals("") || ksname.equals("请选择科室") || ksname.equals("")) {
                    ViewInject.toast("请输入预约完整信息");
                } else {
                    // Three arguments go as empty strings. mid is the value read on the last
                    // resume.
                    yuyueImpl.getYuyue(n, t, "", m, "", "", mid, ksname);
                }
                break;
            case R.id.include_yy_clear:
                // Clear empties the three text fields but leaves the spinner on its current
                // department.
                user_yuyue_name.setText("");
                user_yuyue_tel.setText("");
                user_yuyue_time.setText("");
                break;
        }
    }

    /**
     * Load-more does nothing, so pageNum stays 1 and the lists never go past their first page.
     */
    @Override
    public void onLoad(BaseFooterView baseFooterView) {

    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // A delay of 0 still defers the work to a later pass of the main thread's message queue.
        // stopRefresh runs as soon as the three requests are issued, not when their replies
        // arrive, and the banner is not requested again.
        Header.postDelayed(new Runnable() {
            @Override
            public void run() {
                newsPersenter.getNews("", pageNum);
                yhPersenter.getYouhui("", "", pageNum);
                zjPersenter.getZhuanjia("", "", pageNum);
                Header.stopRefresh();
            }
        }, 0);
    }
}
