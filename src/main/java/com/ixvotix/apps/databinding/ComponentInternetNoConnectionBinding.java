/*
 * Declares the typed fields for the component_internet_no_connection layout: two buttons, an icon,
 * two texts, a progress bar and two containers. It also declares one slot for an
 * OnTryAgainConnectionViewModel listener. The class is abstract: a subclass supplies setViewModel
 * and the binding logic, and the static inflate and bind methods return instances through the
 * ViewDataBinding lookup for this layout id. The no-argument-component overloads pass
 * DataBindingUtil's default component into the deprecated overloads, which do the work.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

import com.ixvotix.apps.viewmodel.OnTryAgainConnectionViewModel;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so rebinding is scheduled by the
 * data binding runtime instead of happening inside a static bind.
 */
public abstract class ComponentInternetNoConnectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpenPackOffline;

  @NonNull
  public final Button btnTryAgainInternetNoConnection;

  @NonNull
  public final ImageView ivIconInternetNoConnection;

  @NonNull
  public final LinearLayout layoutContentInternetNoConnection;

  @NonNull
  public final RelativeLayout layoutTryAgain;

  @NonNull
  public final ProgressBar progressBarLoadingInternetNoConnection;

  @NonNull
  public final TextView tvDescriptionOffline;

  @NonNull
  public final TextView tvTitleOffline;

  /**
   * Written by setViewModel in the subclass and read when the try-again button is clicked; a null
   * value means clicks do nothing.
   */
  protected OnTryAgainConnectionViewModel mTryAgainListener;

  /**
   * Subclasses decide how the assigned model is stored and whether a rebind follows.
   */
  public abstract void setViewModel(@Nullable OnTryAgainConnectionViewModel viewModel);

  /**
   * Protected, so instances come from a subclass. _localFieldCount is the number of observable
   * fields the subclass tracks and goes straight to the ViewDataBinding constructor.
   */
  protected ComponentInternetNoConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOpenPackOffline, Button btnTryAgainInternetNoConnection,
      ImageView ivIconInternetNoConnection, LinearLayout layoutContentInternetNoConnection,
      RelativeLayout layoutTryAgain, ProgressBar progressBarLoadingInternetNoConnection,
      TextView tvDescriptionOffline, TextView tvTitleOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenPackOffline = btnOpenPackOffline;
    this.btnTryAgainInternetNoConnection = btnTryAgainInternetNoConnection;
    this.ivIconInternetNoConnection = ivIconInternetNoConnection;
    this.layoutContentInternetNoConnection = layoutContentInternetNoConnection;
    this.layoutTryAgain = layoutTryAgain;
    this.progressBarLoadingInternetNoConnection = progressBarLoadingInternetNoConnection;
    this.tvDescriptionOffline = tvDescriptionOffline;
    this.tvTitleOffline = tvTitleOffline;
  }

  @NonNull
  public static ComponentInternetNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so layouts inflated this way pick up any globally
    // configured DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentInternetNoConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentInternetNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must place getRoot() into a
    // hierarchy.
    return ViewDataBinding.<ComponentInternetNoConnectionBinding>inflateInternal(inflater, R.layout.component_internet_no_connection, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ComponentInternetNoConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding class from the view and the layout id; the cast assumes that id maps to
    // this type.
    return (ComponentInternetNoConnectionBinding) bind(component, view, R.layout.component_internet_no_connection);
  }
}
