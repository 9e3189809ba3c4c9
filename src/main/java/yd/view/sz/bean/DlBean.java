/*
 * Three strings with plain accessors. Nothing here parses or checks them, so status and mid keep
 * whatever text was set and stay null when absent.
 */
package yd.view.sz.bean;

/**
 * Status, message and member id of a sign-in, register or save reply.
 */
public class DlBean {
	private String status;
	private String msg;
	private String mid;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

}
