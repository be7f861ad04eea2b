/*
 * Binds the app_bar_search layout, whose root is itself an AppBarLayout containing buttonUp and an
 * included search bar. The root doubles as the appBarLayout field, so only two children are looked
 * up, and the search bar is wrapped in its own ComponentSearchBarBinding. ActivitySearchBinding
 * calls bind here on its app bar view, which makes this binding's checks part of that one's.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarSearchBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView, exposed publicly under this name while rootView stays private.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton buttonUp;

  /**
   * A nested binding built from the included search bar view.
   */
  @NonNull
  public final ComponentSearchBarBinding componentSearchBar;

  private AppBarSearchBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton buttonUp,
      @NonNull ComponentSearchBarBinding componentSearchBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonUp = buttonUp;
    this.componentSearchBar = componentSearchBar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported below.
    int id;
    missingId: {
      // No lookup is needed for the root. The cast throws ClassCastException if the layout's
      // outermost element is not an AppBarLayout.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.buttonUp;
      AppCompatImageButton buttonUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonUp == null) {
        break missingId;
      }

      id = R.id.componentSearchBar;
      // Fetched as a plain View and handed to the nested binding's bind.
      View componentSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (componentSearchBar == null) {
        break missingId;
      }
      // Runs only after buttonUp was found, so a missing buttonUp is reported first.
      ComponentSearchBarBinding binding_componentSearchBar = ComponentSearchBarBinding.bind(componentSearchBar);

      return new AppBarSearchBinding((AppBarLayout) rootView, appBarLayout, buttonUp,
          binding_componentSearchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
