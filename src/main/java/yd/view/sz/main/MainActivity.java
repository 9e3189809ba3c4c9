/*
 * Hosts four pages in one container behind a radio-group tab bar, under a header with a title and
 * three buttons, plus a center button that opens a popup. onCreate sets the layout and binds the
 * views, then init subscribes to the default EventBus, takes back any pages the FragmentManager
 * restored by tag, and opens the tab named by the "fragment_id" extra. Later tab changes pass
 * through setTabSelection, which hides every known page and shows or adds the chosen one in a
 * single transaction. FirstEvent posts can hide the left header button, and the back key opens an
 * exit dialog instead of closing.
 */
package yd.view.sz.main;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import yd.view.sz.R;
import yd.view.sz.activity.Dialog_share;
import yd.view.sz.blur.MoreWindow;
import yd.view.sz.fragment.Fragment_Info;
import yd.view.sz.fragment.Fragment_Youhui;
import yd.view.sz.fragment.Fragment_home;
import yd.view.sz.fragment.Fragment_xmjb;
import yd.view.sz.tools.FirstEvent;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.MyRadioButton;

public class MainActivity extends Activity {
    @Bind(R.id.head_ibtn_left)
    ImageButton IbtnLeft;
    @Bind(R.id.head_ibtn_fx)
    ImageButton IbtnFx;
    @Bind(R.id.head_ibtn_menu)
    ImageButton IbtnMenu;
    @Bind(R.id.head_text_name)
    TextView TextName;
    private String f_name;
    @Bind(R.id.fragment_container)
    FrameLayout fragment_container;
    //  tab按钮
    @Bind(R.id.tab_rb_1)
    MyRadioButton tabRb1;
    @Bind(R.id.tab_rb_2)
    MyRadioButton tabRb2;
    @Bind(R.id.tab_rb_3)
    MyRadioButton tabRb3;
    @Bind(R.id.tab_rb_5)
    MyRadioButton tabRb5;
    @Bind(R.id.tab_rg_menu)
    RadioGroup tabRgMenu;
    //  用于对Fragment进行管理
    private FragmentManager fragmentManager;
    /**
     * Each page field stays null until init finds it by tag or setTabSelection creates it; null is
     * what tells setTabSelection to add the page rather than show it.
     */
    private Fragment_home mFragment_home;
    private Fragment_xmjb mFragment_xmjb;
    private Fragment_Info mFragment_info;
    private Fragment_Youhui mFragment_youhui;
    private MoreWindow mMoreWindow;//更多按钮弹窗

    @Bind(R.id.main_zxbtn)
    ImageButton mainZxbtn;
    private IBaseFragment mBackHandedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, since every bound view is looked up in that
        // layout, and before init, which uses tabRgMenu and TextName.
        ButterKnife.bind(this);
        init();

        // Set after init, so the tabRgMenu.check inside the first setTabSelection does not
        // re-enter it; later the check there names the button that is already checked, so
        // RadioGroup does not notify again.
        tabRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tab_rb_1:
                        setTabSelection(0);
                        break;
                    case R.id.tab_rb_2:
                        setTabSelection(1);
                        break;
                    case R.id.tab_rb_3:
                        setTabSelection(2);
                        break;
                    case R.id.tab_rb_5:
                        setTabSelection(3);
                        break;
                }
            }
        });
        mainZxbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exception while building or showing the popup is logged and dropped, so a
                // press on this button does not crash the activity.
                try {
                    showMoreWindow(v);
                } catch (Exception e) {
                    KLog.e(e.toString());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.i(TextName.getText().toString());

        // Paired with MobclickAgent.onPause so the analytics library can track the time this
        // screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init; without it the default bus would keep this
        // destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.head_ibtn_menu)
    public void open_menu() {
        startActivity(new Intent(this, Menu_Activity.class));
    }

    @OnClick(R.id.head_ibtn_fx)
    public void share() {
        startActivity(new Intent(this, Dialog_share.class).putExtra("head", "no").putExtra("url","no"));
    }

    @OnClick(R.id.head_ibtn_left)
    public void close() {
    }

    private void init() {
        // Subscribes this activity so onEventMainThread receives FirstEvent posts, until onDestroy.
        EventBus.getDefault().register(this);
        IActivityManager.create().addActivity(this);
        fragmentManager = getFragmentManager();
        // After a recreation the pages come back by themselves: take them, so none is added twice.
        mFragment_home = (Fragment_home) fragmentManager.findFragmentByTag("home");
        mFragment_xmjb = (Fragment_xmjb) fragmentManager.findFragmentByTag("xmjb");
        mFragment_youhui = (Fragment_Youhui) fragmentManager.findFragmentByTag("youhui");
        mFragment_info = (Fragment_Info) fragmentManager.findFragmentByTag("info");
        // Without the extra the default 0 opens the home tab; Menu_Activity sends 0 or 1. For
        // example 1 checks tab_rb_2, sets the jbxm title and adds a Fragment_xmjb under "xmjb"
        // unless init found one.
        int fid = getIntent().getIntExtra("fragment_id", 0);
        setTabSelection(fid);
    }

    /**
     * Maps index 0..3 to tab_rb_1, tab_rb_2, tab_rb_3 and tab_rb_5, and sets the matching header
     * title. A page is added to the container, under its tag, only while its field is null.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every existing page is hidden first, so only the chosen page is visible after commit; an
        // index outside 0..3 matches no case, leaving all pages hidden and the old title and
        // checked tab in place.
        hideFragments(transaction);
        switch (index) {
            case 0:
                tabRgMenu.check(R.id.tab_rb_1);
                TextName.setText(getResources().getString(R.string.app_name));
                if (mFragment_home == null) {
                    mFragment_home = new Fragment_home();
                    // The tag matches the findFragmentByTag lookup in init, which is how this page
                    // is found again after a recreation.
                    transaction.add(R.id.fragment_container, mFragment_home, "home");
                } else {
                    // The hides below repeat the ones hideFragments already queued and leave the
                    // result unchanged.
                    transaction.show(mFragment_home);
                    if (mFragment_xmjb != null) {
                        transaction.hide(mFragment_xmjb);
                    }
                    if (mFragment_youhui != null) {
                        transaction.hide(mFragment_youhui);
                    }
                    if (mFragment_info != null) {
                        transaction.hide(mFragment_info);
                    }
                }
                break;
            case 1:
                tabRgMenu.check(R.id.tab_rb_2);
                TextName.setText(getResources().getString(R.string.jbxm));
                if (mFragment_xmjb == null) {
                    mFragment_xmjb = new Fragment_xmjb();
                    transaction.add(R.id.fragment_container, mFragment_xmjb, "xmjb");
                } else {
                    transaction.show(mFragment_xmjb);
                    if (mFragment_home != null) {
                        transaction.hide(mFragment_home);
                    }
                    if (mFragment_youhui != null) {
                        transaction.hide(mFragment_youhui);
                    }
                    if (mFragment_info != null) {
                        transaction.hide(mFragment_info);
                    }
                }
                break;
            case 2:
                tabRgMenu.check(R.id.tab_rb_3);
                TextName.setText(getResources().getString(R.string.h_youhui));
                if (mFragment_youhui == null) {
                    mFragment_youhui = new Fragment_Youhui();
                    transaction.add(R.id.fragment_container, mFragment_youhui, "youhui");
                } else {
                    transaction.show(mFragment_youhui);
                    if (mFragment_xmjb != null) {
                        transaction.hide(mFragment_xmjb);
                    }
                    if (mFragment_home != null) {
                        transaction.hide(mFragment_home);
                    }
                    if (mFragment_info != null) {
                        transaction.hide(mFragment_info);
                    }
                }
                break;
            case 3:
                tabRgMenu.check(R.id.tab_rb_5);
                TextName.setText(getResources().getString(R.string.wo));
                if (mFragment_info == null) {
                    mFragment_info = new Fragment_Info();
                    transaction.add(R.id.fragment_container, mFragment_info, "info");
                } else {
                    transaction.show(mFragment_info);
                    if (mFragment_xmjb != null) {
                        transaction.hide(mFragment_xmjb);
                    }
                    if (mFragment_home != null) {
                        transaction.hide(mFragment_home);
                    }
                    if (mFragment_youhui != null) {
                        transaction.hide(mFragment_youhui);
                    }
                }
                break;
        }
        // commit only queues the transaction; the adds, shows and hides take effect later on the
        // main thread, not before this method returns.
        transaction.commit();
    }

    /**
     * EventBus delivers FirstEvent posts to this method on the main thread, which is why IbtnLeft
     * can be changed here. Each of the four matched titles hides the left button; other messages,
     * such as the "close" that Menu_Activity posts, match no case and change nothing. Nothing here
     * shows the button again.
     */
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        switch (msg) {
            case "示例诊所":
                IbtnLeft.setVisibility(View.GONE);
                break;
            case "疾病项目":
                IbtnLeft.setVisibility(View.GONE);
                break;
            case "最新优惠":
                IbtnLeft.setVisibility(View.GONE);
                break;
            case "个人中心":
                IbtnLeft.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the default handling that would finish the
            // activity does not run; ViewInject.getExitDialog receives this activity instead.
            ViewInject.getExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    // 将所有的Fragment都置为隐藏状态。
    private void hideFragments(FragmentTransaction transaction) {
        // A null field is skipped because that page has not been created yet; the hides only take
        // effect when the caller commits the transaction.
        if (mFragment_home != null) {
            transaction.hide(mFragment_home);
        }
        if (mFragment_xmjb != null) {
            transaction.hide(mFragment_xmjb);
        }
        if (mFragment_youhui != null) {
            transaction.hide(mFragment_youhui);
        }
        if (mFragment_info != null) {
            transaction.hide(mFragment_info);
        }
    }


    private void showMoreWindow(View view) {
        // The popup is built and initialized on the first press only, then reused on later
        // presses.
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(this);
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(view, 100);
    }

}
