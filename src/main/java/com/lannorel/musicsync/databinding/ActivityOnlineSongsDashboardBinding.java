/*
 * Declares the typed holder for the activity_online_songs_dashboard layout, with direct fields for
 * its toolbar include, progress bar, list, pager and dots indicator. The static inflate and bind
 * methods come in pairs: each form without a component passes DataBindingUtil's default component
 * to a form that calls ViewDataBinding with R.layout.activity_online_songs_dashboard, and the
 * library builds the concrete instance. The pager and the indicator are typed with the app's own
 * view classes, so callers reach their methods without a cast.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.online_songs.views.WormDotsIndicator;
import com.lannorel.musicsync.utils.CustomeViewPager;

/**
 * Typed handles for the views of the online videos dashboard: the shared toolbar, the trending
 * pager with its dots, the category rows and a progress bar; each field is set once in the
 * constructor and is never null.
 */
public abstract class ActivityOnlineSongsDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView songs;

  @NonNull
  public final CustomeViewPager trendingViewpager;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  /**
   * Takes five views that the caller has already found. The toolbar include arrives as a
   * ToolbarBinding rather than as a View, and the subclass must keep this argument order.
   */
  protected ActivityOnlineSongsDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding include, ProgressBar progress, RecyclerView songs,
      CustomeViewPager trendingViewpager, WormDotsIndicator wormDotsIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registering the toolbar as a contained binding lets this binding drive the toolbar's rebinds
    // and pending work.
    setContainedBinding(this.include);
    this.progress = progress;
    this.songs = songs;
    this.trendingViewpager = trendingViewpager;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @NonNull
  public static ActivityOnlineSongsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineSongsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params. With true, the inflated view is
    // added to root.
    return ViewDataBinding.<ActivityOnlineSongsDashboardBinding>inflateInternal(inflater, R.layout.activity_online_songs_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineSongsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineSongsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return ViewDataBinding.<ActivityOnlineSongsDashboardBinding>inflateInternal(inflater, R.layout.activity_online_songs_dashboard, null, false, component);
  }

  public static ActivityOnlineSongsDashboardBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineSongsDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from this layout, because bind looks up the binding class from
    // its layout tag.
    return (ActivityOnlineSongsDashboardBinding)bind(component, view, R.layout.activity_online_songs_dashboard);
  }
}
