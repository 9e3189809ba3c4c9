/*
 * Declares one paged request taking typeid, uid and a page number.
 */
package yd.view.sz.Presenter;

public interface MyGuanzhuPersenter {
    void getGuanzhu(final String typeid ,String uid,final int PageNum);
}
