/*
 * Gives typed access to the views of the layout_notification_loading layout: a ConstraintLayout
 * root, one Guideline, and eight children that come in pairs named X and XTwo. The inflate
 * overloads inflate the layout and hand the root to bind, and bind can also wrap an already
 * inflated view. bind looks up all nine children in declaration order and only then builds the
 * instance, so every public field is non-null once construction succeeds. No state is shared
 * between instances; each bind call does its own lookups.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutNotificationLoadingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held with its Guideline type, so callers can reposition it through the Guideline API without
   * casting.
   */
  @NonNull
  public final Guideline guidelinePercent;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineTwo;

  /**
   * The two thumbnails are typed as ShapeableImageView, while the other six children are plain
   * View references with no subtype.
   */
  @NonNull
  public final ShapeableImageView viewNovelThumb;

  @NonNull
  public final ShapeableImageView viewNovelThumbTwo;

  @NonNull
  public final View viewTitleNovel;

  @NonNull
  public final View viewTitleNovelTwo;

  @NonNull
  public final View viewWriterName;

  @NonNull
  public final View viewWriterNameTwo;

  /**
   * Only bind calls this, after checking all nine views, so the non-null annotations hold for
   * every instance.
   */
  private LayoutNotificationLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelinePercent, @NonNull View viewLine, @NonNull View viewLineTwo,
      @NonNull ShapeableImageView viewNovelThumb, @NonNull ShapeableImageView viewNovelThumbTwo,
      @NonNull View viewTitleNovel, @NonNull View viewTitleNovelTwo, @NonNull View viewWriterName,
      @NonNull View viewWriterNameTwo) {
    this.rootView = rootView;
    this.guidelinePercent = guidelinePercent;
    this.viewLine = viewLine;
    this.viewLineTwo = viewLineTwo;
    this.viewNovelThumb = viewNovelThumb;
    this.viewNovelThumbTwo = viewNovelThumbTwo;
    this.viewTitleNovel = viewTitleNovel;
    this.viewTitleNovelTwo = viewTitleNovelTwo;
    this.viewWriterName = viewWriterName;
    this.viewWriterNameTwo = viewWriterNameTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout params apply, but never attached by the inflater, so
    // the returned view is the layout root and not parent.
    View root = inflater.inflate(R.layout.layout_notification_loading, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block with id still set to the view being sought. For
    // example, if viewNovelThumbTwo is missing, the five lookups before it have succeeded and the
    // four after it are skipped.
    missingId: {
      id = R.id.guidelinePercent;
      // The Guideline is found by id like any other child, so it must carry the guidelinePercent
      // id in the layout.
      Guideline guidelinePercent = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePercent == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineTwo;
      View viewLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTwo == null) {
        break missingId;
      }

      id = R.id.viewNovelThumb;
      ShapeableImageView viewNovelThumb = ViewBindings.findChildViewById(rootView, id);
      if (viewNovelThumb == null) {
        break missingId;
      }

      id = R.id.viewNovelThumbTwo;
      ShapeableImageView viewNovelThumbTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewNovelThumbTwo == null) {
        break missingId;
      }

      id = R.id.viewTitleNovel;
      View viewTitleNovel = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleNovel == null) {
        break missingId;
      }

      id = R.id.viewTitleNovelTwo;
      View viewTitleNovelTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleNovelTwo == null) {
        break missingId;
      }

      id = R.id.viewWriterName;
      View viewWriterName = ViewBindings.findChildViewById(rootView, id);
      if (viewWriterName == null) {
        break missingId;
      }

      id = R.id.viewWriterNameTwo;
      View viewWriterNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewWriterNameTwo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Several of them share the View type, so
      // swapping two of them would still compile.
      return new LayoutNotificationLoadingBinding((ConstraintLayout) rootView, guidelinePercent,
          viewLine, viewLineTwo, viewNovelThumb, viewNovelThumbTwo, viewTitleNovel,
          viewTitleNovelTwo, viewWriterName, viewWriterNameTwo);
    }
    // The resource name of the last id tried becomes the message, so only the first missing view
    // is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
