package yd.view.sz.Presenter;

public interface XmjbInfoPersenter {
    /**
     * typeid and uid are both strings; argument order is unchecked.
     */
    void getXmjbInfo(String typeid, final String uid);
}
