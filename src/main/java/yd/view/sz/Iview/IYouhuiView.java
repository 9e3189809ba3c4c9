/*
 * View contract for loading, error and receiving a Youhui result through setYouhui.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.Youhui;

public interface IYouhuiView {
    void showLoading();
    void hideLoading();
    void showError();
    void setYouhui(Youhui youhui);
}
