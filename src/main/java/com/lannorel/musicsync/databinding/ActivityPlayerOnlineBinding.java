/*
 * Declares the binding for the online player layout, exposing its SurfaceView and VideoView as
 * final fields that the constructor sets. There are no bindable variables, so the entry points are
 * the static inflate overloads for activity_player_online, optionally into a parent and with a
 * chosen DataBindingComponent, and the bind overloads, which wrap a view that is already inflated.
 * Each overload without a component forwards with the default from DataBindingUtil.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.R;

public abstract class ActivityPlayerOnlineBinding extends ViewDataBinding {
    @NonNull
    public final android.view.SurfaceView surfaceView;
    @NonNull
    public final android.widget.VideoView video;

    /**
     * _localFieldCount goes straight to the base class; the concrete subclass chooses it.
     */
    protected ActivityPlayerOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.SurfaceView surfaceView, android.widget.VideoView video
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.surfaceView = surfaceView;
        this.video = video;
    }
    @NonNull
    public static ActivityPlayerOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlayerOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the inflated layout unattached.
        return ViewDataBinding.<ActivityPlayerOnlineBinding>inflateInternal(inflater, R.layout.activity_player_online, null, false, component);
    }
    @NonNull
    public static ActivityPlayerOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlayerOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPlayerOnlineBinding>inflateInternal(inflater, R.layout.activity_player_online, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an activity_player_online inflation, because the lookup is
     * keyed by that layout id.
     */
    public static ActivityPlayerOnlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPlayerOnlineBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPlayerOnlineBinding)bind(component, view, R.layout.activity_player_online);
    }
}
