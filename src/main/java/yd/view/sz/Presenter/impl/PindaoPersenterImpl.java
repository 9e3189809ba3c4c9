/*
 * Connects an IPindaoView to a PindaoModelImpl: getPindao shows loading and passes this object as
 * callback, and onSuccess hands the Pindao to the view before hiding loading.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.IPindaoView;
import yd.view.sz.Presenter.PindaoPersenter;
import yd.view.sz.Presenter.lintener.OnPindaoLintener;
import yd.view.sz.bean.Pindao;
import yd.view.sz.model.PindaoModel;
import yd.view.sz.model.impl.PindaoModelImpl;

public class PindaoPersenterImpl implements PindaoPersenter, OnPindaoLintener {

    private IPindaoView iView;
    private PindaoModel model;


    public PindaoPersenterImpl(IPindaoView pindaoView) {
        this.iView = pindaoView;
        this.model = new PindaoModelImpl();

    }

    @Override
    public void getPindao(String typeid) {
        iView.showLoading();
        model.getPindao(this,typeid);
    }

    @Override
    public void onSuccess(Pindao pd) {
        iView.setPindao(pd);
        iView.hideLoading();
    }

    /**
     * Reports failure only; hideLoading is not called on this path.
     */
    @Override
    public void onError() {
        iView.showError();
    }
}
