/*
 * Makes the four TextViews of R.layout.item_locationdata reachable as typed fields, with static
 * factories that return a bound instance. inflate creates a new row tree from the layout, and bind
 * wraps one that already exists. In both cases ViewDataBinding returns the concrete subclass,
 * whose constructor fills the fields in order from textView6 to textView9.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.R;

/**
 * Typed handles for the views of one row of the admin location list: four text lines; each field
 * is set once in the constructor and is never null.
 */
public abstract class ItemLocationdataBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * The views arrive already cast from the subclass. _localFieldCount is forwarded to size the
   * base class's observer slots.
   */
  protected ItemLocationdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @NonNull
  public static ItemLocationdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocationdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row is returned unattached but takes its layout parameters from
    // root. True adds it to root at once.
    return ViewDataBinding.<ItemLocationdataBinding>inflateInternal(inflater, R.layout.item_locationdata, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocationdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all: the row comes back detached and its layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<ItemLocationdataBinding>inflateInternal(inflater, R.layout.item_locationdata, null, false, component);
  }

  public static ItemLocationdataBinding bind(@NonNull View view) {
    // Wraps a view that is already the root of an item_locationdata tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationdataBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base build the matching binding type for this tree.
    return (ItemLocationdataBinding)bind(component, view, R.layout.item_locationdata);
  }
}
