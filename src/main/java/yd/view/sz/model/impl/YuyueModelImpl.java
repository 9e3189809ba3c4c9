/*
 * Sends an appointment booking as one asynchronous GET request with doa "zjyy" to the member
 * endpoint, one query parameter per argument. The parsed YuyueBean reply goes to the listener's
 * onSuccess, and a failed request goes to its onError. The method itself returns nothing and does
 * not wait.
 */
package yd.view.sz.model.impl;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.socks.library.KLog;

import yd.view.sz.Presenter.lintener.OnYuyueLintener;
import yd.view.sz.bean.YuyueBean;
import yd.view.sz.model.YuyueModel;
import yd.view.sz.tools.GsonUtils;

public class YuyueModelImpl implements YuyueModel {

    // Callers pass, in this order: name, tel, zjid, yydate, zjname, shiduan, mid, keshi
    // (the booking request that Yuyue_Activity sends).
    @Override
    public void getYuyue(final OnYuyueLintener lintener, String name, String tel, String zjid, String yydate, String zjname, String shiduan, String mid, String keshi) {
        // A separate client per booking.
        LiteHttp lite = LiteHttp.newApacheHttpClient(null);
        StringRequest req = (StringRequest) new StringRequest("http://wap.clinic.example/member/appdata.php")
                .setMethod(HttpMethods.Get);
        // addUrlParam returns the request, which lets the parameters be chained; shiduan is sent
        // under the name "yy_shiduan", and every other argument under its own name.
        req.addUrlParam("doa", "zjyy")
                .addUrlParam("name", name)
                .addUrlParam("tel", tel)
                .addUrlParam("zjid", zjid)
                .addUrlParam("yydate", yydate)
                .addUrlParam("zjname", zjname)
                .addUrlParam("yy_shiduan", shiduan)
                .addUrlParam("mid", mid)
                .addUrlParam("keshi", keshi);
        // The booking leaves only when this is called; everything before only builds the URL.
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // A reply that fails to parse is printed and never reaches the listener, so the
                // caller receives neither callback for it; the same holds for an exception thrown
                // inside the listener's onSuccess.
                try {
                    YuyueBean yy = GsonUtils.getSingleBean(s, YuyueBean.class);
                    lintener.onSuccess(yy);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // The listener learns of a failure but not its cause, which stays in the
                // HttpException.
                lintener.onError();
                KLog.e("error");
            }

        }));
    }
}
