/*
 * Callback a model uses to deliver a Wenzhang result or report failure.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.Wenzhang;

public interface OnWzInfoLintener {
	 void onSuccess(Wenzhang bean);
	 void onError();
}
