/*
 * Wraps a single list of BannerList entries behind a getter and setter.
 */
package yd.view.sz.bean;

import java.util.List;

public class Banner {
	private List<BannerList> newlist;

	public List<BannerList> getNewlist() {
		return newlist;
	}

	public void setNewlist(List<BannerList> newlist) {
		this.newlist = newlist;
	}

}
