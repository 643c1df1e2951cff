/*
 * Receives a download's start, its bytes read against the total size, a failure, and the saved
 * file.
 */
package com.syletro.ttv.https.download;

import java.io.File;

public abstract   class DownCallback<T> {
    public abstract void onProgress(long fileSize, long progress);

    public abstract void onDownStart();


    public abstract void onFail(Exception e);

    public abstract void onSuccess(File file);
}
