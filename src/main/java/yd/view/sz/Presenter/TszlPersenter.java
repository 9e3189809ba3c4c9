/*
 * Declares a Tszl request that takes only a page number.
 */
package yd.view.sz.Presenter;

public interface TszlPersenter {
    void getTszl(final int PageNum);
}
