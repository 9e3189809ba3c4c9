/*
 * Callback delivering a SerachBean through onSuccess, a Keshi through onHotSuccess, or a failure.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.Keshi;
import yd.view.sz.bean.SerachBean;

public interface OnSearchLintener {
	  void onSuccess(SerachBean serachBean);
	  void onHotSuccess(Keshi ks);
	  void onError();
}
