/*
 * Holds references to the search view and the song RecyclerView of the fragment_songs layout, plus
 * static factories that inflate the layout or attach to an existing view. Overloads without a
 * component use DataBindingUtil's default component and reach ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_songs. There are no bindable values, so callers configure both views
 * through the two fields.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.R;

public abstract class FragmentSongsBinding extends ViewDataBinding {
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView songList;

  /**
   * The two views arrive already resolved from the inflated layout, in field order.
   */
  protected FragmentSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView searchView, RecyclerView songList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.songList = songList;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSongsBinding>inflateInternal(inflater, R.layout.fragment_songs, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the layout's root view have no
   * container to resolve against.
   */
  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSongsBinding>inflateInternal(inflater, R.layout.fragment_songs, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_songs instead of inflating a new one.
   */
  public static FragmentSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSongsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSongsBinding)bind(component, view, R.layout.fragment_songs);
  }
}
