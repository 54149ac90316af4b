/*
 * Callbacks reporting that a group was created, or why creation failed.
 */
package com.lannorel.musicsync.connectivity.listeners;

public interface GroupCreationListener {
    void onGroupCreated();

    void onGroupCreationFailed(String message);
}
