/*
 * Wraps the views of the state_change_handler_layout, whose RelativeLayout root holds loading,
 * no-connection and offline-mode LinearLayouts plus two Buttons. The inflate overloads create the
 * layout and hand its root to bind. bind resolves each child by ID and returns a binding only when
 * all five are present. Otherwise it throws NullPointerException naming the absent ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class StateChangeHandlerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Field names differ from the layout IDs: this one is btn_try_again_internet, noInternetLayout
   * is no_internet_connection_layout and testEnableButton is test_enable_connection. Renaming an
   * ID in the layout therefore means changing the matching R.id references in bind.
   */
  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final LinearLayout listLoading;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout stateOfflineMode;

  @NonNull
  public final Button testEnableButton;

  private StateChangeHandlerLayoutBinding(@NonNull RelativeLayout root,
      @NonNull Button tryAgainButton, @NonNull LinearLayout listLoading,
      @NonNull LinearLayout noInternetLayout, @NonNull RelativeLayout container,
      @NonNull LinearLayout stateOfflineMode, @NonNull Button testEnableButton) {
    this.root = root;
    this.tryAgainButton = tryAgainButton;
    this.listLoading = listLoading;
    this.noInternetLayout = noInternetLayout;
    this.container = container;
    this.stateOfflineMode = stateOfflineMode;
    this.testEnableButton = testEnableButton;
  }

  /**
   * Looks up children in field order and stops at the first absent one. The message carries its
   * resource name, e.g. "Missing required view with ID: com.ixvotix.apps:id/list_loading".
   */
  public static StateChangeHandlerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after this labeled block can report which
    // ID broke the chain.
    missingId: {
      id = R.id.btn_try_again_internet;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, R.id.btn_try_again_internet);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.list_loading;
      LinearLayout listLoading = ViewBindings.findChildViewById(rootView, R.id.list_loading);
      if (listLoading == null) {
        break missingId;
      }

      id = R.id.no_internet_connection_layout;
      LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, R.id.no_internet_connection_layout);
      if (noInternetLayout == null) {
        break missingId;
      }

      // Unlike the other fields, this is the root cast rather than a looked-up child, so container
      // and getRoot() return the same object. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.state_offline_mode;
      LinearLayout stateOfflineMode = ViewBindings.findChildViewById(rootView, R.id.state_offline_mode);
      if (stateOfflineMode == null) {
        break missingId;
      }

      id = R.id.test_enable_connection;
      Button testEnableButton = ViewBindings.findChildViewById(rootView, R.id.test_enable_connection);
      if (testEnableButton == null) {
        break missingId;
      }

      return new StateChangeHandlerLayoutBinding((RelativeLayout) rootView, tryAgainButton,
          listLoading, noInternetLayout, container, stateOfflineMode, testEnableButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StateChangeHandlerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateChangeHandlerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root instead of parent,
    // and bind needs that root. Attaching afterwards with addView gives the same placement, and
    // passing true with a null parent throws.
    View root = inflater.inflate(R.layout.state_change_handler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
