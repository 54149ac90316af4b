package com.lannorel.musicsync.connectivity.listeners;

/**
 * Both methods carry only a sender name and differ just in direction.
 */
public interface UpdateMessageListener {
     void updateMessagesfromClient(String fromName);
     void updateMessagesfromServer(String fromName);
}
