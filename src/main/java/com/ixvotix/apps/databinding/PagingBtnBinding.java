/*
 * Binds the paging_btn layout, a RelativeLayout root holding previous and next ImageViews, a
 * page-jump Spinner and three RelativeLayout containers. Callers use inflate, which inflates the
 * layout and forwards the root to bind, or call bind on an existing tree. bind finds six children
 * by id in a fixed order and throws a NullPointerException naming the first one that is absent.
 * rootContainer and getRoot refer to the same view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class PagingBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final RelativeLayout lowerContainer;

  @NonNull
  public final RelativeLayout pagingBody;

  @NonNull
  public final Spinner pageJumper;

  @NonNull
  public final RelativeLayout pageJumperContainer;

  /**
   * Set from the root view itself, so it is identical to root rather than a separate child.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Called only from bind, after every argument has passed its null check. The same rootView
   * reference arrives as both the first and last argument.
   */
  private PagingBtnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nextButton,
      @NonNull ImageView prevButton, @NonNull RelativeLayout lowerContainer,
      @NonNull Spinner pageJumper, @NonNull RelativeLayout pageJumperContainer,
      @NonNull RelativeLayout pagingBody, @NonNull RelativeLayout rootContainer) {
    this.root = rootView;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.lowerContainer = lowerContainer;
    this.pageJumper = pageJumper;
    this.pageJumperContainer = pageJumperContainer;
    this.pagingBody = pagingBody;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Lookup order is btn_next, btn_prev, lower_container, page_jumper, page_jumper_container,
   * paging_body. For example, if only paging_body is absent, the first five lookups succeed and
   * the message names paging_body.
   */
  @NonNull
  public static PagingBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_next;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.lower_container;
      RelativeLayout lowerContainer = ViewBindings.findChildViewById(rootView, id);
      if (lowerContainer == null) {
        break missingId;
      }

      id = R.id.page_jumper;
      Spinner pageJumper = ViewBindings.findChildViewById(rootView, id);
      if (pageJumper == null) {
        break missingId;
      }

      id = R.id.page_jumper_container;
      RelativeLayout pageJumperContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageJumperContainer == null) {
        break missingId;
      }

      id = R.id.paging_body;
      RelativeLayout pagingBody = ViewBindings.findChildViewById(rootView, id);
      if (pagingBody == null) {
        break missingId;
      }

      // No lookup is done for the root, since findChildViewById only searches its descendants. The
      // cast throws ClassCastException if the layout root is some other type.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new PagingBtnBinding((RelativeLayout) rootView, nextButton, prevButton, lowerContainer,
          pageJumper, pageJumperContainer, pagingBody, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PagingBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below, and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.paging_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
