/*
 * Declares the typed view fields of the custom_button_favorite data-binding layout and the static
 * entry points that create it. The class is abstract, so instances come from
 * ViewDataBinding.inflateInternal or bind, which build an object for the layout id and return it
 * as this type. The overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads that take a component explicitly.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

public abstract class CustomButtonFavoriteBinding extends ViewDataBinding {
  public final ImageView bellIcon;

  public final TextView countText;

  public final RelativeLayout favoriteArea;

  public final ProgressBar progressBar;

  public final ConstraintLayout rootLayout;

  public final TextView statusText;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The six views are stored exactly as
   * given, with no lookup or null check in this constructor.
   */
  protected CustomButtonFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bellIcon, ConstraintLayout rootLayout,
      RelativeLayout favoriteArea, ProgressBar progressBar, TextView countText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bellIcon = bellIcon;
    this.rootLayout = rootLayout;
    this.favoriteArea = favoriteArea;
    this.progressBar = progressBar;
    this.countText = countText;
    this.statusText = statusText;
  }

  public static CustomButtonFavoriteBinding inflate(LayoutInflater inflater) {
    // Goes through the deprecated overload with a null parent and false, so the view comes back
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomButtonFavoriteBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CustomButtonFavoriteBinding>inflateInternal(inflater, R.layout.custom_button_favorite, null, false, component);
  }

  public static CustomButtonFavoriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomButtonFavoriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The parent and attachToRoot are passed straight through to inflateInternal together with
    // this layout's id.
    return ViewDataBinding.<CustomButtonFavoriteBinding>inflateInternal(inflater, R.layout.custom_button_favorite, root, attachToRoot, component);
  }

  public static CustomButtonFavoriteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomButtonFavoriteBinding bind(View view, Object component) {
    // The object built for this layout id is cast to CustomButtonFavoriteBinding, so it must be of
    // this type or the cast throws a ClassCastException.
    return (CustomButtonFavoriteBinding)bind(component, view, R.layout.custom_button_favorite);
  }
}
