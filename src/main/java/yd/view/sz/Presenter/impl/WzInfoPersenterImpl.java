/*
 * Connects an IWzInfoView to a WzInfoModelImpl: getWzInfo shows loading and passes wzid and uid in
 * that order, with this object as listener; onSuccess delivers the Wenzhang and then hides
 * loading.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.IWzInfoView;
import yd.view.sz.Presenter.WzInfoPersenter;
import yd.view.sz.Presenter.lintener.OnWzInfoLintener;
import yd.view.sz.bean.Wenzhang;
import yd.view.sz.model.WzInfoModel;
import yd.view.sz.model.impl.WzInfoModelImpl;

public class WzInfoPersenterImpl implements WzInfoPersenter, OnWzInfoLintener {

    private IWzInfoView iView;
    private WzInfoModel model;


    public WzInfoPersenterImpl(IWzInfoView wzInfoView) {
        this.iView = wzInfoView;
        this.model = new WzInfoModelImpl();

    }

    @Override
    public void getWzInfo(String wzid, final String uid) {
        iView.showLoading();
        model.getWzInfo(this, wzid,uid);
    }

    @Override
    public void onSuccess(Wenzhang wz) {
        iView.setWzInfo(wz);
        iView.hideLoading();
    }

    /**
     * Failure reaches the view through showError alone, with no hideLoading call.
     */
    @Override
    public void onError() {
        iView.showError();
    }
}
