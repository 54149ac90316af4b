/*
 * Single callback that hands over one untyped message when the add step reports done.
 */
package com.lannorel.musicsync.connectivity.listeners;

public interface OwnerSongAddedInCatchListener {
    void onCachAddedDone(Object msg);
}
