/*
 * Contract for sending one Yuyue request built from eight string fields, from name through keshi,
 * answered through an OnYuyueLintener.
 */
package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnYuyueLintener;

public interface YuyueModel {
    void getYuyue(OnYuyueLintener lintener, String name, String tel, String zjid, String yydate, String zjname, String shiduan, String mid, String keshi);
}
