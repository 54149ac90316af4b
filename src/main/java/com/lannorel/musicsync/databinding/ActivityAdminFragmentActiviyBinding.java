/*
 * View binding for the activity_admin_fragment_activiy layout, holding its count TextView and
 * recycle RecyclerView in final fields set by the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind() wraps a view already inflated
 * from it. ActivityAdminFragmentActiviyBindingImpl is the subclass that supplies the two views.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.R;

public abstract class ActivityAdminFragmentActiviyBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView recycle;

  protected ActivityAdminFragmentActiviyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView count, RecyclerView recycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.recycle = recycle;
  }

  /**
   * The three-argument form substitutes the default component; root may be null, and attachToRoot
   * decides whether the result is added to it.
   */
  @NonNull
  public static ActivityAdminFragmentActiviyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminFragmentActiviyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminFragmentActiviyBinding>inflateInternal(inflater, R.layout.activity_admin_fragment_activiy, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must add the root view to a container itself.
   */
  @NonNull
  public static ActivityAdminFragmentActiviyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminFragmentActiviyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminFragmentActiviyBinding>inflateInternal(inflater, R.layout.activity_admin_fragment_activiy, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  public static ActivityAdminFragmentActiviyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdminFragmentActiviyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAdminFragmentActiviyBinding)bind(component, view, R.layout.activity_admin_fragment_activiy);
  }
}
