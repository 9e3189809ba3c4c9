/*
 * Callback a model uses to deliver a News result or report failure.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.News;

public interface OnAnliLintener {
	  void onSuccess(News anli);
	  void onError();
}
