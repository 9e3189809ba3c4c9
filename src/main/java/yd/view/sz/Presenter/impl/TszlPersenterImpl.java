/*
 * Connects an ITszlView to a TszlModelImpl: getTszl shows loading and gives the model this object
 * as listener along with the page number, and onSuccess or onError reports back.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.ITszlView;
import yd.view.sz.Presenter.TszlPersenter;
import yd.view.sz.Presenter.lintener.OnTszlLintener;
import yd.view.sz.bean.TszlBean;
import yd.view.sz.model.TszlModel;
import yd.view.sz.model.impl.TszlModelImpl;

public class TszlPersenterImpl implements TszlPersenter, OnTszlLintener {

    private ITszlView iView;
    private TszlModel model;


    public TszlPersenterImpl(ITszlView tszlView) {
        this.iView = tszlView;
        this.model = new TszlModelImpl();
    }

    @Override
    public void getTszl(final int PageNum) {
        iView.showLoading();
        model.getTszl(this, PageNum);
    }

    @Override
    public void onSuccess(TszlBean tszlBean) {
        iView.setTszl(tszlBean);
        iView.hideLoading();
    }

    /**
     * Only showError runs; the loading state set in getTszl is not cleared here.
     */
    @Override
    public void onError() {
        iView.showError();
    }
}
