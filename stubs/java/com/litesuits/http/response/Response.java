/*
 * Stand-in for LiteHttp's Response (com.litesuits.http), written for this project.
 */
package com.litesuits.http.response;

import android.util.Log;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.AbstractRequest;

public class Response<T> {
    private final AbstractRequest<T> request;
    private T result;
    private HttpException exception;

    public Response(AbstractRequest<T> request) {
        this.request = request;
    }

    public AbstractRequest<T> getRequest() {
        return request;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public HttpException getException() {
        return exception;
    }

    public void setException(HttpException exception) {
        this.exception = exception;
    }

    public int getHttpStatus() {
        return request.getStatusCode();
    }

    public void printInfo() {
        Log.i("LiteHttp", request.getMethod() + " " + request.getFullUri() + " -> " + getHttpStatus()
                + (exception != null ? " " + exception : "") + "\n" + result);
    }
}
