/*
 * Runs the owner's side of a group. At most one ShareGroup is held, null when there is none, and
 * every state change goes through showGroup, which redraws the screen from that group's creation
 * status. createGroup checks the name, builds a ShareGroup with this fragment as its creation,
 * member and error listener, and starts it; the callbacks then redraw. Closing, a creation failure
 * and onDestroy all close the group and drop it, and group changes also update
 * MyApplication.bottomPlayerViewForAllVisibility.
 */
package com.lannorel.musicsync.fragments.connectivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lannorel.musicsync.MyApplication;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.connectivity.ShareGroup;
import com.lannorel.musicsync.connectivity.listeners.ErrorListener;
import com.lannorel.musicsync.connectivity.listeners.GroupCreationListener;
import com.lannorel.musicsync.connectivity.listeners.GroupMemberListener;
import com.lannorel.musicsync.databinding.FragmentCreateGroupBinding;
import com.lannorel.musicsync.di.FragmentBase;

import java.util.ArrayList;

/**
 * Create Group screen: the owner names the group and creates it; members are listed as they join
 * (the owner first) until Close Connection ends the group. The group's play list is the owner's
 * library, which the peek player and PlayerActivity then play for the group.
 */
public class CreateGroupFragment extends FragmentBase implements GroupCreationListener, GroupMemberListener, ErrorListener {

    private static final String ARG_USER_NAME = "user_name";

    private FragmentCreateGroupBinding mBinding;
    private ArrayAdapter<String> memberAdapter;
    /**
     * Null while no group exists; showGroup reads that as GROUP_NOT_CREATED.
     */
    private ShareGroup group;

    public static CreateGroupFragment newInstance(String userName) {
        CreateGroupFragment fragment = new CreateGroupFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_NAME, userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCreateGroupBinding.inflate(inflater, container, false);
        // Starts empty; showGroup clears and refills it on each call.
        memberAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, new ArrayList<>());
        mBinding.peerList.setAdapter(memberAdapter);
        mBinding.createGroup.setOnClickListener(view -> createGroup());
        // closeConnection is an included layout, so the click goes on its root view.
        mBinding.closeConnection.getRoot().setOnClickListener(view -> closeGroup());
        return mBinding.getRoot();
    }

    @Override
    protected void setUp(View view) {
        // With no group this shows name entry; if the view is rebuilt while a group lives, it
        // shows that group's state instead.
        showGroup();
    }

    /**
     * An empty name turns the caption red; otherwise Wi-Fi Direct is asked for the group.
     */
    private void createGroup() {
        // The name is trimmed first, so a name of only spaces counts as empty.
        String groupName = mBinding.groupName.getText().toString().trim();
        if (groupName.isEmpty()) {
            mBinding.groupNameCaption.setText(R.string.group_name_empty);
            mBinding.groupNameCaption.setTextColor(Color.RED);
            return;
        }
        // Puts back the normal caption text and colour that an earlier empty name may have
        // changed.
        mBinding.groupNameCaption.setText(R.string.binding_group_name);
        mBinding.groupNameCaption.setTextColor(ContextCompat.getColor(mActivity, R.color.binding_text_dark));
        hideKeyboard();
        group = new ShareGroup(mActivity, mDataManager, getArguments().getString(ARG_USER_NAME));
        // Listeners are set before create() so that any callback it triggers reaches this
        // fragment.
        group.setGroupCreationListener(this);
        group.setGroupMemberListener(this);
        group.setErrorListener(this);
        group.create(groupName);
        // Shows the status create() left behind, such as the progress bar while GROUP_CREATING.
        showGroup();
    }

    private void closeGroup() {
        group.close();
        group = null;
        showGroup();
        // notifyChange makes observers re-read the flag, even though its value is not set here.
        MyApplication.bottomPlayerViewForAllVisibility.notifyChange();
    }

    /**
     * Shows the screen for the group's state: name entry, creating, or created with its members.
     */
    private void showGroup() {
        ShareGroup.CreationStatus status = group == null ? ShareGroup.CreationStatus.GROUP_NOT_CREATED : group.getCreationStatus();
        boolean created = status == ShareGroup.CreationStatus.GROUP_CREATED;
        mBinding.groupName.setEnabled(status == ShareGroup.CreationStatus.GROUP_NOT_CREATED);
        mBinding.createGroup.setVisibility(status == ShareGroup.CreationStatus.GROUP_NOT_CREATED ? View.VISIBLE : View.GONE);
        mBinding.creatingGroupProgressBar.setVisibility(status == ShareGroup.CreationStatus.GROUP_CREATING ? View.VISIBLE : View.GONE);
        mBinding.groupCreatedMessage.setVisibility(created ? View.VISIBLE : View.GONE);
        mBinding.closeConnection.getRoot().setVisibility(created ? View.VISIBLE : View.GONE);
        // Clearing first keeps repeated calls from listing a member twice.
        memberAdapter.clear();
        if (created) {
            mBinding.groupCreatedMessage.setText(getString(R.string.group_created, group.getGroupName()));
            for (String name : group.getMemberList().values()) {
                // The first name added gets the owner text. With members A then B in the map's
                // order, A is shown through group_member_owner and B is shown as is.
                memberAdapter.add(memberAdapter.isEmpty() ? getString(R.string.group_member_owner, name) : name);
            }
        }
    }

    @Override
    public void onGroupCreated() {
        MyApplication.bottomPlayerViewForAllVisibility.set(true);
        showGroup();
    }

    @Override
    public void onGroupCreationFailed(String message) {
        group.close();
        group = null;
        showGroup();
        // Set after showGroup, which has just hidden this view because the group is gone, so the
        // failure text stays visible.
        mBinding.groupCreatedMessage.setText(message);
        mBinding.groupCreatedMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNewMemberJoined(String devicename, String mac) {
        showGroup();
    }

    @Override
    public void onMemberLeft(String mac) {
        showGroup();
    }

    @Override
    public void error(String error) {
        Toast.makeText(mActivity, error, Toast.LENGTH_LONG).show();
    }

    /**
     * The group lives with its screen.
     */
    @Override
    public void onDestroy() {
        // Null when no group was created or it was already closed.
        if (group != null) {
            group.close();
            group = null;
        }
        super.onDestroy();
    }
}
