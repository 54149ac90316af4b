package com.lannorel.musicsync;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public class EasyHandler {

    // prevent instantiation
    private EasyHandler() {}

    /**
     * The runnable is posted, so it runs after the current main-thread work even when called from
     * the main thread.
     */
    public static void executeOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
