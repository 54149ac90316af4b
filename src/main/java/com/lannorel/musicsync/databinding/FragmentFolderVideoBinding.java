/*
 * Gives the video folders tab typed access to its folder list, empty-state text and progress bar,
 * either by inflating the tab's layout or by binding a view already inflated from it. Each
 * overload passes the fragment_folder_video layout id to the library, which creates the concrete
 * binding registered for it.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.R;

/**
 * Typed handles for the views of the video folders tab: the folder list, the text shown when
 * there is none and a progress bar; each field is set once in the constructor and is never null.
 */
public abstract class FragmentFolderVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView noSongs;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView videoList;

  /**
   * Stores views the subclass has already resolved; nothing is observed when the count is 0.
   */
  protected FragmentFolderVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noSongs, ProgressBar progress, RecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noSongs = noSongs;
    this.progress = progress;
    this.videoList = videoList;
  }

  /**
   * With attachToRoot false, the container only provides layout parameters, and the caller decides
   * when the root is added.
   */
  @NonNull
  public static FragmentFolderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFolderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFolderVideoBinding>inflateInternal(inflater, R.layout.fragment_folder_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach binding.getRoot() itself.
   */
  @NonNull
  public static FragmentFolderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFolderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFolderVideoBinding>inflateInternal(inflater, R.layout.fragment_folder_video, null, false, component);
  }

  /**
   * Expects a view from fragment_folder_video, because the lookup is keyed by that layout id.
   */
  public static FragmentFolderVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFolderVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFolderVideoBinding)bind(component, view, R.layout.fragment_folder_video);
  }
}
