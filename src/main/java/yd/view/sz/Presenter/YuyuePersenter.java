package yd.view.sz.Presenter;

public interface YuyuePersenter {
    /**
     * All eight arguments are strings, so callers must keep this exact order.
     */
    void getYuyue(final String typeid, final String flag,String name,String phone,String time,String address,String content, final String id);
}
