package yd.view.sz.Presenter;

public interface WzInfoPersenter {
    /**
     * typeid and uid are both strings; argument order is unchecked.
     */
    void getWzInfo(String typeid, final String uid);
}
