/*
 * Shows one expert's detail page and lets the user follow the expert, book a visit or open related
 * screens. initWidget binds the layout, then init reads the stored login id, wires click handlers
 * and asks ZjzdPersenterImpl for the expert named by the zjid extra. setZjInfo fills the header,
 * profile, weekly schedule and recommended experts, and keeps the data in zj. Later taps read that
 * shared state: status drives the follow toggle, ksid goes into list and booking intents, and zj
 * supplies schedule rows and recommended ids.
 */
package yd.view.sz.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.ybao.pullrefreshview.view.PullableScrollView;

import de.greenrobot.event.EventBus;

import yd.view.sz.Iview.IGuanZhuView;
import yd.view.sz.Iview.IYuyueView;
import yd.view.sz.Iview.IZjzdView;
import yd.view.sz.Presenter.impl.GuanZhuPersenterImpl;
import yd.view.sz.Presenter.impl.YuyuePersenterImpl;
import yd.view.sz.Presenter.impl.ZjzdPersenterImpl;
import yd.view.sz.R;
import yd.view.sz.adapter.GridZj_Adapter;
import yd.view.sz.adapter.Paiban_Adapter;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.bean.ZjzdBean;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.FirstEvent;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.DividerItemDecoration;
import yd.view.sz.view.ItemClickListener;
import yd.view.sz.view.LinedEditText;

/**
 * Acts as the view for three presenters at once and as the single click and item listener for its
 * buttons and both adapters. The flag string each adapter was given tells the two adapters' clicks
 * apart.
 */
public class ZhuanJia_zdActivity extends IBaseActivity implements IZjzdView,
        IYuyueView, IGuanZhuView, View.OnClickListener, ItemClickListener {

    /**
     * Created in init with this activity as their view, so none of them exists before initWidget
     * runs.
     */
    private ZjzdPersenterImpl ZjzdImpl;
    private GuanZhuPersenterImpl GzImpl;
    private YuyuePersenterImpl yuyueImpl;
    private String uid;
    private String zjid;
    private String pageName;                     //统计页面名


    /*
    设置预约滑动顶部
     */
    @Bind(R.id.zjzd_puallscrollview)
    PullableScrollView pullableScrollView;


    @Bind(R.id.head_text_name)
    TextView head_text_name;              //标题


    /**
     * Holds the expert and recommendation parts from the latest setZjInfo and has none until then,
     * so the item handlers depend on that data having arrived.
     */
    ZjzdBean zj = new ZjzdBean();

    /*
      获取专家基本信息
     */
    @Bind(R.id.zj_zd_img)
    SimpleDraweeView zjZdImg;                               //专家头像
    @Bind(R.id.zjzd_line_name)
    LinedEditText zjzdLineName;                             //专家姓名
    @Bind(R.id.zjzd_line_zc)
    LinedEditText zjzdLineZc;                               //专家职称
    @Bind(R.id.zjzd_line_gz)
    LinedEditText zjzdLineGz;                               //专家感谢
    @Bind(R.id.zjzd_line_xm)
    TextView zjzdLineXm;                                    //专家擅长
    @Bind(R.id.zjzd_line_jianjie)
    TextView zjzdLineJianjie;                               //专家简介
    @Bind(R.id.zjzd_line_more)
    ImageButton zjzdLineMore;                               //专家更多


    /*
     选择科室
     */
    @Bind(R.id.include_yy_spinner)
    Spinner spinner_ks;
    /**
     * Empty until setZjInfo derives it, so intents sent before then carry an empty ksid.
     */
    private String ksid = "";

    @Bind(R.id.include_bottom_recyid)
    RecyclerView Recy_botmGridview;
    private GridZj_Adapter zj_adapter;


   /*
    专家推荐
   */
    @Bind(R.id.include_listview_headtitle)
    TextView listview_headtitle;

    @Bind(R.id.include_listview_recy_listid)
    RecyclerView listview_recy;

    @Bind(R.id.zj_zd_paiban)
    RecyclerView zj_zd_paiban;                   //排班信息
    private Paiban_Adapter paiban_adapter;

    @Bind(R.id.include_listview_xuline)
    ImageView include_listview_xuline;           //线

    @Bind(R.id.include_listview_more)
    TextView include_listview_more;              //全部    默认不显示


    @Bind(R.id.zj_zd_guanzhu)
    ImageButton zj_zd_guanzhu;                   //关注
    /**
     * "1" means followed; null before the first setZjInfo.
     */
    private String status;                       //关注状态


    /*
     本周排班标题
     */

    @Bind(R.id.zj_zd_paiban_head)
    TextView pd_head;

    @Bind(R.id.include_listview_headright)
    TextView list_right;                        //右


    /*
    预约
    */
    @Bind(R.id.include_yy_name)
    TextView user_yuyue_name;                     //病人姓名
    @Bind(R.id.include_yy_tel)
    TextView user_yuyue_tel;                      //病人电话
    @Bind(R.id.include_yy_time)
    TextView user_yuyue_time;                     //病人就诊时间


    @Bind(R.id.include_yy_submit)
    Button include_yy_submit;                   //预约提交
    @Bind(R.id.include_yy_clear)
    Button include_yy_clear;                    // 预约清除


     /*
     预约提交 、在线咨询
     */
    @Bind(R.id.zj_zd_yuyue)
    Button zj_zd_yuyue;
    @Bind(R.id.zj_zd_zixun)
    Button zj_zd_zixun;

    @Bind(R.id.include_yuyue_headright)
    TextView include_yuyue_headright;



    /**
     * Binding must follow setContentView because the views are looked up in the content just set,
     * and init uses the bound fields straight away.
     */
    @Override
    public void initWidget() {
        setContentView(R.layout.zj_zd);
        ButterKnife.bind(ZhuanJia_zdActivity.this);
        init();
    }

    private void init() {
        uid = PreferenceHelper.readString(ZhuanJia_zdActivity.this, "denglu", "mid", "0");
        // The recommendation header hides its divider and its all link and shows the right-hand
        // link, which opens the full expert list.
        include_listview_xuline.setVisibility(View.GONE);
        include_listview_more.setVisibility(View.GONE);
        list_right.setVisibility(View.VISIBLE);
        pd_head.setText("本周排班");
        setting_yysp(spinner_ks);
        pullableScrollView.smoothScrollTo(0, 0);
        zjid = getIntent().getStringExtra("zjid");
        ZjzdImpl = new ZjzdPersenterImpl(this);
        GzImpl = new GuanZhuPersenterImpl(this);
        yuyueImpl = new YuyuePersenterImpl(this);
        zjzdLineMore.setOnClickListener(this);
        zj_zd_guanzhu.setOnClickListener(this);
        list_right.setOnClickListener(this);
        include_yy_clear.setOnClickListener(this);
        include_yy_submit.setOnClickListener(this);
        user_yuyue_time.setOnClickListener(this);
        zj_zd_zixun.setOnClickListener(this);
        zj_zd_yuyue.setOnClickListener(this);
        include_yuyue_headright.setOnClickListener(this);
        // Sent after every listener is set, so the page can react as soon as setZjInfo fills it.
        ZjzdImpl.getZjInfo(zjid, uid);
        listview_headtitle.setText("专家推荐");

        setRecy_ALy(zj_zd_paiban);
        setRecy_AGy(listview_recy, 2, 5, 10, null);
        zj_zd_paiban.addItemDecoration(new DividerItemDecoration(ZhuanJia_zdActivity.this, DividerItemDecoration.VERTICAL_LIST));

        // setCompoundDrawables draws using the drawable's own bounds, so they must be set first.
        // Each side is cut by 15 px from the minimum size; for example, a 60 x 60 icon is drawn at
        // 45 x 45.
        Drawable d = ContextCompat.getDrawable(ZhuanJia_zdActivity.this, R.drawable.ganxie);
        int minWidth = d.getMinimumWidth();
        int minHeight = d.getMinimumHeight();
        d.setBounds(0, 0, minWidth - 15, minHeight - 15);
        zjzdLineGz.setCompoundDrawables(d, null, null, null);
    }


    /**
     * These loading and error overrides are left empty, so no progress or error UI is shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }


    /**
     * Booking reply: the server's message is shown as it is, whatever the outcome.
     */
    @Override
    public void setYuyue(YuyueBean yy) {
        ViewInject.toast(yy.getMsg());
    }

    /**
     * Follow reply: "1" switches the icon and status to followed. "-1" means the expert was
     * already followed and leaves both unchanged. Any other code counts as a failure.
     */
    @Override
    public void setGuanZhu_yes(YuyueBean y) {
        if (y.getStatus().equals("-1")) {
            ViewInject.toast("已经关注");
        } else if (y.getStatus().equals("1")) {
            ViewInject.toast("关注成功");
            zj_zd_guanzhu.setImageResource(R.drawable.guanzhu_yes);
            status = "1";
        } else {
            ViewInject.toast("关注失败");
        }
    }

    /**
     * The unfollow reply uses the same codes: on "1" the icon and status go back to not followed,
     * and "-1" shows the same already-followed message.
     */
    @Override
    public void setGuanZhu_no(YuyueBean y) {
        if (y.getStatus().equals("-1")) {
            ViewInject.toast("已经关注");
        } else if (y.getStatus().equals("1")) {
            ViewInject.toast("取消成功");
            zj_zd_guanzhu.setImageResource(R.drawable.guanzhu_no);
            status = "0";
        } else {
            ViewInject.toast("取消失败");
        }
    }

    @Override
    public void setZjInfo(final ZjzdBean zjzdBean) {
        // A zero delay still queues the scroll until after this method returns, so it runs once
        // the content set below has changed and the page starts at the top.
        pullableScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullableScrollView.smoothScrollTo(0, 0);
            }
        }, 0);

        status = zjzdBean.getZj().getStatus();
        // Only the expert and recommendation parts are copied into zj; onItemClick and
        // onItemSubViewClick read them later.
        zj.setZj(zjzdBean.getZj());
        zj.setQt(zjzdBean.getQt());
        head_text_name.setText(zjzdBean.getZj().getTitle());
        if (status.equals("1"))
            zj_zd_guanzhu.setImageResource(R.drawable.guanzhu_yes);
        else
            zj_zd_guanzhu.setImageResource(R.drawable.guanzhu_no);

        // A new adapter replaces the old one on every call, so loading another expert replaces the
        // previous schedule.
        paiban_adapter = new Paiban_Adapter(ZhuanJia_zdActivity.this, zjzdBean.getZj().getPaiban());
        zj_zd_paiban.setAdapter(paiban_adapter);
        sprinner_check(zjzdBean.getZj().getTypename(), spinner_ks);
        // Derived from the same type name used to preselect the spinner, so the department in
        // later intents matches the one shown.
        ksid = getKsid(zjzdBean.getZj().getTypename());
        zjZdImg.setImageURI(Uri.parse(zjzdBean.getZj().getLitpic()));
        zjzdLineName.setText(zjzdBean.getZj().getTitle());
        zjzdLineName.setText(Html.fromHtml("<B>" + zjzdBean.getZj().getTitle() + "</B>"));
        zjzdLineXm.setText(zjzdBean.getZj().getShanchang());                              //专家擅长
        zjzdLineZc.setText(Html.fromHtml("<B>职称：</B>" + zjzdBean.getZj().getZhicheng()));   //专家职称
        zjzdLineGz.setText(Html.fromHtml("<B>感谢：</B>" + zjzdBean.getZj().getGoodpost()));   //专家感谢


        // When the profile has more than one line, only its second line is shown; for example,
        // "A\nB\nC" shows B. A single line is shown whole, and so is "A\n", because split drops
        // trailing empty strings and yields one element.
        String[] split = zjzdBean.getZj().getJianjie().split("\n");
        if (split.length > 1) {
            zjzdLineJianjie.setText(Html.fromHtml(split[1]));
        } else {
            zjzdLineJianjie.setText(Html.fromHtml(zjzdBean.getZj().getJianjie()));
        }


        // Recommendations use flag "" and schedule rows use "zjzd_pb", which is how onItemClick
        // tells them apart.
        zj_adapter = new GridZj_Adapter(zjzdBean.getQt());
        listview_recy.setAdapter(zj_adapter);
        zj_adapter.setItemClickListener(this, "");
        paiban_adapter.setItemClickListener(this, "zjzd_pb");
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only views given this listener in init reach here.
        switch (v.getId()) {
            case R.id.zjzd_line_more:                                                       //专家简介
                // getMaxLines needs API 16 (JELLY_BEAN), hence the @TargetApi. The profile text
                // switches between 2 lines and 50 lines, and the arrow icon switches with it.
                if (zjzdLineJianjie.getMaxLines() == 2) {
                    zjzdLineJianjie.setMaxLines(50);
                    zjzdLineMore.setImageResource(R.drawable.on);
                } else {
                    zjzdLineJianjie.setMaxLines(2);
                    zjzdLineMore.setImageResource(R.drawable.down);
                }
                break;
            // Both header links open the expert list filtered by the current ksid.
            case R.id.include_listview_headright:                                           //查看所有专家
                startActivity(new Intent(ZhuanJia_zdActivity.this, Zhuanjia_listActivity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_yuyue_headright:                                               //查看所有专家
                startActivity(new Intent(ZhuanJia_zdActivity.this, Zhuanjia_listActivity.class).putExtra("ksid", ksid));
                break;
            case R.id.include_yy_time:                                                       //获取日期
                ViewInject.getDateDialog(ZhuanJia_zdActivity.this, user_yuyue_time);
                break;
            // The request needs a name, phone, date and a department picked from the spinner; the
            // placeholder entry counts as no choice. The other arguments are sent empty, and the
            // reply is shown by setYuyue.
            case R.id.include_yy_submit:                                                     //手动预约
                String n = user_yuyue_name.getText().toString().trim();
                String t = user_yuyue_tel.getText().toString().trim();
                String m = user_yuyue_time.getText().toString().trim();
                String ksname = spinner_ks.getSelectedItem().toString();
                if (n.equals("") || t.equals("") || m.equals("") || ksname.equals("请选择科室") || ksname.equals("")) {
                    ViewInject.toast("请输入预约完整信息");
                } else {
                    yuyueImpl.getYuyue(n, t, "", m, "", "", uid, ksname);
                }
                break;
            // Only the three text fields are cleared; the spinner keeps its selection.
            case R.id.include_yy_clear:                                                     //清空
                user_yuyue_name.setText("");
                user_yuyue_tel.setText("");
                user_yuyue_time.setText("");
                break;
            case R.id.zj_zd_yuyue:                                                          //跳转预约挂号
                startActivity(new Intent(ZhuanJia_zdActivity.this, Yuyue_Activity.class).putExtra("ksid", ksid));
                break;
            case R.id.zj_zd_zixun:                                                         //跳转在线咨询
                // The web screen gets its address from a string resource and a fixed title.
                startActivity(new Intent(ZhuanJia_zdActivity.this, Web.class).putExtra("url", getResources().getString(R.string.zxurl)).putExtra("head", "在线咨询"));
                break;
            case R.id.zj_zd_guanzhu:                                                      //关注与取消关注
                // uid is "0" when no login id was stored at init, which is the default that init
                // reads.
                if (uid.equals("0")) {
                    ViewInject.toast("请先登录");
                } else {
                    // Sends the opposite of the current state. status changes only when the
                    // callback reports "1"; it is null until the expert data arrives, and a tap
                    // then follows.
                    if ("1".equals(status)) {
                        GzImpl.getGuanZhu_no("3", uid, zjid);
                    } else {
                        GzImpl.getGuanZhu_yes("3", uid, zjid);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(View view, int postion, String flag) {
        // Reloads this page for the tapped recommendation (flag ""); schedule taps don't reload.
        // zjid is updated so later follow requests go to the new expert.
        if (!flag.equals("")) return;
        // The request and the new zjid come from the same item in zj, so they stay in step. zj
        // itself still describes the previous expert until setZjInfo runs again.
        ZjzdImpl.getZjInfo(zj.getQt().get(postion).getId(), uid);
        zjid = zj.getQt().get(postion).getId();
    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void onItemSubViewClick(View view, int postion) {
        // A local that hides the field, computed the same way from the expert stored in zj.
        String ksid = getKsid(zj.getZj().getTypename());
        switch (view.getId()) {
            // The three columns are the day, middle and night shifts. A value of "0" means no
            // slot. Otherwise the booking screen opens with the department, the expert's name, the
            // shift label and that row's date.
            case R.id.pb_item_text2:  //白班
                // Schedule rows are offset by one: a tap at position 3 reads schedule entry 2.
                if (zj.getZj().getPaiban().get(postion - 1).getBai().equals("0")) {
                    ViewInject.toast("专家无此时段排班");
                } else {
                    startActivity(new Intent(ZhuanJia_zdActivity.this, Yuyue_Activity.class).putExtra("ksid", ksid).putExtra("zjname", zj.getZj().getTitle()).putExtra("shiduan", "白班").putExtra("date", zj.getZj().getPaiban().get(postion - 1).getDatetime()));
                }
                break;
            case R.id.pb_item_text3: //中班
                if (zj.getZj().getPaiban().get(postion - 1).getZhong().equals("0")) {
                    ViewInject.toast("专家无此时段排班");
                } else {
                    startActivity(new Intent(ZhuanJia_zdActivity.this, Yuyue_Activity.class).putExtra("ksid", ksid).putExtra("zjname", zj.getZj().getTitle()).putExtra("shiduan", "中班").putExtra("date", zj.getZj().getPaiban().get(postion - 1).getDatetime()));
                }
                break;
            case R.id.pb_item_text4: //晚班
                if (zj.getZj().getPaiban().get(postion - 1).getWan().equals("0")) {
                    ViewInject.toast("专家无此时段排班");
                } else {
                    startActivity(new Intent(ZhuanJia_zdActivity.this, Yuyue_Activity.class).putExtra("ksid", ksid).putExtra("zjname", zj.getZj().getTitle()).putExtra("shiduan", "晚班").putExtra("date", zj.getZj().getPaiban().get(postion - 1).getDatetime()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapters' listeners are shared by all instances: take them back from another expert page.
        if (zj_adapter != null) {
            zj_adapter.setItemClickListener(this, "");
            paiban_adapter.setItemClickListener(this, "zjzd_pb");
        }
        // Posts a FirstEvent carrying the zjtema string to the default EventBus each time the page
        // returns to the front.
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.zjtema)));
        // The page name includes the expert title shown at this moment and is kept, because Umeng
        // pairs each onPageStart with the onPageEnd that uses the same name.
        pageName = head_text_name.getText().toString() + "专家页面";
        MobclickAgent.onPageStart(pageName); //统计页面
        // Session timing is reported apart from the page counter above, and onPause closes both.
        MobclickAgent.onResume(ZhuanJia_zdActivity.this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page under the name onResume started it with, even if the title changed since.
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(ZhuanJia_zdActivity.this);
    }

}
