/*
 * Fetches one page of Tszl data with a GET that carries ac=tszl and page, and passes the parsed
 * TszlBean to onSuccess. No ksid is sent, so the page number alone selects the data. A failed
 * request calls onError, while a body that fails to parse is only printed and produces no
 * callback.
 */
package yd.view.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import yd.view.sz.Presenter.lintener.OnTszlLintener;
import yd.view.sz.bean.TszlBean;
import yd.view.sz.model.TszlModel;
import yd.view.sz.tools.GsonUtils;

public class TszlModelImpl implements TszlModel {

    @Override
    public void getTszl(final OnTszlLintener lintener, int page) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "tszl");
        // page is sent as String.valueOf(page), so page 4 becomes page=4. Nothing checks its
        // bounds.
        req.addUrlParam("page", String.valueOf(page));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    TszlBean ts = GsonUtils.getSingleBean(s, TszlBean.class);
                    lintener.onSuccess(ts);
                } catch (Exception e) {
                    // Nothing reaches the listener from this branch, so the caller is not told
                    // that parsing failed.
                    e.printStackTrace();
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
