/*
 * Callback a model uses to deliver a TszlBean result or report failure.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.TszlBean;

public interface OnTszlLintener {
	void onSuccess(TszlBean tszlb);
	void onError();
}
