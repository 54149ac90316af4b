/*
 * Declares the typed view holder for the activity_deatail_activtiy layout and the static methods
 * that build it. The inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and
 * bind attaches to a view that is already inflated, so the data binding library picks the concrete
 * instance. Each overload without a component forwards DataBindingUtil's default component to the
 * matching overload that takes one.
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

/**
 * Typed handles for the views of the online category screen: the shared toolbar, the category's
 * videos and a loading progress bar; each field is set once in the constructor and is never
 * null.
 */
public abstract class ActivityDeatailActivtiyBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView songs;

  /**
   * Receives views that the subclass has already found, and the included toolbar as its own
   * binding object rather than as a View.
   */
  protected ActivityDeatailActivtiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding include, ProgressBar progress, RecyclerView songs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registering the toolbar as a contained binding lets its rebind requests go through this
    // binding, so the toolbar is bound in the same pass.
    setContainedBinding(this.include);
    this.progress = progress;
    this.songs = songs;
  }

  @NonNull
  public static ActivityDeatailActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeatailActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivityDeatailActivtiyBinding>inflateInternal(inflater, R.layout.activity_deatail_activtiy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeatailActivtiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeatailActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is built detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityDeatailActivtiyBinding>inflateInternal(inflater, R.layout.activity_deatail_activtiy, null, false, component);
  }

  public static ActivityDeatailActivtiyBinding bind(@NonNull View view) {
    // view must be the root of an activity_deatail_activtiy inflation, because bind finds the
    // binding class from that view's layout tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeatailActivtiyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeatailActivtiyBinding)bind(component, view, R.layout.activity_deatail_activtiy);
  }
}
