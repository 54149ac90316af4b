/*
 * Declares the typed holder for activity_voice_changer with static inflate and bind methods.
 * Overloads without a component pass DataBindingUtil's default component to the ones that call
 * ViewDataBinding with R.layout.activity_voice_changer, and the library then creates the concrete
 * instance. The toolbar field is the included layout's binding, and the constructor registers it
 * as a child so it is bound along with this one.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.musicsync.R;

/**
 * Typed handles for the views of the voice changer screen: the shared toolbar and the list of
 * voices; each field is set once in the constructor and is never null.
 */
public abstract class ActivityVoiceChangerBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView voiceList;

  /**
   * Arguments come as toolbar, then voiceList, and the subclass passes its mapped slots 1 and 2 in
   * that order.
   */
  protected ActivityVoiceChangerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, RecyclerView voiceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registering the toolbar as contained routes its rebind requests through this binding, so
    // both are updated in one pass.
    setContainedBinding(this.toolbar);
    this.voiceList = voiceList;
  }

  @NonNull
  public static ActivityVoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params. With true, the inflated view is
    // added to it.
    return ViewDataBinding.<ActivityVoiceChangerBinding>inflateInternal(inflater, R.layout.activity_voice_changer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceChangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return ViewDataBinding.<ActivityVoiceChangerBinding>inflateInternal(inflater, R.layout.activity_voice_changer, null, false, component);
  }

  public static ActivityVoiceChangerBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app set one through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceChangerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from activity_voice_changer, because bind reads its layout tag
    // to find the binding class.
    return (ActivityVoiceChangerBinding)bind(component, view, R.layout.activity_voice_changer);
  }
}
