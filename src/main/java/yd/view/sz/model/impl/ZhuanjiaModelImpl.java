/*
 * Loads one page of the expert list for a department: ac "zhuanjia" with the department id, the
 * user id and a page number. The asynchronous GET reply is parsed into Zhuanjia for the listener's
 * onSuccess, and a failed request calls its onError.
 */
package yd.view.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import yd.view.sz.Presenter.lintener.OnZhuanjiaLintener;
import yd.view.sz.bean.Zhuanjia;
import yd.view.sz.model.ZhuanjiaModel;
import yd.view.sz.tools.GsonUtils;

public class ZhuanjiaModelImpl implements ZhuanjiaModel {

    @Override
    public void getZhuanjia(final OnZhuanjiaLintener lintener, String ksid, String uid, int page) {
        // A client made per call and not kept.
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "zhuanjia");
        req.addUrlParam("keshiid", ksid);
        // The uid parameter is sent as "mid".
        req.addUrlParam("mid", uid);
        // A page number of 1 goes out as "1".
        req.addUrlParam("page", String.valueOf(page));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // Malformed JSON, or an error thrown by the listener, is printed here and ends
                // there, without onError.
                try {
                    Zhuanjia bean = GsonUtils.getSingleBean(s, Zhuanjia.class);
                    lintener.onSuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Only a failed request leads here.
                lintener.onError();
                KLog.e("error");
            }

        }));
    }
}
