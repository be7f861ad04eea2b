/*
 * Inflates the collection screen and binds its content container and toolbar under a LinearLayout
 * root. inflate builds the tree and delegates to bind, which resolves the two children in order
 * and throws NullPointerException with the resource name of the first missing one.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMeCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMeCollectionBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout contentContainer, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_me_collection, parent, false);
    // A true attachToParent needs a non-null parent; a null one fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeCollectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's ID.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of reaching the
      // missing-ID error.
      return new ActivityMeCollectionBinding((LinearLayout) rootView, contentContainer, toolbar);
    }
    // If contentContainer is absent, id still holds R.id.contentContainer, so the message names it
    // and the toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
