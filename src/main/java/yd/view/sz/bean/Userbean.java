/*
 * Profile strings with plain accessors and no logic. Each field is null until it is set, so code
 * that shows them, such as nickname or litpic, must allow for null. sex and tel are kept as text
 * and are never parsed here.
 */
package yd.view.sz.bean;

/**
 * The member's profile strings as getuserinfo returns them.
 */
public class Userbean {
	private String nickname;
	private String tel;
	private String email;
	private String truename;
	private String sex;
	private String addr;
	private String litpic;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTruename() {
		return truename;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getLitpic() {
		return litpic;
	}

	public void setLitpic(String litpic) {
		this.litpic = litpic;
	}

}
