/*
 * Declares paired yes and no requests, each taking typeid, uid and id strings.
 */
package yd.view.sz.Presenter;

public interface GuanZhuPersenter {
    void getGuanZhu_yes(String typeid,String uid,String id);
    void getGuanZhu_no(String typeid,String uid,String id);
}
