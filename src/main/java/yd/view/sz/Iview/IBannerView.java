/*
 * View contract for loading, error and receiving a Banner result through setBanner.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.Banner;

public interface IBannerView {
    void showLoading();
    void hideLoading();
    void showError();
    void setBanner(Banner banner);
}
