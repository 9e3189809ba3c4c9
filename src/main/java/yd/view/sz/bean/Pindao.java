/*
 * Wraps one list of XmjbList entries, kept in xmlist, behind a getter and setter.
 */
package yd.view.sz.bean;

import java.util.List;

public class Pindao {
	private List<XmjbList> xmlist;

	public List<XmjbList> getXmlist() {
		return xmlist;
	}

	public void setXmlist(List<XmjbList> xmlist) {
		this.xmlist = xmlist;
	}

}
