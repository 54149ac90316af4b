/*
 * Callbacks for joining a group: success or failure with a message, info exchange, and the owner
 * leaving.
 */
package com.lannorel.musicsync.connectivity.listeners;

public interface GroupConnectionListener {
    void onConnectionSuccess(String message);

    void onConnectionFailed(String message);

    void onExchangingInfo();

    void onOwnerDisconnected();
}
