/*
 * Bundles four result lists, each of a different element type (XmjbList, ZjList, YhNewList and
 * NewsList), and gives each its own getter and setter. A list that was never set reads back as
 * null rather than empty, so callers must check before iterating.
 */
package yd.view.sz.bean;

import java.util.List;

public class SerachBean {
	private List<XmjbList> jblist;
	private List<ZjList> zjlist;
	private List<YhNewList> yhlist;
	private List<NewsList> newlist;

	public List<XmjbList> getJblist() {
		return jblist;
	}

	public void setJblist(List<XmjbList> jblist) {
		this.jblist = jblist;
	}

	public List<ZjList> getZjlist() {
		return zjlist;
	}

	public void setZjlist(List<ZjList> zjlist) {
		this.zjlist = zjlist;
	}

	public List<YhNewList> getYhlist() {
		return yhlist;
	}

	public void setYhlist(List<YhNewList> yhlist) {
		this.yhlist = yhlist;
	}

	public List<NewsList> getNewlist() {
		return newlist;
	}

	public void setNewlist(List<NewsList> newlist) {
		this.newlist = newlist;
	}

}
