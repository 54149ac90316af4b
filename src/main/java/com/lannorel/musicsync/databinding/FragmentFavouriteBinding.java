/*
 * Abstract binding for the fragment_favourite layout, exposing its progress bar, song list and
 * no-record text view as final fields set once by the constructor. The static inflate and bind
 * methods that take no component fetch DataBindingUtil's default component and delegate to the
 * overloads that take one. Those overloads pass the layout id to ViewDataBinding, which builds or
 * attaches the concrete binding.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.R;

public abstract class FragmentFavouriteBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progress;
  @NonNull
    
  public final RecyclerView songList;
  @NonNull
    
  public final AppCompatTextView tvnorecord;

    /**
     * Receives the three views already located by a subclass, and passes the local field count
     * straight to ViewDataBinding.
     */
    protected FragmentFavouriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ProgressBar progress ,RecyclerView songList ,AppCompatTextView tvnorecord) {
        super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.songList = songList;
    this.tvnorecord = tvnorecord;
  }

    /**
     * attachToRoot decides whether the inflated layout is added to root or only takes its layout
     * parameters from it.
     */
    public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  @NonNull
  @Deprecated
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFavouriteBinding>inflateInternal(inflater, R.layout.fragment_favourite, root, attachToRoot, component);
   }

    /**
     * Inflates with no parent and without attaching, through the component overload below.
     */
    public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  @NonNull
  @Deprecated
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        return ViewDataBinding.<FragmentFavouriteBinding>inflateInternal(inflater, R.layout.fragment_favourite, null, false, component);
   }

    public static FragmentFavouriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
  public static FragmentFavouriteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_favourite layout.
        return (FragmentFavouriteBinding)bind(component, view, R.layout.fragment_favourite);
   }
 }
