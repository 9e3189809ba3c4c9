/*
 * Serves as the shared base for the app's screens: onCreate loads the bottom-bar texts and images,
 * calls the subclass's initWidget to build the layout, then looks up and wires the bottom grid,
 * call button, header back, share and menu buttons and, for four named screens, the tab bar and a
 * pop-up window. Subclasses then call the add methods to fill a ViewPager with pages and a row of
 * indicator dots, and each adds a page-change listener that lights the dot for the current
 * position. addBanner also starts a background thread that posts to a Handler every 5000 ms to
 * advance its pager. The remaining helpers set up RecyclerViews and Spinners and translate between
 * department ids, names and spinner positions.
 */
package yd.view.sz.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import yd.view.sz.R;
import yd.view.sz.activity.Dialog_share;
import yd.view.sz.activity.Jbzd_Activity;
import yd.view.sz.activity.Paiban_Activity;
import yd.view.sz.activity.Web;
import yd.view.sz.activity.Web_Activity;
import yd.view.sz.activity.Xmzd_Activity;
import yd.view.sz.activity.ZhuanJia_zdActivity;
import yd.view.sz.adapter.BotmGrid_Adapter;
import yd.view.sz.adapter.Grid_Adapter;
import yd.view.sz.adapter.MyPageAdapter;
import yd.view.sz.bean.BannerList;
import yd.view.sz.bean.NewsList;
import yd.view.sz.bean.Paiban;
import yd.view.sz.bean.ZjList;
import yd.view.sz.blur.MoreWindow;
import yd.view.sz.tools.DensityUtils;
import yd.view.sz.tools.SystemTool;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.FullyGridLayoutManager;
import yd.view.sz.view.FullyLinearLayoutManager;
import yd.view.sz.view.GridSpacingItemDecoration;
import yd.view.sz.view.ItemClickListener;

/**
 * Every screen built on this class registers itself with IActivityManager in onCreate and relies
 * on that manager for back navigation and tab switching.
 */
public abstract class IBaseActivity extends Activity {


    /**
     * Share link and title handed to Dialog_share by both the header share button and bottom-grid
     * item 3; they are read when the tap happens, so a subclass that sets them at any point before
     * the tap changes what is shared.
     */
    public String fx_url = "no";
    public String fx_title = "示例诊所";
    public TypedArray botm_imgs;
    public String[] botm_texts;
    public ProgressDialog pd;
    /**
     * Holds the latest result of select_sprks; because it is a field, a call whose flag or
     * position matches no case returns whatever an earlier call left here (null before any match).
     */
    String str;
    /**
     * Pager position most recently reported to addZj's page listener; the expert page's click
     * handlers read it instead of their own loop index.
     */
    private int pos_zj = 0;
    /**
     * Dot arrays for the four pager kinds; mImagezlhj is written by both addzlhj and addnews, so
     * whichever ran last supplies the dots that both of their listeners update.
     */
    private ImageView[] mImageViews = null,mImagebanner = null,mImagezlxg = null,mImagezlhj = null;
    /** The banner pager's timer; a later addBanner and onDestroy end it. */
    private Thread bannerThread;
    /**
     * tabRgMenu and mainZxbtn are looked up only for the four screens named in onCreate and stay
     * null on every other screen.
     */
    RadioGroup tabRgMenu;
    ImageButton mainZxbtn;
    /**
     * Created on the first tap of mainZxbtn and reused afterwards, so init runs once per activity.
     */
    private MoreWindow mMoreWindow;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bottom texts and images are loaded before initWidget, so a subclass can already use
        // them there, for example through setting_botm.
        botm_texts=getResources().getStringArray(R.array.botm_name);
        botm_imgs = getResources().obtainTypedArray(R.array.botm_imgs);
        // initWidget runs before any findViewById below, so it must set the content view; that
        // layout has to contain the bottom bar and header buttons looked up next, or those lookups
        // return null and the following setup calls fail.
        initWidget();
        IActivityManager.create().addActivity(this);
        final RecyclerView Recy_botmGridview = (RecyclerView) findViewById(R.id.include_bottom_recyid);
        final BotmGrid_Adapter botm_adapter = new BotmGrid_Adapter(botm_texts,botm_imgs);
        // Four columns, spacing 5 and 20 for the layout manager; the adapter is set on the next
        // line, hence null here.
        setRecy_AGy(Recy_botmGridview,4,5,20,null);
        Recy_botmGridview.setAdapter(botm_adapter);
        ImageButton tel=(ImageButton)findViewById(R.id.include_bottom_tel);

        // Object.toString gives package.Class@hash, so the text between the last dot and the @ is
        // the simple class name; for example yd.view.sz.activity.Jbzd_Activity@1a2b yields
        // Jbzd_Activity.
        String ClassName =this.toString();
        int p = ClassName.lastIndexOf(".") + 1;
        int p2 = ClassName.indexOf("@");
        String act_name = ClassName.substring(p, p2);
        // Only these four screens get the tab bar and pop-up button wiring, so their layouts must
        // contain tab_rg_menu and main_zxbtn.
        if (act_name.equals("Pindao_Activity")||act_name.equals("Jbzd_Activity")||act_name.equals("Xmzd_Activity")||act_name.equals("ZhuanJia_zdActivity")) {
            tabRgMenu= (RadioGroup) findViewById(R.id.tab_rg_menu);
            mainZxbtn = (ImageButton) findViewById(R.id.main_zxbtn);
            mainZxbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception while creating or showing the pop-up is caught and dropped, so
                    // the tap then has no visible effect.
                    try {
                        if (mMoreWindow == null) {
                            mMoreWindow = new MoreWindow(IBaseActivity.this);
                            mMoreWindow.init();
                        }
                        mMoreWindow.showMoreWindow(v, 100);
                    }catch (Exception e){

                    }
                }
            });
            tabRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // Maps the checked tab to the fragment index MainActivity receives: tab 1 to
                    // 0, 2 to 1, 3 to 2, 5 to 3; any other id falls to 0.
                    int fid=0;
                    switch (checkedId) {
                        case R.id.tab_rb_1:
                            fid=0;
                            break;
                        case R.id.tab_rb_2:
                            fid=1;
                            break;
                        case R.id.tab_rb_3:
                            fid=2;
                            break;
                        case R.id.tab_rb_5:
                         fid=3;
                         break;
                        default:
                            break;

                    }
                    // MainActivity is started first with the chosen index as fragment_id, and only
                    // then is IActivityManager told finishOthersActivity with MainActivity.class.
                    startActivity(new Intent(IBaseActivity.this, MainActivity.class).putExtra("fragment_id",fid));
                    IActivityManager.create().finishOthersActivity(MainActivity.class);
                }
            });
        }
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewInject.getDialogView(IBaseActivity.this);
            }
        });
        botm_adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, String flag) {
                // Grid positions 0 to 3 open fixed destinations; item 3 sends the same fx_url and
                // fx_title as the header share button, and any other position does nothing.
                switch (postion) {
                    case 0:
                        startActivity(new Intent(IBaseActivity.this, Web.class).putExtra("url", "http://wap.clinic.example/").putExtra("head", "手机"));
                        break;
                    case 1:
                        startActivity(new Intent(IBaseActivity.this, Web_Activity.class).putExtra("wzid", "104959").putExtra("head", "关注微信"));
                        break;
                    case 2:
                        startActivity(new Intent(IBaseActivity.this, Web.class).putExtra("url", "http://e.weibo.com/exampleclinic").putExtra("head", "关注微博"));
                        break;
                    case 3:
                        startActivity(new Intent(IBaseActivity.this, Dialog_share.class).putExtra("url", fx_url).putExtra("head", fx_title));
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        }, "");
        ImageButton left = (ImageButton) findViewById(R.id.head_ibtn_left);
        ImageButton share = (ImageButton) findViewById(R.id.head_ibtn_fx);
        ImageButton menu = (ImageButton) findViewById(R.id.head_ibtn_menu);

        // A screen that set its own action on this button in initWidget (a save) keeps it.
        if (!menu.hasOnClickListeners()) menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IBaseActivity.this,Menu_Activity.class));
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.i(fx_title+fx_url);
                startActivity(new Intent(IBaseActivity.this, Dialog_share.class).putExtra("url", fx_url).putExtra("head", fx_title));
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation goes through IActivityManager rather than calling finish on this
                // activity directly.
                IActivityManager.create().finishActivity();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SystemClock.sleep keeps an interrupt pending instead of throwing, so the banner loop
        // sees it once its current 5000 ms sleep ends and exits without posting again.
        if (bannerThread != null) bannerThread.interrupt();
    }

    /**
     * 初始化WIDGET
     */
    public abstract void initWidget();

    /**
     * Fills the banner pager and its dots, then advances the pager every 5000 ms. group is cleared
     * and the previous timer ended first, so a repeated call stacks no old dots or timers. An empty
     * list gives no pages, no dots and no timer thread.
     */
    public void addBanner(final List<BannerList> banner, final ViewPager viewPager){
        final ArrayList<View> pageViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        // The banner views are found by fixed ids, so the subclass layout must contain
        // include_vp_ly_banner, include_vp_close and include_banner_lyc.
        ViewGroup group = (ViewGroup) findViewById(R.id.include_vp_ly_banner);
        ImageButton close=(ImageButton)findViewById(R.id.include_vp_close);
        final LinearLayout lyc=(LinearLayout)findViewById(R.id.include_banner_lyc);
        group.removeAllViews();
        for (int i = 0; i < banner.size(); i++) {//循环加入滑动的view对象
            pageViews.add(inflater.inflate(R.layout.banner_item, null));
            SimpleDraweeView img = (SimpleDraweeView) pageViews.get(i).findViewById(R.id.banner_item_img);
            // Each page's image is loaded from the item's picture link through Fresco's
            // SimpleDraweeView.
            img.setImageURI(Uri.parse(banner.get(i).getPiclink()));
            final int finalI = i;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes by the item's type string: "1" opens Web_Activity with the item's
                    // newid and title, "2" opens Jbzd_Activity and "4" opens Xmzd_Activity with
                    // newid as id, and any other type, "3" included, opens Web with the item's
                    // address. finalI captures the loop index so each page reads its own entry at
                    // tap time.
                    if (banner.get(finalI).getType().equals("1")){
                        startActivity(new Intent(IBaseActivity.this, Web_Activity.class).putExtra("wzid",banner.get(finalI).getNewid()).putExtra("head",banner.get(finalI).getTitle()));
                    }else {
                        if (banner.get(finalI).getType().equals("2")){
                            startActivity(new Intent(IBaseActivity.this, Jbzd_Activity.class).putExtra("id", banner.get(finalI).getNewid()));
                        }else {
                            if (banner.get(finalI).getType().equals("4")){
                                startActivity(new Intent(IBaseActivity.this, Xmzd_Activity.class).putExtra("id", banner.get(finalI).getNewid()));
                            }
                            else{
                                startActivity(new Intent(IBaseActivity.this, Web.class).putExtra("url", banner.get(finalI).getAddress()).putExtra("head", banner.get(finalI).getTitle()));
                            }
                        }
                    }
                }
            });
        }
        // The close button only hides the banner container lyc; the timer thread keeps posting
        // while it is hidden.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyc.setVisibility(View.GONE);
            }
        });

        // One 20 by 20 px dot with 5 px side margins per item; the first starts highlighted to
        // match page 0.
        mImagebanner = new ImageView[banner.size()];//新建存放"点"的ImageView的数组对象
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                20, 20);
        layoutParams.setMargins(5, 0, 5, 0);
        for (int i = 0; i < banner.size(); i++) {//循环加入描述的"点"
            ImageView mImageView = new ImageView(this);
            mImageView.setLayoutParams(layoutParams);
            mImagebanner[i] = mImageView;
            if (i == 0) {
                mImagebanner[i]
                        .setBackgroundResource(R.drawable.ic_lv);
            } else {
                mImagebanner[i]
                        .setBackgroundResource(R.drawable.ic_dot_normal);
            }
            group.addView(mImagebanner[i]);//把底部点对象加入vg容器对象中
        }
        MyPageAdapter myadapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(myadapter);
        // The Handler is bound to the looper of the thread that calls addBanner, so setCurrentItem
        // runs there rather than on the timer thread; the modulo by the bundled size repeats the
        // wrap the sender already did.
        final Handler myHandler=new Handler(){
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                switch(msg.what)
                {
                    case 0:viewPager.setCurrentItem(msg.getData().getInt("pos")%msg.getData().getInt("size"),true);break;
                    default:break;
                }
            }
        };
        // 启动线程进行播放
        if (bannerThread != null) bannerThread.interrupt();
        if (banner.size()>0) {
            // The size() > 0 check above keeps num % banner.size() from dividing by zero. num
            // wraps as 0, 1, …, size-1, 0, so "pos" always lies in 0..size-1. The thread runs until
            // it is interrupted.
            bannerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    int num = 0;

                    while (!Thread.currentThread().isInterrupted()) {
                        num = num % banner.size();
                        Message message = new Message();
                        message.what = 0;
                        Bundle bl = new Bundle();
                        bl.putInt("pos", num);
                        bl.putInt("size", banner.size());
                        message.setData(bl);
                        myHandler.sendMessage(message);
                        SystemClock.sleep(5000);
                        num++;
                    }
                }
            });
            bannerThread.start();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int scrollState) {

            }

            @Override
            public void onPageScrolled(int position, float xOffset, int xOffsetPixels) {

                // Highlights the dot at position % dots and resets every other dot. The dots are
                // those of the latest call, which a listener from an earlier call reads too. With
                // no dots the loop never runs and no modulo by zero happens.
                for (int i = 0; i < mImagebanner.length; i++) {
                    mImagebanner[position
                            % mImagebanner.length]
                            .setBackgroundResource(R.drawable.ic_lv);
                    if (position % mImagebanner.length != i)

                        mImagebanner[i]
                                .setBackgroundResource(R.drawable.ic_dot_normal);

                }
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }
    /**
     * 加入专家
     */
    public void addZj(final List<ZjList> zj,final ViewPager viewPager){
        ArrayList<View> pageViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        // One page per expert from zhuanjia_item and one dot per expert in zhuanjia_item_vg, which
        // is cleared first so a repeated call keeps no old dots.
        ViewGroup group = (ViewGroup) findViewById(R.id.zhuanjia_item_vg);
        group.removeAllViews();
        for (int i = 0; i < zj.size(); i++) {//循环加入滑动的view对象
             pageViews.add(inflater.inflate(R.layout.zhuanjia_item, null));
            final View v=pageViews.get(i);
            LinearLayout ly = (LinearLayout) v.findViewById(R.id.zhuanjia_item_ly);
            TextView name = (TextView) v.findViewById(R.id.zhuanjia_item_name);
            TextView sm = (TextView) v.findViewById(R.id.zhuanjia_item_sm);
            TextView zc = (TextView) v.findViewById(R.id.zhuanjia_item_zc);
            TextView paiban1 = (TextView) v.findViewById(R.id.zhuanjia_item_paiban1);
            TextView paiban2 = (TextView) v.findViewById(R.id.zhuanjia_item_paiban2);
            TextView yuyue = (TextView) v.findViewById(R.id.zhuanjia_item_yy);
            ImageButton button = (ImageButton) v.findViewById(R.id.zhuanjia_item_guanzhu);
            SimpleDraweeView tx = (SimpleDraweeView) v.findViewById(R.id.zhuanjia_item_tx);
            // pb is the expert's schedule list; a null list is treated below like an empty one.
            List<Paiban> pb = zj.get(i).getPaiban();
            tx.setImageURI(Uri.parse(zj.get(i).getLitpic()));
            name.setText(zj.get(i).getTitle());
            zc.setText(zj.get(i).getZhicheng());
            // Descriptions longer than 30 characters are cut to their first 30 plus "..."; a
            // 45-character text shows 33 characters, while one of exactly 30 shows unchanged.
            if (zj.get(i).getDescription().length()>30) {
                sm.setText(zj.get(i).getDescription().substring(0, 30) + "...");
            }else{
                sm.setText(zj.get(i).getDescription());
            }
            // One entry: paiban1 shows it and paiban2 the placeholder text; two entries: paiban2
            // shows the first and paiban1 the second; with three or more neither text is set here,
            // so the layout's own text stays. Each line reads datetime, two spaces, weekday, two
            // spaces, then the slot pdstr picks.
            if (pb!=null&&pb.size()!=0) {
                if (pb.size() == 1) {
                    paiban2.setText("暂无排班");
                    String pbStr = pdstr(pb.get(0).getBai(), pb.get(0).getZhong(), pb.get(0).getWan());
                    paiban1.setText(pb.get(0).getDatetime() + "  " + pb.get(0).getWekday() + "  " + pbStr);
                } else if (zj.get(i).getPaiban().size() == 2) {
                    String pbStr1 = pdstr(pb.get(0).getBai(), pb.get(0).getZhong(), pb.get(0).getWan());
                    String pbStr2 = pdstr(pb.get(1).getBai(), pb.get(1).getZhong(), pb.get(1).getWan());
                    paiban2.setText(pb.get(0).getDatetime() + "  " + pb.get(0).getWekday() + "  " + pbStr1);
                    paiban1.setText(pb.get(1).getDatetime() + "  " + pb.get(1).getWekday() + "  " + pbStr2);
                }
            }else {
                paiban1.setText("暂无排班");
                paiban2.setText("暂无排班");
            }
            // Both handlers look up the expert through pos_zj, the position last reported by
            // onPageScrolled, rather than the loop index i of the page they were attached to.
            ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(IBaseActivity.this, ZhuanJia_zdActivity.class).putExtra("head", zj.get(pos_zj).getTitle()).putExtra("zjid", zj.get(pos_zj).getId()));
                }
            });
            yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(IBaseActivity.this, Paiban_Activity.class).putExtra("zjname", zj.get(pos_zj).getTitle()));
                }
            });
        }

        mImageViews = new ImageView[zj.size()];//新建存放"点"的ImageView的数组对象
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                20, 20);
        layoutParams.setMargins(5, 0, 5, 0);
        for (int i = 0; i < zj.size(); i++) {//循环加入描述的"点"
            ImageView mImageView = new ImageView(this);
            mImageView.setLayoutParams(layoutParams);
            mImageViews[i] = mImageView;
            if (i == 0) {
                mImageViews[i]
                        .setBackgroundResource(R.drawable.ic_lv);
            } else {
                mImageViews[i]
                        .setBackgroundResource(R.drawable.ic_dot_normal);
            }
            group.addView(mImageViews[i]);//把底部点对象加入vg容器对象中
        }
        MyPageAdapter myadapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(myadapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int scrollState) {

            }
            @Override
            public void onPageScrolled(int position, float xOffset, int xOffsetPixels) {
                // Records the position for the click handlers above before updating the dots.
                pos_zj = position;
                // Lights the dot at position modulo the expert count and resets the rest; with 3
                // experts and position 4, the dot at index 1 is lit.
                for (int i = 0; i < mImageViews.length; i++) {
                    mImageViews[position
                            % zj.size()]
                            .setBackgroundResource(R.drawable.ic_lv);
                    if (position % zj.size() != i)
                        mImageViews[i]
                                .setBackgroundResource(R.drawable.ic_dot_normal);
                }
            }
            @Override
            public void onPageSelected(int position) {
            }
        });
    }
    /**
     * Picks the first of bai, zhong, wan whose text is not "0"; wan is returned even when it is
     * "0". For ("0", "A", "B") the result is "A"; for ("0", "0", "0") it is "0".
     */
    private String pdstr(String bai,String zhong,String wan){
        String pbs;
        if (!(bai.equals("0"))){
            pbs=bai;
        }else {
            if (!(zhong.equals("0"))){
                pbs=zhong;
            }else {
                pbs=wan;
            }
        }
        return pbs;
    }

    /**
     * 加入治疗效果
     */
    public void addzlxg(final List<NewsList> zlxg,final ViewPager viewPager,String flag){
        ArrayList<View> pageViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup group;
        // Flag "xmzd" puts the dots in zlxg_item_vg; any other flag uses zlxg_jbrg_vg. Pages reuse
        // banner_item with its title text made visible.
        if (flag.equals("xmzd")) {
            group = (ViewGroup) findViewById(R.id.zlxg_item_vg);
        }else{
            group = (ViewGroup) findViewById(R.id.zlxg_jbrg_vg);
        }
        group.removeAllViews();
        for (int i = 0; i < zlxg.size(); i++) {//循环加入滑动的view对象
            pageViews.add(inflater.inflate(R.layout.banner_item, null));
            final View v=pageViews.get(i);
            SimpleDraweeView img = (SimpleDraweeView) v.findViewById(R.id.banner_item_img);
            TextView text = (TextView) v.findViewById(R.id.banner_item_text);
            text.setText(zlxg.get(i).getTitle());
            text.setVisibility(View.VISIBLE);
            img.setImageURI(Uri.parse(zlxg.get(i).getLitpic()));
            final int finalI = i;
            // Tapping a page opens Web_Activity with that item's id and a fixed header text.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(IBaseActivity.this, Web_Activity.class).putExtra("wzid", zlxg.get(finalI).getId()).putExtra("head", "治疗效果"));
                }
            });
        }
        mImagezlxg = new ImageView[zlxg.size()];//新建存放"点"的ImageView的数组对象
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                20, 20);
        layoutParams.setMargins(5, 0, 5, 0);
        for (int i = 0; i < zlxg.size(); i++) {//循环加入描述的"点"
            ImageView mImageView = new ImageView(this);
            mImageView.setLayoutParams(layoutParams);
            mImagezlxg[i] = mImageView;
            if (i == 0) {
                mImagezlxg[i]
                        .setBackgroundResource(R.drawable.ic_lv);
            } else {
                mImagezlxg[i]
                        .setBackgroundResource(R.drawable.ic_dot_normal);
            }
            group.addView(mImagezlxg[i]);//把底部点对象加入vg容器对象中
        }
        MyPageAdapter myadapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(myadapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int scrollState) {

            }

            @Override
            public void onPageScrolled(int position, float xOffset, int xOffsetPixels) {

                // Same dot rule as addZj: the dot at position modulo the item count is lit and all
                // others are reset.
                for (int i = 0; i < mImagezlxg.length; i++) {
                    mImagezlxg[position
                            % zlxg.size()]
                            .setBackgroundResource(R.drawable.ic_lv);
                    if (position % zlxg.size() != i)
                        mImagezlxg[i]
                                .setBackgroundResource(R.drawable.ic_dot_normal);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }
    /**
     * 加入左右滑动对象
     */
    public void addzlhj(final List<NewsList> zlhj, final ViewPager viewPager){
        ArrayList<View> pageViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup group = (ViewGroup) findViewById(R.id.include_xmzd_fvg);
        group.removeAllViews();
        // Pages show title and picture only; unlike the other add methods, no click handler is
        // attached to them.
        for (int i = 0; i < zlhj.size(); i++) {//循环加入滑动的view对象
            pageViews.add(inflater.inflate(R.layout.banner_item, null));
            final View v=pageViews.get(i);
            SimpleDraweeView img = (SimpleDraweeView) v.findViewById(R.id.banner_item_img);
            TextView text = (TextView) v.findViewById(R.id.banner_item_text);
            text.setText(zlhj.get(i).getTitle());
            text.setVisibility(View.VISIBLE);
            img.setImageURI(Uri.parse(zlhj.get(i).getLitpic()));
        }
        // This array is the one addnews also replaces, so the later of the two calls decides which
        // dots the listeners touch.
        mImagezlhj = new ImageView[zlhj.size()];//新建存放"点"的ImageView的数组对象
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                20, 20);
        layoutParams.setMargins(5, 0, 5, 0);
        for (int i = 0; i < zlhj.size(); i++) {//循环加入描述的"点"
            ImageView mImageView = new ImageView(this);
            mImageView.setLayoutParams(layoutParams);
            mImagezlhj[i] = mImageView;
            if (i == 0) {
                mImagezlhj[i]
                        .setBackgroundResource(R.drawable.ic_lv);
            } else {
                mImagezlhj[i]
                        .setBackgroundResource(R.drawable.ic_dot_normal);
            }
            group.addView(mImagezlhj[i]);//把底部点对象加入vg容器对象中
        }
        MyPageAdapter myadapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(myadapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int scrollState) {

            }

            @Override
            public void onPageScrolled(int position, float xOffset, int xOffsetPixels) {

                for (int i = 0; i < mImagezlhj.length; i++) {
                    mImagezlhj[position
                            % zlhj.size()]
                            .setBackgroundResource(R.drawable.ic_lv);
                    if (position % zlhj.size() != i)
                        mImagezlhj[i]
                                .setBackgroundResource(R.drawable.ic_dot_normal);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }
    /**
     *新闻动态
     */
    public void addnews(final List<NewsList> zlhj, final ViewPager viewPager){
        ArrayList<View> pageViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        // Hides include_xmzd_fvg, which addzlhj fills, and shows include_xmzd_fvg2 for this
        // method's dots, so only this method's dot row is visible.
        ViewGroup group1 = (ViewGroup) findViewById(R.id.include_xmzd_fvg);
        ViewGroup group = (ViewGroup) findViewById(R.id.include_xmzd_fvg2);
        group1.setVisibility(View.GONE);
        group.setVisibility(View.VISIBLE);
        group.removeAllViews();
        for (int i = 0; i < zlhj.size(); i++) {//循环加入滑动的view对象
            pageViews.add(inflater.inflate(R.layout.banner_item, null));
            final View v=pageViews.get(i);
            SimpleDraweeView img = (SimpleDraweeView) v.findViewById(R.id.banner_item_img);
            TextView text = (TextView) v.findViewById(R.id.banner_item_text);
            text.setText(zlhj.get(i).getTitle());
            text.setVisibility(View.VISIBLE);
            img.setImageURI(Uri.parse(zlhj.get(i).getLitpic()));
            final int finalI = i;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a page opens Web_Activity with that item's id and a fixed header
                    // text.
                    startActivity(new Intent(IBaseActivity.this, Web_Activity.class).putExtra("wzid",zlhj.get(finalI).getId()).putExtra("head","新闻动态"));
                }
            });
        }
        mImagezlhj = new ImageView[zlhj.size()];//新建存放"点"的ImageView的数组对象
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                20, 20);
        layoutParams.setMargins(5, 0, 5, 0);
        for (int i = 0; i < zlhj.size(); i++) {//循环加入描述的"点"
            ImageView mImageView = new ImageView(this);
            mImageView.setLayoutParams(layoutParams);
            mImagezlhj[i] = mImageView;
            if (i == 0) {
                mImagezlhj[i]
                        .setBackgroundResource(R.drawable.ic_lv);
            } else {
                mImagezlhj[i]
                        .setBackgroundResource(R.drawable.ic_dot_normal);
            }
            group.addView(mImagezlhj[i]);//把底部点对象加入vg容器对象中
        }
        MyPageAdapter myadapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(myadapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int scrollState) {

            }

            @Override
            public void onPageScrolled(int position, float xOffset, int xOffsetPixels) {

                for (int i = 0; i < mImagezlhj.length; i++) {
                    mImagezlhj[position
                            % zlhj.size()]
                            .setBackgroundResource(R.drawable.ic_lv);
                    if (position % zlhj.size() != i)
                        mImagezlhj[i]
                                .setBackgroundResource(R.drawable.ic_dot_normal);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    /**
     * 多功能控件
     * @param recyclerView_gy   控件
     * @param num   每行显示的列数
     * @param space 每个Item之间的间隔
     * @param adapter   控件的数据适配器
     */
    public void setRecy_AGy(RecyclerView recyclerView_gy, int num, int space, int botm_space, Grid_Adapter adapter) {
        // num sets the column count; botm_space is passed to FullyGridLayoutManager as its extra
        // argument.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, num, botm_space);
        recyclerView_gy.setLayoutManager(layoutManager); //设置网格布局模式
        // Item decorations accumulate on a RecyclerView, so calling this twice on the same one
        // adds a second GridSpacingItemDecoration; the adapter is set only when one is passed,
        // which is why onCreate sets its own afterwards.
        recyclerView_gy.setHasFixedSize(true); //提高RecyclerView的性能
        //GridLayout之间的分割线
        recyclerView_gy.addItemDecoration(new GridSpacingItemDecoration(space));
        //设置适配器
        if (adapter != null)
            recyclerView_gy.setAdapter(adapter);
    }
    public void setRecy_ALy(RecyclerView recyclerView){
        // Uses FullyLinearLayoutManager with 5; unlike setRecy_AGy it sets no decoration or
        // adapter, leaving both to the caller.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this,5);
        recyclerView.setLayoutManager(layoutManager); //设置线性布局模式
        recyclerView.setHasFixedSize(true); //提高RecyclerView的性能
    }

    /**
     * 选中标签设置spinner上
     */
    public void sprinner_check(String ksid,Spinner spinner){
        // Accepts either a department id or its name and selects the matching spinner row; for
        // example "19" or its name selects row 3, and anything unmatched, including "0", selects
        // row 0. The rows follow the ids select_sprks gives for "ks".
        if (ksid.equals("1")||ksid.equals("妇科")){
            spinner.setSelection(1, true);
        }else if (ksid.equals("18")||ksid.equals("儿科")){
            spinner.setSelection(2, true);
        }else if (ksid.equals("19")||ksid.equals("产科")){
            spinner.setSelection(3, true);
        }else if (ksid.equals("20")||ksid.equals("口腔科")){
            spinner.setSelection(4, true);
        }else if (ksid.equals("21")||ksid.equals("儿保科")){
            spinner.setSelection(5, true);
        }else if (ksid.equals("22")||ksid.equals("妇保科")){
            spinner.setSelection(6, true);
        }else if (ksid.equals("23")||ksid.equals("乳腺科")){
            spinner.setSelection(7, true);
        }else if (ksid.equals("24")||ksid.equals("医疗美容科")){
            spinner.setSelection(8, true);
        }else if (ksid.equals("25")||ksid.equals("健康体检")){
            spinner.setSelection(9, true);
        }else if (ksid.equals("26")||ksid.equals("馨月馆")){
            spinner.setSelection(10, true);
        }else if (ksid.equals("758")||ksid.equals("内科")){
            spinner.setSelection(11, true);
        }else{
            spinner.setSelection(0, true);
        }
    }
    public String select_sprks(int position,String flag){
        // For "ks", positions 2 to 10 map to position plus 16, giving ids 18 to 26, while 0, 1 and
        // 11 are listed directly as "0", "1" and "758"; position 5 yields "21".
        if (flag.equals("ks")) {
            switch (position) {
                case 0:
                    str = "0";
                    break;
                case 1:
                    str = "1";
                    break;
                case 11:
                    str = "758";
                    break;
                default:
                    str=String.valueOf(position+16);
                    break;

            }
        }
        // "fg" positions above 5 and "yh" positions above 2 match no case and keep the previous
        // str; position 0 in both gives an empty string.
        if (flag.equals("fg")) {
            switch (position) {
                case 0:
                    str = "";
                    break;
                case 1:
                    str = "y";
                    break;
                case 2:
                    str = "c";
                    break;
                case 3:
                    str = "t";
                    break;
               case 4:
                    str = "s";
                    break;
                case 5:
                    str = "z";
                    break;
            }
        }
        if (flag.equals("yh")) {
            switch (position) {
                case 0:
                    str = "";
                    break;
                case 1:
                    str = "h";
                    break;
               case 2:
                    str = "t";
                    break;
            }
        }
        return str;
    }

    public void setting_spinner(Spinner sp, int resid){
        // 建立Adapter并且绑定数据源
        ArrayAdapter<CharSequence> aradapter = ArrayAdapter.createFromResource(
                this, resid, android.R.layout.simple_spinner_item);
        aradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // setDropDownWidth exists only from API 16 (JELLY_BEAN), so older devices keep the default
        // drop-down width, while newer ones get a list as wide as the screen width from
        // DensityUtils.
        if (SystemTool.getSDKVersion()>=Build.VERSION_CODES.JELLY_BEAN) {
            sp.setDropDownWidth(DensityUtils.getScreenW(this));
        }
        // 绑定 Adapter到控件
        sp.setAdapter(aradapter);
        sp.setSelection(0, true);
    }

    public void setting_yysp(Spinner sp){
        // Unlike setting_spinner, the keshi array uses the app's spinnerlayout for both the closed
        // view and the drop-down, and no width is set.
        ArrayAdapter<CharSequence> aradapter = ArrayAdapter.createFromResource(
                this, R.array.keshi, R.layout.spinnerlayout);
        aradapter.setDropDownViewResource(R.layout.spinnerlayout);
        sp.setAdapter(aradapter);
        sp.setSelection(0, true);
    }
    /**
     * 设置底部
     * @param Recy_botmGridview
     */
    public void setting_botm(RecyclerView Recy_botmGridview){
        // Builds the same bottom texts and images into a Grid_Adapter, with the column count and
        // spacing onCreate uses for its own bottom grid.
        Grid_Adapter adapter = new Grid_Adapter(botm_texts,botm_imgs);
        setRecy_AGy(Recy_botmGridview,4,5,20,adapter);
    }
    /**
     * Maps a department name to the id strings that sprinner_check and select_sprks also use; an
     * unmatched name gives "0", which sprinner_check turns into row 0.
     */
    public String getKsid(String keshi){
        String ksid;
        if (keshi.equals("妇科")){
            ksid="1";
        }else if (keshi.equals("儿科")){
            ksid="18";
        }else if (keshi.equals("产科")){
            ksid="19";
        }else if (keshi.equals("口腔科")){
            ksid="20";
        }else if (keshi.equals("儿保科")){
            ksid="21";
        }else if (keshi.equals("妇保科")){
            ksid="22";
        }else if (keshi.equals("乳腺科")){
            ksid="23";
        }else if (keshi.equals("美容科")){
            ksid="24";
        }else if (keshi.equals("体检科")){
            ksid="25";
        }else if (keshi.equals("馨月馆")){
            ksid="26";
        }else if (keshi.equals("内科")){
            ksid="758";
        } else{
            ksid="0";
        }
        return ksid;
    }
}
