/*
 * Wraps one list of ZjList entries, kept in zjlist, behind a getter and setter.
 */
package yd.view.sz.bean;

import java.util.List;

public class Zhuanjia {
	private List<ZjList> zjlist;

	public List<ZjList> getZjlist() {
		return zjlist;
	}

	public void setZjlist(List<ZjList> zjlist) {
		this.zjlist = zjlist;
	}


}
