/*
 * Gives the saved recordings tab typed access to its list and its empty-state text, either by
 * inflating the tab's layout or by binding an existing view from it. Every overload hands the
 * fragment_file_viewer layout id to the library, which returns the matching concrete binding.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.R;

/**
 * Typed handles for the views of the saved recordings tab: the list of recordings and the text
 * shown when there are none; each field is set once in the constructor and is never null.
 */
public abstract class FragmentFileViewerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvnorecord;

  /**
   * Stores views the subclass has already found; a local field count of 0 means nothing is
   * observed.
   */
  protected FragmentFileViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvnorecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvnorecord = tvnorecord;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, so a fragment can return
   * binding.getRoot() from onCreateView.
   */
  @NonNull
  public static FragmentFileViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFileViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileViewerBinding>inflateInternal(inflater, R.layout.fragment_file_viewer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the root view itself.
   */
  @NonNull
  public static FragmentFileViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFileViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFileViewerBinding>inflateInternal(inflater, R.layout.fragment_file_viewer, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_file_viewer, because the lookup is keyed by
   * that layout id.
   */
  public static FragmentFileViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFileViewerBinding)bind(component, view, R.layout.fragment_file_viewer);
  }
}
