/*
 * Callback a model uses to deliver an XmzdBean result or report failure.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.XmzdBean;

public interface OnXmjbInfoLintener {
	 void onSuccess(XmzdBean xmzd);
	 void onError();
}
