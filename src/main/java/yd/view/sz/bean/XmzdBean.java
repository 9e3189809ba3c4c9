/*
 * Gathers one QitaBean, two strings and six lists, three of them of NewsList, as nine fields, each
 * with a getter and setter. Nothing is initialised, so every getter returns null until its setter
 * runs. Setters keep the caller's reference rather than a copy, so a list changed later by the
 * caller changes here too.
 */
package yd.view.sz.bean;

import java.util.List;

public class XmzdBean {
	private QitaBean qita;
	private String shuxing;//项目属性
	private String xgjiage; //相关价格
	private List<XmjbList> xgxm;//相关项目
	private List<ZjList> zj;//专家
	private List<NewsList> xgwz;
	private List<NewsList> huangjing;
	private List<NewsList> anli;
	private List<YhNewList> youhui;
	/**
	 * The accessors do not follow field order; xgxm comes first.
	 */
	public List<XmjbList> getXgxm() {
		return xgxm;
	}
	public void setXgxm(List<XmjbList> xgxm) {
		this.xgxm = xgxm;
	}
	/**
	 * Returns the nested QitaBean itself, so changes made through its setters also show through
	 * this object.
	 */
	public QitaBean getQita() {
		return qita;
	}
	public void setQita(QitaBean qita) {
		this.qita = qita;
	}
	public String getShuxing() {
		return shuxing;
	}
	public void setShuxing(String shuxing) {
		this.shuxing = shuxing;
	}
	public List<NewsList> getAnli() {
		return anli;
	}
	public void setAnli(List<NewsList> anli) {
		this.anli = anli;
	}
	public List<ZjList> getZj() {
		return zj;
	}
	public void setZj(List<ZjList> zj) {
		this.zj = zj;
	}
	public String getXgjiage() {
		return xgjiage;
	}
	public void setXgjiage(String xgjiage) {
		this.xgjiage = xgjiage;
	}
	public List<NewsList> getHuangjing() {
		return huangjing;
	}
	public void setHuangjing(List<NewsList> huangjing) {
		this.huangjing = huangjing;
	}
	public List<YhNewList> getYouhui() {
		return youhui;
	}
	public void setYouhui(List<YhNewList> youhui) {
		this.youhui = youhui;
	}
	public List<NewsList> getXgwz() {
		return xgwz;
	}
	public void setXgwz(List<NewsList> xgwz) {
		this.xgwz = xgwz;
	}
}
