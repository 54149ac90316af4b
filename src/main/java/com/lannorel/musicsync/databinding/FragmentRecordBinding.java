/*
 * Holds references to the five views of the fragment_record layout (a record button, a
 * chronometer, the root ConstraintLayout, a progress bar and a status text). It also provides
 * static factories that inflate the layout or attach to a view already built from it. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.fragment_record to ViewDataBinding. FragmentRecordBindingImpl fills the fields. The
 * class has no bindable values, so callers drive all five views directly through the fields.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnykov.fab.FloatingActionButton;
import com.lannorel.musicsync.R;

public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnRecord;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ConstraintLayout fragmentRecord;

  @NonNull
  public final ProgressBar recordProgressBar;

  @NonNull
  public final TextView recordingStatusText;

  /**
   * fragmentRecord is slot 0 of the subclass's bindings array, the layout's root, so it is the
   * same view getRoot() returns.
   */
  protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnRecord, Chronometer chronometer, ConstraintLayout fragmentRecord,
      ProgressBar recordProgressBar, TextView recordingStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
    this.chronometer = chronometer;
    this.fragmentRecord = fragmentRecord;
    this.recordProgressBar = recordProgressBar;
    this.recordingStatusText = recordingStatusText;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the record layout and returns its binding typed as this class.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the root ConstraintLayout have no
   * container to resolve against.
   */
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_record instead of inflating a new one.
   */
  public static FragmentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecordBinding)bind(component, view, R.layout.fragment_record);
  }
}
