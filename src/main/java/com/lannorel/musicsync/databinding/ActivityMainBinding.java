/*
 * Declares the typed holder for the activity_main layout and its inflate and bind entry points.
 * Overloads without a component forward DataBindingUtil's default component to the ones that call
 * ViewDataBinding with R.layout.activity_main, and the library then builds the concrete instance.
 * The drawer is the root view of this layout, and the included content_main is held as a nested
 * binding.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lannorel.musicsync.R;

/**
 * Typed handles for the views of the main screen: a drawer holding the included content_main and
 * the navigation list; each field is set once in the constructor and is never null.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ContentMainBinding content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView navList;

  /**
   * The arguments come in the order content, drawerLayout, navList, and the subclass must pass its
   * mapped slots in that order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentMainBinding content, DrawerLayout drawerLayout, ListView navList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    // Making content a contained binding routes its rebind requests through this binding, so both
    // are bound in one pass.
    setContainedBinding(this.content);
    this.drawerLayout = drawerLayout;
    this.navList = navList;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated drawer is added to root. With false, root only lends
    // layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the drawer is not attached and gets no container layout
    // params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // view must be a root inflated from activity_main. The default component is null unless one
    // was set app-wide.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
