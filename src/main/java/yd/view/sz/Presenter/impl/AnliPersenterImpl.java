/*
 * Bridges an IAnliView and an AnliModelImpl: getAnli shows loading and hands itself to the model
 * as listener, and the model's onSuccess or onError callback updates the view.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.IAnliView;
import yd.view.sz.Presenter.AnliPersenter;
import yd.view.sz.Presenter.lintener.OnAnliLintener;
import yd.view.sz.bean.News;
import yd.view.sz.model.AnliModel;
import yd.view.sz.model.impl.AnliModelImpl;

public class AnliPersenterImpl implements AnliPersenter, OnAnliLintener {

    private IAnliView iView;
    private AnliModel model;

    public AnliPersenterImpl(IAnliView anliView) {
        this.iView = anliView;
        this.model = new AnliModelImpl();
    }

    /**
     * The view enters loading state before the model is asked, so the onSuccess path can end it
     * with hideLoading.
     */
    @Override
    public void getAnli(String typeid, int PageNum) {
        iView.showLoading();
        model.getAnli(this,typeid, PageNum);
    }

    @Override
    public void onSuccess(News anli) {
        iView.setAnli(anli);
        iView.hideLoading();
    }

    @Override
    public void onError() {
        iView.showError();
    }
}
