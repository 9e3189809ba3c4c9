/*
 * Holds one ZjList entry in zj and a separate list of ZjList entries in qt.
 */
package yd.view.sz.bean;

import java.util.List;

public class ZjzdBean {
	private ZjList zj;
	private List<ZjList> qt;

	public ZjList getZj() {
		return zj;
	}

	public void setZj(ZjList zj) {
		this.zj = zj;
	}

	public List<ZjList> getQt() {
		return qt;
	}

	public void setQt(List<ZjList> qt) {
		this.qt = qt;
	}

}
