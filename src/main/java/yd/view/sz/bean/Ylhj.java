/*
 * Wraps one list of NewsList entries, kept in ylhjlist, behind a getter and setter.
 */
package yd.view.sz.bean;

import java.util.List;

public class Ylhj {
	private List<NewsList> ylhjlist;

	public List<NewsList> getYlhjlist() {
		return ylhjlist;
	}

	public void setYlhjlist(List<NewsList> ylhjlist) {
		this.ylhjlist = ylhjlist;
	}

}
