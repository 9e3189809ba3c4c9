/*
 * Presenter for a booking request: getYuyue shows loading and forwards all eight strings, in the
 * same order, to YuyueModelImpl with itself as the OnYuyueLintener callback.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.IYuyueView;
import yd.view.sz.Presenter.YuyuePersenter;
import yd.view.sz.Presenter.lintener.OnYuyueLintener;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.model.YuyueModel;
import yd.view.sz.model.impl.YuyueModelImpl;

public class YuyuePersenterImpl implements YuyuePersenter,OnYuyueLintener{
	private YuyueModel model;
	private IYuyueView iView;
	@Override
	public void getYuyue(String name, String tel, String zjid,
			String yydate, String zjname, String shiduan, String mid,String keshi) {
		iView.showLoading();
		model.getYuyue(this, name, tel, zjid, yydate, zjname, shiduan, mid,keshi);
	}
	public YuyuePersenterImpl(IYuyueView yuyueView)
	{
		iView = yuyueView;
		model = new YuyueModelImpl();
	}
	@Override
	public void onSuccess(YuyueBean yy) {
		// The view receives the result before loading is hidden; onError calls only showError.
		iView.setYuyue(yy);
		iView.hideLoading();
	}
	@Override
	public void onError() {
		iView.showError();
	}

}
