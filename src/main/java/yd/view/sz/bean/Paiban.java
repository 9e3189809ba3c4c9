/*
 * Holds one day's strings with plain accessors, and ZjList keeps a list of them as paiban. The
 * shift fields are strings, so a test for no shift compares against "0" as text, not as a number.
 */
package yd.view.sz.bean;

/**
 * One schedule day: date, weekday and the bai, zhong and wan shift values ("0" means no shift).
 */
public class Paiban {
	private String datetime;
	private String wekday;
	private String bai;
	private String zhong;
	private String wan;

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getWekday() {
		return wekday;
	}

	public void setWekday(String wekday) {
		this.wekday = wekday;
	}

	public String getBai() {
		return bai;
	}

	public void setBai(String bai) {
		this.bai = bai;
	}

	public String getZhong() {
		return zhong;
	}

	public void setZhong(String zhong) {
		this.zhong = zhong;
	}

	public String getWan() {
		return wan;
	}

	public void setWan(String wan) {
		this.wan = wan;
	}

}
