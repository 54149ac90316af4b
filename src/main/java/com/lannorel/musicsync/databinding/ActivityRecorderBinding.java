/*
 * Declares the typed holder for activity_recorder with static inflate and bind methods. The
 * overloads without a component pass DataBindingUtil's default component to the ones that call
 * ViewDataBinding with R.layout.activity_recorder, and the library builds the concrete instance.
 * The toolbar field holds the included layout's binding, not a Toolbar view, and the constructor
 * registers it as a child.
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
 * Typed handles for the views of the recorder screen: the shared toolbar, the record/saved tabs
 * and their pager; each field is set once in the constructor and is never null.
 */
public abstract class ActivityRecorderBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Arguments come as pager, tabs, toolbar, and the subclass must pass its mapped slots in that
   * order even though they sit in the layout in a different order.
   */
  protected ActivityRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, TabLayout tabs, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
    // Registered only after the field is set, so the contained binding is the same object callers
    // see. Its rebinds then run through this binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityRecorderBinding>inflateInternal(inflater, R.layout.activity_recorder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree stays detached and has no container layout params.
    return ViewDataBinding.<ActivityRecorderBinding>inflateInternal(inflater, R.layout.activity_recorder, null, false, component);
  }

  public static ActivityRecorderBinding bind(@NonNull View view) {
    // The default component is null unless the app set one through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecorderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from activity_recorder, because bind picks the binding class
    // from its tag.
    return (ActivityRecorderBinding)bind(component, view, R.layout.activity_recorder);
  }
}
