/*
 * View contract for loading, error and receiving an XmzdBean through setXmjbInfo.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.XmzdBean;

public interface IXmjbInfoView {
    void showLoading();
    void hideLoading();
    void showError();
    void setXmjbInfo(XmzdBean xmzdBean);
}
