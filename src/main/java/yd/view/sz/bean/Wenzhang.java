/*
 * AboutYD2Fragment fills this with GsonUtils.getSingleBean, then reads title and trims body. If
 * body is missing, that path throws and just dismisses the dialog. Gson matches the JSON keys to
 * these field names, and xgwz is parsed as a nested array of NewsList.
 */
package yd.view.sz.bean;

import java.util.List;

/**
 * One article: body and department, follow status, share url, previous and next ids and related articles.
 */
public class Wenzhang {
	private String id;
	private String title;
	private String body;
	private String keshiid;
	private String status;
	private String realurl;
	private String pre;
	private String net;
	/**
	 * Stays null when the reply has no xgwz key, so check it before iterating.
	 */
	private List<NewsList> xgwz;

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

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getKeshiid() {
		return keshiid;
	}

	public void setKeshiid(String keshiid) {
		this.keshiid = keshiid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRealurl() {
		return realurl;
	}

	public void setRealurl(String realurl) {
		this.realurl = realurl;
	}

	public String getPre() {
		return pre;
	}

	public void setPre(String pre) {
		this.pre = pre;
	}

	public String getNet() {
		return net;
	}

	public void setNet(String net) {
		this.net = net;
	}

	public List<NewsList> getXgwz() {
		return xgwz;
	}

	public void setXgwz(List<NewsList> xgwz) {
		this.xgwz = xgwz;
	}

}
