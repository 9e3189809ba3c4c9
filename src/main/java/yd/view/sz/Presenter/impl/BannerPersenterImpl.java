/*
 * Connects an IBannerView to a BannerModelImpl created per presenter: getBanner marks the view
 * loading and passes this object as the callback, and onSuccess or onError reports back to the
 * view.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.IBannerView;
import yd.view.sz.Presenter.BannerPersenter;
import yd.view.sz.Presenter.lintener.OnBannerLintener;
import yd.view.sz.bean.Banner;
import yd.view.sz.model.BannerModel;
import yd.view.sz.model.impl.BannerModelImpl;

public class BannerPersenterImpl implements BannerPersenter, OnBannerLintener {

    private IBannerView iView;
    private BannerModel model;


    public BannerPersenterImpl(IBannerView bannerView) {
        this.iView = bannerView;
        this.model = new BannerModelImpl();

    }

    @Override
    public void getBanner(final String typeid, final int PageNum) {
        iView.showLoading();
        model.getBanner(this, typeid, PageNum);
    }

    @Override
    public void onSuccess(Banner banner) {
        iView.setBanner(banner);
        iView.hideLoading();
    }

    /**
     * Only showError is called here; unlike onSuccess, this path does not call hideLoading.
     */
    @Override
    public void onError() {
        iView.showError();
    }
}
