package yd.view.sz.Presenter;

public interface ZhuanjiaPersenter {
    /**
     * typeid and flag are both strings, so their order matters.
     */
    void getZhuanjia(final String typeid, final String flag, final int PageNum);
}
