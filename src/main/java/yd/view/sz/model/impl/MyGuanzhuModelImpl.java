/*
 * Loads one page of items for a uid, where type is sent with ac=myguangzhu and also decides which
 * bean the reply is parsed into. The raw JSON is logged first. Type "3" gives a Zhuanjia for
 * onSuccess_zj, "4" gives a News_Gz for onSuccess_wz, and any other value gives an Xmjb_Gz for
 * onSuccess_xm. A parse failure or a failed request ends in onError.
 */
package yd.view.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import yd.view.sz.Presenter.lintener.OnMyGuanzhuLintener;
import yd.view.sz.bean.News_Gz;
import yd.view.sz.bean.Xmjb_Gz;
import yd.view.sz.bean.Zhuanjia;
import yd.view.sz.model.MyGuanzhuModel;
import yd.view.sz.tools.GsonUtils;

public class MyGuanzhuModelImpl implements MyGuanzhuModel {
    /**
     * type is read inside the anonymous listener, so it must stay effectively final; reassigning
     * it anywhere in this method would stop the class from compiling.
     */
    @Override
    public void getGuanzhu(final OnMyGuanzhuLintener lintener, String type, String uid, int page) {

        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "myguangzhu");
        req.addUrlParam("uid", uid);
        req.addUrlParam("type", type);
        req.addUrlParam("page", String.valueOf(page));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    KLog.json(s);
                    // equals is called on type itself, so a null type throws NullPointerException
                    // here, which the catch turns into onError. A value such as "2" or "" falls
                    // through to the last branch.
                    if (type.equals("3")) {
                        Zhuanjia zj = GsonUtils.getSingleBean(s, Zhuanjia.class);
                        lintener.onSuccess_zj(zj);
                    } else if (type.equals("4")) {
                        News_Gz ns = GsonUtils.getSingleBean(s, News_Gz.class);
                        lintener.onSuccess_wz(ns);
                    } else {
                        Xmjb_Gz xm = GsonUtils.getSingleBean(s, Xmjb_Gz.class);
                        lintener.onSuccess_xm(xm);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                lintener.onError();
                KLog.e("error");
            }

        }));
    }
}
