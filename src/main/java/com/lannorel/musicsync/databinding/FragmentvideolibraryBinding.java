/*
 * Holds the tab strip and pager of R.layout.fragmentvideolibrary as typed fields and provides the
 * ways to get a bound instance. Each inflate overload creates the tree from that layout, and each
 * bind overload wraps an existing one. Both go through ViewDataBinding, which returns the concrete
 * subclass that hands the two views to the protected constructor.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lannorel.musicsync.R;

/**
 * Typed handles for the views of the video library: the videos/folders tabs and their pager;
 * each field is set once in the constructor and is never null.
 */
public abstract class FragmentvideolibraryBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout libraryTabLayout;

  @NonNull
  public final ViewPager libraryViewPager;

  /**
   * The subclass supplies both views already cast. The field count is passed through so the base
   * can size its observer slots.
   */
  protected FragmentvideolibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout libraryTabLayout, ViewPager libraryViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libraryTabLayout = libraryTabLayout;
    this.libraryViewPager = libraryViewPager;
  }

  @NonNull
  public static FragmentvideolibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component stored in DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentvideolibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False keeps the tree separate and uses root, when
    // present, for layout parameters only.
    return ViewDataBinding.<FragmentvideolibraryBinding>inflateInternal(inflater, R.layout.fragmentvideolibrary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentvideolibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentvideolibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the root comes back unattached.
    return ViewDataBinding.<FragmentvideolibraryBinding>inflateInternal(inflater, R.layout.fragmentvideolibrary, null, false, component);
  }

  public static FragmentvideolibraryBinding bind(@NonNull View view) {
    // For a tree already built from fragmentvideolibrary; view is expected to be its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentvideolibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base builds for this view, and that class is
    // the one this cast expects.
    return (FragmentvideolibraryBinding)bind(component, view, R.layout.fragmentvideolibrary);
  }
}
