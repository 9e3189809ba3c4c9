/*
 * Groups one QitaBean, two strings and four lists of NewsList, ZjList and YhNewList items.
 */
package yd.view.sz.bean;

import java.util.List;

public class JbzdBean {
	private QitaBean qita;
	private List<NewsList> xgwz;
	private List<NewsList> huangjing;
	private String shuxing;
	private String xgjiage; // 相关价格
	private List<ZjList> zj;//专家
	private List<YhNewList> youhui;

}
