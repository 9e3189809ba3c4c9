/*
 * Opening screen: on first launch, while the saved start flag is still "0", it shows a two-page
 * intro whose first page advances after 3 seconds and whose buttons open MainActivity and set the
 * flag to "1". On later launches a Timer opens MainActivity after 2 seconds. myHandler carries the
 * auto-advance from a background thread to the main thread, and the lifecycle methods pair the
 * push and analytics calls.
 */
package yd.view.sz.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import yd.view.sz.R;
import yd.view.sz.adapter.MyPageAdapter;
import yd.view.sz.tools.PreferenceHelper;

public class LoadActivity extends Activity {

	/**
	 * Filled by ButterKnife.bind in onCreate, so it is null before that call.
	 */
	@Bind(R.id.load_viewpager) ViewPager load_Viewpager;
    /**
     * Reused for each intro page while it is built; after addview they refer to the second page's
     * views.
     */
    private ImageView img,img2,img3,gg_img;
    private TextView text,go;
    private Button btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load);
		// Must run after setContentView so that load_viewpager can be found.
		ButterKnife.bind(this);
        if (PreferenceHelper.readString(LoadActivity.this, "start", "flag", "0").equals("0")) {
            addview();
        } else {
			time.schedule(task, 2000);
        }
    }

    /**
     * Field initializers run before onCreate, so time and task already exist when scheduled.
     * onDestroy cancels the timer, so leaving the screen first (back) opens nothing and ends its
     * thread.
     */
    Timer time = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Intent intent = new Intent(LoadActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    private void addview(){
        ArrayList<View> pageViews = new ArrayList<View>();
        LayoutInflater inflater = LoadActivity.this.getLayoutInflater();
        // Two intro pages: page 0 shows the go text and starts the auto-advance, page 1 shows the
        // button; the img2 and img3 dots swap between pages to mark the current one.
        for (int i = 0; i < 2; i++) {
            pageViews.add(inflater.inflate(R.layout.load_img,null));
            View v= pageViews.get(i);
            go = (TextView)v.findViewById(R.id.load_text_go);
            img = (ImageView)v.findViewById(R.id.load_imgid);
            img2 = (ImageView)v.findViewById(R.id.load_img_ic1);
            img3 = (ImageView)v.findViewById(R.id.load_img_ic2);
            btn = (Button)v.findViewById(R.id.load_btnid);
            if(i==0)
            {
                btn.setVisibility(View.GONE);
                go.setVisibility(View.VISIBLE);
                img2.setImageResource(R.drawable.ic_lv);
                img3.setImageResource(R.drawable.ic_dot_normal);
                img.setImageResource(R.drawable.load1);
                // Waits 3 seconds off the main thread, then asks myHandler to move the pager.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(3000);
                            myHandler.sendEmptyMessage(0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
           else
            {
                btn.setVisibility(View.VISIBLE);
                go.setVisibility(View.INVISIBLE);
                btn.setText("走进示例");
               img3.setImageResource(R.drawable.ic_lv);
                img2.setImageResource(R.drawable.ic_dot_normal);
                img.setImageResource(R.drawable.load2);
            }

            // Set inside the loop, so each page's own btn and go get listeners even though the
            // fields are overwritten on the next round; writing "1" makes later launches skip the
            // intro.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(LoadActivity.this, MainActivity.class).putExtra("fragment_id",0);
                    startActivity(intent);
                    PreferenceHelper.write(LoadActivity.this, "start", "flag", "1");
                    finish();
                }
            });

            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(LoadActivity.this, MainActivity.class).putExtra("fragment_id",0);
                    startActivity(intent);
                    PreferenceHelper.write(LoadActivity.this, "start", "flag", "1");
                    finish();
                }
            });
        }
		MyPageAdapter myadapter = new MyPageAdapter(pageViews);
		load_Viewpager.setAdapter(myadapter);

    }
      /**
       * Created while the activity is built on the main thread, so its messages are handled there;
       * message 0 asks the pager for item 2 with animation.
       */
      Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
					load_Viewpager.setCurrentItem(2,true);
                    break;

                default:
                    break;
            }
        }
    };



    @Override
    public void onResume() {
        super.onResume();
		// These push and analytics calls are paired with those in onPause, and the page name given
		// to onPageStart must match the one given to onPageEnd.
		JPushInterface.resumePush(getApplicationContext());
        JPushInterface.onResume(this);
		MobclickAgent.onPageStart("欢迎页"); //统计页面
		MobclickAgent.onResume(this);//统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
		MobclickAgent.onPageEnd("欢迎页");
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        time.cancel();
    }

}
