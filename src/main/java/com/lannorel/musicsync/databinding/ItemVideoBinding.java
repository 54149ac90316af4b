/*
 * Exposes the twelve id-tagged views of R.layout.item_video as typed fields, along with the static
 * factories that return a bound instance. The inflate overloads create a fresh item tree, and bind
 * wraps an existing one. All routes go through ViewDataBinding, which returns the concrete
 * subclass whose constructor receives every view already cast. Two ProgressBars and four
 * ImageViews share a type, so their field names are the only thing telling them apart.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.lannorel.musicsync.R;

/**
 * Typed handles for the views of one online video: its card (thumbnail, play/pause, playing
 * progress), title, download row and the ad frame; each field is set once in the constructor and
 * is never null.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView2;

  /**
   * Shares its type with imageViewPlay, image and imageView2, so the compiler would not catch a
   * swap between them.
   */
  @NonNull
  public final ImageView imageViewPause;

  @NonNull
  public final ImageView imageViewPlay;

  /**
   * Distinct from progressPlaying below; both are ProgressBars, so mixing them up still compiles.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressPlaying;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView texttest;

  /**
   * Parameters are in alphabetical field order, which is not the order of the slots the subclass
   * maps them from.
   */
  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout bottomLayout, CardView cardView, FrameLayout frame,
      ImageView image, ImageView imageView2, ImageView imageViewPause, ImageView imageViewPlay,
      ProgressBar progress, ProgressBar progressPlaying, TextView text, TextView texttest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bottomLayout = bottomLayout;
    this.cardView = cardView;
    this.frame = frame;
    this.image = image;
    this.imageView2 = imageView2;
    this.imageViewPause = imageViewPause;
    this.imageViewPlay = imageViewPlay;
    this.progress = progress;
    this.progressPlaying = progressPlaying;
    this.text = text;
    this.texttest = texttest;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which is null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False returns it unattached and uses root only for
    // layout parameters.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item root is detached and gets no parent-resolved layout
    // parameters.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  public static ItemVideoBinding bind(@NonNull View view) {
    // view must be the root of a tree already inflated from item_video.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base choose the binding class for this layout before the cast.
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
