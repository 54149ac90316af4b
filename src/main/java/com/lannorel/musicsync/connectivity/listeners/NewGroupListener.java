/*
 * Callback reporting a found group with its address, MAC, port text and user count.
 */
package com.lannorel.musicsync.connectivity.listeners;

public interface NewGroupListener {
    void newGroupFound(String groupname, String inetAddress,String mac,String port, int users);
}
