/*
 * Contract for fetching Xmjb data by ksid, flag and page, answered through an OnXmjbLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnXmjbLintener;

public interface XmjbModel {
    void getXmjb(OnXmjbLintener lintener, String ksid, String flag, int page);
}
