package com.lannorel.musicsync.utils;

import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.connectivity.ShareGroup;
import com.lannorel.musicsync.connectivity.listeners.UpdateMessageListener;
import com.lannorel.musicsync.fragments.player.PlayerFragment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The owner's side of the play-sync: listens on the owner's address at the group's play-sync port
 * and answers each Client poll. A poll brings the member's message (writeUTF), which goes to
 * updateMessagesfromClient; the answer is the owner's msgToSend (writeUTF). One Server runs per
 * process: a new one closes the one before, and it keeps answering after its screen is gone, so
 * the members read the owner's last message (rest mode) until the group closes it.
 */
public class Server extends Thread {

    private static ServerSocket serverSocket;

    private final InetAddress address;
    private final UpdateMessageListener listener;

    public Server(InetAddress address, UpdateMessageListener listener) {
        this.address = address;
        this.listener = listener;
    }

    @Override
    public void run() {
        ShareGroup group = ShareGroup.shareGroupWeakReference.get();
        if (group == null) {
            return;
        }
        ServerSocket socket;
        try {
            synchronized (Server.class) {
                stopServer();
                socket = new ServerSocket();
                socket.setReuseAddress(true);
                socket.bind(new InetSocketAddress(address, group.getSyncPort()));
                serverSocket = socket;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                client.setSoTimeout(1000);
                DataInputStream in = new DataInputStream(client.getInputStream());
                listener.updateMessagesfromClient(in.readUTF());
                String message = listener instanceof PlayerFragment ? PlayerFragment.getMsgToSend() : PlayerActivity.getMsgToSend();
                DataOutputStream out = new DataOutputStream(client.getOutputStream());
                out.writeUTF(message == null ? "" : message);
                out.flush();
            } catch (IOException e) {
                // a broken poll is dropped; a closed socket ends the loop
            }
        }
    }

    /**
     * Closes the running Server's port, if any.
     */
    public static synchronized void stopServer() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignore) {
            }
            serverSocket = null;
        }
    }
}
