/*
 * Holds typed references to the views of the fragment_player layout, plus four bindable values
 * that drive those views' visibility and text. It also offers static factories that inflate the
 * layout or attach to a view already built from it. The overloads without a component argument
 * pass DataBindingUtil's default component on to the deprecated overloads, which hand
 * R.layout.fragment_player to ViewDataBinding. FragmentPlayerBindingImpl in this package is the
 * subclass that fills the view fields and implements the abstract setters. Callers use the view
 * fields directly and push state through the setters; each getter returns the value stored by the
 * last setter call, or null for an ObservableBoolean never set.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.chibde.visualizer.BarVisualizer;
import com.google.android.gms.ads.AdView;
import com.lannorel.musicsync.R;
import com.lannorel.musicsync.utils.CustomeViewPager;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView drawerNavigationBack;

  @NonNull
  public final ImageView drawerNavigationIcon;

  @NonNull
  public final TextView musicsync;

  @NonNull
  public final TextView playerConnectionMessage;

  @NonNull
  public final ImageView playerNextButton;

  @NonNull
  public final ImageView playerPlayButton;

  @NonNull
  public final ImageView playerPrevButton;

  @NonNull
  public final Button playerQueueButton;

  @NonNull
  public final TextView playerTrackAlbum;

  @NonNull
  public final TextView playerTrackArtist;

  @NonNull
  public final SeekBar playerTrackSeek;

  @NonNull
  public final TextView playerTrackTitle;

  @NonNull
  public final ProgressBar progressBarPlayQueue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarTop;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View view;

  @NonNull
  public final CustomeViewPager viewPager;

  @NonNull
  public final BarVisualizer visualizer;

  /**
   * Only the subclass setters write these four fields. The three ObservableBoolean values are also
   * observed for later changes, while mIsOwnere is a plain boolean, so changing it takes effect
   * only through another setIsOwnere call.
   */
  @Bindable
  protected ObservableBoolean mProgressVisibility;

  @Bindable
  protected ObservableBoolean mQueueVisibility;

  @Bindable
  protected boolean mIsOwnere;

  @Bindable
  protected ObservableBoolean mBottomViewVisibility;

  /**
   * The view arguments arrive in field order, already resolved from the inflated hierarchy.
   * _localFieldCount tells ViewDataBinding how many observer slots to reserve; the player subclass
   * passes three, one per ObservableBoolean.
   */
  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageView drawerNavigationBack, ImageView drawerNavigationIcon,
      TextView musicsync, TextView playerConnectionMessage, ImageView playerNextButton,
      ImageView playerPlayButton, ImageView playerPrevButton, Button playerQueueButton,
      TextView playerTrackAlbum, TextView playerTrackArtist, SeekBar playerTrackSeek,
      TextView playerTrackTitle, ProgressBar progressBarPlayQueue, Toolbar toolbar,
      ConstraintLayout toolbarTop, TextView tvEndTime, TextView tvStartTime, View view,
      CustomeViewPager viewPager, BarVisualizer visualizer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.drawerNavigationBack = drawerNavigationBack;
    this.drawerNavigationIcon = drawerNavigationIcon;
    this.musicsync = musicsync;
    this.playerConnectionMessage = playerConnectionMessage;
    this.playerNextButton = playerNextButton;
    this.playerPlayButton = playerPlayButton;
    this.playerPrevButton = playerPrevButton;
    this.playerQueueButton = playerQueueButton;
    this.playerTrackAlbum = playerTrackAlbum;
    this.playerTrackArtist = playerTrackArtist;
    this.playerTrackSeek = playerTrackSeek;
    this.playerTrackTitle = playerTrackTitle;
    this.progressBarPlayQueue = progressBarPlayQueue;
    this.toolbar = toolbar;
    this.toolbarTop = toolbarTop;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.view = view;
    this.viewPager = viewPager;
    this.visualizer = visualizer;
  }

  /**
   * A null argument is accepted; when bindings run, the subclass treats a null visibility as
   * false.
   */
  public abstract void setProgressVisibility(@Nullable ObservableBoolean progressVisibility);

  @Nullable
  public ObservableBoolean getProgressVisibility() {
    return mProgressVisibility;
  }

  public abstract void setQueueVisibility(@Nullable ObservableBoolean queueVisibility);

  @Nullable
  public ObservableBoolean getQueueVisibility() {
    return mQueueVisibility;
  }

  /**
   * Takes a primitive, so unlike the other three values it has no null state and nothing is
   * observed for later changes.
   */
  public abstract void setIsOwnere(boolean isOwnere);

  public boolean getIsOwnere() {
    return mIsOwnere;
  }

  public abstract void setBottomViewVisibility(@Nullable ObservableBoolean bottomViewVisibility);

  @Nullable
  public ObservableBoolean getBottomViewVisibility() {
    return mBottomViewVisibility;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the player layout and returns its binding typed as this class.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root view have no
    // container to resolve against; use the three-argument overload when a container is available.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_player instead of inflating a new
   * hierarchy.
   */
  public static FragmentPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding the library returns for R.layout.fragment_player being of
    // this class.
    return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
  }
}
