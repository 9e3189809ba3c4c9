package yd.view.sz.model;

import yd.view.sz.Presenter.lintener.OnYuyueLintener;

public interface YuyueModel {
    void getYuyue(OnYuyueLintener lintener, String ksid, String uid, String id, String name, String sex, String date, String time, String remark);
}
