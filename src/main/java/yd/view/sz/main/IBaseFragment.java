/*
 * Abstract base for fragments that share a bottom link grid, an auto-scrolling banner pager and an
 * expert pager with dot indicators, plus helpers for grids, spinners, filter codes and fragment
 * stacking. onCreateView asks the subclass for its view through inflaterView, registers the host
 * activity, then calls the initWidget hook. onActivityCreated then wires up the bottom grid and
 * phone button found in that view. addBanner and addZj each build one page and one dot per list
 * item, and keep the dots in step with the pager from onPageScrolled. The banner auto-scroll runs
 * on a background thread that posts to a Handler and is kept in bannerThread so it can be stopped.
 */
package yd.view.sz.main;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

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
import yd.view.sz.bean.Paiban;
import yd.view.sz.bean.ZjList;
import yd.view.sz.tools.DensityUtils;
import yd.view.sz.tools.SystemTool;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.FullyGridLayoutManager;
import yd.view.sz.view.GridSpacingItemDecoration;
import yd.view.sz.view.ItemClickListener;

public abstract class IBaseFragment extends Fragment {
	/**
	 * Subclasses return the fragment's root view here; the layout must contain the bottom grid and
	 * phone button ids that onActivityCreated looks up, plus the container ids used by addBanner
	 * or addZj if those are called.
	 */
	protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) ;
	public TypedArray botm_imgs;
	public  String[] botm_texts;
	public ProgressDialog pd;
	/**
	 * Index of the expert page last reported by onPageScrolled in addZj; the expert page click
	 * handlers read it to pick which list entry to open.
	 */
	public int pos_zj=0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflaterView(inflater, container, savedInstanceState);
		IActivityManager.create().addActivity(getActivity());
		// Runs after the subclass has inflated its view, so initWidget overrides can find children
		// of view, but botm_texts and botm_imgs are still unset at this point.
		initWidget(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// botm_texts and botm_imgs are filled here, after onCreateView, so setting_botm only works
		// once this has run.
		botm_texts = getResources().getStringArray(R.array.botm_name);
		botm_imgs = getResources().obtainTypedArray(R.array.botm_imgs);
		RecyclerView Recy_botmGridview = (RecyclerView)getView().findViewById(R.id.include_bottom_recyid);
		final BotmGrid_Adapter botm_adapter = new BotmGrid_Adapter(botm_texts,botm_imgs);
		// Four columns, spacing 5 and bottom spacing 20, the same values setting_botm uses.
		setRecy_Gy(Recy_botmGridview, 4, 5, 20);
		Recy_botmGridview.setAdapter(botm_adapter);
		ImageButton tel = (ImageButton) getView().findViewById(R.id.include_bottom_tel);
		tel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewInject.getDialogView(getActivity());
			}
		});
		botm_adapter.setItemClickListener(new ItemClickListener()  {//interface
			public void onItemLongClick(View view, int postion) {
			}

			// Only grid positions 0 to 3 launch a screen: two open a web page by url, one opens an
			// article by wzid and one opens the share dialog; any other position does nothing and
			// mClass_flag is ignored.
			public void onItemClick(View view, int postion, String mClass_flag) {
				switch (postion) {
					case 0:
						startActivity(new Intent(getActivity(), Web.class).putExtra("url", "http://wap.clinic.example/").putExtra("head", "手机"));
						break;
					case 1:
						startActivity(new Intent(getActivity(), Web_Activity.class).putExtra("wzid", "104959").putExtra("head", "关注微信"));
						break;
					case 2:
						startActivity(new Intent(getActivity(), Web.class).putExtra("url", "http://e.weibo.com/exampleclinic").putExtra("head", "关注微博"));
						break;
					case 3:
						startActivity(new Intent(getActivity(), Dialog_share.class).putExtra("url", "no"));
						break;
				}
			}
			public void onItemSubViewClick(View view, int postion) {}
		}, "");

	}

	/**
	 * Hook called from onCreateView with the freshly inflated root; empty here, so subclasses
	 * override it to find and set up their views.
	 */
	protected  void initWidget(View parentView){

	}

	/**
	 * Indicator dots for addZj and addBanner, one per list item; each array is rebuilt on every
	 * call of its method.
	 */
	private ImageView[] mImageViews = null;
	private ImageView[] mImagebanner=null;
	/** The banner pager's timer; a later addBanner and onDestroyView end it. */
	private Thread bannerThread;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (bannerThread != null) bannerThread.interrupt();
	}

	/**
	 * Each banner gets one page and one indicator dot. The scroll thread takes a value modulo
	 * banner.size(), so an empty list starts none.
	 */
	public void addBanner(final List<BannerList> banner,final ViewPager viewPager){
		ArrayList<View> pageViews = new ArrayList<View>();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		ViewGroup group = (ViewGroup) getView().findViewById(R.id.include_vp_ly_banner);
		ImageButton close = (ImageButton)getView().findViewById(R.id.include_vp_close);
		final LinearLayout lyc = (LinearLayout)getView().findViewById(R.id.include_banner_lyc);
		// Clears the dot container so a repeated call does not append a second set of dots.
		group.removeAllViews();
		for (int i = 0; i < banner.size(); i++) {
			pageViews.add(inflater.inflate(R.layout.banner_item, null));
			SimpleDraweeView img = (SimpleDraweeView)pageViews.get(i).findViewById(R.id.banner_item_img);
			img.setImageURI(Uri.parse(banner.get(i).getPiclink()));
			final int finalI = i;
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Type "1" opens an article by its newid, "2" and "4" open two detail screens
					// by id, and any other type opens the banner's address as a web page.
					if(banner.get(finalI).getType().equals("1"))
					{
						startActivity(new Intent(getActivity(),Web_Activity.class).putExtra("wzid",banner.get(finalI).getNewid()).putExtra("head",banner.get(finalI).getTitle()));
					}else if(banner.get(finalI).getType().equals("2"))
					{
						startActivity(new Intent(getActivity(), Jbzd_Activity.class).putExtra("id",banner.get(finalI).getNewid()));
					}else if(banner.get(finalI).getType().equals("4"))
					{
						startActivity(new Intent(getActivity(), Xmzd_Activity.class).putExtra("id",banner.get(finalI).getNewid()));
					}else {
						startActivity(new Intent(getActivity(),Web.class).putExtra("url",banner.get(finalI).getAddress()).putExtra("head",banner.get(finalI).getTitle()));
					}
				}
			});
		}
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the whole banner block; nothing in this class shows it again.
				lyc.setVisibility(View.GONE);
			}
		});
		mImagebanner = new ImageView[banner.size()];
		// Dots are 20 by 20 with a margin of 5 on each side; LayoutParams takes raw pixels, so the
		// size does not scale with screen density.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
		layoutParams.setMargins(5, 0, 5, 0);
		for(int i=0;i<banner.size();i++)
		{
			ImageView mImageView = new ImageView(getActivity());
			mImageView.setLayoutParams(layoutParams);
			mImagebanner[i] = mImageView;

			// The first dot starts highlighted to match page 0.
			if (i == 0) {
				mImagebanner[i].setBackgroundResource(R.drawable.ic_lv);
			} else {
				mImagebanner[i].setBackgroundResource(R.drawable.ic_dot_normal);
			}
			group.addView(mImagebanner[i]);
		}
		MyPageAdapter myadapter = new MyPageAdapter(pageViews);
		viewPager.setAdapter(myadapter);

		// Created on the calling thread, so addBanner must run on the main thread for
		// setCurrentItem to run there; taking pos modulo size again leaves an already wrapped
		// index unchanged.
		final Handler myHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case 0:
						viewPager.setCurrentItem(msg.getData().getInt("pos")%msg.getData().getInt("size"),true);
						break;

					default:
						break;
				}
			}
		};

		// Auto-scrolls the banner every 5 seconds, until the thread is interrupted
		if (bannerThread != null) bannerThread.interrupt();
		// With no banners no thread is started, which also keeps the modulo in the loop from
		// dividing by zero.
		if (banner.size() > 0) {
			bannerThread = new Thread(
					new Runnable() {
						@Override
						public void run() {
							int index = 0;
							while (!Thread.currentThread().isInterrupted()) {
								// Wraps the counter each round, e.g. with three banners the pages
								// shown are 0, 1, 2, 0, 1 and so on every 5 seconds, so index
								// never grows without bound.
								index %= banner.size();
								Message message = new Message();
								message.what = 0;
								Bundle b = new Bundle();
								b.putInt("pos", index );
								b.putInt("size", banner.size());
								message.setData(b);
								myHandler.sendMessage(message);
								// SystemClock.sleep does not throw on interrupt but keeps the
								// interrupt status, so an interrupt ends the loop at the next
								// check once this sleep returns, without posting another page.
								SystemClock.sleep(5000);
								index++;
							}
						}
					}
			);
			bannerThread.start();
		}



		// position is the page at the left edge while scrolling, taken modulo the banner count so
		// the dot index stays within mImagebanner.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				for (int i = 0; i < mImagebanner.length; i++) {
					mImagebanner[position%banner.size()].setBackgroundResource(R.drawable.ic_lv);
					if (position%banner.size() != i) {
						mImagebanner[i]
								.setBackgroundResource(R.drawable.ic_dot_normal);
					}
				}
			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}



	/**
	 * Builds one page per expert with photo, name, title, a shortened description and up to two
	 * schedule lines, adds one dot per page and binds the pager; the dot listener also records the
	 * current page in pos_zj.
	 */
	public void addZj(final List<ZjList> zj, final ViewPager viewPager){
		ArrayList<View> pageViews = new ArrayList<View>();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		ViewGroup group = (ViewGroup) getView().findViewById(R.id.zhuanjia_item_vg);
		group.removeAllViews();
		for (int i = 0; i < zj.size(); i++) {
			pageViews.add(inflater.inflate(R.layout.zhuanjia_item, null));
			View v = pageViews.get(i);
			LinearLayout ly = (LinearLayout)v.findViewById(R.id.zhuanjia_item_ly);
			TextView name = (TextView)v.findViewById(R.id.zhuanjia_item_name);
			TextView sm = (TextView)v.findViewById(R.id.zhuanjia_item_sm);
			TextView zc = (TextView)v.findViewById(R.id.zhuanjia_item_zc);
			TextView paiban1 = (TextView)v.findViewById(R.id.zhuanjia_item_paiban1);
			TextView paiban2 = (TextView)v.findViewById(R.id.zhuanjia_item_paiban2);
			TextView yuyue = (TextView)v.findViewById(R.id.zhuanjia_item_yy);
			ImageButton button = (ImageButton)v.findViewById(R.id.zhuanjia_item_guanzhu);
			SimpleDraweeView tx = (SimpleDraweeView)v.findViewById(R.id.zhuanjia_item_tx);
			List<Paiban> pb = zj.get(i).getPaiban();
			tx.setImageURI(Uri.parse(zj.get(i).getLitpic()));
			name.setText(zj.get(i).getTitle());
			zc.setText(zj.get(i).getZhicheng());
			// Keeps at most the first 30 characters and always appends "...": a 45-character text
			// shows 30 characters plus the dots, a 10-character one shows all 10 plus the dots.
			sm.setText(zj.get(i).getDescription().substring(0,Math.min(30,zj.get(i).getDescription().length()))+"...");
			// One entry goes in paiban1 with the placeholder in paiban2; two entries put the first
			// in paiban2 and the second in paiban1; an empty list puts the placeholder in both.
			if(pb.size()!=0)
			{
				if(pb.size()==1)
				{
					paiban2.setText("暂无排班");
					String time = pdstr(pb.get(0).getBai(),pb.get(0).getZhong(),pb.get(0).getWan());
					paiban1.setText(pb.get(0).getDatetime()+"  "+pb.get(0).getWekday()+"  "+time);
				}else if(zj.get(i).getPaiban().size()==2)
				{
					String time1 = pdstr(pb.get(0).getBai(),pb.get(0).getZhong(),pb.get(0).getWan());
					String time2 = pdstr(pb.get(1).getBai(),pb.get(1).getZhong(),pb.get(1).getWan());
					paiban2.setText(pb.get(0).getDatetime()+"  "+pb.get(0).getWekday()+"  "+""+time1);
					paiban1.setText(pb.get(1).getDatetime()+"  "+pb.get(1).getWekday()+"  "+""+time2);
				}
			}else {
				paiban1.setText("暂无排班");
				paiban2.setText("暂无排班");
			}
			ly.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Uses pos_zj, the page last reported by onPageScrolled, not the loop index i,
					// to choose the expert.
					startActivity(new Intent(getActivity(), ZhuanJia_zdActivity.class).putExtra("head",zj.get(pos_zj).getTitle()).putExtra("zjid",zj.get(pos_zj).getId()));
				}
			});
			yuyue.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(), Paiban_Activity.class).putExtra("zjname",zj.get(pos_zj).getTitle()));
				}
			});

		}
		mImageViews = new ImageView[zj.size()];
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
		layoutParams.setMargins(5, 0, 5, 0);
		for(int i=0;i<zj.size();i++)
		{
			ImageView mImageView = new ImageView(getActivity());
			mImageView.setLayoutParams(layoutParams);
			mImageViews[i] = mImageView;

			if (i == 0) {
				mImageViews[i].setBackgroundResource(R.drawable.ic_lv);
			} else {
				mImageViews[i].setBackgroundResource(R.drawable.ic_dot_normal);
			}
			group.addView(mImageViews[i]);
		}
		MyPageAdapter myadapter = new MyPageAdapter(pageViews);
		viewPager.setAdapter(myadapter);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				pos_zj=position;
				for (int i = 0; i < mImageViews.length; i++) {
					// position modulo the expert count picks the dot, so an index past the end
					// wraps to the start.
					mImageViews[position%zj.size()].setBackgroundResource(R.drawable.ic_lv);
					if (position%zj.size() != i) {
						mImageViews[i]
								.setBackgroundResource(R.drawable.ic_dot_normal);
					}
				}
			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}
	/**
	 * Returns the first of bai, zhong and wan that is not "0", falling back to wan: ("0", "2",
	 * "5") gives "2" and ("0", "0", "0") gives "0"; bai must not be null.
	 */
	private String pdstr(String bai,String zhong,String wan )
	{
		String pbs;
		if(!bai.equals("0")) pbs = bai;
		else if(!zhong.equals("0")) pbs = zhong;
		else  pbs = wan;
		return  pbs;
	}


	/**
	 * Needs botm_texts and botm_imgs, so call it only after onActivityCreated; it uses the same
	 * grid settings as the bottom grid but with Grid_Adapter.
	 */
	public void setting_botm(RecyclerView Recy_botmGridview) {
		final Grid_Adapter adapter = new Grid_Adapter(botm_texts,botm_imgs);
		setRecy_Gy(Recy_botmGridview, 4, 5, 20);
		Recy_botmGridview.setAdapter(adapter);
	}
	/**
	 * Result holder for select_sprks; as a field it keeps its value between calls.
	 */
	String str;
	/**
	 * num is the column count and botm_space goes to the layout manager, while space goes to the
	 * item decoration; each call adds another decoration rather than replacing one.
	 */
	public void setRecy_Gy(RecyclerView recyclerView_gy,int num,int space,int botm_space){
		FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), num, botm_space);
		recyclerView_gy.setLayoutManager(layoutManager);
		recyclerView_gy.setHasFixedSize(true);
		recyclerView_gy.addItemDecoration(new GridSpacingItemDecoration(space));

	}

	/**
	 * Maps a spinner position to a filter code, with flag "ks", "fg" or "yh" choosing the table;
	 * under "ks" positions 0, 1 and 11 are fixed and the rest add 16 (position 5 gives "21"),
	 * while "fg" covers positions 0 to 5 and "yh" 0 to 2, with position 0 giving an empty string
	 * in both.
	 */
	public String select_sprks(int position, String flag) {
		if (flag.equals("ks"))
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
					str = String.valueOf(position + 16);
					break;
			}
		if (flag.equals("fg"))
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
		if (flag.equals("yh"))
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
		return str;
	}
	public void setting_spinner(Spinner sp,int resid){
		ArrayAdapter<CharSequence> aradapter = ArrayAdapter.createFromResource(getActivity(), resid, android.R.layout.simple_spinner_item);
		aradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// setDropDownWidth exists only from API 16 (JELLY_BEAN), so older devices keep the default
		// drop-down width and newer ones get one as wide as the screen.
		if(SystemTool.getSDKVersion()>=Build.VERSION_CODES.JELLY_BEAN)
			sp.setDropDownWidth(DensityUtils.getScreenW(getActivity()));
		sp.setAdapter(aradapter);
		// Selects the first entry, with animation.
		sp.setSelection(0, true);
	}

	/**
	 * Adds fragment on top of whatever is in fragment_container rather than replacing it, and
	 * records the step on the back stack under tag so Back removes it.
	 */
	public void addFragment(Fragment fragment, String tag) {
		FragmentManager manager = this.getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.add(R.id.fragment_container, fragment);
		transaction.addToBackStack(tag);
		transaction.commit();
	}
}
