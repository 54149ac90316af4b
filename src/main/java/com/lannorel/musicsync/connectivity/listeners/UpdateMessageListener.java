package com.lannorel.musicsync.connectivity.listeners;

/**
 * Both methods carry one play-sync message and differ just in direction.
 */
public interface UpdateMessageListener {
     void updateMessagesfromClient(String message);
     void updateMessagesfromServer(String message);
}
