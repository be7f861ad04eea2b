/*
 * Gives typed access to the comment-header layout: two chips, a chip group, a ConstraintLayout
 * group and two text views are found once and kept in final fields. Both inflate overloads end in
 * bind, which checks every required view in a fixed order and throws on the first one that is
 * absent. A returned binding therefore always has all fields set, and getRoot hands back the
 * top-level layout for display.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ixvotix.apps.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentMainCommentHeaderBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, only cast; getRoot returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipCommentLatestUpdate;

  @NonNull
  public final Chip chipCommentPopular;

  @NonNull
  public final ChipGroup chipGroupNovelType;

  /**
   * Filled from the id groupTotalItems, and the two text views below come from tvCommentCount and
   * tvLatestUpdate, so field names and ids do not match one to one when renaming.
   */
  @NonNull
  public final Group totalItemsGroup;

  @NonNull
  public final AppCompatTextView commentCountText;

  @NonNull
  public final AppCompatTextView latestUpdateText;

  private ComponentMainCommentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipCommentLatestUpdate, @NonNull Chip chipCommentPopular,
      @NonNull ChipGroup chipGroupNovelType, @NonNull Group totalItemsGroup,
      @NonNull AppCompatTextView commentCountText, @NonNull AppCompatTextView latestUpdateText) {
    this.rootView = rootView;
    this.chipCommentLatestUpdate = chipCommentLatestUpdate;
    this.chipCommentPopular = chipCommentPopular;
    this.chipGroupNovelType = chipGroupNovelType;
    this.totalItemsGroup = totalItemsGroup;
    this.commentCountText = commentCountText;
    this.latestUpdateText = latestUpdateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMainCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMainCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; the view is added by
    // hand next, which means attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_main_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMainCommentHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first view not found; if
    // tvCommentCount were absent, the first four lookups pass and the message names that id.
    missingId: {
      id = R.id.chipCommentLatestUpdate;
      Chip chipCommentLatestUpdate = ViewBindings.findChildViewById(rootView, id);
      if (chipCommentLatestUpdate == null) {
        break missingId;
      }

      id = R.id.chipCommentPopular;
      Chip chipCommentPopular = ViewBindings.findChildViewById(rootView, id);
      if (chipCommentPopular == null) {
        break missingId;
      }

      id = R.id.chipGroupNovelType;
      ChipGroup chipGroupNovelType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupNovelType == null) {
        break missingId;
      }

      id = R.id.groupTotalItems;
      Group totalItemsGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalItemsGroup == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      AppCompatTextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.tvLatestUpdate;
      AppCompatTextView latestUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (latestUpdateText == null) {
        break missingId;
      }

      return new ComponentMainCommentHeaderBinding((ConstraintLayout) rootView,
          chipCommentLatestUpdate, chipCommentPopular, chipGroupNovelType, totalItemsGroup,
          commentCountText, latestUpdateText);
    }
    // Reached only through a break; turning the id into its resource name makes the exception text
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
