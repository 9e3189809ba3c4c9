/*
 * Callback with two success methods, onSuccess_yes and onSuccess_no, each carrying a YuyueBean,
 * plus onError.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.YuyueBean;

public interface OnGuanZhuLintener {
	  void onSuccess_yes(YuyueBean yuyue);
	  void onSuccess_no(YuyueBean yuyue);
	  void onError();
}
