/*
 * Two strings with plain accessors. status is text, so the done check compares strings, for
 * example "1".equals(status).
 */
package yd.view.sz.bean;

/**
 * Status and message of a booking or follow reply; status "1" means done.
 */
public class YuyueBean {
	private String status;
	private String msg;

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

}
