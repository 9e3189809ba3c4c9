/*
 * Wraps one list of XmjbList entries, kept in newlist, behind a getter and setter.
 */
package yd.view.sz.bean;

import java.util.List;

public class Xmjb {
	private List<XmjbList> newlist;

	public List<XmjbList> getNewlist() {
		return newlist;
	}

	public void setNewlist(List<XmjbList> newlist) {
		this.newlist = newlist;
	}

}
