/*
 * Abstract binding for the create-group layout. It holds final references to the group-name field
 * and caption, a create label, a progress bar, the created-group message, the member caption and
 * peer list, an image and two plain views. It also holds a nested CloseConnectionButtonBinding for
 * the included close-connection button and registers it with setContainedBinding. The static
 * inflate and bind methods create or attach an instance for R.layout.fragment_create_group.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.R;

public abstract class FragmentCreateGroupBinding extends ViewDataBinding {
  /**
   * Binding of the included close-connection layout rather than a single view; its image, text and
   * root layout are reached through its own fields.
   */
  @NonNull
  public final CloseConnectionButtonBinding closeConnection;

  @NonNull
  public final TextView createGroup;

  @NonNull
  public final ProgressBar creatingGroupProgressBar;

  @NonNull
  public final TextView groupCreatedMessage;

  @NonNull
  public final TextView groupMembersCaption;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final TextView groupNameCaption;

  @NonNull
  public final ImageView ivVisulizer;

  @NonNull
  public final ListView peerList;

  @NonNull
  public final View view;

  @NonNull
  public final View viewMiddel;

  protected FragmentCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CloseConnectionButtonBinding closeConnection, TextView createGroup,
      ProgressBar creatingGroupProgressBar, TextView groupCreatedMessage, TextView groupMembersCaption,
      EditText groupName, TextView groupNameCaption, ImageView ivVisulizer, ListView peerList,
      View view, View viewMiddel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeConnection = closeConnection;
    // Marks this binding as the child's container, so a rebind request from the child is routed up
    // to this binding.
    setContainedBinding(this.closeConnection);
    this.createGroup = createGroup;
    this.creatingGroupProgressBar = creatingGroupProgressBar;
    this.groupCreatedMessage = groupCreatedMessage;
    this.groupMembersCaption = groupMembersCaption;
    this.groupName = groupName;
    this.groupNameCaption = groupNameCaption;
    this.ivVisulizer = ivVisulizer;
    this.peerList = peerList;
    this.view = view;
    this.viewMiddel = viewMiddel;
  }

  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, read at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false and a non-null root, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentCreateGroupBinding>inflateInternal(inflater, R.layout.fragment_create_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no container layout parameters are applied to the root.
    return ViewDataBinding.<FragmentCreateGroupBinding>inflateInternal(inflater, R.layout.fragment_create_group, null, false, component);
  }

  public static FragmentCreateGroupBinding bind(@NonNull View view) {
    // Binds to an existing view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of R.layout.fragment_create_group.
    return (FragmentCreateGroupBinding)bind(component, view, R.layout.fragment_create_group);
  }
}
