/*
 * Holds one slide's values as plain strings, each with a getter and a setter and no checks. Any
 * field that is never set stays null, so callers must allow for null, for example before loading
 * piclink or opening address.
 */
package yd.view.sz.bean;

/**
 * One banner slide: picture link, target type and id, title and web address.
 */
public class BannerList {
	private String piclink;
	private String type;
	private String newid;
	private String title;
	private String address;

	public String getPiclink() {
		return piclink;
	}

	public void setPiclink(String piclink) {
		this.piclink = piclink;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNewid() {
		return newid;
	}

	public void setNewid(String newid) {
		this.newid = newid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
