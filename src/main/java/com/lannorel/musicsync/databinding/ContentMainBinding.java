/*
 * Abstract binding for the main content layout. It holds final references, all supplied by a
 * subclass constructor, to the toolbar, the drawer icons, three floating buttons, the main
 * container and the peek player's controls and track labels. It exposes one bindable value, an
 * ObservableBoolean, and leaves its setter to the subclass. ContentMainBindingImpl uses that value
 * to show or hide the peek player. The static inflate and bind methods create or attach an
 * instance for R.layout.content_main, and the short forms fill in DataBindingUtil's default
 * component.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lannorel.musicsync.R;

public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView drawerNavigationBack;

  @NonNull
  public final ImageView drawerNavigationIcon;

  @NonNull
  public final FloatingActionButton fabAd;

  @NonNull
  public final FloatingActionButton fabAds;

  @NonNull
  public final FloatingActionButton fabOnline;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TextView musicsync;

  /**
   * Container whose visibility ContentMainBindingImpl sets from mBottomPlayerViewVisibility:
   * VISIBLE when the boolean is true, GONE otherwise.
   */
  @NonNull
  public final LinearLayout peekPlayer;

  @NonNull
  public final RoundedImageView peekPlayerAlbumArt;

  @NonNull
  public final TextView peekPlayerGroupName;

  @NonNull
  public final ImageView peekPlayerNext;

  @NonNull
  public final ImageView peekPlayerPlayPause;

  @NonNull
  public final ImageView peekPlayerPrev;

  @NonNull
  public final ProgressBar peekPlayerSeekBar;

  @NonNull
  public final TextView peekPlayerTrackArtist;

  @NonNull
  public final LinearLayout peekPlayerTrackInfo;

  @NonNull
  public final TextView peekPlayerTrackTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarTop;

  /**
   * Current visibility flag. A null value is read as false, so the peek player is GONE after
   * bindings run.
   */
  @Bindable
  protected ObservableBoolean mBottomPlayerViewVisibility;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; ContentMainBindingImpl
   * passes 1, for the visibility flag.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView drawerNavigationBack, ImageView drawerNavigationIcon, FloatingActionButton fabAd,
      FloatingActionButton fabAds, FloatingActionButton fabOnline, FrameLayout mainContainer,
      TextView musicsync, LinearLayout peekPlayer, RoundedImageView peekPlayerAlbumArt,
      TextView peekPlayerGroupName, ImageView peekPlayerNext, ImageView peekPlayerPlayPause,
      ImageView peekPlayerPrev, ProgressBar peekPlayerSeekBar, TextView peekPlayerTrackArtist,
      LinearLayout peekPlayerTrackInfo, TextView peekPlayerTrackTitle, Toolbar toolbar,
      ConstraintLayout toolbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerNavigationBack = drawerNavigationBack;
    this.drawerNavigationIcon = drawerNavigationIcon;
    this.fabAd = fabAd;
    this.fabAds = fabAds;
    this.fabOnline = fabOnline;
    this.mainContainer = mainContainer;
    this.musicsync = musicsync;
    this.peekPlayer = peekPlayer;
    this.peekPlayerAlbumArt = peekPlayerAlbumArt;
    this.peekPlayerGroupName = peekPlayerGroupName;
    this.peekPlayerNext = peekPlayerNext;
    this.peekPlayerPlayPause = peekPlayerPlayPause;
    this.peekPlayerPrev = peekPlayerPrev;
    this.peekPlayerSeekBar = peekPlayerSeekBar;
    this.peekPlayerTrackArtist = peekPlayerTrackArtist;
    this.peekPlayerTrackInfo = peekPlayerTrackInfo;
    this.peekPlayerTrackTitle = peekPlayerTrackTitle;
    this.toolbar = toolbar;
    this.toolbarTop = toolbarTop;
  }

  /**
   * In ContentMainBindingImpl, this registers the value as observed field 0, sets dirty bit 0x1,
   * notifies property observers and requests a rebind.
   */
  public abstract void setBottomPlayerViewVisibility(@Nullable ObservableBoolean bottomPlayerViewVisibility);

  @Nullable
  public ObservableBoolean getBottomPlayerViewVisibility() {
    return mBottomPlayerViewVisibility;
  }

  /**
   * Uses the default binding component from DataBindingUtil, read at call time.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false and a non-null root,
    // root only supplies layout parameters.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no container layout parameters are applied to the root.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated instead of inflating a new one.
   */
  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of R.layout.content_main.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
