/*
 * RequestBody decorator: the type and length come from the wrapped body, and writeTo passes its
 * bytes through a counting sink that reports progress.
 */
package com.valsavan.base.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps an upload body and reports the bytes written to the listener until release().
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody body;
    private ProgressListener listener;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per write; OkHttp uses -1 for an unknown length, and that value is passed on
        // as it is.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            // A new counter for each writeTo, so a retried upload starts again from zero.
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Read once into a local, so a release() between the test and the call can't null
                // it.
                ProgressListener l = listener;
                if (l != null) {
                    l.onProgress(written, total);
                }
            }
        });
        body.writeTo(counting);
        // Pushes what the buffer still holds into sink; without this the final bytes would be
        // neither sent nor counted.
        counting.flush();
    }

    /** Stops reporting, so the listener and what it holds can go. */
    public void release() {
        listener = null;
    }
}
