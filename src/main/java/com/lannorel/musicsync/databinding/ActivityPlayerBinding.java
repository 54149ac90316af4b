/*
 * Declares the binding for the player screen layout: public final fields give direct access to
 * each view of the inflated layout. Four bindable variables hold the inputs that a subclass turns
 * into view state: three ObservableBoolean visibility switches and one plain boolean. The static
 * inflate overloads inflate activity_player through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component pass the default
 * DataBindingComponent from DataBindingUtil. The setters are abstract, so the subclass decides how
 * each value marks itself dirty and schedules a rebind; the getters only return the stored field.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.R;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so callers use these
     * references in place of findViewById lookups.
     */
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.widget.ImageView buttonChangeVoice;
    @NonNull
    public final android.widget.ImageView drawerNavigationBack;
    @NonNull
    public final android.widget.ImageView drawerNavigationIcon;
    @NonNull
    public final android.widget.ImageView ivBackground;
    @NonNull
    public final android.widget.TextView musicsync;
    @NonNull
    public final android.widget.TextView playerConnectionMessage;
    @NonNull
    public final android.widget.ImageView playerEqueButton;
    @NonNull
    public final android.widget.ImageView playerNextButton;
    @NonNull
    public final android.widget.ImageView playerPlayButton;
    @NonNull
    public final android.widget.ImageView playerPrevButton;
    @NonNull
    public final android.widget.Button playerQueueButton;
    @NonNull
    public final android.widget.TextView playerTrackAlbum;
    @NonNull
    public final android.widget.TextView playerTrackArtist;
    @NonNull
    public final android.widget.SeekBar playerTrackSeek;
    @NonNull
    public final android.widget.TextView playerTrackTitle;
    @NonNull
    public final android.widget.ProgressBar progressBarPlayQueue;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarTop;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final View view;
    /**
     * CustomeViewPager is the app's own pager type from its utils package, used here like any
     * other view.
     */
    @NonNull
    public final com.lannorel.musicsync.utils.CustomeViewPager viewPager;
    /**
     * BarVisualizer is a view from the visualizer library; the layout only places it, and no
     * binding expression touches it.
     */
    @NonNull
    public final com.chibde.visualizer.BarVisualizer visualizer;
    /**
     * Protected so that subclass setters can write it; it may be null, which the player
     * implementation reads as false, hiding the views it controls.
     */
    @Bindable
    protected ObservableBoolean mBottomViewVisibility;
    @Bindable
    protected ObservableBoolean mProgressVisibility;
    @Bindable
    protected ObservableBoolean mQueueVisibility;
    /**
     * A plain boolean cannot notify listeners, so a new value reaches the layout only through a
     * call to setIsOwnere.
     */
    @Bindable
    protected boolean mIsOwnere;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for listener
     * registration; the subclass passes the views in exactly this parameter order.
     */
    protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adView, android.widget.ImageView buttonChangeVoice, android.widget.ImageView drawerNavigationBack,
         android.widget.ImageView drawerNavigationIcon, android.widget.ImageView ivBackground, android.widget.TextView musicsync,
         android.widget.TextView playerConnectionMessage, android.widget.ImageView playerEqueButton, android.widget.ImageView playerNextButton,
         android.widget.ImageView playerPlayButton, android.widget.ImageView playerPrevButton, android.widget.Button playerQueueButton,
         android.widget.TextView playerTrackAlbum, android.widget.TextView playerTrackArtist, android.widget.SeekBar playerTrackSeek,
         android.widget.TextView playerTrackTitle, android.widget.ProgressBar progressBarPlayQueue, androidx.appcompat.widget.Toolbar toolbar,
         androidx.constraintlayout.widget.ConstraintLayout toolbarTop, android.widget.TextView tvEndTime, android.widget.TextView tvStartTime,
         View view, com.lannorel.musicsync.utils.CustomeViewPager viewPager, com.chibde.visualizer.BarVisualizer visualizer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.buttonChangeVoice = buttonChangeVoice;
        this.drawerNavigationBack = drawerNavigationBack;
        this.drawerNavigationIcon = drawerNavigationIcon;
        this.ivBackground = ivBackground;
        this.musicsync = musicsync;
        this.playerConnectionMessage = playerConnectionMessage;
        this.playerEqueButton = playerEqueButton;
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
     * Abstract, so the subclass can register the observable for change callbacks as well as store
     * it.
     */
    public abstract void setBottomViewVisibility(@Nullable ObservableBoolean bottomViewVisibility);
    @Nullable
    public ObservableBoolean getBottomViewVisibility() {
        return mBottomViewVisibility;
    }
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
    public abstract void setIsOwnere(boolean isOwnere);
    /**
     * Returns the last value given to setIsOwnere, or false if it was never called.
     */
    public boolean getIsOwnere() {
        return mIsOwnere;
    }
    /**
     * Forwards to the overload that takes a component, using the process-wide default, which may
     * be null.
     */
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean that the inflated layout is returned
        // unattached to any parent.
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
    }
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an activity_player inflation, because bind looks the binding up
     * by that layout id.
     */
    public static ActivityPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects the player binding class.
        return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
    }
}
