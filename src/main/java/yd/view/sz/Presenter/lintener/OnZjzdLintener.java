/*
 * Callback a model uses to deliver a ZjzdBean result or report failure.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.ZjzdBean;

public interface OnZjzdLintener {
	 void onSuccess(ZjzdBean zjzdBean);
	  void onError();
}
