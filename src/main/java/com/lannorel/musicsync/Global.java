/*
 * Holds one process-wide static PlayQueue reference, null until some code assigns it.
 */
package com.lannorel.musicsync;

import com.lannorel.musicsync.music.PlayQueue;

public class Global {
    public static PlayQueue playQueue;

    // prevent instantiation
    private Global() {}
}
