/*
 * Fetches News beans for a ksid through two forms of the same ac=xinwendongtai GET request.
 * getNews adds a page parameter and reports through onSuccess. getNews_Images sends no page and
 * reports through onSuccess_img, so a listener shared by both can tell the replies apart. In this
 * class a body that fails to parse is only printed: the listener hears nothing, and onError comes
 * only from a failed request.
 */
package yd.view.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import yd.view.sz.Presenter.lintener.OnNewsLintener;
import yd.view.sz.bean.News;
import yd.view.sz.model.NewsModel;
import yd.view.sz.tools.GsonUtils;

public class NewsModelImpl implements NewsModel {

    @Override
    public void getNews(final OnNewsLintener lintener, String ksid, int page) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "xinwendongtai");
        req.addUrlParam("keshiid", ksid);
        // page is sent as decimal text, so 2 becomes page=2.
        req.addUrlParam("page", String.valueOf(page));

        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    News ns = GsonUtils.getSingleBean(s, News.class);
                    lintener.onSuccess(ns);
                } catch (Exception e) {
                    // No onError is called here, so a caller waiting on this listener gets no
                    // callback at all when parsing fails.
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

    @Override
    public void getNews_Images(final OnNewsLintener lintener, String ksid) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        // Uses the same action and keshiid as getNews but sends no page, and whatever the server
        // returns for that request is what onSuccess_img receives.
        req.addUrlParam("ac", "xinwendongtai");
        req.addUrlParam("keshiid", ksid);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    News ns = GsonUtils.getSingleBean(s, News.class);
                    lintener.onSuccess_img(ns);
                } catch (Exception e) {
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
