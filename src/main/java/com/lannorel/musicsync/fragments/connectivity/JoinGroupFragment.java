/*
 * Runs the member's side of a group: one ShareGroup first discovers groups and then joins one.
 * Found groups sit in two lists kept in step, with groups holding the details and groupAdapter the
 * shown text, so a row's position picks its details. A tap joins, and progress callbacks update
 * the status text; on success the owner's songs become Global.playQueue and PlayerActivity opens.
 * closeConnection, from the button or from the disconnect broadcast registered in onCreate, closes
 * the group, and search() then starts discovery again with a new one.
 */
package com.lannorel.musicsync.fragments.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannorel.musicsync.Global;
import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.PlayerActivity;
import com.lannorel.musicsync.connectivity.ShareGroup;
import com.lannorel.musicsync.connectivity.listeners.ErrorListener;
import com.lannorel.musicsync.connectivity.listeners.GroupConnectionListener;
import com.lannorel.musicsync.connectivity.listeners.NewGroupListener;
import com.lannorel.musicsync.connectivity.listeners.OwnerSongAddedInCatchListener;
import com.lannorel.musicsync.databinding.FragmentJoinGroupBinding;
import com.lannorel.musicsync.di.FragmentBase;
import com.lannorel.musicsync.music.PlayQueue;

import java.util.ArrayList;

/**
 * Join Group screen: lists the groups found nearby; a tap connects to one, takes the owner's songs
 * and opens PlayerActivity as a member. Close Connection, or leaving the member's player, leaves
 * the group and the search starts again.
 */
public class JoinGroupFragment extends FragmentBase implements NewGroupListener, GroupConnectionListener, OwnerSongAddedInCatchListener, ErrorListener {

    private static final String ARG_USER_NAME = "user_name";

    private FragmentJoinGroupBinding mBinding;
    private ArrayAdapter<String> groupAdapter;
    /**
     * Groups found, each as name, address, mac and port, in the order of the list.
     */
    private final ArrayList<String[]> groups = new ArrayList<>();
    private ShareGroup group;
    /**
     * Songs received in the current join; join resets it.
     */
    private int songsReceived;

    /**
     * PlayerActivity of a member broadcasts this when it closes, which ends the membership.
     */
    private final BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            closeConnection();
        }
    };

    public static JoinGroupFragment newInstance(String userName) {
        JoinGroupFragment fragment = new JoinGroupFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_NAME, userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so it is active for the fragment's
        // whole life.
        localBroadcastManager.registerReceiver(disconnectReceiver, new IntentFilter(getString(R.string.broadcastClientDisconnect)));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentJoinGroupBinding.inflate(inflater, container, false);
        groupAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, new ArrayList<>());
        mBinding.groupList.setAdapter(groupAdapter);
        // position indexes groups because both lists keep the same order.
        mBinding.groupList.setOnItemClickListener((parent, view, position, id) -> join(groups.get(position)));
        mBinding.closeConnection.getRoot().setOnClickListener(view -> closeConnection());
        return mBinding.getRoot();
    }

    @Override
    protected void setUp(View view) {
        // A group already exists when the view is rebuilt, so the current search or membership is
        // kept.
        if (group == null) {
            search();
        }
    }

    /**
     * A new group of this screen looks for the groups announced nearby.
     */
    private void search() {
        // Both lists are cleared together to keep their indices aligned.
        groups.clear();
        groupAdapter.clear();
        mBinding.joinStatus.setText(R.string.binding_searching_groups);
        mBinding.searchingProgress.setVisibility(View.VISIBLE);
        mBinding.groupList.setEnabled(true);
        mBinding.closeConnection.getRoot().setVisibility(View.GONE);
        group = new ShareGroup(mActivity, mDataManager, getArguments().getString(ARG_USER_NAME));
        group.setNewGroupListener(this);
        group.setGroupConnectionListener(this);
        group.setOwnerSongAddedInCatchListener(this);
        group.setErrorListener(this);
        group.discover();
    }

    /**
     * A group found again (same mac) replaces its row.
     */
    @Override
    public void newGroupFound(String groupname, String inetAddress, String mac, String port, int users) {
        // Field 2 is the mac. Example: with rows [A mac1, B mac2], finding mac1 again removes A
        // from both lists and appends it, giving [B, A].
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i)[2].equals(mac)) {
                groups.remove(i);
                groupAdapter.remove(groupAdapter.getItem(i));
                break;
            }
        }
        // The port stays text here and is parsed only in join.
        groups.add(new String[]{groupname, inetAddress, mac, port});
        groupAdapter.add(getString(R.string.group_found, groupname, users));
    }

    private void join(String[] found) {
        // The list stays disabled while connecting so a second tap cannot start another join;
        // onConnectionFailed enables it again.
        mBinding.groupList.setEnabled(false);
        mBinding.joinStatus.setText(getString(R.string.join_connecting, found[0]));
        songsReceived = 0;
        // Integer.parseInt throws NumberFormatException if the stored port is not a decimal
        // number.
        group.join(found[0], found[1], found[2], Integer.parseInt(found[3]));
    }

    @Override
    public void onExchangingInfo() {
        mBinding.joinStatus.setText(R.string.join_exchanging);
    }

    @Override
    public void onCachAddedDone(Object msg) {
        songsReceived++;
        // Passes the songs received so far and the group's song count, for example 3 and 10 after
        // the third call.
        mBinding.joinStatus.setText(getString(R.string.join_song_received, songsReceived, group.getSongs().size()));
    }

    /**
     * Joined: the owner's songs are here, so the member's player opens with them.
     */
    @Override
    public void onConnectionSuccess(String message) {
        mBinding.joinStatus.setText(message);
        mBinding.searchingProgress.setVisibility(View.GONE);
        mBinding.closeConnection.getRoot().setVisibility(View.VISIBLE);
        // The queue starts at the first song. It is stored globally and also handed to
        // PlayerActivity as a parcelled extra.
        Global.playQueue = new PlayQueue(group.getSongs(), 0);
        startActivity(new Intent(mActivity, PlayerActivity.class)
                .putExtra(PlayerActivity.EXTRA_PLAY_QUEUE, Global.playQueue));
    }

    @Override
    public void onConnectionFailed(String message) {
        mBinding.joinStatus.setText(message);
        mBinding.groupList.setEnabled(true);
    }

    @Override
    public void onOwnerDisconnected() {
        // Only the status text changes; the group is not closed here.
        mBinding.joinStatus.setText(R.string.join_owner_left);
    }

    @Override
    public void error(String error) {
        Toast.makeText(mActivity, error, Toast.LENGTH_LONG).show();
    }

    private void closeConnection() {
        // search() builds a new ShareGroup and sets the searching text; the last line then
        // replaces that text with join_closed, so the order matters.
        group.close();
        MyApplication.bottomPlayerViewForAllVisibility.notifyChange();
        search();
        mBinding.joinStatus.setText(R.string.join_closed);
    }

    @Override
    public void onDestroy() {
        localBroadcastManager.unregisterReceiver(disconnectReceiver);
        // Null only when setUp never ran search(), which is what assigns a group.
        if (group != null) {
            group.close();
        }
        super.onDestroy();
    }
}
