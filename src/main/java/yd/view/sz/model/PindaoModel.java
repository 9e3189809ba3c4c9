/*
 * Contract for fetching Pindao data for a single ksid, answered through an OnPindaoLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnPindaoLintener;

public interface PindaoModel {
    void getPindao(OnPindaoLintener lintener, String ksid);
}
