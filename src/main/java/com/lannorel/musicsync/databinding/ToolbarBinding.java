/*
 * Declares typed access to the views of R.layout.toolbar and the static ways to get it: inflate
 * builds the layout and its binding, and bind wraps a toolbar view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * twins, which hand off to ViewDataBinding's inflate and bind helpers. The concrete subclass finds
 * the views and fills the fields through the constructor.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.R;

/**
 * Typed handles for the views of the toolbar the screens include: menu and back icons, the title
 * and the (hidden) floating video button; each field is set once in the constructor and is never
 * null.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView drawerNavigationBack;

  @NonNull
  public final ImageView drawerNavigationIcon;

  @NonNull
  public final ImageView floatingVideo;

  @NonNull
  public final TextView musicsync;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarTop;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView drawerNavigationBack, ImageView drawerNavigationIcon, ImageView floatingVideo,
      TextView musicsync, Toolbar toolbar, ConstraintLayout toolbarTop) {
    // _localFieldCount tells the base class how many observable fields it may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerNavigationBack = drawerNavigationBack;
    this.drawerNavigationIcon = drawerNavigationIcon;
    this.floatingVideo = floatingVideo;
    this.musicsync = musicsync;
    this.toolbar = toolbar;
    this.toolbarTop = toolbarTop;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the toolbar is added to root at once; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the toolbar is built detached and its root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    // Meant for a view inflated from R.layout.toolbar; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
