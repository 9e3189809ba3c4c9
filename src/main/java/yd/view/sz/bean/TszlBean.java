/*
 * Wraps one list of NewsList entries, kept in tszllist, behind a getter and setter.
 */
package yd.view.sz.bean;

import java.util.List;

public class TszlBean {
	private List<NewsList> tszllist;

	public List<NewsList> getTszllist() {
		return tszllist;
	}

	public void setTszllist(List<NewsList> tszllist) {
		this.tszllist = tszllist;
	}

}
