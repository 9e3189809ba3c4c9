/*
 * Ten strings with plain accessors and no logic. GridPindao_Adapter shows name and GridHot_Adapter
 * shows keyword, so a row used in only one of those grids may leave the other field null.
 */
package yd.view.sz.bean;

/**
 * One project or disease row (type "1" project, "2" disease); flag holds the tag letters, keyword a hot word.
 */
public class XmjbList {
	private String id;
	private String name;
	/**
	 * Compared as text; "1" and "2" are strings, not numbers.
	 */
	private String type;
	private String status;
	private String flag;
	private String jianjie;
	private String banner;
	/**
	 * A string, so any arithmetic on it must parse it first and handle null or text that is not a
	 * number.
	 */
	private String yuyuecount;
	private String shichang;
	private String keyword;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getJianjie() {
		return jianjie;
	}

	public void setJianjie(String jianjie) {
		this.jianjie = jianjie;
	}

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getYuyuecount() {
		return yuyuecount;
	}

	public void setYuyuecount(String yuyuecount) {
		this.yuyuecount = yuyuecount;
	}

	public String getShichang() {
		return shichang;
	}

	public void setShichang(String shichang) {
		this.shichang = shichang;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

}
