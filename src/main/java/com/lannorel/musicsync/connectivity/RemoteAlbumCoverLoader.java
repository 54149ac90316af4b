package com.lannorel.musicsync.connectivity;

import android.widget.ImageView;

import com.lannorel.musicsync.AsyncImageLoader;
import com.lannorel.musicsync.CancellableAsyncTaskHandler;
import com.lannorel.musicsync.music.database.Library;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Fetches album covers from another device of the group into Library.REMOTE_COVERS_LOCATION, then
 * hands the saved file to the AsyncImageLoader to show it. A cover already saved is not fetched
 * again.
 */
public class RemoteAlbumCoverLoader extends CancellableAsyncTaskHandler {
    private AsyncImageLoader imageLoader;

    public RemoteAlbumCoverLoader(int threadCount, AsyncImageLoader imageLoader) {
        super(threadCount);
        this.imageLoader = imageLoader;
    }

    public void loadCover(String coverUrl, String coverName, ImageView imageView) {
        RemoteCoverTask task = new RemoteCoverTask(coverUrl, new File(Library.REMOTE_COVERS_LOCATION, coverName), imageView);
        imageView.setTag(task);
        addTask(task);
    }

    public class RemoteCoverTask extends Task {
        private String coverUrl;
        private File coverFile;
        private ImageView imageView;

        RemoteCoverTask(String coverUrl, File coverFile, ImageView imageView) {
            this.coverUrl = coverUrl;
            this.coverFile = coverFile;
            this.imageView = imageView;
        }

        @Override
        protected void doInBackground() {
            if (!coverFile.exists()) {
                try (InputStream in = new URL(coverUrl).openStream();
                     OutputStream out = new FileOutputStream(coverFile)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    coverFile.delete();
                    return;
                }
            }
            imageView.post(() -> {
                if (!isCancelled() && imageView.getTag() == this) {
                    imageLoader.loadImage(coverFile.getPath(), imageView);
                }
            });
        }
    }
}
