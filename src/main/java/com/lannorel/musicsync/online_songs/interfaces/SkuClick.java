package com.lannorel.musicsync.online_songs.interfaces;

/**
 * Called by VideoAdapter when the download limit is reached, to offer the purchase.
 */
public interface SkuClick {
    void onClick();
}
