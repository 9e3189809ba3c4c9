/*
 * Stand-in for LiteHttp's AbstractRequest (com.litesuits.http), written for this project: URL,
 * method, URL parameters (sent URL-encoded in UTF-8), listener and multipart body.
 */
package com.litesuits.http.request;

import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.param.HttpMethods;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractRequest<T> {
    private final String url;
    private HttpMethods method = HttpMethods.Get;
    private final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
    private HttpListener<T> httpListener;
    private MultipartBody httpBody;
    private int statusCode;

    protected AbstractRequest(String url) {
        this.url = url;
    }

    public AbstractRequest<T> setMethod(HttpMethods method) {
        this.method = method;
        return this;
    }

    public AbstractRequest<T> addUrlParam(String key, String value) {
        urlParams.put(key, value);
        return this;
    }

    public AbstractRequest<T> setHttpListener(HttpListener<T> listener) {
        this.httpListener = listener;
        return this;
    }

    public AbstractRequest<T> setHttpBody(MultipartBody body) {
        this.httpBody = body;
        return this;
    }

    public HttpMethods getMethod() {
        return method;
    }

    public HttpListener<T> getHttpListener() {
        return httpListener;
    }

    public MultipartBody getHttpBody() {
        return httpBody;
    }

    public String getUri() {
        return url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /** The URL with its parameters appended as an encoded query string. */
    public String getFullUri() {
        if (urlParams.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.indexOf('?') >= 0 ? '&' : '?');
        boolean first = true;
        try {
            for (Map.Entry<String, String> e : urlParams.entrySet()) {
                if (!first) {
                    sb.append('&');
                }
                first = false;
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /** Turns the response text into the request's data type. */
    public abstract T parse(String body);
}
