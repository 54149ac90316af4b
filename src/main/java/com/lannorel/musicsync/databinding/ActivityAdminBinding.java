/*
 * View binding for the activity_admin layout, exposing its button, text field, image and progress
 * bar as final fields set once in the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind() attaches to a view that is
 * already inflated. ActivityAdminBindingImpl is the subclass that supplies the four views.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.R;

public abstract class ActivityAdminBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar2;

  protected ActivityAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button button, EditText editText, ImageView imageView, ProgressBar progressBar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText = editText;
    this.imageView = imageView;
    this.progressBar2 = progressBar2;
  }

  /**
   * Uses the default binding component; root may be null, and attachToRoot decides whether the
   * inflated tree is added to it.
   */
  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminBinding>inflateInternal(inflater, R.layout.activity_admin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params on the root element are not resolved against a
   * container and the caller must add the view itself.
   */
  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminBinding>inflateInternal(inflater, R.layout.activity_admin, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_admin; the cast assumes the view came from this
   * layout.
   */
  public static ActivityAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdminBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdminBinding)bind(component, view, R.layout.activity_admin);
  }
}
