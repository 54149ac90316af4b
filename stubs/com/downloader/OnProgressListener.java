// Stand-in for PRDownloader's OnProgressListener: bytes written so far (see PRDownloader).
package com.downloader;

public interface OnProgressListener {

    void onProgress(Progress progress);
}
