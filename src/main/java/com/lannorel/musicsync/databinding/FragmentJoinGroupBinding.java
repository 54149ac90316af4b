/*
 * Gives the join group screen typed access to its status line, search progress, list of groups
 * found and the nested close-connection button binding. The views come either from inflating the
 * screen's layout or from binding a view already inflated from it, and every overload resolves
 * through the fragment_join_group layout id.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.R;

/**
 * Typed handles for the views of the join group screen: its status line, the search progress,
 * the groups found and the included close-connection button; each field is set once in the
 * constructor and is never null.
 */
public abstract class FragmentJoinGroupBinding extends ViewDataBinding {
  @NonNull
  public final CloseConnectionButtonBinding closeConnection;

  @NonNull
  public final ListView groupList;

  @NonNull
  public final TextView joinStatus;

  @NonNull
  public final ProgressBar searchingProgress;

  /**
   * The subclass resolves every argument, including the button binding, before this constructor
   * runs.
   */
  protected FragmentJoinGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CloseConnectionButtonBinding closeConnection, ListView groupList, TextView joinStatus,
      ProgressBar searchingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeConnection = closeConnection;
    // Links the included binding to this one, so rebind requests from the button are scheduled
    // through this screen's binding; this must run after the field is set.
    setContainedBinding(this.closeConnection);
    this.groupList = groupList;
    this.joinStatus = joinStatus;
    this.searchingProgress = searchingProgress;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, so a fragment can return
   * binding.getRoot() from onCreateView.
   */
  @NonNull
  public static FragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJoinGroupBinding>inflateInternal(inflater, R.layout.fragment_join_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root itself.
   */
  @NonNull
  public static FragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJoinGroupBinding>inflateInternal(inflater, R.layout.fragment_join_group, null, false, component);
  }

  /**
   * The view must come from fragment_join_group, because the lookup is keyed by that layout id.
   */
  public static FragmentJoinGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJoinGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJoinGroupBinding)bind(component, view, R.layout.fragment_join_group);
  }
}
