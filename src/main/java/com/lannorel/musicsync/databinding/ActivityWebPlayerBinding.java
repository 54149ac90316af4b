/*
 * Gives the web player screen typed access to its views, either by inflating the screen's layout
 * or by binding a view that was already inflated from it. Each inflate and bind overload passes
 * the activity_web_player layout id to the data binding library. The library then creates the
 * concrete subclass registered for that layout, and that subclass finds the views.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.R;

/**
 * Typed handles for the views of the web player screen: its own top bar with a back button, the
 * web view and a loading progress bar; each field is set once in the constructor and is never
 * null.
 */
public abstract class ActivityWebPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView drawerNavigationBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout toolbarTop;

  @NonNull
  public final WebView webView;

  /**
   * Receives views the subclass has already resolved and only stores them; the local field count
   * tells the base class how many observed objects the subclass tracks.
   */
  protected ActivityWebPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView drawerNavigationBack, ProgressBar progressBar, ConstraintLayout toolbarTop,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerNavigationBack = drawerNavigationBack;
    this.progressBar = progressBar;
    this.toolbarTop = toolbarTop;
    this.webView = webView;
  }

  /**
   * Uses the app's default binding component. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityWebPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebPlayerBinding>inflateInternal(inflater, R.layout.activity_web_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach binding.getRoot() itself, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityWebPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebPlayerBinding>inflateInternal(inflater, R.layout.activity_web_player, null, false, component);
  }

  /**
   * The view must come from the activity_web_player layout, because the lookup in bind is keyed by
   * that layout id.
   */
  public static ActivityWebPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebPlayerBinding)bind(component, view, R.layout.activity_web_player);
  }
}
