/*
 * Connects an IXmjbInfoView to an XmjbInfoModelImpl: getXmjbInfo shows loading and forwards id and
 * uid with this object as listener; onSuccess passes the XmzdBean to setXmjbInfo, then hides
 * loading.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.IXmjbInfoView;
import yd.view.sz.Presenter.XmjbInfoPersenter;
import yd.view.sz.Presenter.lintener.OnXmjbInfoLintener;
import yd.view.sz.bean.XmzdBean;
import yd.view.sz.model.XmjbInfoModel;
import yd.view.sz.model.impl.XmjbInfoModelImpl;

public class XmjbInfoPersenterImpl implements XmjbInfoPersenter, OnXmjbInfoLintener {

    private IXmjbInfoView iView;
    private XmjbInfoModel model;


    public XmjbInfoPersenterImpl(IXmjbInfoView xmjbInfoView) {
        this.iView = xmjbInfoView;
        this.model = new XmjbInfoModelImpl();

    }

    @Override
    public void getXmjbInfo(String id, final String uid) {
        iView.showLoading();
        model.getXmjbInfo(this,id,uid);
    }

    /**
     * The data reaches the view before the loading state ends.
     */
    @Override
    public void onSuccess(XmzdBean xmzdBean) {
        iView.setXmjbInfo(xmzdBean);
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
