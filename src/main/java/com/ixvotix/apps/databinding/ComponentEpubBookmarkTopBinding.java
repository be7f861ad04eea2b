/*
 * Binds the component_epub_bookmark_top layout, whose ConstraintLayout root holds three TextViews.
 * inflate inflates the layout and delegates to bind. bind looks up btnEdit, tvCount and
 * tvCountTitle in that order and throws if any of them is absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentEpubBookmarkTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView and View methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTitle;

  private ComponentEpubBookmarkTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEdit, @NonNull TextView tvCount, @NonNull TextView tvCountTitle) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEpubBookmarkTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root layout attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEpubBookmarkTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. A non-null parent is needed when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.component_epub_bookmark_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if btnEdit is present and tvCount is not, the break fires with id set to
   * R.id.tvCount, and tvCountTitle is never looked up.
   */
  @NonNull
  public static ComponentEpubBookmarkTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountTitle;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      // All three TextViews were found; the cast requires the root to be a ConstraintLayout.
      return new ComponentEpubBookmarkTopBinding((ConstraintLayout) rootView, btnEdit, tvCount,
          tvCountTitle);
    }
    // The exception message joins the fixed prefix with the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
