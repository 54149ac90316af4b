/*
 * Callback pair: one delivers a response object, the other signals failure without details.
 */
package com.lannorel.musicsync.connectivity.listeners;

public interface ResponseListener {
    void onResponseReceived(Object response);

    void onRequestFailed();
}
