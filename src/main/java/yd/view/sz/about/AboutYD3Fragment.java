/*
 * Fragment with two panels, an AMap 2D map and a scroll view, that an image button switches
 * between, updating its own background and a title each time. On activity creation it forwards the
 * saved state to the MapView, adds a blue and a red marker with no position, and starts an async
 * geocode of the app name string. onGeocodeSearched centres the camera on the first match and
 * moves the blue marker there. getAddress starts a reverse geocode whose callback builds
 * addressName and moves the camera and the red marker to the fixed latLonPoint field. The resume,
 * pause, destroy and save-state callbacks are all forwarded to the MapView.
 */
package yd.view.sz.about;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.umeng.analytics.MobclickAgent;

import yd.view.sz.R;
import yd.view.sz.tools.AMapUtil;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AboutYD3Fragment extends Fragment implements GeocodeSearch.OnGeocodeSearchListener{
  private View view;
  private MapView mMapView;
  private AMap aMap;
  /**
   * Fixed point used by onRegeocodeSearched for the camera and red marker, whatever point was
   * passed to getAddress.
   */
  private LatLonPoint latLonPoint =new LatLonPoint(22.547074,114.107711);
  private GeocodeSearch geocoderSearch;
  private Marker geoMarker;
  private Marker regeoMarker;
  /**
   * Built in onRegeocodeSearched as the formatted address with the suffix "附近" appended.
   */
  private String addressName;
  private ImageView img;
  private TextView title;
  private ScrollView scrollview;
  /**
   * Each click flips this; after a click, true means the scroll view is shown and the map hidden,
   * false the reverse.
   */
  private boolean ismap=false;

@SuppressLint("NewApi")
public AboutYD3Fragment() {
	super();
  }
@SuppressLint("NewApi")
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
}
@SuppressLint("NewApi")
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
	view = inflater.inflate(R.layout.fragment_aboutyd3, null);

	return view;
}
@Override
public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);
	mMapView = (MapView) view.findViewById(R.id.bmapView);
	// The MapView must get onCreate with the saved state before findViews calls getMap on it.
	mMapView.onCreate(savedInstanceState);
	findViews();
	geocoderSearch = new GeocodeSearch(getActivity());
	// The listener is registered before the query starts so the result reaches onGeocodeSearched.
	geocoderSearch.setOnGeocodeSearchListener(this);
	// The app name string is the location name to search and "0755" is passed as the city
	// argument.
	GeocodeQuery query = new GeocodeQuery(getResources().getString(R.string.app_name), "0755");
	geocoderSearch.getFromLocationNameAsyn(query);
    SetListeners();
}
  private void SetListeners(){
     /*切换*/
  	img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The map branch sets the aboutyd_dia1 background and the "医院地图" title; the other
				// branch sets aboutyd_dia2 and "乘车路线".
				if(ismap==true){
					ismap=false;
					img.setBackgroundResource(R.drawable.aboutyd_dia1);
					title.setText("医院地图");
					mMapView.setVisibility(View.VISIBLE);
					scrollview.setVisibility(View.GONE);
				}else{
					ismap=true;
					img.setBackgroundResource(R.drawable.aboutyd_dia2);
					title.setText("乘车路线");
					mMapView.setVisibility(View.GONE);
					scrollview.setVisibility(View.VISIBLE);
				}
			}
		});
		
	
  }
  private void findViews(){
	  // The null check keeps getMap and marker creation from repeating while aMap is already set.
	  if (aMap == null) {
			aMap = mMapView.getMap();
			    // Both markers start with no position; the blue one is placed by the geocode
			    // callback and the red one by the reverse-geocode callback.
			    geoMarker = aMap.addMarker(new MarkerOptions()
						.anchor(0.5f, 0.5f)
						.icon(BitmapDescriptorFactory
								.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
				regeoMarker = aMap.addMarker(new MarkerOptions()
						.anchor(0.5f, 0.5f)
						.icon(BitmapDescriptorFactory
								.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
			
		}
	  title=(TextView) view.findViewById(R.id.aboutyd_fra3_tv);
	  img=(ImageView) view.findViewById(R.id.aboutyd_fra3_img);
	  scrollview=(ScrollView) view.findViewById(R.id.aboutyd_fra3_scro);
  }
     /**
 	 * 方法必须重写
 	 */
 	@Override
 	public void onResume() {
 		super.onResume();
 		mMapView.onResume();
 		MobclickAgent.onPageStart("医院导航页面");
 		
 	}
 	/**
 	 * 方法必须重写
 	 */
 	@Override
 	public void onPause() {
 		super.onPause();
 		mMapView.onPause();
 		MobclickAgent.onPageEnd("医院导航页面"); 
 		
 	}
 	/**
 	 * 方法必须重写
 	 */
 	@Override
 	public void onDestroy() {
 		// The MapView is torn down before the fragment's own onDestroy runs.
 		mMapView.onDestroy();
 		super.onDestroy();
 	
 	}
 	/**
 	 * 方法必须重写
 	 */
 	@Override
 	public void onSaveInstanceState(Bundle outState) {
 		super.onSaveInstanceState(outState);
 		// Map state goes into the same bundle that is later handed to mMapView.onCreate.
 		mMapView.onSaveInstanceState(outState);
 		
 	}
 	@Override
 	public void onGeocodeSearched(GeocodeResult result, int rCode) {
 		// Only rCode 0 is handled; any other code, a null result or an empty address list leaves
 		// the map unchanged.
 		if (rCode == 0) {
 			if (result != null && result.getGeocodeAddressList() != null
 					&& result.getGeocodeAddressList().size() > 0) {
 				// When several matches come back, only the first is used.
 				GeocodeAddress address = result.getGeocodeAddressList().get(0);
 				// The camera animates to zoom level 18 centred on the match, converted to a LatLng
 				// by AMapUtil.
 				aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(address.getLatLonPoint()), 18));
 				geoMarker.setPosition(AMapUtil.convertToLatLng(address.getLatLonPoint()));

 			}
 		}
 	}
 	@Override
 	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
 		if (rCode == 0) {
 			if (result != null && result.getRegeocodeAddress() != null
 					&& result.getRegeocodeAddress().getFormatAddress() != null) {
 				
 				// Runs only if the formatted address is non-null.
 				addressName = result.getRegeocodeAddress().getFormatAddress()
 						+ "附近";
 				aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(latLonPoint), 18));
 				regeoMarker.setPosition(AMapUtil.convertToLatLng(latLonPoint));
 			
 			}
 		}
 		
 	}
 	 public void getAddress(final LatLonPoint latLonPoint) {
 		// Reverse geocode around the given point with radius 200 and coordinate type "autonavi";
 		// the answer comes back in onRegeocodeSearched.
 		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,"autonavi");
 		geocoderSearch.getFromLocationAsyn(query);
 	}
}
