/*
 * Drives a search screen: as the user types, the trimmed query is sent to a search presenter, and
 * the offer, project, expert and article sections are shown or hidden according to what comes
 * back. An empty query instead brings back a grid of hot keywords, which is loaded once at start.
 * The beans given to setHot and setSearch are also copied into the keshi and serach fields, so
 * onItemClick can look up the tapped row by position and open a screen chosen by the adapter's
 * flag string. An appointment form at the bottom is checked locally and then passed to a second
 * presenter. initWidget must run first, since every other method touches the views it binds and
 * the presenters that init creates.
 */
package yd.view.sz.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import yd.view.sz.Iview.ISearchView;
import yd.view.sz.Iview.IYuyueView;
import yd.view.sz.Presenter.impl.SearchPersenterImpl;
import yd.view.sz.Presenter.impl.YuyuePersenterImpl;
import yd.view.sz.R;
import yd.view.sz.about.AboutYDActivity;
import yd.view.sz.adapter.GridHot_Adapter;
import yd.view.sz.adapter.News_Adapter;
import yd.view.sz.adapter.Xmjb_Adapter;
import yd.view.sz.adapter.Youhui_Adapter;
import yd.view.sz.bean.Keshi;
import yd.view.sz.bean.NewsList;
import yd.view.sz.bean.SerachBean;
import yd.view.sz.bean.XmjbList;
import yd.view.sz.bean.YhNewList;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.FullyGridLayoutManager;
import yd.view.sz.view.GridSpacingItemDecoration;
import yd.view.sz.view.ItemClickListener;

/**
 * Acts as the view for both presenters and as the click and item-click listener of its own
 * widgets, so every callback lands here and is told apart by view id or flag string.
 */
public class Search_Activity extends IBaseActivity implements ISearchView, IYuyueView, View.OnClickListener, ItemClickListener {
    @Bind(R.id.head_text_name)
    TextView head;
    @Bind(R.id.searchEditText)
    EditText searchEditText;
    @Bind(R.id.include_listview_hotsearch)
    RecyclerView Recy_hot;
    @Bind(R.id.view_news_ser)
    View view_news_ser;
    @Bind(R.id.view_yh_ser)
    View view_yh_ser;
    @Bind(R.id.view_zj_ser)
    View view_zj_ser;
    @Bind(R.id.view_hot_ser)
    View view_hot_ser;
    @Bind(R.id.view_xm_ser)
    View view_xm_ser;
    @Bind(R.id.view_yuyue_ser)
    View view_yuyue_ser;
    @Bind(R.id.view_bottom_ser)
    View view_bottom_ser;
    @Bind(R.id.include_yy_spinner)
    Spinner include_yy_spinner;
    @Bind(R.id.include_listview_recy_listid)
    RecyclerView recy_news;
    @Bind(R.id.include_listview_recy_listid_sec)
    RecyclerView recy_youhui;
    @Bind(R.id.include_listview_recy_listid_three)
    RecyclerView recy_xm;
    @Bind(R.id.include_listview_more)
    TextView include_listview_more;
    @Bind(R.id.include_listview_more_sec)
    TextView include_listview_more_sec;
    @Bind(R.id.include_listview_headright_sec)
    TextView yh_right;
    @Bind(R.id.include_listview_headright_three)
    TextView xm_right;
    @Bind(R.id.include_listview_headright)
    TextView news_right;
    @Bind(R.id.viewpager_zhuanjia)
    ViewPager viewpager_zhuanjia;
    @Bind(R.id.include_listview_headtitle)
    TextView news_head;
    @Bind(R.id.include_listview_headtitle_sec)
    TextView yh_head;
    @Bind(R.id.include_listview_headtitle_three)
    TextView xm_head;
    @Bind(R.id.include_vp_text)
    TextView zj_head;
    @Bind(R.id.include_vp_headright)
    TextView zj_more;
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
    @Bind(R.id.include_zhuanjia_btnzixun)
    Button include_zhuanjia_btnzixun;
    @Bind(R.id.include_zhuanjia_btntel)
    Button include_zhuanjia_btntel;
    @Bind(R.id.zhuanjia_item_more)
    TextView zhuanjia_item_more;
    @Bind(R.id.include_yuyue_headright)
    TextView include_yuyue_headright;
    /**
     * ksid is passed to every list and detail screen; uid starts empty and is read from
     * preferences in init, then sent with each appointment.
     */
    private String ksid = "", uid = "";
    private SearchPersenterImpl searchImpl;
    private YuyuePersenterImpl yuyueImpl;

    /**
     * Attaches click listeners to whichever adapter objects the three fields hold at this moment,
     * tagging each with the flag onItemClick switches on. The fields are never null here, because
     * their declarations assign them before any lifecycle call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        news_adapter.setItemClickListener(this, "news_ser");
        xm_adapter.setItemClickListener(this, "xm_ser");
        yh_adapter.setItemClickListener(this, "yh_ser");
        // The page start here and the page end in onPause use the same page name, so the two
        // strings must keep matching.
        MobclickAgent.onPageStart("搜索页面");
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("搜索页面");
        MobclickAgent.onPause(this);
    }

    @Nullable
    @Override
    public void initWidget() {
        // The layout must be set before binding, because the binder looks up every field's view in
        // this content and throws for any missing id.
        setContentView(R.layout.serach_list);
        // Binding must also precede init, which reads bound fields straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        head.setText("在线搜索");
        yh_head.setText("相关优惠");
        xm_head.setText("相关项目");
        news_head.setText("相关文章");
        zj_head.setText("相关专家");
        zhuanjia_item_more.setVisibility(View.GONE);
        setting_yysp(include_yy_spinner);
        // Reads the stored value under key mid from the denglu preferences, falling back to "0"
        // when nothing is stored.
        uid = PreferenceHelper.readString(this, "denglu", "mid", "0");
        searchImpl = new SearchPersenterImpl(this);
        yuyueImpl = new YuyuePersenterImpl(this);
        // Asks for the hot keyword grid once; the grid is built when setHot receives the result.
        searchImpl.getHot();
        yh_right.setOnClickListener(this);
        xm_right.setOnClickListener(this);
        news_right.setOnClickListener(this);
        zhuanjia_item_more.setOnClickListener(this);
        include_yy_clear.setOnClickListener(this);
        include_yy_submit.setOnClickListener(this);
        user_yuyue_time.setOnClickListener(this);
        zj_more.setOnClickListener(this);
        include_yuyue_headright.setOnClickListener(this);
        include_zhuanjia_btntel.setOnClickListener(this);
        include_zhuanjia_btnzixun.setOnClickListener(this);
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field's whole text rather than s and trims it, so a query made only of
                // spaces counts as empty.
                String str = searchEditText.getText().toString().trim();
                // With an empty query the hot grid comes back and the four result sections go
                // away; the appointment and bottom sections keep whatever visibility they already
                // had.
                if (str.equals("")) {
                    view_hot_ser.setVisibility(View.VISIBLE);
                    Recy_hot.setVisibility(View.VISIBLE);
                    view_yh_ser.setVisibility(View.GONE);
                    view_zj_ser.setVisibility(View.GONE);
                    view_news_ser.setVisibility(View.GONE);
                    view_xm_ser.setVisibility(View.GONE);
                } else {
                    // Every change to a non-empty query sends a new search, one per keystroke. The
                    // hot grid and the two more labels stay hidden until the query is cleared.
                    Recy_hot.setVisibility(View.GONE);
                    include_listview_more.setVisibility(View.GONE);
                    include_listview_more_sec.setVisibility(View.GONE);
                    searchImpl.getSearch(str);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // The dialog is created only on the first call; later calls show the existing one again.
        if (pd == null)
            pd = ViewInject.getProgress(this);
        else
            pd.show();
    }

    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    @Override
    public void showError() {

    }

    /**
     * Shows the presenter's message as a toast whatever the outcome; the form is not cleared here.
     */
    @Override
    public void setYuyue(YuyueBean yy) {
        ViewInject.toast(yy.getMsg());
    }

    /**
     * For each category with rows, the list is stored in serach, a new adapter is built over it
     * and the section is shown. serach keeps its older list for any category that came back empty,
     * but that section is hidden. Example: 2 offers and 0 articles show the offer section with a
     * fresh Youhui_Adapter and hide the article section.
     */
    @Override
    public void setSearch(SerachBean serachBean) {
        // Each list must be non-null because size() is called on it. A category with an empty list
        // hides its section, so no section shows the previous query's results.
        if (serachBean.getYhlist().size() > 0) {
            setvs(yh_right, recy_youhui, view_yh_ser);
            serach.setYhlist(serachBean.getYhlist());
            yh_adapter = new Youhui_Adapter(this, serachBean.getYhlist());
            recy_youhui.setAdapter(yh_adapter);
        } else view_yh_ser.setVisibility(View.GONE);
        if (serachBean.getJblist().size() > 0) {
            setvs(xm_right, recy_xm, view_xm_ser);
            serach.setJblist(serachBean.getJblist());
            xm_adapter = new Xmjb_Adapter(this, serachBean.getJblist());
            recy_xm.setAdapter(xm_adapter);
        } else view_xm_ser.setVisibility(View.GONE);
        // The expert section has no RecyclerView; its rows go to the ViewPager through addZj, and
        // zj_more is shown along with it.
        if (serachBean.getZjlist().size() > 0) {
            serach.setZjlist(serachBean.getZjlist());
            view_zj_ser.setVisibility(View.VISIBLE);
            zj_more.setVisibility(View.VISIBLE);
            addZj(serachBean.getZjlist(), viewpager_zhuanjia);
        } else view_zj_ser.setVisibility(View.GONE);
        if (serachBean.getNewlist().size() > 0) {
            serach.setNewlist(serachBean.getNewlist());
            setvs(news_right, recy_news, view_news_ser);
            news_adapter = new News_Adapter(serachBean.getNewlist());
            recy_news.setAdapter(news_adapter);
        } else view_news_ser.setVisibility(View.GONE);
        // These two sections are shown after any search result, even one where all four lists are
        // empty.
        view_yuyue_ser.setVisibility(View.VISIBLE);
        view_bottom_ser.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the hot grid from the keyword list and keeps the same list in keshi, so a tap's
     * position maps to its keyword. Recy_hot is set up here with 3 columns, spacing 5 and bottom
     * space 5.
     */
    @Override
    public void setHot(Keshi ks) {
        final GridHot_Adapter hotAdapter = new GridHot_Adapter(ks.getXmlist());
        setRecy_Gy(Recy_hot, 3, 5, 5, hotAdapter);
        keshi.setXmlist(ks.getXmlist());
        hotAdapter.setItemClickListener(this, "hot");
    }

    /**
     * Shows a section together with its header-right label and passes its list to setRecy_ALy; the
     * offer, project and article sections use it.
     */
    private void setvs(TextView text, RecyclerView recy, View view) {
        text.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        setRecy_ALy(recy);
    }

    /**
     * Field initializers run in declaration order, so keshi and serach exist before the three
     * adapters below read serach's lists. Those first adapters let onResume attach listeners
     * before any search has run.
     */
    Keshi keshi = new Keshi();
    SerachBean serach = new SerachBean();
    Youhui_Adapter yh_adapter = new Youhui_Adapter(this, serach.getYhlist());
    Xmjb_Adapter xm_adapter = new Xmjb_Adapter(this, serach.getJblist());
    News_Adapter news_adapter = new News_Adapter(serach.getNewlist());

    /**
     * num is the column count and botm_space goes to the layout manager, while space sizes the
     * item decoration. A null adapter leaves the list's current adapter in place.
     */
    private void setRecy_Gy(RecyclerView recyclerView_gy, int num, int space, int botm_space, GridHot_Adapter adapter) {
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(Search_Activity.this, num, botm_space);
        recyclerView_gy.setLayoutManager(layoutManager);
        recyclerView_gy.setHasFixedSize(true);
        recyclerView_gy.addItemDecoration(new GridSpacingItemDecoration(space));
        if (adapter != null) {
            recyclerView_gy.setAdapter(adapter);
        }
    }

    /**
     * flag tells which list the tap came from, and postion indexes the list stored in keshi or
     * serach for that flag. The index matches the adapter's rows because setHot and setSearch
     * store the same list they hand to the adapter. A flag with no branch does nothing.
     */
    @Override
    public void onItemClick(View view, int postion, String flag) {
        if (flag.equals("hot")) {
            // Putting the keyword into the edit text fires afterTextChanged, which runs the
            // search, so a hot tap needs no direct call to the presenter.
            searchEditText.setText(keshi.getXmlist().get(postion).getKeyword());
        } else if (flag.equals("xm_ser")) {
            // A project row of type "1" opens Xmzd_Activity; any other type opens Jbzd_Activity
            // with the same extras.
            if (serach.getJblist().get(postion).getType().equals("1")) {
                startActivity(new Intent(Search_Activity.this, Xmzd_Activity.class)
                        .putExtra("id", serach.getJblist().get(postion).getId())
                        .putExtra("ksid", ksid)
                        .putExtra("head", serach.getJblist().get(postion).getName()));
            } else {
                startActivity(new Intent(Search_Activity.this, Jbzd_Activity.class)
                        .putExtra("id", serach.getJblist().get(postion).getId())
                        .putExtra("ksid", ksid)
                        .putExtra("head", serach.getJblist().get(postion).getName()));
            }
        } else if (flag.equals("news_ser")) {
            startActivity(new Intent(Search_Activity.this, Web_Activity.class)
                    .putExtra("wzid", serach.getNewlist().get(postion).getId())
                    .putExtra("head", "新闻动态"));
        } else if (flag.equals("yh_ser")) {
            // Offer rows branch on their flag text: one value opens Web_Activity by id, another
            // opens the row's url outside the app through ACTION_VIEW, and anything else loads the
            // url in Web.
            if (serach.getYhlist().get(postion).getFlag().equals("活动")) {
                startActivity(new Intent(Search_Activity.this, Web_Activity.class)
                        .putExtra("wzid", serach.getYhlist().get(postion).getId())
                        .putExtra("head", serach.getYhlist().get(postion).getName()));

            } else if (serach.getYhlist().get(postion).getFlag().equals("淘宝")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(serach.getYhlist().get(postion).getUrl()));
                startActivity(intent);
            } else
                startActivity(new Intent(Search_Activity.this, Web.class)
                        .putExtra("url", serach.getYhlist().get(postion).getUrl())
                        .putExtra("head", serach.getYhlist().get(postion).getName()));
        } else if (flag.equals("three_pd")) {
            // For three_pd the position picks a fixed screen: 0 for projects, 1 for news with a
            // set header, 2 for the about screen. Any other position does nothing.
            switch (postion) {
                case 0:
                    startActivity(new Intent(this, Xmjb_Activity.class)
                            .putExtra("ksid", ksid)); //进入项目
                    break;
                case 1:
                    startActivity(new Intent(this, News_Activity.class)
                            .putExtra("ksid", ksid)
                            .putExtra("head", "成功案例"));
                    break;
                case 2:
                    startActivity(new Intent(this, AboutYDActivity.class)
                            .putExtra("flag", "1"));
                    break;
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    /**
     * A tap on any sub-view opens the same dialog as the phone button, whatever the position.
     */
    @Override
    public void onItemSubViewClick(View view, int postion) {
        ViewInject.getDialogView(this);
    }

    /**
     * Clicks are handled by view id; ids without a case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_listview_headright:
                startActivity(new Intent(Search_Activity.this, News_Activity.class)
                        .putExtra("ksid", ksid)
                        .putExtra("head", "新闻动态"));
                break;
            case R.id.include_listview_headright_sec:
                startActivity(new Intent(Search_Activity.this, YouhuiActivity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_listview_headright_three:
                startActivity(new Intent(Search_Activity.this, Xmjb_Activity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_yuyue_headright:
            // The appointment header label and the expert more label share this case, so both open
            // the expert list.
            case R.id.include_vp_headright:
                startActivity(new Intent(Search_Activity.this, Zhuanjia_listActivity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_yy_time:
                // The date dialog writes its choice into user_yuyue_time, which the submit case
                // then reads.
                ViewInject.getDateDialog(Search_Activity.this, user_yuyue_time);
                break;
            case R.id.include_yy_submit:
                String n = user_yuyue_name.getText().toString().trim();
                String t = user_yuyue_tel.getText().toString().trim();
                String m = user_yuyue_time.getText().toString().trim();
                // toString is called directly on getSelectedItem, so the spinner must have a
                // selected item by this point.
                String ksname = include_yy_spinner.getSelectedItem().toString();
                // Submit is blocked unless name, phone and time are non-blank and a department
                // other than the placeholder entry is picked; a blocked submit only shows a toast.
                if (n.equals("") || t.equals("") || m.equals("") || ksname.equals("请选择科室") || ksname.equals("")) {
                    ViewInject.toast("请输入预约完整信息");
                } else {
                    // The empty strings fill request slots this form does not collect; uid is the
                    // value read in init.
                    yuyueImpl.getYuyue(n, t, "", m, "", "", uid, ksname);
                }
                break;
            case R.id.include_yy_clear:
                // Clearing leaves the spinner selection as it is.
                user_yuyue_name.setText("");
                user_yuyue_tel.setText("");
                user_yuyue_time.setText("");
                break;
            case R.id.include_zhuanjia_btnzixun:
                startActivity(new Intent(this, Yuyue_Activity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_zhuanjia_btntel:
                ViewInject.getDialogView(Search_Activity.this);
                break;
            // These two cases only fire for views given this listener elsewhere; init does not
            // register it on them.
            case R.id.zj_zd_yuyue:
                startActivity(new Intent(this, Yuyue_Activity.class).putExtra("ksid", ksid));
                break;
            case R.id.zj_zd_zixun:
                startActivity(new Intent(this, Web.class)
                        .putExtra("url", getResources().getString(R.string.zxurl))
                        .putExtra("head", "在线咨询"));
                break;
        }
    }
}
