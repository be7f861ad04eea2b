/*
 * Binds an inflated favourite-header layout whose RelativeLayout root holds one Button. bind finds
 * the button by id and throws NullPointerException naming that id if it is absent. It then stores
 * the root twice, as rootView and as layout, so both fields name the same object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListComponentFavHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button favouriteAllOptionBtn;

  /**
   * The same object as rootView, because bind assigns the one cast root to both fields.
   */
  @NonNull
  public final RelativeLayout layout;

  private ListComponentFavHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button favouriteAllOptionBtn, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.favouriteAllOptionBtn = favouriteAllOptionBtn;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListComponentFavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListComponentFavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so that inflate returns the layout root that bind casts and
    // not parent.
    View root = inflater.inflate(R.layout.list_component_fav_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListComponentFavHeaderBinding bind(@NonNull View rootView) {
    // This id is written in snake_case in the layout and maps to the camelCase field
    // favouriteAllOptionBtn.
    int id = R.id.favourite_all_option_btn;
    Button favouriteAllOptionBtn = (Button) ViewBindings.findChildViewById(rootView, id);
    if (favouriteAllOptionBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root itself rather than looking up a child. A root that is not a RelativeLayout
    // throws ClassCastException here, after the button lookup has already succeeded.
    RelativeLayout layout = (RelativeLayout) rootView;
    return new ListComponentFavHeaderBinding((RelativeLayout) rootView, favouriteAllOptionBtn,
        layout);
  }
}
