/*
 * Shows a store screen whose main layout, when tapped, saves a bundled QR-code drawable to the
 * gallery. The text view is made selectable, and each resume and pause is reported to page and
 * duration analytics.
 */
package yd.view.sz.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import yd.view.sz.R;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.BitmapUtil;
import yd.view.sz.tools.ViewInject;

public class JkMall extends IBaseActivity implements View.OnClickListener {

	private LinearLayout ly;
	private TextView text,head;
	@Override
	public void initWidget() {
		setContentView(R.layout.jkmall);
		init();
	}
	private void init() {
		head = (TextView) findViewById(R.id.head_text_name);
		ly = (LinearLayout) findViewById(R.id.jkmall_ly);
		text = (TextView) findViewById(R.id.jkmall_text);
		head.setText("健康商城");
		// text also uses this listener, but onClick handles only jkmall_ly, so taps on the text
		// reach the default case and do nothing.
		ly.setOnClickListener(this);
		text.setOnClickListener(this);
		
		
		text.setTextIsSelectable(true);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkmall_ly:
			//保存图片
			Drawable image = getResources().getDrawable(R.drawable.erweima_jkmall);
			ViewInject.saveImageToGallery(this, BitmapUtil.drawableToBitmap(image));
			break;

		default:
			break;
		}
	}
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("健康商城页面"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("健康商城页面");
		MobclickAgent.onPause(this);
	}
}
