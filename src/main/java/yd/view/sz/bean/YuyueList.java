/*
 * Six strings with plain accessors. The two dates stay in their text form and are never parsed
 * here, so sorting or comparing them means parsing them elsewhere. mobile is a string, which keeps
 * any leading zeros.
 */
package yd.view.sz.bean;

/**
 * One booking row: department, patient name and phone, expert and the two dates.
 */
public class YuyueList {
	private String keshi;
	private String username;
	private String mobile;
	private String yy_zj;
	private String reg_date;
	private String yy_date;

	public String getKeshi() {
		return keshi;
	}

	public void setKeshi(String keshi) {
		this.keshi = keshi;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getYy_zj() {
		return yy_zj;
	}

	public void setYy_zj(String yy_zj) {
		this.yy_zj = yy_zj;
	}

	public String getReg_date() {
		return reg_date;
	}

	public void setReg_date(String reg_date) {
		this.reg_date = reg_date;
	}

	public String getYy_date() {
		return yy_date;
	}

	public void setYy_date(String yy_date) {
		this.yy_date = yy_date;
	}

}
