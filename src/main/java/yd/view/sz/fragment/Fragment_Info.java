/*
 * Runs a screen made of a header, a grid and two short horizontal lists, where each tap opens
 * another activity or a web page. Each onResume reads the stored mid, treats "0" as signed out,
 * and otherwise fetches the user's name and picture over HTTP to fill the header. All three
 * adapters report taps to the one onItemClick, passing a flag ("gv", "ls1" or "ls2") that picks
 * the group before the position picks the target. ButterKnife binds the views in inflaterView and
 * releases them in onDestroyView, and init runs afterwards from onActivityCreated, so it finds
 * them bound.
 */
package yd.view.sz.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import yd.view.sz.R;
import yd.view.sz.activity.JkMall;
import yd.view.sz.activity.Web;
import yd.view.sz.activity.Web_Activity;
import yd.view.sz.activity.YouhuiActivity;
import yd.view.sz.adapter.Info_Adapter;
import yd.view.sz.adapter.Info_list_Adapter;
import yd.view.sz.adapter.Info_list_Adapter_t;
import yd.view.sz.bean.Userbean;
import yd.view.sz.info.Fankui;
import yd.view.sz.info.InfoActivity;
import yd.view.sz.info.Login;
import yd.view.sz.info.MyXiaoxi;
import yd.view.sz.info.UserGuanzhu;
import yd.view.sz.info.UserYuyue;
import yd.view.sz.main.IBaseFragment;
import yd.view.sz.tools.FirstEvent;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.PreferenceHelper;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.FullyLinearLayoutManager;
import yd.view.sz.view.ItemClickListener;
import yd.view.sz.wxapi.MyReceiver;

public class Fragment_Info extends IBaseFragment implements ItemClickListener,
		View.OnClickListener {
	@Bind(R.id.info_grid_RecyclerView)
	RecyclerView info_grid;
	@Bind(R.id.info_list_RecyclerView1)
	RecyclerView list_RecyclerView1;
	@Bind(R.id.info_list_RecyclerView2)
	RecyclerView list_RecyclerView2;
	@Bind(R.id.user_info_lychick)
	LinearLayout user_info_lychick;
	@Bind(R.id.setting_tx)
	SimpleDraweeView tx;
	@Bind(R.id.setting_textinfo2)
	TextView text_vs;
	@Bind(R.id.setting_textinfo)
	TextView text_name;
	/**
	 * Holds the value read from preferences under "mid", with "0" as the default that means signed
	 * out. It is refreshed on every onResume, and onClick reads it from there.
	 */
	private String mid;
	List<Map<String, Object>> mlist = new ArrayList<Map<String, Object>>();
	/**
	 * Created in init, which runs from onActivityCreated and so before any onResume, so it exists
	 * when getInfo is called.
	 */
	private LiteHttp lite;

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false leaves attaching the view to the fragment machinery; attaching it here as
		// well would add it twice.
		View view = inflater.inflate(R.layout.fragment_info, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	private void init() {
		lite = LiteHttp.newApacheHttpClient(null);
		// The grid takes its icons and labels from these two arrays, matched by index. onItemClick
		// maps grid positions 0 to 5, so reordering the arrays changes what each tap opens.
		TypedArray imgs = getResources().obtainTypedArray(R.array.gv_imgs);
		String[] texts = getResources().getStringArray(R.array.gv_texts);
		// Each short list has two labels, paired by index with the two drawables below;
		// onItemClick handles positions 0 and 1 for each list.
		String[] text1 = { "我的消息", "我的关注" };
		String[] text2 = { "意见反馈", "关于我们" };
		Info_Adapter adapter = new Info_Adapter(texts, imgs);
		Info_list_Adapter adapter1 = new Info_list_Adapter(text1, new int[] { R.drawable.xiaoxi, R.drawable.info_guanzhu });
		Info_list_Adapter_t adapter2 = new Info_list_Adapter_t(text2, new int[] { R.drawable.info_fankui, R.drawable.ydicon });
		setRecy_Gy(info_grid, 3, 0, 10);
		setRecyLy(list_RecyclerView1);
		setRecyLy(list_RecyclerView2);
		info_grid.setAdapter(adapter);
		list_RecyclerView1.setAdapter(adapter1);
		list_RecyclerView2.setAdapter(adapter2);
		user_info_lychick.setOnClickListener(this);
		// onItemClick compares against these exact strings, so a flag changed here must also be
		// changed there.
		adapter.setItemClickListener(this, "gv");
		adapter2.setItemClickListener(this, "ls2");
		adapter1.setItemClickListener(this, "ls1");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("个人中心页面"); // 统计页面
		// Read on every resume rather than once, so a sign-in or sign-out done on another screen
		// shows when the user comes back.
		mid = PreferenceHelper.readString(getActivity(), "denglu", "mid", "0");
		if (mid.equals("0")) {
			tx.setImageResource(R.drawable.mrtx);
			text_name.setText("登录后可查看更多信息");
			text_vs.setVisibility(View.VISIBLE);
		} else {
			text_vs.setVisibility(View.GONE);
			// The name and picture are only filled when the reply arrives, so until then the
			// header keeps whatever it showed before.
			getInfo(mid);
		}
		// Posts a FirstEvent carrying the R.string.wo text on the default EventBus each time the
		// screen resumes.
		EventBus.getDefault().post(
				new FirstEvent(getResources().getString(R.string.wo)));
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("个人中心页面");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls all seven bound view fields; they are bound again on the next inflaterView.
		ButterKnife.unbind(this);
	}

	/**
	 * Gives a list a horizontal FullyLinearLayoutManager and marks its size fixed, so changes to
	 * the adapter's contents don't make the RecyclerView resize itself.
	 */
	private void setRecyLy(RecyclerView recyclerView) {
		FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(
				getActivity(), LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
	}

	/**
	 * Routes by flag, then by position; positions without a case do nothing. Any flag other than
	 * "gv" counts as a short list, where "ls1" takes the first branch and anything else the
	 * second. For example, flag "ls2" at position 1 opens Web_Activity with wzid 97836.
	 */
	@Override
	public void onItemClick(View view, int postion, String flag) {
		if (flag.equals("gv")) {
			switch (postion) {
			case 0:
				startActivity(new Intent(getActivity(), Web.class).putExtra(
						"head", "体检报告").putExtra("url","http://wx.clinic.example/tjck.php" ));
				break;
			case 1:
				startActivity(new Intent(getActivity(), UserYuyue.class));
				break;
			case 2:
				startActivity(new Intent(getActivity(), Web.class).putExtra(
						"head", "积分兑换").putExtra("url","http://wap.clinic.example/duihuan/" ));
				break;
			case 3:
				startActivity(new Intent(getActivity(), JkMall.class));
				break;
			case 4:
				// ksid is sent as an empty string, so the extra is always present.
				startActivity(new Intent(getActivity(), YouhuiActivity.class)
						.putExtra("ksid", ""));
				break;
			case 5:
                // ACTION_VIEW hands the address to whatever app handles web links instead of
                // opening an in-app page; the user is told when no app does.
                Intent i=new Intent(Intent.ACTION_VIEW);
			    i.setData(Uri.parse("http://shop.clinic.example/"));
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					ViewInject.toast("没有可以打开此链接的应用");
				}
				break;
			}
		} else {
			switch (postion) {
			case 0:
				if (flag.equals("ls1")) {
					startActivity(new Intent(getActivity(), MyXiaoxi.class));
					// Clears the static MyReceiver.xiaoxi flag as MyXiaoxi opens; because it is a
					// class field, every reader sees the reset.
					MyReceiver.xiaoxi = false;
				} else {
					startActivity(new Intent(getActivity(), Fankui.class));
				}
				break;
			case 1:
				if (flag.equals("ls1")) {
					startActivity(new Intent(getActivity(), UserGuanzhu.class));
				} else {
					startActivity(new Intent(getActivity(), Web_Activity.class)
							.putExtra("wzid", "97836").putExtra("head", "关于示例医院"));
				}
				break;
			}
		}

	}

	/**
	 * Long presses are ignored; the method exists only to satisfy ItemClickListener.
	 */
	@Override
	public void onItemLongClick(View view, int postion) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_info_lychick:
			// Uses the mid from the latest onResume: "0" opens Login, and any other value is
			// passed to InfoActivity under the same key.
			if (mid.equals("0")) {
				startActivity(new Intent(getActivity(), Login.class));
			} else {
				startActivity(new Intent(getActivity(), InfoActivity.class)
						.putExtra("mid", mid));
			}
			break;

		}

	}

	/**
	 * Sends a GET through lite without blocking, and the reply arrives in the listener below.
	 */
	private void getInfo(String id) {
		// pd is shown before the request and is dismissed when the reply comes, before the header
		// is filled from it, or in onFailure.
		pd = ViewInject.getProgress(getActivity());
		StringRequest req = (StringRequest) new StringRequest(
				"http://wap.clinic.example/member/appdata.php").setMethod(HttpMethods.Get);
		req.addUrlParam("doa", "getuserinfo");
		// On a GET these go into the query string; for an id of 42 it ends
		// ?doa=getuserinfo&mid=42.
		req.addUrlParam("mid", id);
		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {

			@Override
			public void onSuccess(String t, Response<String> response) {
				try {
					// Parsing and view updates sit inside the try, so a bad response body, or a
					// screen left before the reply, is logged instead of crashing the callback.
					pd.dismiss();
					Userbean ub = GsonUtils.getSingleBean(t, Userbean.class);
					text_name.setText("账户名：" + ub.getNickname());
					// A null picture value makes Uri.parse throw, and the catch absorbs it,
					// leaving the name that was just set.
					tx.setImageURI(Uri.parse(ub.getLitpic()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException e, Response<String> response) {
				// Only the dialog is closed on failure; the header keeps its previous text and
				// image.
				pd.dismiss();
			}
		}));

	}

	/**
	 * Sub-view taps are ignored; the method exists only to satisfy ItemClickListener.
	 */
	@Override
	public void onItemSubViewClick(View view, int postion) {

	}
}
