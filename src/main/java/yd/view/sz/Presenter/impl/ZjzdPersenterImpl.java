/*
 * Presenter for one item's details: getZjInfo shows loading and calls ZjzdModelImpl with itself as
 * the callback; onSuccess gives the ZjzdBean to the view and hides loading, while onError calls
 * showError.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.IZjzdView;
import yd.view.sz.Presenter.ZjzdPersenter;
import yd.view.sz.Presenter.lintener.OnZjzdLintener;
import yd.view.sz.bean.ZjzdBean;
import yd.view.sz.model.ZjzdModel;
import yd.view.sz.model.impl.ZjzdModelImpl;

public class ZjzdPersenterImpl implements ZjzdPersenter,OnZjzdLintener{
	private ZjzdModel model;
	private IZjzdView iView;
	@Override
	public void getZjInfo(String zjid, String uid) {
		iView.showLoading();
		model.getZjInfo(this, zjid, uid);
	}
	public ZjzdPersenterImpl(IZjzdView zjzdView)
	{
		iView = zjzdView;
		// Built in the constructor, so the model exists before any getZjInfo call.
		model = new ZjzdModelImpl();
	}
	@Override
	public void onSuccess(ZjzdBean zjzdBean) {
		iView.setZjInfo(zjzdBean);
		iView.hideLoading();
	}
	@Override
	public void onError() {
		iView.showError();
	}
}
