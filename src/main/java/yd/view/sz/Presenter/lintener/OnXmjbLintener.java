/*
 * Callback a model uses to deliver an Xmjb result or report failure.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.Xmjb;

public interface OnXmjbLintener {
	 void onSuccess(Xmjb xmjb);
	 void onError();
}
