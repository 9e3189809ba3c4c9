/*
 * Stand-in for LiteHttp's StringPart (com.litesuits.http), written for this project: a text field
 * in UTF-8.
 */
package com.litesuits.http.request.content.multi;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class StringPart extends AbstractPart {
    private final byte[] content;

    public StringPart(String key, String value) {
        super(key, "text/plain; charset=UTF-8");
        this.content = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected String disposition() {
        return "form-data; name=\"" + key + "\"";
    }

    @Override
    public long getContentLength() {
        return content.length;
    }

    @Override
    public void writeContentTo(OutputStream out, MultipartBody.Progress progress) throws IOException {
        out.write(content);
        progress.onWritten(content.length);
    }
}
