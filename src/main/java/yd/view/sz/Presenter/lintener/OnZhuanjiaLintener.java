/*
 * Callback a model uses to deliver a Zhuanjia result or report failure.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.Zhuanjia;

public interface OnZhuanjiaLintener {
	void onSuccess(Zhuanjia zjbean);
	  void onError();
}
