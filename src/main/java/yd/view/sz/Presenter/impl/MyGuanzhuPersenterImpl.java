/*
 * Passes a paged request from an IMyGuanzhuView to a MyGuanzhuModelImpl with itself as listener.
 * The model answers through one of three success callbacks, each forwarding its own result type to
 * the matching view setter and hiding loading, or through onError.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.IMyGuanzhuView;
import yd.view.sz.Presenter.MyGuanzhuPersenter;
import yd.view.sz.Presenter.lintener.OnMyGuanzhuLintener;
import yd.view.sz.bean.News_Gz;
import yd.view.sz.bean.Xmjb_Gz;
import yd.view.sz.bean.Zhuanjia;
import yd.view.sz.model.MyGuanzhuModel;
import yd.view.sz.model.impl.MyGuanzhuModelImpl;

public class MyGuanzhuPersenterImpl implements MyGuanzhuPersenter, OnMyGuanzhuLintener {

    private IMyGuanzhuView iView;
    private MyGuanzhuModel model;

    public MyGuanzhuPersenterImpl(IMyGuanzhuView myGuanzhuView) {
        this.iView = myGuanzhuView;
        this.model = new MyGuanzhuModelImpl();

    }

    @Override
    public void getGuanzhu(String typeid, String uid, final int PageNum) {
        iView.showLoading();
        model.getGuanzhu(this,typeid,uid, PageNum);
    }

    /**
     * Each of these three callbacks ends the loading state started by getGuanzhu, so a single call
     * to any one of them is enough to clear it.
     */
    @Override
    public void onSuccess_zj(Zhuanjia zhuanjia) {
        iView.setzj(zhuanjia);
        iView.hideLoading();
    }

    @Override
    public void onSuccess_wz(News_Gz news) {
        iView.setwz(news);
        iView.hideLoading();
    }

    @Override
    public void onSuccess_xm(Xmjb_Gz xmjb) {
        iView.setxm(xmjb);
        iView.hideLoading();
    }

    @Override
    public void onError() {
        iView.showError();
    }

}
