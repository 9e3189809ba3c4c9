/*
 * Routes yes and no requests from an IGuanZhuView to a GuanZhuModelImpl, registering itself as the
 * listener. Each request shows loading; the matching onSuccess_yes or onSuccess_no delivers the
 * YuyueBean to the view's corresponding setter and hides loading, while both requests share one
 * onError.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.IGuanZhuView;
import yd.view.sz.Presenter.GuanZhuPersenter;
import yd.view.sz.Presenter.lintener.OnGuanZhuLintener;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.model.GuanZhuModel;
import yd.view.sz.model.impl.GuanZhuModelImpl;

public class GuanZhuPersenterImpl implements GuanZhuPersenter, OnGuanZhuLintener {

    private IGuanZhuView iView;
    private GuanZhuModel model;


    public GuanZhuPersenterImpl(IGuanZhuView guanZhuView) {
        this.iView = guanZhuView;
        this.model = new GuanZhuModelImpl();

    }

    @Override
    public void getGuanZhu_yes(String typeid, String uid, String id) {
        iView.showLoading();
        model.getGuanZhu_yes(this, typeid, uid, id);
    }

    /**
     * Same flow as the yes request; only the model method and the success callback that answers it
     * differ.
     */
    @Override
    public void getGuanZhu_no(String typeid, String uid, String id) {
        iView.showLoading();
        model.getGuanZhu_no(this, typeid, uid, id);
    }

    @Override
    public void onSuccess_yes(YuyueBean yy) {
        iView.setGuanZhu_yes(yy);
        iView.hideLoading();
    }

    @Override
    public void onSuccess_no(YuyueBean yy) {
        iView.setGuanZhu_no(yy);
        iView.hideLoading();
    }

    @Override
    public void onError() {
        iView.showError();
    }
}
