/*
 * Wraps one list of YhNewList entries, kept in newlist, behind a getter and setter.
 */
package yd.view.sz.bean;

import java.util.List;

public class Youhui {
	private List<YhNewList> newlist;

	public List<YhNewList> getNewlist() {
		return newlist;
	}

	public void setNewlist(List<YhNewList> newlist) {
		this.newlist = newlist;
	}

}
