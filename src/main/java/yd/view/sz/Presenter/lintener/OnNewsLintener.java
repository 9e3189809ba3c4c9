/*
 * Callback with onSuccess and onSuccess_img, both delivering News, plus onError for failure.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.News;

public interface OnNewsLintener {
	  void onSuccess(News news);
	  void onSuccess_img(News news);
	  void onError();
}
