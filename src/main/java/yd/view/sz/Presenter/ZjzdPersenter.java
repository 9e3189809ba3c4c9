package yd.view.sz.Presenter;

public interface ZjzdPersenter {
    /**
     * zjid and uid are both strings; argument order is unchecked.
     */
    void getZjInfo(String zjid, final String uid);
}
