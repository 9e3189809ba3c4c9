/*
 * Loads one page of the offers list: ac "youhui" with the department id, a flag and a page number.
 * The GET request runs asynchronously, and the listener gets either a parsed Youhui or onError
 * when the request fails. Nothing is returned directly.
 */
package yd.view.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import yd.view.sz.Presenter.lintener.OnYouhuiLintener;
import yd.view.sz.bean.Youhui;
import yd.view.sz.model.YouhuiModel;
import yd.view.sz.tools.GsonUtils;

public class YouhuiModelImpl implements YouhuiModel {

    @Override
    public void getYouhui(final OnYouhuiLintener lintener, String ksid, String flag, int page) {
        // Built for each call; no client is kept between pages.
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "youhui");
        // A null ksid means all departments.
        req.addUrlParam("keshiid", ksid == null ? "" : ksid);
        // Callers pass the flag here ("", h, t).
        req.addUrlParam("flag", flag);
        // For example, page 3 goes out as "3".
        req.addUrlParam("page", String.valueOf(page));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // A bad body is printed and dropped, and the listener gets no callback for it.
                try {
                    Youhui bean = GsonUtils.getSingleBean(s, Youhui.class);
                    lintener.onSuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Called only when the HTTP request itself fails.
                lintener.onError();
                KLog.e("error");
            }

        }));
    }
}
