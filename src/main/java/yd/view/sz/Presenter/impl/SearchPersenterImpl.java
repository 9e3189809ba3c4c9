/*
 * Runs keyword searches and hot-entry lookups for an ISearchView through one SearchModelImpl. Only
 * the search shows and hides loading; the hot lookup delivers its Keshi result through
 * onHotSuccess without touching the loading state. Both requests share onError.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.ISearchView;
import yd.view.sz.Presenter.SearchPersenter;
import yd.view.sz.Presenter.lintener.OnSearchLintener;
import yd.view.sz.bean.Keshi;
import yd.view.sz.bean.SerachBean;
import yd.view.sz.model.SearchModel;
import yd.view.sz.model.impl.SearchModelImpl;

public class SearchPersenterImpl implements SearchPersenter, OnSearchLintener {

    private ISearchView iView;
    private SearchModel model;

    public SearchPersenterImpl(ISearchView searchView) {
        this.iView = searchView;
        this.model = new SearchModelImpl();

    }

    @Override
    public void getSearch(String Keyword) {
        iView.showLoading();
        model.getSearch(this,Keyword);
    }

    /**
     * No showLoading here, matching onHotSuccess, which never calls hideLoading.
     */
    @Override
    public void getHot() {
        model.getHot(this);
    }

    @Override
    public void onSuccess(SerachBean serachBean) {
        iView.setSearch(serachBean);
        iView.hideLoading();
    }

    @Override
    public void onHotSuccess(Keshi ks) {
        iView.setHot(ks);
    }

    @Override
    public void onError() {
        iView.showError();
    }
}
