/*
 * Wraps one list of XmjbList entries, kept in jblist, behind a getter and setter.
 */
package yd.view.sz.bean;

import java.util.List;

public class Xmjb_Gz {
	private List<XmjbList> jblist;

	public List<XmjbList> getJblist() {
		return jblist;
	}

	public void setJblist(List<XmjbList> jblist) {
		this.jblist = jblist;
	}

}
