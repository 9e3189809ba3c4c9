/*
 * Shows a screen of three tabs, each backed by a fragment that AboutYDFragmentTabAdapter swaps
 * into the aboutyd_framlay container when one of three header layouts is chosen. onCreate first
 * looks up the views and picks the starting tab from the launching intent's "flag" extra. It then
 * builds the fragments and the adapter with that tab index. The adapter reports each tab change
 * back through a listener that restyles the three headers, so the header look stays in step with
 * the shown fragment.
 */
package yd.view.sz.about;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import yd.view.sz.R;

@SuppressLint("NewApi")
public class AboutYDActivity extends Activity {
	private RelativeLayout relat1, relat2, relat3;
	private ImageView img1, img2, img3;
	private TextView tv1, tv2, tv3, tvlin1, tvlin2, tvlin3, tvlin1_v,
			tvlin2_v, head;
	/**
	 * Fragments in tab order, so index 0, 1 and 2 match relat1, relat2 and relat3; the adapter
	 * gets this same list.
	 */
	public List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Starting tab handed to the adapter; findViewById sets it to 0 or 2, so it must run first.
	 */
	private int tabIndex;
	private ImageButton left;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutyd);
		// Must come before initData, which passes the looked-up layouts and tabIndex to the
		// adapter; in the other order the adapter would get null views and index 0.
		findViewById();
		initData();
		setListeners();
	}

	private void initData() {
		Bundle arguments = new Bundle();
		// Only the first fragment receives the "ksid" extra, which is null when the intent has
		// none.
		arguments.putString("ksid", getIntent().getStringExtra("ksid"));

		Fragment fragment1 = new AboutYD1Fragment();
		fragment1.setArguments(arguments);
		fragments.add(fragment1);
		fragments.add(new AboutYD2Fragment());
		fragments.add(new AboutYD3Fragment());

		// The adapter does the fragment switching; this activity only keeps the header styling in
		// step through the listener below.
		AboutYDFragmentTabAdapter tabAdapter = new AboutYDFragmentTabAdapter(
				this, fragments, R.id.aboutyd_framlay, relat1, relat2, relat3,
				tabIndex);
		// Restyle the tab headers whenever the selected tab changes
		tabAdapter.setOnRgsExtraCheckedChangedListener(new AboutYDFragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
			@Override
			public void OnRgsExtraCheckedChanged(int index) {
				// The chosen tab gets a white background and hides its own tvlin line, while the
				// other two stay gray with their lines shown; for example index 1 whitens relat2,
				// hides tvlin2 and shows both tvlin1_v and tvlin2_v.
				switch (index) {
				case 0:
					relat1.setBackgroundResource(R.color.white);
					relat2.setBackgroundResource(R.color.aboutyd_gray_bg);
					relat3.setBackgroundResource(R.color.aboutyd_gray_bg);
					img1.setBackgroundResource(R.drawable.aboutyd_tb1_true);
					img3.setBackgroundResource(R.drawable.aboutyd_tb3_false);
					tv1.setTextColor(getResources().getColor(R.color.lvse));
					tv2.setTextColor(getResources().getColor(R.color.lvse));
					tv3.setTextColor(getResources().getColor(R.color.lvse));
					tvlin1.setVisibility(View.INVISIBLE);
					tvlin2.setVisibility(View.VISIBLE);
					tvlin3.setVisibility(View.VISIBLE);
					tvlin1_v.setVisibility(View.VISIBLE);
					tvlin2_v.setVisibility(View.INVISIBLE);
					break;
				case 1:
					relat1.setBackgroundResource(R.color.aboutyd_gray_bg);
					relat2.setBackgroundResource(R.color.white);
					relat3.setBackgroundResource(R.color.aboutyd_gray_bg);
					img1.setBackgroundResource(R.drawable.aboutyd_tb1_false);
					img3.setBackgroundResource(R.drawable.aboutyd_tb3_false);
					tv1.setTextColor(getResources().getColor(R.color.lvse));
					tv2.setTextColor(getResources().getColor(R.color.lvse));
					tv3.setTextColor(getResources().getColor(R.color.lvse));
					tvlin1.setVisibility(View.VISIBLE);
					tvlin2.setVisibility(View.INVISIBLE);
					tvlin3.setVisibility(View.VISIBLE);
					tvlin1_v.setVisibility(View.VISIBLE);
					tvlin2_v.setVisibility(View.VISIBLE);
					break;
				case 2:
					relat1.setBackgroundResource(R.color.aboutyd_gray_bg);
					relat2.setBackgroundResource(R.color.aboutyd_gray_bg);
					relat3.setBackgroundResource(R.color.white);
					img1.setBackgroundResource(R.drawable.aboutyd_tb1_false);
					img3.setBackgroundResource(R.drawable.aboutyd_tb3_true);
					tv1.setTextColor(getResources().getColor(R.color.lvse));
					tv2.setTextColor(getResources().getColor(R.color.lvse));
					tv3.setTextColor(getResources().getColor(R.color.lvse));
					tvlin1.setVisibility(View.VISIBLE);
					tvlin2.setVisibility(View.VISIBLE);
					tvlin3.setVisibility(View.INVISIBLE);
					tvlin1_v.setVisibility(View.INVISIBLE);
					tvlin2_v.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}
			}
		});
	}

	private void setListeners() {

	}

	/**
	 * Private no-argument overload of Activity.findViewById; the calls inside pass an id, so they
	 * reach the framework method, not this one.
	 */
	private void findViewById() {
		relat1 = (RelativeLayout) findViewById(R.id.aboutyd_rlat1);
		relat2 = (RelativeLayout) findViewById(R.id.aboutyd_rlat2);
		relat3 = (RelativeLayout) findViewById(R.id.aboutyd_rlat3);

		img1 = (ImageView) findViewById(R.id.aboutyd_img1);
		img2 = (ImageView) findViewById(R.id.aboutyd_img2);
		img3 = (ImageView) findViewById(R.id.aboutyd_img3);

		tv1 = (TextView) findViewById(R.id.aboutyd_tv1);
		tv2 = (TextView) findViewById(R.id.aboutyd_tv2);
		tv3 = (TextView) findViewById(R.id.aboutyd_tv3);
		tvlin1 = (TextView) findViewById(R.id.aboutyd_lin1);
		tvlin2 = (TextView) findViewById(R.id.aboutyd_lin2);
		tvlin3 = (TextView) findViewById(R.id.aboutyd_lin3);

		tvlin1_v = (TextView) findViewById(R.id.aboutyd_lin1_v);
		tvlin2_v = (TextView) findViewById(R.id.aboutyd_lin2_v);

		left = (ImageButton) findViewById(R.id.head_ibtn_left);
		head = (TextView) findViewById(R.id.head_text_name);

		head.setText("诊疗环境");
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Only a "flag" of exactly "2" opens on the third tab, styled the same way as case 2 of
		// the listener in initData; any other value keeps the layout's own look and index 0.
		if (getIntent().getStringExtra("flag").equals("2")) {

			relat1.setBackgroundResource(R.color.aboutyd_gray_bg);
			relat2.setBackgroundResource(R.color.aboutyd_gray_bg);
			relat3.setBackgroundResource(R.color.white);
			img1.setBackgroundResource(R.drawable.aboutyd_tb1_false);
			img3.setBackgroundResource(R.drawable.aboutyd_tb3_true);
			tv1.setTextColor(getResources().getColor(R.color.lvse));
			tv2.setTextColor(getResources().getColor(R.color.lvse));
			tv3.setTextColor(getResources().getColor(R.color.lvse));

			tvlin1.setVisibility(View.VISIBLE);
			tvlin2.setVisibility(View.VISIBLE);
			tvlin3.setVisibility(View.INVISIBLE);
			tvlin1_v.setVisibility(View.INVISIBLE);
			tvlin2_v.setVisibility(View.VISIBLE);
			tabIndex = 2;
		} else {
			tabIndex = 0;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking is paired: this onResume call has its matching onPause call
		// below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
