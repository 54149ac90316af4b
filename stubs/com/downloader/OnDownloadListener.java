// Stand-in for PRDownloader's OnDownloadListener: end of a download (see PRDownloader).
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
