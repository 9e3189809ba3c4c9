/*
 * Declares a paged Xmjb request filtered by typeid and a flag string.
 */
package yd.view.sz.Presenter;

public interface XmjbPersenter {
    void getXmjb(final String typeid, final String flag, final int PageNum);
}
