/*
 * Fetches Pindao data for one id with a GET whose ac is getinfobyid, then passes the parsed Pindao
 * bean to the listener's onSuccess. The request runs asynchronously on a client made for this
 * call. A failed request calls onError, while a reply that fails to parse is only printed.
 */
package yd.view.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import yd.view.sz.Presenter.lintener.OnPindaoLintener;
import yd.view.sz.bean.Pindao;
import yd.view.sz.model.PindaoModel;
import yd.view.sz.tools.GsonUtils;

/**
 * 根据科室类别获取科室信息
 */
public class PindaoModelImpl implements PindaoModel {

    @Override
    public void getPindao(final OnPindaoLintener lintener, String ksid) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "getinfobyid");
        // The id is sent under the name ksid here, not keshiid as in the paged loaders.
        req.addUrlParam("ksid", ksid);

        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    Pindao pd = GsonUtils.getSingleBean(s, Pindao.class);
                    lintener.onSuccess(pd);
                } catch (Exception e) {
                    // A parse failure stops here, and the listener receives no callback of any
                    // kind.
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
