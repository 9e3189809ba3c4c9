/*
 * View contract for loading, error and receiving a TszlBean through setTszl.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.TszlBean;

public interface ITszlView {
    void showLoading();
    void hideLoading();
    void showError();
    void setTszl(TszlBean tszlBean);
}
