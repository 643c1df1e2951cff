/*
 * Wraps a RequestBody, passing its content type and length through unchanged. writeTo routes the
 * delegate's bytes through a counting sink, so each chunk written reports the cumulative byte
 * count and the total to the listener.
 */
package com.syletro.ttv.https.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 包装上传的文件, 写出时回调上传进度
 */
public class UploadProgressRequestBody extends RequestBody {
    private RequestBody delegate;
    private UploadProgressListener listener;

    public UploadProgressRequestBody(RequestBody delegate, UploadProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // RequestBody returns -1 by default when the length is unknown, and that -1 is then passed
        // to the listener as the total.
        final long total = contentLength();
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            // The count starts at 0 on each writeTo call, so a body written again, for example on
            // a retry, reports progress from zero again.
            private long current;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                current += byteCount;
                // Called once per chunk on whichever thread writes the body.
                listener.onProgress(current, total);
            }
        });
        delegate.writeTo(countingSink);
        // The flush pushes whatever is still held in the Okio buffer into sink, so the final bytes
        // are written and reported.
        countingSink.flush();
    }
}
