/*
 * Exposes the five id-tagged views of R.layout.fragment_youtube as final typed fields and offers
 * static factories that return them bound. The inflate variants create a fresh tree from the
 * layout, while bind attaches to a tree that was inflated elsewhere. Every path reaches
 * ViewDataBinding, which supplies the concrete subclass that passes the views into the protected
 * constructor.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.R;

/**
 * Typed handles for the views of the YouTube tab: the search box, the result list, the web view
 * the pages are read from, the no-connection text and a progress bar; each field is set once in
 * the constructor and is never null.
 */
public abstract class FragmentYoutubeBinding extends ViewDataBinding {
  @NonNull
  public final TextView noInternet;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final WebView web;

  @NonNull
  public final RecyclerView youTubeList;

  /**
   * Receives the views already cast by the subclass, in alphabetical parameter order.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noInternet, ProgressBar progress, SearchView searchView, WebView web,
      RecyclerView youTubeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternet = noInternet;
    this.progress = progress;
    this.searchView = searchView;
    this.web = web;
    this.youTubeList = youTubeList;
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever component DataBindingUtil holds as its default, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root and root's layout parameters apply.
    // When false, root, if given, only supplies those parameters.
    return ViewDataBinding.<FragmentYoutubeBinding>inflateInternal(inflater, R.layout.fragment_youtube, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and its XML layout parameters cannot be
    // resolved against a container.
    return ViewDataBinding.<FragmentYoutubeBinding>inflateInternal(inflater, R.layout.fragment_youtube, null, false, component);
  }

  public static FragmentYoutubeBinding bind(@NonNull View view) {
    // Use this when the fragment_youtube tree already exists; the view passed should be its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYoutubeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding type that matches this view tree.
    return (FragmentYoutubeBinding)bind(component, view, R.layout.fragment_youtube);
  }
}
