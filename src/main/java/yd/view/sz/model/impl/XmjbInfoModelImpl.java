/*
 * Fetches one detail record: it builds a GET request with ac "xmjbinfo", the id and the user id,
 * runs it asynchronously, and hands the parsed XmzdBean to the listener. The method returns at
 * once; results arrive only through the listener.
 */
package yd.view.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import yd.view.sz.Presenter.lintener.OnXmjbInfoLintener;
import yd.view.sz.bean.XmzdBean;
import yd.view.sz.model.XmjbInfoModel;
import yd.view.sz.tools.GsonUtils;

public class XmjbInfoModelImpl implements XmjbInfoModel {

    @Override
    public void getXmjbInfo(final OnXmjbInfoLintener lintener, String id, String uid) {
        // A new client for every call, so calls share no state.
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.app.example/plus/loadapp.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("ac", "xmjbinfo");
        // Callers pass the project or disease id here.
        req.addUrlParam("id", id);
        // The caller's uid is sent under the name "mid".
        req.addUrlParam("mid", uid);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                // The superclass's handling runs before the reply is parsed.
                super.onSuccess(s, response);
                // A parse failure, or an exception thrown by the listener's own onSuccess, is only
                // printed, so in those cases the listener hears neither onSuccess nor onError.
                try {
                    XmzdBean bean = GsonUtils.getSingleBean(s, XmzdBean.class);
                    lintener.onSuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // onError is reached only through an HTTP failure.
                lintener.onError();
                KLog.e("error");
            }

        }));
    }
}
