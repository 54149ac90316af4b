/*
 * Callbacks for group membership: a member joining with name and MAC, or leaving by MAC.
 */
package com.lannorel.musicsync.connectivity.listeners;

public interface GroupMemberListener {
    void onNewMemberJoined(String devicename,String mac);
    void onMemberLeft(String mac);
}
