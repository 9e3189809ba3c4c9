/*
 * Wraps one list of NewsList entries, kept in newlist, behind a getter and setter.
 */
package yd.view.sz.bean;

import java.util.List;

public class News {
	private List<NewsList> newlist;

	public List<NewsList> getNewlist() {
		return newlist;
	}

	public void setNewlist(List<NewsList> newlist) {
		this.newlist = newlist;
	}

}
