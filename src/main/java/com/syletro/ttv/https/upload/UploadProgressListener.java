/*
 * Per-file progress callback that is given a current and a total byte count.
 */
package com.syletro.ttv.https.upload;

public interface UploadProgressListener {

    void onProgress(long currentBytesCount, long totalBytesCount);
}
