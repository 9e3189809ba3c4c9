/*
 * Stand-in for LiteHttp's FilePart (com.litesuits.http), written for this project: a file field.
 */
package com.litesuits.http.request.content.multi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePart extends AbstractPart {
    private final File file;

    public FilePart(String key, File file, String mimeType) {
        super(key, mimeType);
        this.file = file;
    }

    @Override
    protected String disposition() {
        return "form-data; name=\"" + key + "\"; filename=\"" + file.getName() + "\"";
    }

    @Override
    public long getContentLength() {
        return file.length();
    }

    @Override
    public void writeContentTo(OutputStream out, MultipartBody.Progress progress) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                progress.onWritten(n);
            }
        }
    }
}
