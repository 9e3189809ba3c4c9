/*
 * View contract for loading, error and receiving an Xmjb result through setXmjb.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.Xmjb;

public interface IXmjbView {
    void showLoading();
    void hideLoading();
    void showError();
    void setXmjb(Xmjb xmjb);
}
