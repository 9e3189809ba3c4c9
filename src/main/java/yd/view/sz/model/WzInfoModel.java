/*
 * Contract for fetching WzInfo data for an id and a uid, answered through an OnWzInfoLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnWzInfoLintener;

public interface WzInfoModel {
    void getWzInfo(OnWzInfoLintener lintener, String id, String uid);
}
