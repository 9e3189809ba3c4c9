/*
 * View contract for loading, error and receiving a Wenzhang through setWzInfo.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.Wenzhang;

public interface IWzInfoView {
    void showLoading();
    void hideLoading();
    void showError();
    void setWzInfo(Wenzhang wz);
}
