package yd.view.sz.Presenter;

public interface ZhuanjiaPersenter {
    /**
     * typeid and uid are both strings, so their order matters.
     */
    void getZhuanjia(final String typeid, final String uid, final int PageNum);
}
