/*
 * View contract for loading, error and receiving a ZjzdBean through setZjInfo.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.ZjzdBean;

public interface IZjzdView {
    void showLoading();
    void hideLoading();
    void showError();
    void setZjInfo(ZjzdBean zjzdBean);
}
