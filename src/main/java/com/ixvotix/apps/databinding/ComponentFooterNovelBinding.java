/*
 * Wraps the component_footer_novel layout, binding three custom child views of types
 * EnchantedPagingLayout, ComponentCommentBlockView and ComponentTermConditionView under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up each id once and either
 * returns a binding with all fields set or throws NullPointerException naming the missing id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ComponentCommentBlockView;
import com.ixvotix.apps.view.ComponentTermConditionView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedPagingLayout;

public final class ComponentFooterNovelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnchantedPagingLayout chapterPaging;

  @NonNull
  public final ComponentCommentBlockView componentCommentBlockView;

  @NonNull
  public final ComponentTermConditionView componentTermsConditionView;

  private ComponentFooterNovelBinding(@NonNull LinearLayout rootView,
      @NonNull EnchantedPagingLayout chapterPaging,
      @NonNull ComponentCommentBlockView componentCommentBlockView,
      @NonNull ComponentTermConditionView componentTermsConditionView) {
    this.rootView = rootView;
    this.chapterPaging = chapterPaging;
    this.componentCommentBlockView = componentCommentBlockView;
    this.componentTermsConditionView = componentTermsConditionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFooterNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFooterNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated LinearLayout instead of parent; attaching is
    // done below when requested.
    View root = inflater.inflate(R.layout.component_footer_novel, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFooterNovelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chapterPaging;
      // Lookups go in field order and stop at the first miss; each result is cast to its declared
      // custom type on assignment, so a view of the wrong class throws ClassCastException.
      EnchantedPagingLayout chapterPaging = ViewBindings.findChildViewById(rootView, id);
      if (chapterPaging == null) {
        break missingId;
      }

      id = R.id.componentCommentBlockView;
      ComponentCommentBlockView componentCommentBlockView = ViewBindings.findChildViewById(rootView, id);
      if (componentCommentBlockView == null) {
        break missingId;
      }

      id = R.id.componentTermsConditionView;
      ComponentTermConditionView componentTermsConditionView = ViewBindings.findChildViewById(rootView, id);
      if (componentTermsConditionView == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root given to bind is a LinearLayout.
      return new ComponentFooterNovelBinding((LinearLayout) rootView, chapterPaging,
          componentCommentBlockView, componentTermsConditionView);
    }
    // Example: if chapterPaging is found but componentCommentBlockView is missing, id stays at
    // R.id.componentCommentBlockView, which getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
