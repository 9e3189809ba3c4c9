/*
 * An entity for LiteOrm. Its annotated id is assigned by the database under AUTO_INCREMENT, so a
 * new bean's id is the long default of 0 until it is saved.
 */
package yd.view.sz.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import yd.view.sz.view.SlideView;

/**
 * One saved push message, stored with LiteOrm under an auto-increment id. slideView is the row
 * that MyXiaoxi shows it in.
 */
public class PushBean {
	@PrimaryKey(AssignType.AUTO_INCREMENT)
	private long id;
	private String title;
	private String url;
	private String content;
	/**
	 * This field is public and has no getter or setter, unlike the others.
	 */
	public SlideView slideView;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
