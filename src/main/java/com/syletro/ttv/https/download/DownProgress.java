/*
 * A mutable holder for a download's total size and downloaded size, each set on its own through
 * its setter.
 */
package com.syletro.ttv.https.download;

/**
 * 下载进度: 总大小和已下载大小
 */
public class DownProgress {
    private long totalSize;
    private long downloadSize;

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }
}
