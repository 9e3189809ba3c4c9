/*
 * Declares a paged Youhui request filtered by typeid and a flag string.
 */
package yd.view.sz.Presenter;

public interface YouhuiPersenter {
    void getYouhui(final String typeid, final String flag, final int PageNum);
}
