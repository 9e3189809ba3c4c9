/*
 * Fetches one page of Anli entries for a ksid and returns them as a News bean. getAnli builds a
 * GET request that selects its action with ac=anli and passes keshiid and page as URL parameters.
 * It runs the request asynchronously, so the method returns before any result arrives. The
 * listener gets onSuccess with the parsed bean, or onError when the body cannot be parsed or the
 * request fails.
 */
package yd.view.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import yd.view.sz.Presenter.lintener.OnAnliLintener;
import yd.view.sz.bean.News;
import yd.view.sz.model.AnliModel;
import yd.view.sz.tools.GsonUtils;

public class AnliModelImpl implements AnliModel {

    @Override
    public void getAnli(final OnAnliLintener lintener, String ksid, int page) {
        // A new LiteHttp instance is built on every call, and the class has no fields, so separate
        // calls share no state here.
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "anli");
        req.addUrlParam("keshiid", ksid);
        // page is sent as decimal text, so 3 becomes page=3. Nothing checks its range, so 0 or a
        // negative number is sent unchanged.
        req.addUrlParam("page", String.valueOf(page));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    News anli = GsonUtils.getSingleBean(s, News.class);
                    // If the listener's own onSuccess throws, the catch below also fires onError,
                    // so one request can produce both callbacks.
                    lintener.onSuccess(anli);
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A transport failure reaches the listener before the log line. The HttpException
                // itself is not passed on, and the log carries no detail.
                lintener.onError();
                KLog.e("error");
            }

        }));
    }
}
