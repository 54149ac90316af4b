// Stand-in for PRDownloader: copies the bytes of a URL (any scheme java.net.URL opens, e.g. file:
// or http:) into a file of a folder on a worker thread; listeners are called on the main thread.
package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
