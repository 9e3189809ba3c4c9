/*
 * Fetches Banner data for a ksid and a page and hands the parsed Banner bean to an
 * OnBannerLintener. The request is a GET with ac=banner plus keshiid and page, run asynchronously
 * on a LiteHttp client made for this one call. A body that fails to parse and a request that fails
 * both end in onError, so callers see a single failure path.
 */
package yd.view.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import yd.view.sz.Presenter.lintener.OnBannerLintener;
import yd.view.sz.bean.Banner;
import yd.view.sz.model.BannerModel;
import yd.view.sz.tools.GsonUtils;

public class BannerModelImpl implements BannerModel {

    @Override
    public void getBanner(final OnBannerLintener lintener, String ksid, int page) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "banner");
        req.addUrlParam("keshiid", ksid);
        // page is sent as String.valueOf(page), so with page 1 the query holds page=1. Nothing
        // limits its range.
        req.addUrlParam("page", String.valueOf(page));
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    Banner banner = GsonUtils.getSingleBean(s, Banner.class);
                    // An exception thrown from this callback is caught below as well, which adds
                    // an onError after onSuccess has started.
                    lintener.onSuccess(banner);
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
