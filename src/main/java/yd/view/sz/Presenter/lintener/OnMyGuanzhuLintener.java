/*
 * Callback with a separate success method for each of Zhuanjia, News_Gz and Xmjb_Gz results, plus
 * one shared onError.
 */
package yd.view.sz.Presenter.lintener;

import yd.view.sz.bean.News_Gz;
import yd.view.sz.bean.Xmjb_Gz;
import yd.view.sz.bean.Zhuanjia;

public interface OnMyGuanzhuLintener {
	 void onSuccess_zj(Zhuanjia zhuanjia);
	  void onSuccess_wz(News_Gz newsGz);
	  void onSuccess_xm(Xmjb_Gz xmjbGz);
	  void onError();
}
