/*
 * Callback a model uses to deliver a Youhui result or report failure.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.Youhui;

public interface OnYouhuiLintener {

	 void onSuccess(Youhui youhui);
	  void onError();

}
