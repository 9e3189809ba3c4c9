/*
 * Presenter that turns a view request into a model call: getYouhui shows loading and passes itself
 * to YouhuiModelImpl as the callback, onSuccess hands the Youhui to the view and then hides
 * loading, and onError calls only showError.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.IYouhuiView;
import yd.view.sz.Presenter.YouhuiPersenter;
import yd.view.sz.Presenter.lintener.OnYouhuiLintener;
import yd.view.sz.bean.Youhui;
import yd.view.sz.model.YouhuiModel;
import yd.view.sz.model.impl.YouhuiModelImpl;

public class YouhuiPersenterImpl implements YouhuiPersenter ,OnYouhuiLintener{
	 private YouhuiModel yhModel;
	 private IYouhuiView yhView;
	@Override
	public void getYouhui(String typeid, String flag, int PageNum) {
		yhView.showLoading();
		yhModel.getYouhui(this, typeid,flag, PageNum);
	}
	public YouhuiPersenterImpl(IYouhuiView YouhuiView){
		this.yhView = YouhuiView;
		this.yhModel = new YouhuiModelImpl();
	}
	@Override
	public void onSuccess(Youhui youhui) {
		yhView.setYouhui(youhui);
		yhView.hideLoading();
	}
	@Override
	public void onError() {
		yhView.showError();
	}

}
