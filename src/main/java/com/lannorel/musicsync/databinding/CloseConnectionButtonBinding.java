/*
 * Gives code typed access to the close-connection button's icon and caption, either by inflating
 * the button layout on its own or by binding a view already inflated from it. Screens that include
 * this layout hold an instance of this class as a field, so the same handles serve each of them.
 * Every overload resolves through the close_connection_button layout id.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.R;

/**
 * Typed handles for the views of the close-connection button included by the group screens: its
 * icon and caption; the root is the button; each field is set once in the constructor and is
 * never null.
 */
public abstract class CloseConnectionButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout llCloseConnection;

  @NonNull
  public final TextView textView4;

  /**
   * Views arrive already resolved by the subclass, and this constructor only stores them.
   */
  protected CloseConnectionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, LinearLayout llCloseConnection, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.llCloseConnection = llCloseConnection;
    this.textView4 = textView4;
  }

  /**
   * With attachToRoot true, the button is added to root at once; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CloseConnectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CloseConnectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CloseConnectionButtonBinding>inflateInternal(inflater, R.layout.close_connection_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add binding.getRoot() to a container.
   */
  @NonNull
  public static CloseConnectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CloseConnectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CloseConnectionButtonBinding>inflateInternal(inflater, R.layout.close_connection_button, null, false, component);
  }

  /**
   * Meant for a view inflated from close_connection_button, because the lookup is keyed by that
   * layout id.
   */
  public static CloseConnectionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloseConnectionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (CloseConnectionButtonBinding)bind(component, view, R.layout.close_connection_button);
  }
}
