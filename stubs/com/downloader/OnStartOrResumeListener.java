// Stand-in for PRDownloader's OnStartOrResumeListener: the download has started (see PRDownloader).
package com.downloader;

public interface OnStartOrResumeListener {

    void onStartOrResume();
}
