/*
 * One expert's strings with plain accessors and no logic, plus paiban, a list of Paiban days. The
 * list is null until it is set, so code that walks the schedule must check for null before
 * iterating. All the other fields are text too and are never parsed here.
 */
package yd.view.sz.bean;

import java.util.List;

/**
 * One expert: profile strings, follow status and the paiban schedule list.
 */
public class ZjList {
	private String id;
	private String title;
	private String litpic;
	private String zhicheng;
	private String description;
	private String status;
	private String typename;
	private String shanchang;
	private String goodpost;
	private String jianjie;
	/**
	 * getPaiban returns this list by reference, so changes made through it also change this bean.
	 */
	private List<Paiban> paiban;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLitpic() {
		return litpic;
	}

	public void setLitpic(String litpic) {
		this.litpic = litpic;
	}

	public String getZhicheng() {
		return zhicheng;
	}

	public void setZhicheng(String zhicheng) {
		this.zhicheng = zhicheng;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public String getShanchang() {
		return shanchang;
	}

	public void setShanchang(String shanchang) {
		this.shanchang = shanchang;
	}

	public String getGoodpost() {
		return goodpost;
	}

	public void setGoodpost(String goodpost) {
		this.goodpost = goodpost;
	}

	public String getJianjie() {
		return jianjie;
	}

	public void setJianjie(String jianjie) {
		this.jianjie = jianjie;
	}

	public List<Paiban> getPaiban() {
		return paiban;
	}

	public void setPaiban(List<Paiban> paiban) {
		this.paiban = paiban;
	}

}
