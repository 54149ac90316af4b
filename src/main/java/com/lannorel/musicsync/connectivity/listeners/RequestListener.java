/*
 * Handler that turns an action, a port and a request object into a response object.
 */
package com.lannorel.musicsync.connectivity.listeners;

public interface RequestListener {
    Object onNewRequest(String action,int port, Object request);
}
