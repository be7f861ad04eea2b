/*
 * Exposes the views of the download list's empty state: a top guideline, an image, a title and a
 * description. Inflation always goes through bind, which finds the four children by id in order
 * and throws on the first one absent. No container field is published, so the root is reachable
 * only through getRoot.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemNovelDownloadListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the guidelineTop id; moving this guideline through its layout params moves whatever
   * the layout constrains to it.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemNovelDownloadListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline topGuideline, @NonNull ImageView emptyImage,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.topGuideline = topGuideline;
    this.emptyImage = emptyImage;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelDownloadListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelDownloadListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; with attachToParent true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_novel_download_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelDownloadListEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order guidelineTop, ivDownloadEmpty, description, title, so if both text
    // views are missing the description id is the one reported.
    missingId: {
      id = R.id.guidelineTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.ivDownloadEmpty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.tvDescriptionNovelDownloadEmpty;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvTitleNovelDownloadEmpty;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemNovelDownloadListEmptyBinding((ConstraintLayout) rootView, topGuideline,
          emptyImage, description, title);
    }
    // getResourceName converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
