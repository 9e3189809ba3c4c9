/*
 * Loads an expert's shift schedule from a web endpoint and lets the user pick the day, middle or
 * evening shift of a listed date to start a booking. init reads the expert name from the launching
 * intent and starts an asynchronous GET. onSuccess stores the parsed reply in pb, derives ksid and
 * attaches the adapter. Shift-cell clicks read pb at the tapped row and open Yuyue_Activity.
 */
package yd.view.sz.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import yd.view.sz.R;
import yd.view.sz.adapter.Paiban_Adapter;
import yd.view.sz.bean.Paiban;
import yd.view.sz.bean.PaibanList;
import yd.view.sz.main.IBaseActivity;
import yd.view.sz.tools.GsonUtils;
import yd.view.sz.tools.SystemTool;
import yd.view.sz.tools.ViewInject;
import yd.view.sz.view.DividerItemDecoration;
import yd.view.sz.view.ItemClickListener;

public class Paiban_Activity extends IBaseActivity implements  View.OnClickListener,ItemClickListener {
private RecyclerView ilistview;
	private TextView head;
	private ImageButton include_btn_tel;
	private LiteHttp lite;
	/**
	 * name comes from the zjname intent extra and is used as the query value and passed to the
	 * booking screen. ksid stays empty until a reply with a schedule list arrives.
	 */
	private String name="",ksid="";
	/**
	 * Holds the last parsed reply. onItemSubViewClick indexes its list, which is filled only in
	 * onSuccess.
	 */
	private PaibanList pb;
	private TextView zj_name;
	private Paiban_Adapter adapter;

	@Override
	public void initWidget() {
		setContentView(R.layout.paiban_list);
		init();
	}

	private void init() {
		ilistview = (RecyclerView) findViewById(R.id.paiban_list_recy);
		head = (TextView) findViewById(R.id.head_text_name);
		zj_name=(TextView)findViewById(R.id.pb_list_zjname);
		include_btn_tel=(ImageButton)findViewById(R.id.include_bottom_tel);
		head.setText("预约详情");
		include_btn_tel.setOnClickListener(this);
		lite= LiteHttp.newApacheHttpClient(null);
		Intent in = getIntent();
		name = in.getStringExtra("zjname");
		zj_name.setText("您所预约专家："+name);
		// The request is asynchronous, so the adapter is attached later in onSuccess. setRecy_ALy
		// is inherited, since it is not declared here.
		getPaiban(name);
		setRecy_ALy(ilistview);
		ilistview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.include_bottom_tel:
				ViewInject.getDialogView(this);
				break;
		}
	}

	//获取医生排班信息
	private void getPaiban(String name) {
		// pd comes from IBaseActivity. It is dismissed on both success branches, on a reply that
		// can't be read and on failure.
		pd=ViewInject.getProgress(this);
		StringRequest req=(StringRequest)new StringRequest("http://wap.example/member/getpaiban.php").setMethod(HttpMethods.Get);
		req.addUrlParam("zjname", name);

		lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
			@Override
			public void onSuccess(String s, Response<String> response) {
				try {
					// Any exception while parsing or reading the reply, including a call on a null
					// pb, lands in the catch, which only logs it.
					pb= GsonUtils.getSingleBean(s,PaibanList.class);
					// A reply without a schedule list leaves the RecyclerView without an adapter.
					if (pb.getPaibanlist() == null) {
						pd.dismiss();
					} else {
						List<Paiban>list_pb=pb.getPaibanlist();
						// getKsid turns the reply's zjkeshi value into ksid, which is kept for the
						// booking intent.
						ksid = getKsid(pb.getZjkeshi());
						adapter = new Paiban_Adapter(Paiban_Activity.this, list_pb);
						ilistview.setAdapter(adapter);
						// The paiban tag reaches onItemClick, which does nothing. Shift cells are
						// handled in onItemSubViewClick.
						adapter.setItemClickListener(Paiban_Activity.this,"paiban");
						pd.dismiss();
					}
				} catch (Exception e) {
					e.printStackTrace();
					pd.dismiss();
				}
			}

			@Override
			public void onFailure(HttpException e, Response<String> response) {
				pd.dismiss();
			}
		}));
	}

	@Override
	public void onItemClick(View view, int postion,String flag) {

	}

	@Override
	public void onItemLongClick(View view, int postion) {

	}

	/**
	 * The adapter position is lowered by one before indexing pb's list, so position 1 maps to
	 * element 0. In each of the three shift cells, a value of "0" only shows a toast and any other
	 * value opens booking.
	 */
	@Override
	public void onItemSubViewClick(View view, int postion) {
		switch (view.getId()){
			case R.id.pb_item_text2://点击白班
				if (pb.getPaibanlist().get(postion-1).getBai().equals("0")){
					ViewInject.toast("专家无此时段排班");
				}else{
					// The date is the first four characters of SystemTool.getDataTime() followed
					// by the row's datetime, with 月 turned into a hyphen and 日 dropped. So "M月D日"
					// becomes "YYYY-M-D", with no zero padding.
					startActivity(new Intent(this, Yuyue_Activity.class).putExtra("ksid",ksid).putExtra("zjname",name)
							.putExtra("shiduan","白班").putExtra("date", SystemTool.getDataTime().substring(0, 4) + "-" + pb.getPaibanlist().get(postion-1).getDatetime().replace("月", "-").replace("日", "")));
				}
				break;
			case R.id.pb_item_text3://点击中班
				if (pb.getPaibanlist().get(postion-1).getZhong().equals("0")){
					ViewInject.toast("专家无此时段排班");
				}else{
					startActivity(new Intent(this, Yuyue_Activity.class).putExtra("ksid",ksid).putExtra("zjname",name)
							.putExtra("shiduan","中班").putExtra("date", SystemTool.getDataTime().substring(0, 4) + "-" + pb.getPaibanlist().get(postion-1).getDatetime().replace("月", "-").replace("日", "")));
				}
				break;
			case R.id.pb_item_text4://点击晚班
				if (pb.getPaibanlist().get(postion-1).getWan().equals("0")){
					ViewInject.toast("专家无此时段排班");
				}else{
					startActivity(new Intent(this, Yuyue_Activity.class).putExtra("ksid",ksid).putExtra("zjname",name)
							.putExtra("shiduan","晚班").putExtra("date", SystemTool.getDataTime().substring(0, 4) + "-" + pb.getPaibanlist().get(postion-1).getDatetime().replace("月", "-").replace("日", "")));
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name here must match the one given to onPageEnd in onPause so the two calls
		// pair up.
		MobclickAgent.onPageStart("专家排班页面"); //统计页面          ----友盟统计
		MobclickAgent.onResume(this);          //统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("专家排班页面");
		MobclickAgent.onPause(this);
	}



}
