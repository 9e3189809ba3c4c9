/*
 * Contract for two requests that take the same type, uid and id, getGuanZhu_yes and getGuanZhu_no,
 * both answered through one OnGuanZhuLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnGuanZhuLintener;

public interface GuanZhuModel {
    void getGuanZhu_yes(OnGuanZhuLintener lintener, String type, String uid, String id);

    void getGuanZhu_no(OnGuanZhuLintener lintener, String type, String uid, String id);
}
