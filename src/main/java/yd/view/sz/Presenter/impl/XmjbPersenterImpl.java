/*
 * Connects an IXmjbView to an XmjbModelImpl: getXmjb shows loading and forwards typeid, flag and
 * page number with this object as listener, and onSuccess or onError reports back to the view.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.IXmjbView;
import yd.view.sz.Presenter.XmjbPersenter;
import yd.view.sz.Presenter.lintener.OnXmjbLintener;
import yd.view.sz.bean.Xmjb;
import yd.view.sz.model.XmjbModel;
import yd.view.sz.model.impl.XmjbModelImpl;

public class XmjbPersenterImpl implements XmjbPersenter, OnXmjbLintener {

    private IXmjbView iView;
    private XmjbModel model;


    public XmjbPersenterImpl(IXmjbView xmjbView) {
        this.iView = xmjbView;
        this.model = new XmjbModelImpl();

    }

    @Override
    public void getXmjb(String typeid, final String flag, final int PageNum) {
        iView.showLoading();
        model.getXmjb(this, typeid, flag, PageNum);
    }

    @Override
    public void onSuccess(Xmjb xmjb) {
        iView.setXmjb(xmjb);
        iView.hideLoading();
    }

    /**
     * Unlike onSuccess, this path leaves hideLoading uncalled.
     */
    @Override
    public void onError() {
        iView.showError();
    }
}
