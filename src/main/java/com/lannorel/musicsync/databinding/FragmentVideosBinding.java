/*
 * Gives code typed access to the three id-tagged views of R.layout.fragment_videos, along with the
 * static ways to obtain them. The inflate overloads build a new view tree from that layout, and
 * bind wraps a tree that already exists. Both paths end in ViewDataBinding, which returns the
 * concrete subclass whose constructor fills the fields.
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
 * Typed handles for the views of the videos tab: the video list, the text shown when there is
 * none and a progress bar; each field is set once in the constructor and is never null.
 */
public abstract class FragmentVideosBinding extends ViewDataBinding {
  @NonNull
  public final TextView noSongs;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView videoList;

  /**
   * Subclasses pass in the views they found in the inflated tree, already cast. _localFieldCount
   * goes to the base class, which uses it to size its tracking of observed fields.
   */
  protected FragmentVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noSongs, ProgressBar progress, RecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noSongs = noSongs;
    this.progress = progress;
    this.videoList = videoList;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is returned
    // unattached. With true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentVideosBinding>inflateInternal(inflater, R.layout.fragment_videos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the tree stays detached and the layout root's
    // own layout parameters are not resolved against a parent.
    return ViewDataBinding.<FragmentVideosBinding>inflateInternal(inflater, R.layout.fragment_videos, null, false, component);
  }

  public static FragmentVideosBinding bind(@NonNull View view) {
    // view must be the root of an already inflated fragment_videos tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id tells the base class which binding type to build for this view.
    return (FragmentVideosBinding)bind(component, view, R.layout.fragment_videos);
  }
}
