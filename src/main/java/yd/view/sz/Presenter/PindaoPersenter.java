/*
 * Declares a single request for Pindao data, keyed by typeid alone.
 */
package yd.view.sz.Presenter;

public interface PindaoPersenter {
    void getPindao(final String typeid);
}
