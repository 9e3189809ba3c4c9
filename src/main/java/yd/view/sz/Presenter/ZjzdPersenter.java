package yd.view.sz.Presenter;

public interface ZjzdPersenter {
    /**
     * typeid and uid are both strings; argument order is unchecked.
     */
    void getZjInfo(String typeid, final String uid);
}
