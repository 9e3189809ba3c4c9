package yd.view.sz.Presenter;

public interface WzInfoPersenter {
    /**
     * wzid and uid are both strings; argument order is unchecked.
     */
    void getWzInfo(String wzid, final String uid);
}
