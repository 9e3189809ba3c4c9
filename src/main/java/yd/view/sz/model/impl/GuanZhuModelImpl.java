/*
 * Sends the two GuanZhu requests: getGuanZhu_yes with ac=updateguangzhu and getGuanZhu_no with
 * ac=removeguangzhu. Both send the same uid, id and type as GET parameters and parse the reply
 * into a YuyueBean. Only the success callback differs, onSuccess_yes against onSuccess_no, so one
 * listener can tell the two replies apart. Parse and transport failures share onError. Each call
 * runs asynchronously on its own LiteHttp client, and nothing here puts the replies of two calls
 * in order.
 */
package yd.view.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import yd.view.sz.Presenter.lintener.OnGuanZhuLintener;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.model.GuanZhuModel;
import yd.view.sz.tools.GsonUtils;

public class GuanZhuModelImpl implements GuanZhuModel {

    @Override
    public void getGuanZhu_yes(final OnGuanZhuLintener lintener, String type, String uid, String id) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "updateguangzhu");
        req.addUrlParam("uid", uid);
        req.addUrlParam("id", id);
        req.addUrlParam("type", type);

        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    YuyueBean yy = GsonUtils.getSingleBean(s, YuyueBean.class);
                    // A YuyueBean is used as the reply shape for this action. If onSuccess_yes
                    // throws, the catch also calls onError.
                    lintener.onSuccess_yes(yy);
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

    /**
     * Mirrors getGuanZhu_yes; only the ac value and the success callback differ, so any change to
     * the parameters has to be made in both methods.
     */
    @Override
    public void getGuanZhu_no(final OnGuanZhuLintener lintener, String type, String uid, String id) {
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "removeguangzhu");
        req.addUrlParam("uid", uid);
        req.addUrlParam("id", id);
        req.addUrlParam("type", type);

        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                try {
                    YuyueBean yy = GsonUtils.getSingleBean(s, YuyueBean.class);
                    // The reply goes to onSuccess_no, so the listener knows it answers
                    // getGuanZhu_no and not getGuanZhu_yes.
                    lintener.onSuccess_no(yy);
                } catch (Exception e) {
                    e.printStackTrace();
                    lintener.onError();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A transport failure in either method reaches the same onError, so the listener
                // cannot tell which of the two requests failed.
                lintener.onError();
                KLog.e("error");
            }

        }));
    }
}
