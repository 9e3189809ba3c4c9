/*
 * View contract taking search results as a SerachBean and hot entries as a Keshi, plus loading and
 * error states.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.Keshi;
import yd.view.sz.bean.SerachBean;

public interface ISearchView {
    void showLoading();
    void hideLoading();
    void showError();
    void setSearch(SerachBean serachBean);

    void setHot(Keshi ks);
}
