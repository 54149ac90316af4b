package com.lannorel.musicsync.connectivity;

import com.lannorel.musicsync.AsyncImageLoader;
import com.lannorel.musicsync.CancellableAsyncTaskHandler;

/**
 * Album covers from another device of the group. FavouriteAdapter makes one and cancels a
 * RemoteCoverTask it finds in a view's tag; nothing in the app loads a cover through it.
 */
public class RemoteAlbumCoverLoader extends CancellableAsyncTaskHandler {

    public RemoteAlbumCoverLoader(int threadCount, AsyncImageLoader imageLoader) {
        super(threadCount);
    }

    /**
     * The pending fetch of one cover for a view.
     */
    public abstract class RemoteCoverTask extends Task {
    }
}
