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
import java.net.Socket;

/**
 * One poll of a member: sends its msgToSend (writeUTF) to the owner's Server at the group's
 * play-sync port and hands the owner's answer to updateMessagesfromServer. An owner not reachable
 * (its player not open yet) gives no answer; the next poll tries again.
 */
public class Client extends Thread {

    private final InetAddress address;
    private final UpdateMessageListener listener;

    public Client(InetAddress address, UpdateMessageListener listener) {
        this.address = address;
        this.listener = listener;
    }

    @Override
    public void run() {
        ShareGroup group = ShareGroup.shareGroupWeakReference.get();
        if (group == null) {
            return;
        }
        String message = listener instanceof PlayerFragment ? PlayerFragment.getMsgToSend() : PlayerActivity.getMsgToSend();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, group.getSyncPort()), 1000);
            socket.setSoTimeout(1000);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeUTF(message == null ? "" : message);
            out.flush();
            String answer = new DataInputStream(socket.getInputStream()).readUTF();
            // an owner with nothing to say yet answers "", handed on as no message
            listener.updateMessagesfromServer(answer.isEmpty() ? null : answer);
        } catch (IOException e) {
            // no answer this time
        }
    }
}
