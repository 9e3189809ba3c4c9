/*
 * Wraps one list of NewsList entries, kept in xwlist, behind a getter and setter.
 */
package yd.view.sz.bean;

import java.util.List;

public class News_Gz {
	private List<NewsList> xwlist;

	public List<NewsList> getXwlist() {
		return xwlist;
	}

	public void setXwlist(List<NewsList> xwlist) {
		this.xwlist = xwlist;
	}

}
