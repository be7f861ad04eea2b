/*
 * Binds the item_comment_suggestion layout: a FrameLayout root holding one TextView. inflate
 * builds the tree and passes it to bind. bind finds tvCommentSuggestion and wraps it, or throws
 * with that id's name if it is absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemCommentSuggestionBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, unlike the ConstraintLayout roots of the other comment bindings,
   * and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCommentSuggestion;

  private ItemCommentSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCommentSuggestion) {
    this.rootView = rootView;
    this.tvCommentSuggestion = tvCommentSuggestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from the XML root until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so bind gets the FrameLayout itself. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means tvCommentSuggestion was not found.
    missingId: {
      id = R.id.tvCommentSuggestion;
      TextView tvCommentSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSuggestion == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, or it throws ClassCastException.
      return new ItemCommentSuggestionBinding((FrameLayout) rootView, tvCommentSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
