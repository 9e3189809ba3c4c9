/*
 * View contract for loading, error and receiving a News result through setAnli.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.News;

public interface IAnliView {
    void showLoading();
    void hideLoading();
    void showError();
    void setAnli(News anli);
}
