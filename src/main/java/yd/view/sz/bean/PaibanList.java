/*
 * Pairs the zjkeshi string with a list of Paiban entries. Both are plain fields, read and replaced
 * through their accessors.
 */
package yd.view.sz.bean;

import java.util.List;

public class PaibanList {
	private String zjkeshi;
	private List<Paiban> paibanlist;

	public String getZjkeshi() {
		return zjkeshi;
	}

	public void setZjkeshi(String zjkeshi) {
		this.zjkeshi = zjkeshi;
	}

	public List<Paiban> getPaibanlist() {
		return paibanlist;
	}

	public void setPaibanlist(List<Paiban> paibanlist) {
		this.paibanlist = paibanlist;
	}

}
