/*
 * Presenter that shows loading, asks ZhuanjiaModelImpl for one page of Zhuanjia data, and through
 * its own OnZhuanjiaLintener methods passes the result to the view and hides loading.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.IZhuanjiaView;
import yd.view.sz.Presenter.ZhuanjiaPersenter;
import yd.view.sz.Presenter.lintener.OnZhuanjiaLintener;
import yd.view.sz.bean.Zhuanjia;
import yd.view.sz.model.ZhuanjiaModel;
import yd.view.sz.model.impl.ZhuanjiaModelImpl;

public class ZhuanjiaPersenterImpl implements ZhuanjiaPersenter,OnZhuanjiaLintener{
	private ZhuanjiaModel Model;
	private IZhuanjiaView iView;
	@Override
	public void getZhuanjia(String keshiid, String uid,int page) {
		iView.showLoading();
		// keshiid, uid and page go to the model exactly as given.
		Model.getZhuanjia(this, keshiid,uid,page);
	}
	/**
	 * The model is created here, so each presenter owns its own ZhuanjiaModelImpl; the view passed
	 * in must be non-null, since getZhuanjia calls it first.
	 */
	public ZhuanjiaPersenterImpl(IZhuanjiaView iView)
	{
		this.iView = iView;
		Model = new ZhuanjiaModelImpl();
	}
	@Override
	public void onSuccess(Zhuanjia zj) {
		iView.setZhuanjia(zj);
		iView.hideLoading();
	}
	@Override
	public void onError() {
		iView.showError();
	}
}
