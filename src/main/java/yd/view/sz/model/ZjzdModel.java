/*
 * Contract for fetching Zjzd data through getZjInfo, keyed by zjid and uid and answered through an
 * OnZjzdLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnZjzdLintener;

public interface ZjzdModel {
    void getZjInfo(OnZjzdLintener lintener, String zjid, String uid);
}
