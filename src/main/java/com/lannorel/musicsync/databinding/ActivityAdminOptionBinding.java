/*
 * View binding for the activity_admin_option layout, holding its two buttons, button2 and button3,
 * as final fields set by the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind() wraps a view that is already
 * inflated. ActivityAdminOptionBindingImpl is the subclass that supplies both buttons.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.R;

public abstract class ActivityAdminOptionBinding extends ViewDataBinding {
  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  /**
   * Field order matches parameter order; the subclass passes its slots 1 and 2 here.
   */
  protected ActivityAdminOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, Button button3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.button3 = button3;
  }

  /**
   * Adds the default component; attachToRoot decides whether the tree joins root.
   */
  @NonNull
  public static ActivityAdminOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminOptionBinding>inflateInternal(inflater, R.layout.activity_admin_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdminOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is not added to any
   * container.
   */
  @Deprecated
  @NonNull
  public static ActivityAdminOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminOptionBinding>inflateInternal(inflater, R.layout.activity_admin_option, null, false, component);
  }

  public static ActivityAdminOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_admin_option.
   */
  @Deprecated
  public static ActivityAdminOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdminOptionBinding)bind(component, view, R.layout.activity_admin_option);
  }
}
