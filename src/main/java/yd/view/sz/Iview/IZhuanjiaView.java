/*
 * View contract for loading, error and receiving a Zhuanjia result through setZhuanjia.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.Zhuanjia;

public interface IZhuanjiaView {
    void showLoading();
    void hideLoading();
    void showError();
    void setZhuanjia(Zhuanjia zhuanjia);
}
