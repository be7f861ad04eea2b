/*
 * Keeps typed references to the close icon, the list, the title text and two plain views of the
 * R.layout.layout_paging_dialog layout. The inflate overloads inflate the layout and then call
 * bind. bind finds each of the five children by ID, in declaration order, before building the
 * binding. If any one is absent, bind throws instead of returning a partly filled object, so every
 * public field is non-null once an instance exists.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class LayoutPagingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivButtonClosePaging;

  @NonNull
  public final RecyclerView recyclerViewPaging;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewClosePaging;

  @NonNull
  public final View viewLinePaging;

  private LayoutPagingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivButtonClosePaging,
      @NonNull RecyclerView recyclerViewPaging, @NonNull TextView textView,
      @NonNull View viewClosePaging, @NonNull View viewLinePaging) {
    this.rootView = rootView;
    this.ivButtonClosePaging = ivButtonClosePaging;
    this.recyclerViewPaging = recyclerViewPaging;
    this.textView = textView;
    this.viewClosePaging = viewClosePaging;
    this.viewLinePaging = viewLinePaging;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching. The caller owns placement of
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Attaching is done
    // separately below, so the root is added to parent exactly once.
    View root = inflater.inflate(R.layout.layout_paging_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and the first null result jumps past the return with id
    // still set to that view's ID.
    missingId: {
      id = R.id.ivButtonClosePaging;
      AppCompatImageView ivButtonClosePaging = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonClosePaging == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaging;
      RecyclerView recyclerViewPaging = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaging == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewClosePaging;
      View viewClosePaging = ViewBindings.findChildViewById(rootView, id);
      if (viewClosePaging == null) {
        break missingId;
      }

      id = R.id.viewLinePaging;
      View viewLinePaging = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePaging == null) {
        break missingId;
      }

      // The root itself is not looked up by ID; it is cast directly, so the layout must have a
      // ConstraintLayout at its top.
      return new LayoutPagingDialogBinding((ConstraintLayout) rootView, ivButtonClosePaging,
          recyclerViewPaging, textView, viewClosePaging, viewLinePaging);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
