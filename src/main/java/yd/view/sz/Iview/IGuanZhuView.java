/*
 * View contract with separate callbacks for the yes and no responses, each delivering a YuyueBean.
 */
package yd.view.sz.Iview;

import yd.view.sz.bean.YuyueBean;

public interface IGuanZhuView {
    void showLoading();
    void hideLoading();
    void showError();
    void setGuanZhu_yes(YuyueBean yy);
    void setGuanZhu_no(YuyueBean yy);
}
