/*
 * Wraps one list of YuyueList entries, kept in ylist, behind a getter and setter.
 */
package yd.view.sz.bean;

import java.util.List;

public class Yuyue {
	private List<YuyueList> ylist;

	public List<YuyueList> getYlist() {
		return ylist;
	}

	public void setYlist(List<YuyueList> ylist) {
		this.ylist = ylist;
	}

}
