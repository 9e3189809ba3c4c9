package yd.view.sz.Presenter;

public interface XmjbInfoPersenter {
    /**
     * id and uid are both strings; argument order is unchecked.
     */
    void getXmjbInfo(String id, final String uid);
}
