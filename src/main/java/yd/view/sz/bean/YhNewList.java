/*
 * Four strings with plain accessors and no logic. url is stored as given and not checked here, so
 * whatever opens it must allow for null or blank values.
 */
package yd.view.sz.bean;

/**
 * One offer row: id, name, flag and the url it opens.
 */
public class YhNewList {
	private String id;
	private String name;
	private String flag;
	private String url;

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

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
