/*
 * Stand-in for LiteHttp's multipart part (com.litesuits.http), written for this project: one
 * form-data part with its headers and content.
 */
package com.litesuits.http.request.content.multi;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public abstract class AbstractPart {
    protected final String key;
    protected final String mimeType;

    protected AbstractPart(String key, String mimeType) {
        this.key = key;
        this.mimeType = mimeType;
    }

    /** The Content-Disposition value of this part. */
    protected abstract String disposition();

    public abstract long getContentLength();

    public abstract void writeContentTo(OutputStream out, MultipartBody.Progress progress) throws IOException;

    byte[] header(String boundary) {
        return ("--" + boundary + "\r\n"
                + "Content-Disposition: " + disposition() + "\r\n"
                + "Content-Type: " + mimeType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }
}
