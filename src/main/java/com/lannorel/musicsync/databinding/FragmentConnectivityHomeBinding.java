/*
 * Abstract binding for the connectivity home layout. It keeps final references to the username
 * field and its caption, the user picture, the create-group and join-group buttons with their
 * images, a horizontal guideline and two plain views. It declares no bindable variables, so an
 * instance serves only as typed access to those views. The static inflate and bind methods create
 * or attach an instance for R.layout.fragment_connectivity_home, and the short forms supply
 * DataBindingUtil's default component.
 */
package com.lannorel.musicsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannorel.musicsync.R;

public abstract class FragmentConnectivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout createGroupButton;

  @NonNull
  public final ImageView groupButton;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final RelativeLayout joinGroupButton;

  @NonNull
  public final ImageView rlCreateGroup;

  @NonNull
  public final ImageView userPicture;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView usernameCaption;

  @NonNull
  public final View view;

  @NonNull
  public final View viewWhite;

  /**
   * Each view argument is stored as given. FragmentConnectivityHomeBindingImpl passes 0 local
   * fields because nothing is observed.
   */
  protected FragmentConnectivityHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout createGroupButton, ImageView groupButton,
      Guideline guidelineHorizontal, RelativeLayout joinGroupButton, ImageView rlCreateGroup,
      ImageView userPicture, EditText username, TextView usernameCaption, View view,
      View viewWhite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createGroupButton = createGroupButton;
    this.groupButton = groupButton;
    this.guidelineHorizontal = guidelineHorizontal;
    this.joinGroupButton = joinGroupButton;
    this.rlCreateGroup = rlCreateGroup;
    this.userPicture = userPicture;
    this.username = username;
    this.usernameCaption = usernameCaption;
    this.view = view;
    this.viewWhite = viewWhite;
  }

  @NonNull
  public static FragmentConnectivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, read at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConnectivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false and a non-null root, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentConnectivityHomeBinding>inflateInternal(inflater, R.layout.fragment_connectivity_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConnectivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no container layout parameters are applied to the root.
    return ViewDataBinding.<FragmentConnectivityHomeBinding>inflateInternal(inflater, R.layout.fragment_connectivity_home, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating one, using the default component.
   */
  public static FragmentConnectivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of R.layout.fragment_connectivity_home.
    return (FragmentConnectivityHomeBinding)bind(component, view, R.layout.fragment_connectivity_home);
  }
}
