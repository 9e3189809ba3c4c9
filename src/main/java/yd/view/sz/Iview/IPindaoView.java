/*
 * View contract for loading, error and receiving a Pindao result through setPindao.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.Pindao;

public interface IPindaoView {
    void showLoading();
    void hideLoading();
    void showError();
    void setPindao(Pindao pd);
}
