/*
 * Declares one request passing eight strings, name and tel first and keshi last.
 */
package yd.view.sz.Presenter;

public interface YuyuePersenter {
    void getYuyue(final String name, final String tel,String zjid,String yydate,String zjname,String shiduan,String mid, final String keshi);
}
