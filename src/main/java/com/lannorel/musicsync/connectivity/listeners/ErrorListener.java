/*
 * Callback that receives a single error, reported as plain text.
 */
package com.lannorel.musicsync.connectivity.listeners;

public interface ErrorListener {
    void error(String error);
}
