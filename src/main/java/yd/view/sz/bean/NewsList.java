/*
 * A plain string holder with no logic. Wenzhang keeps a list of these as xgwz, so parsing an
 * article with Gson fills them too, matching JSON keys to these field names.
 */
package yd.view.sz.bean;

/**
 * One article row: id, title, summary, picture and follow status, all strings.
 */
public class NewsList {
	private String id;
	private String title;
	private String description;
	private String litpic;
	private String status;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLitpic() {
		return litpic;
	}

	public void setLitpic(String litpic) {
		this.litpic = litpic;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
