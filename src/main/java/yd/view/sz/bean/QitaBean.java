/*
 * Carries twenty String values about one item, each with a plain getter and setter and no other
 * logic. Setters store whatever they receive, null included, without trimming or checking, and
 * getters hand the value back unchanged. No constructor sets anything, so every getter returns
 * null until its setter has run. XmzdBean holds one of these in its qita field, and JbzdBean
 * declares one the same way.
 */
package yd.view.sz.bean;

public class QitaBean {
	/**
	 * Kept as plain text, and nothing here checks that it is a well-formed address.
	 */
	private String url;
	private String keshiid;
	private String type;
	private String status;
	private String name;
	private String banner;
	private String guanzhu;
	/**
	 * Held as text like every other field, so code that does arithmetic with it must parse it
	 * itself and handle a null or non-numeric value.
	 */
	private String yuyuecount;
	private String jiage;
	private String zhiliaoshichang;// 治疗时常
	private String renqun;
	private String zhengzhuang;
	private String bingyin;
	private String jiancha;
	private String zhouqi;
	private String liucheng;
	private String jishu;
	private String youshi;// 项目优势
	private String huli;// 术后护理
	private String jianjie;// 项目简介

	/**
	 * The accessors begin with status and then follow field order from url onward, so look them up
	 * by name rather than by position.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Replaces the value outright: passing null clears it, and getUrl then returns null.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	public String getKeshiid() {
		return keshiid;
	}

	public void setKeshiid(String keshiid) {
		this.keshiid = keshiid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getGuanzhu() {
		return guanzhu;
	}

	public void setGuanzhu(String guanzhu) {
		this.guanzhu = guanzhu;
	}

	public String getYuyuecount() {
		return yuyuecount;
	}

	public void setYuyuecount(String yuyuecount) {
		this.yuyuecount = yuyuecount;
	}

	public String getJiage() {
		return jiage;
	}

	public void setJiage(String jiage) {
		this.jiage = jiage;
	}

	public String getZhiliaoshichang() {
		return zhiliaoshichang;
	}

	public void setZhiliaoshichang(String zhiliaoshichang) {
		this.zhiliaoshichang = zhiliaoshichang;
	}

	public String getRenqun() {
		return renqun;
	}

	public void setRenqun(String renqun) {
		this.renqun = renqun;
	}

	public String getZhengzhuang() {
		return zhengzhuang;
	}

	public void setZhengzhuang(String zhengzhuang) {
		this.zhengzhuang = zhengzhuang;
	}

	public String getBingyin() {
		return bingyin;
	}

	public void setBingyin(String bingyin) {
		this.bingyin = bingyin;
	}

	public String getJiancha() {
		return jiancha;
	}

	public void setJiancha(String jiancha) {
		this.jiancha = jiancha;
	}

	public String getZhouqi() {
		return zhouqi;
	}

	public void setZhouqi(String zhouqi) {
		this.zhouqi = zhouqi;
	}

	public String getLiucheng() {
		return liucheng;
	}

	public void setLiucheng(String liucheng) {
		this.liucheng = liucheng;
	}

	public String getJishu() {
		return jishu;
	}

	public void setJishu(String jishu) {
		this.jishu = jishu;
	}

	public String getYoushi() {
		return youshi;
	}

	public void setYoushi(String youshi) {
		this.youshi = youshi;
	}

	public String getHuli() {
		return huli;
	}

	public void setHuli(String huli) {
		this.huli = huli;
	}

	public String getJianjie() {
		return jianjie;
	}

	public void setJianjie(String jianjie) {
		this.jianjie = jianjie;
	}

}
