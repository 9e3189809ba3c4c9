/*
 * Callback a model uses to deliver a Banner result or report failure.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.Banner;

public interface OnBannerLintener {
	  void onSuccess(Banner ban);
	  void onError();
}
