/*
 * Binds the fragment_app_more_option_dialog layout. Its ConstraintLayout root holds a close
 * button, an EpoxyRecyclerView, a Group and a view named viewClose. bind looks up these four
 * children in order and builds the holder only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The inflate methods inflate the layout,
 * optionally attach it to a parent, then call bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAppMoreOptionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility to the views it
   * references.
   */
  @NonNull
  public final Group groupViewClose;

  @NonNull
  public final View viewClose;

  private FragmentAppMoreOptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull Group groupViewClose, @NonNull View viewClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.groupViewClose = groupViewClose;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppMoreOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppMoreOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Attaching below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_more_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppMoreOptionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out past the return, leaving id at the view that was
    // not found.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.groupViewClose;
      Group groupViewClose = ViewBindings.findChildViewById(rootView, id);
      if (groupViewClose == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentAppMoreOptionDialogBinding((ConstraintLayout) rootView, btnClose,
          epoxyRecyclerView, groupViewClose, viewClose);
    }
    // getResourceName expands the missing id to package:type/entry, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
