package com.lannorel.musicsync.fragments.connectivity.listeners;

/**
 * Told by ConnectivityHomeFragment which screen the user chose, with the checked user name.
 */
public interface ConnectivitySelectionListener {
    void OnJoinGroupSelected(String userName);

    void OnCreateGroupSelected(String userName);
}
