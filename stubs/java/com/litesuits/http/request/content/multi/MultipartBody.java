/*
 * Stand-in for LiteHttp's MultipartBody (com.litesuits.http), written for this project: a
 * multipart/form-data body of StringParts and FileParts.
 */
package com.litesuits.http.request.content.multi;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MultipartBody {
    /** Told the running count of bytes written. */
    public interface Progress {
        void onWritten(long len);
    }

    private final String boundary = "----LiteHttpBoundary" + System.nanoTime();
    private final List<AbstractPart> parts = new ArrayList<>();

    public MultipartBody addPart(AbstractPart part) {
        parts.add(part);
        return this;
    }

    public String getContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    private byte[] trailer() {
        return ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
    }

    public long getContentLength() {
        long len = trailer().length;
        for (AbstractPart p : parts) {
            len += p.header(boundary).length + p.getContentLength() + 2;
        }
        return len;
    }

    public void writeTo(OutputStream out, final Progress progress) throws IOException {
        final long[] count = {0};
        Progress counter = new Progress() {
            @Override
            public void onWritten(long len) {
                count[0] += len;
            }
        };
        for (AbstractPart p : parts) {
            byte[] h = p.header(boundary);
            out.write(h);
            counter.onWritten(h.length);
            p.writeContentTo(out, counter);
            out.write('\r');
            out.write('\n');
            counter.onWritten(2);
            progress.onWritten(count[0]);
        }
        byte[] t = trailer();
        out.write(t);
        counter.onWritten(t.length);
        progress.onWritten(count[0]);
    }
}
