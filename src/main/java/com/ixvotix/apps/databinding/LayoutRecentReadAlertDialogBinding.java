/*
 * Gives typed access to the two action buttons, a top guideline, an error icon and three text
 * views of the R.layout.layout_recent_read_alert_dialog layout. The inflate methods inflate the
 * layout and pass the result to bind. bind resolves the seven children by ID and builds the
 * binding only when all are found, throwing with the first missing resource name otherwise. Unlike
 * the other bindings here, the root is a FrameLayout, and getRoot returns it with that type.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutRecentReadAlertDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name matches R.id.brnGoToLatestChapter, which bind searches for. Renaming one
   * alone breaks the lookup.
   */
  @NonNull
  public final MaterialButton brnGoToLatestChapter;

  @NonNull
  public final MaterialButton btnGoToRecentRead;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView ivErrorStatus;

  @NonNull
  public final AppCompatTextView tvDescriptionRecentRead;

  @NonNull
  public final AppCompatTextView tvPsToToggleRecentReading;

  @NonNull
  public final AppCompatTextView tvTitleRecentRead;

  private LayoutRecentReadAlertDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton brnGoToLatestChapter,
      @NonNull MaterialButton btnGoToRecentRead, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView ivErrorStatus,
      @NonNull AppCompatTextView tvDescriptionRecentRead,
      @NonNull AppCompatTextView tvPsToToggleRecentReading,
      @NonNull AppCompatTextView tvTitleRecentRead) {
    this.rootView = rootView;
    this.brnGoToLatestChapter = brnGoToLatestChapter;
    this.btnGoToRecentRead = btnGoToRecentRead;
    this.guidelineTop = guidelineTop;
    this.ivErrorStatus = ivErrorStatus;
    this.tvDescriptionRecentRead = tvDescriptionRecentRead;
    this.tvPsToToggleRecentReading = tvPsToToggleRecentReading;
    this.tvTitleRecentRead = tvTitleRecentRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentReadAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root inflated with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentReadAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false. The explicit addView below
    // attaches the root once, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recent_read_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecentReadAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block with id set to the ID that failed.
    missingId: {
      id = R.id.brnGoToLatestChapter;
      MaterialButton brnGoToLatestChapter = ViewBindings.findChildViewById(rootView, id);
      if (brnGoToLatestChapter == null) {
        break missingId;
      }

      id = R.id.btnGoToRecentRead;
      MaterialButton btnGoToRecentRead = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToRecentRead == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      // A Guideline is a view in the hierarchy, so it is found and null-checked like the visible
      // children.
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivErrorStatus;
      AppCompatImageView ivErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorStatus == null) {
        break missingId;
      }

      id = R.id.tvDescriptionRecentRead;
      AppCompatTextView tvDescriptionRecentRead = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRecentRead == null) {
        break missingId;
      }

      id = R.id.tvPsToToggleRecentReading;
      AppCompatTextView tvPsToToggleRecentReading = ViewBindings.findChildViewById(rootView, id);
      if (tvPsToToggleRecentReading == null) {
        break missingId;
      }

      id = R.id.tvTitleRecentRead;
      AppCompatTextView tvTitleRecentRead = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecentRead == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout and throws ClassCastException for any
      // other type.
      return new LayoutRecentReadAlertDialogBinding((FrameLayout) rootView, brnGoToLatestChapter,
          btnGoToRecentRead, guidelineTop, ivErrorStatus, tvDescriptionRecentRead,
          tvPsToToggleRecentReading, tvTitleRecentRead);
    }
    // Reached only through a break. If btnGoToRecentRead were missing, the message would name
    // R.id.btnGoToRecentRead and the guideline and text views would not be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
