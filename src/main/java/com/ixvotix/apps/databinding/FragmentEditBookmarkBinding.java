/*
 * Wraps the bookmark editing layout by holding its root and five children in final fields: a
 * bottom bar button, an error state view, a loading state view, a return-to-top view and a
 * recycler view. Both inflate overloads pass the inflated root to bind. bind resolves the children
 * in a fixed order and builds the object only if all of them exist. If any child is missing, it
 * throws and names that child's ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.ComponentNovelCommonLoadingStateView;
import com.ixvotix.apps.ui.bookmark.ComponentButtonOnBottomBar;
import com.ixvotix.apps.ui.novelcommon.ComponentReturnToTopView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEditBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentButtonOnBottomBar buttonOnBottomBar;

  /**
   * Typed as ComponentAppErrorStateView but read from the componentNewErrorStateView ID, so the
   * view with that ID must be of this class.
   */
  @NonNull
  public final ComponentAppErrorStateView componentNewErrorStateView;

  @NonNull
  public final ComponentNovelCommonLoadingStateView componentNovelCommonLoadingStateView;

  @NonNull
  public final ComponentReturnToTopView returnToTopView;

  /**
   * Here the field is spelled recycleView, the same as its ID, while other bindings in this
   * package name the field from this ID recyclerView.
   */
  @NonNull
  public final RecyclerView recycleView;

  private FragmentEditBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentButtonOnBottomBar buttonOnBottomBar,
      @NonNull ComponentAppErrorStateView componentNewErrorStateView,
      @NonNull ComponentNovelCommonLoadingStateView componentNovelCommonLoadingStateView,
      @NonNull ComponentReturnToTopView returnToTopView, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.buttonOnBottomBar = buttonOnBottomBar;
    this.componentNewErrorStateView = componentNewErrorStateView;
    this.componentNovelCommonLoadingStateView = componentNovelCommonLoadingStateView;
    this.returnToTopView = returnToTopView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent to work out layout params. addView below is the only place
    // the root is attached, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBookmarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // There are five checks in this order. If the bottom bar and the list are both missing, the
      // message names componentButtonOnBottomBar, because that check comes first.
      id = R.id.componentButtonOnBottomBar;
      ComponentButtonOnBottomBar buttonOnBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnBottomBar == null) {
        break missingId;
      }

      id = R.id.componentNewErrorStateView;
      ComponentAppErrorStateView componentNewErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentNewErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentNovelCommonLoadingStateView;
      ComponentNovelCommonLoadingStateView componentNovelCommonLoadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelCommonLoadingStateView == null) {
        break missingId;
      }

      id = R.id.componentReturnToTopView;
      ComponentReturnToTopView returnToTopView = ViewBindings.findChildViewById(rootView, id);
      if (returnToTopView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all five lookups, so a root of another class
      // fails with ClassCastException rather than the missing-view exception.
      return new FragmentEditBookmarkBinding((ConstraintLayout) rootView, buttonOnBottomBar,
          componentNewErrorStateView, componentNovelCommonLoadingStateView, returnToTopView,
          recycleView);
    }
    // Converts the last assigned ID into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
