/*
 * Wraps one list of NewsList entries, kept in zzyylist, behind a getter and setter.
 */
package yd.view.sz.bean;

import java.util.List;

public class ZzyyBean {
	private List<NewsList> zzyylist;

	public List<NewsList> getZzyylist() {
		return zzyylist;
	}

	public void setZzyylist(List<NewsList> zzyylist) {
		this.zzyylist = zzyylist;
	}
}
