/*
 * Binds a loading layout made of six included copies of the item loading layout, exposing each
 * copy as its own ItemCollectionDialogLoadingBinding. bind finds each include root by id and
 * passes it to ItemCollectionDialogLoadingBinding.bind before looking up the next id, so the
 * nested bindings are built in order from include to include6. A missing include root stops the
 * scan and throws a NullPointerException naming that id. The outer root must be a
 * ConstraintLayout, and the binding keeps it for getRoot().
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentCollectionDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * firstItem through sixthItem come from R.id.include through R.id.include6 in order, so the
   * ordinal names give position, not the id.
   */
  @NonNull
  public final ItemCollectionDialogLoadingBinding firstItem;

  @NonNull
  public final ItemCollectionDialogLoadingBinding secondItem;

  @NonNull
  public final ItemCollectionDialogLoadingBinding thirdItem;

  @NonNull
  public final ItemCollectionDialogLoadingBinding fourthItem;

  @NonNull
  public final ItemCollectionDialogLoadingBinding fifthItem;

  @NonNull
  public final ItemCollectionDialogLoadingBinding sixthItem;

  private ComponentCollectionDialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCollectionDialogLoadingBinding firstItem,
      @NonNull ItemCollectionDialogLoadingBinding secondItem,
      @NonNull ItemCollectionDialogLoadingBinding thirdItem,
      @NonNull ItemCollectionDialogLoadingBinding fourthItem,
      @NonNull ItemCollectionDialogLoadingBinding fifthItem,
      @NonNull ItemCollectionDialogLoadingBinding sixthItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCollectionDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless and unattached inflation; use the three-argument form to get layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCollectionDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that parent without adding
    // it; adding happens below only on request.
    View root = inflater.inflate(R.layout.component_collection_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCollectionDialogLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every step first finds the include root as a plain View and only then binds inside it. The
    // null check therefore covers only the include's root id, and the views inside it are left to
    // the nested bind.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is made immediately, before the next include is searched, so its work
      // for include runs ahead of the lookup of include2.
      ItemCollectionDialogLoadingBinding binding_include = ItemCollectionDialogLoadingBinding.bind(include);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ItemCollectionDialogLoadingBinding binding_include2 = ItemCollectionDialogLoadingBinding.bind(include2);

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ItemCollectionDialogLoadingBinding binding_include3 = ItemCollectionDialogLoadingBinding.bind(include3);

      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      ItemCollectionDialogLoadingBinding binding_include4 = ItemCollectionDialogLoadingBinding.bind(include4);

      id = R.id.include5;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      ItemCollectionDialogLoadingBinding binding_include5 = ItemCollectionDialogLoadingBinding.bind(include5);

      // Worked case: if include6 is absent, five nested bindings have already been built, id holds
      // R.id.include6, and those five are dropped when the exception is thrown.
      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      ItemCollectionDialogLoadingBinding binding_include6 = ItemCollectionDialogLoadingBinding.bind(include6);

      // The six nested bindings go to the constructor in include order, matching firstItem through
      // sixthItem.
      return new ComponentCollectionDialogLoadingBinding((ConstraintLayout) rootView,
          binding_include, binding_include2, binding_include3, binding_include4, binding_include5,
          binding_include6);
    }
    // Turns the failing id into its resource name for the message, so the error names which
    // include was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
