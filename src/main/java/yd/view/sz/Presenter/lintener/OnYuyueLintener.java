/*
 * Callback a model uses to deliver a YuyueBean result or report failure.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.YuyueBean;

public interface OnYuyueLintener {
	void onSuccess(YuyueBean yy);
	  void onError();
}
