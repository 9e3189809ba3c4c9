/*
 * View contract for loading, error and receiving a YuyueBean through setYuyue.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.YuyueBean;

public interface IYuyueView {
    void showLoading();
    void hideLoading();
    void showError();
    void setYuyue(YuyueBean yuyue);
}
