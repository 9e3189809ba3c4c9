/*
 * Callback a model uses to deliver a Pindao result or report failure.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.Pindao;

public interface OnPindaoLintener {
	  void onSuccess(Pindao pindao);
	  void onError();
}
