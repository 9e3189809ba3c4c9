/*
 * Runs two GET requests that both report to one OnSearchLintener. getSearch sends the keyword with
 * ac=search and returns a SerachBean through onSuccess. getHot sends only ac=hotwords and returns
 * a Keshi bean through onHotSuccess. Both share onError, so the listener cannot tell which request
 * failed. Neither method reports a reply that fails to parse.
 */
package yd.view.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import yd.view.sz.Presenter.lintener.OnSearchLintener;
import yd.view.sz.bean.Keshi;
import yd.view.sz.bean.SerachBean;
import yd.view.sz.model.SearchModel;
import yd.view.sz.tools.GsonUtils;

/**
 * 根据搜索内容查询所需内容
 */
public class SearchModelImpl implements SearchModel {
    @Override
    public void getSearch(final OnSearchLintener lintener, String keyword) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "search");
        // keyword is passed as given, with no trim and no check for empty, so an empty string
        // still sends a request.
        req.addUrlParam("keyword", keyword);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    SerachBean bean = GsonUtils.getSingleBean(s, SerachBean.class);
                    lintener.onSuccess(bean);
                } catch (Exception e) {
                    // A parse failure is only printed: onSuccess is skipped and onError is not
                    // called.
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
    public void getHot(final OnSearchLintener lintener) {
        // getHot takes no query input, so every call sends the same single ac parameter.
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "hotwords");
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    Keshi ks = GsonUtils.getSingleBean(s, Keshi.class);
                    // The reply is parsed as Keshi, not SerachBean, and sent to onHotSuccess, so
                    // it never reaches the search-result callback.
                    lintener.onHotSuccess(ks);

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
