/*
 * Binds the fragment_novel_seemore_ebook layout, giving typed access to its ebook loading view
 * with header, ebook orders view, error-state view and RecyclerView. inflate creates the views and
 * passes the root to bind, which finds each child in turn and builds the instance only if all four
 * exist; the first missing one raises an exception that names its ID.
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
import com.ixvotix.apps.ui.ebook.ComponentEbookLoadingWithHeader;
import com.ixvotix.apps.ui.ebook.ComponentEbookOrders;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNovelSeemoreEbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentEbookLoadingWithHeader componentEbookLoadingWithHeader;

  @NonNull
  public final ComponentEbookOrders componentEbookOrders;

  @NonNull
  public final ComponentAppErrorStateView componentNewErrorStateView;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Private, so every instance comes from bind, and each field is assigned once to a view already
   * found.
   */
  private FragmentNovelSeemoreEbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentEbookLoadingWithHeader componentEbookLoadingWithHeader,
      @NonNull ComponentEbookOrders componentEbookOrders,
      @NonNull ComponentAppErrorStateView componentNewErrorStateView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.componentEbookLoadingWithHeader = componentEbookLoadingWithHeader;
    this.componentEbookOrders = componentEbookOrders;
    this.componentNewErrorStateView = componentNewErrorStateView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelSeemoreEbookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelSeemoreEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the new root; a given parent still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_novel_seemore_ebook, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelSeemoreEbookBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is set to the ID being sought, so a break leaves it at the missing
    // one; e.g. if componentEbookOrders is absent, the loading view passes, the block exits, and
    // the message names componentEbookOrders.
    missingId: {
      id = R.id.componentEbookLoadingWithHeader;
      ComponentEbookLoadingWithHeader componentEbookLoadingWithHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentEbookLoadingWithHeader == null) {
        break missingId;
      }

      id = R.id.componentEbookOrders;
      ComponentEbookOrders componentEbookOrders = ViewBindings.findChildViewById(rootView, id);
      if (componentEbookOrders == null) {
        break missingId;
      }

      id = R.id.componentNewErrorStateView;
      ComponentAppErrorStateView componentNewErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentNewErrorStateView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new FragmentNovelSeemoreEbookBinding((ConstraintLayout) rootView,
          componentEbookLoadingWithHeader, componentEbookOrders, componentNewErrorStateView,
          recycleView);
    }
    // getResourceName converts the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
