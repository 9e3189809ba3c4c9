/*
 * Loads one page of a list: ac "xmjb" with the department id, a flag and a page number, sent as
 * GET and run asynchronously. The reply is parsed into an Xmjb and handed to the listener's
 * onSuccess, and an HTTP failure calls its onError. The call returns at once.
 */
package yd.view.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import yd.view.sz.Presenter.lintener.OnXmjbLintener;
import yd.view.sz.bean.Xmjb;
import yd.view.sz.model.XmjbModel;
import yd.view.sz.tools.GsonUtils;

public class XmjbModelImpl implements XmjbModel {

    @Override
    public void getXmjb(final OnXmjbLintener lintener, String ksid, String flag, int page) {
        // A fresh client per call, so concurrent page loads do not share one.
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "xmjb");
        // ksid goes out unchanged, null included.
        req.addUrlParam("keshiid", ksid);
        // Callers pass the flag here ("", y, c, t, s, z).
        req.addUrlParam("flag", flag);
        // Turned into text for the query, so page 2 is sent as "2".
        req.addUrlParam("page", String.valueOf(page));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // A parse error, or one thrown by the listener, is printed here and goes no
                // further, so onError means only a failed request.
                try {
                    Xmjb bean = GsonUtils.getSingleBean(s, Xmjb.class);
                    lintener.onSuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // The log line carries no detail of the exception.
                lintener.onError();
                KLog.e("error");
            }

        }));
    }
}
