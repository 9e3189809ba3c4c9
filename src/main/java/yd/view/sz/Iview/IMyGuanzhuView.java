/*
 * View contract whose results arrive through three setters, for Zhuanjia, News_Gz and Xmjb_Gz
 * data, plus loading and error states.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.News_Gz;
import yd.view.sz.bean.Xmjb_Gz;
import yd.view.sz.bean.Zhuanjia;

public interface IMyGuanzhuView {
    void showLoading();
    void hideLoading();
    void showError();
    void setzj(Zhuanjia zhuanjia);
    void setwz(News_Gz news);
    void setxm(Xmjb_Gz xmjb);
}
