/*
 * Binds the component_footer_favorite layout, exposing five views under a RelativeLayout root: a
 * floating action button and a linear layout whose names end in A, and an image, a button and a
 * constraint layout whose names end in B. inflate creates the view tree and delegates to bind, and
 * bind works for trees inflated elsewhere. bind checks each id in turn and either returns a
 * binding with all five views set or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentFooterFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButtonB;

  @NonNull
  public final Button favoriteButtonB;

  /**
   * A Material ExtendedFloatingActionButton, so the layout must declare that widget class under
   * favoriteFloatingButtonA.
   */
  @NonNull
  public final ExtendedFloatingActionButton favoriteFloatingButtonA;

  @NonNull
  public final LinearLayout favoriteLayoutA;

  /**
   * Requires the ConstraintLayout library class for the view under favoriteLayoutB.
   */
  @NonNull
  public final ConstraintLayout favoriteLayoutB;

  /**
   * Private; bind is the only caller and has already checked all five views.
   */
  private ComponentFooterFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButtonB, @NonNull Button favoriteButtonB,
      @NonNull ExtendedFloatingActionButton favoriteFloatingButtonA,
      @NonNull LinearLayout favoriteLayoutA, @NonNull ConstraintLayout favoriteLayoutB) {
    this.rootView = rootView;
    this.closeButtonB = closeButtonB;
    this.favoriteButtonB = favoriteButtonB;
    this.favoriteFloatingButtonA = favoriteFloatingButtonA;
    this.favoriteLayoutA = favoriteLayoutA;
    this.favoriteLayoutB = favoriteLayoutB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFooterFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFooterFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's own RelativeLayout. The
    // parent only shapes layout params until addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.component_footer_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFooterFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The block's only normal exit is the return; every break lands on the error path, with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.closeButtonB;
      ImageView closeButtonB = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonB == null) {
        break missingId;
      }

      id = R.id.favoriteButtonB;
      Button favoriteButtonB = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonB == null) {
        break missingId;
      }

      id = R.id.favoriteFloatingButtonA;
      // The generic return of findChildViewById is cast to ExtendedFloatingActionButton here, so a
      // view of another class under this id fails at this line.
      ExtendedFloatingActionButton favoriteFloatingButtonA = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFloatingButtonA == null) {
        break missingId;
      }

      id = R.id.favoriteLayoutA;
      LinearLayout favoriteLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayoutA == null) {
        break missingId;
      }

      id = R.id.favoriteLayoutB;
      ConstraintLayout favoriteLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayoutB == null) {
        break missingId;
      }

      // Both A and B groups must exist together in the layout; a layout missing either group
      // cannot be bound.
      return new ComponentFooterFavoriteBinding((RelativeLayout) rootView, closeButtonB,
          favoriteButtonB, favoriteFloatingButtonA, favoriteLayoutA, favoriteLayoutB);
    }
    // Example: if favoriteLayoutA is missing, the first three lookups succeed, id holds
    // R.id.favoriteLayoutA, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
