/*
 * Stand-in for LiteHttp's HttpListener (com.litesuits.http), written for this project. Every method
 * is a no-op that the app overrides.
 */
package com.litesuits.http.listener;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.response.Response;

public abstract class HttpListener<T> {
    private final boolean runOnUiThread;
    private final boolean uploadingNotify;

    public HttpListener() {
        this(true, false, false);
    }

    /**
     * readingNotify is ignored here, unlike LiteHttp, which keeps it to decide whether download
     * progress is reported.
     */
    public HttpListener(boolean runOnUiThread, boolean readingNotify, boolean uploadingNotify) {
        this.runOnUiThread = runOnUiThread;
        this.uploadingNotify = uploadingNotify;
    }

    public boolean isRunOnUiThread() {
        return runOnUiThread;
    }

    public boolean isUploadingNotify() {
        return uploadingNotify;
    }

    public void onSuccess(T data, Response<T> response) {
    }

    public void onFailure(HttpException e, Response<T> response) {
    }

    public void onUploading(AbstractRequest<T> request, long total, long len) {
    }
}
