package com.lannorel.musicsync;

/**
 * Image loading off the main thread. FavouriteAdapter makes one and cancels an ImageLoadTask it
 * finds in a view's tag; nothing in the app loads an image through it.
 */
public class AsyncImageLoader extends CancellableAsyncTaskHandler {

    public AsyncImageLoader(int threadCount) {
        super(threadCount);
    }

    /**
     * The pending load of one image into a view.
     */
    public abstract class ImageLoadTask extends Task {
    }
}
