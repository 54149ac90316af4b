/*
 * Declares the two views that the album video layout exposes to code, and the ways to get them.
 * Each inflate or bind overload without a component passes DataBindingUtil's default one to its
 * deprecated twin, which inflates or binds R.layout.activity_albumvideoactivity.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.R;

/**
 * Typed handles for the views of the album video screen: the shared toolbar and the list of an
 * album's videos; each field is set once in the constructor and is never null.
 */
public abstract class ActivityAlbumvideoactivityBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RecyclerView songs;

  protected ActivityAlbumvideoactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding include, RecyclerView songs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registering the toolbar as a contained binding lets this binding run and track the toolbar's
    // bindings as part of its own.
    setContainedBinding(this.include);
    this.songs = songs;
  }

  @NonNull
  public static ActivityAlbumvideoactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumvideoactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumvideoactivityBinding>inflateInternal(inflater, R.layout.activity_albumvideoactivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumvideoactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumvideoactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root view gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ActivityAlbumvideoactivityBinding>inflateInternal(inflater, R.layout.activity_albumvideoactivity, null, false, component);
  }

  public static ActivityAlbumvideoactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumvideoactivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Turns a view already inflated from this layout into its binding; the cast expects the
    // binding made for that layout id.
    return (ActivityAlbumvideoactivityBinding)bind(component, view, R.layout.activity_albumvideoactivity);
  }
}
