/*
 * Contract for fetching XmjbInfo data for an id and a uid, answered through an OnXmjbInfoLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnXmjbInfoLintener;

public interface XmjbInfoModel {
    void getXmjbInfo(OnXmjbInfoLintener lintener, String id, String uid);
}
