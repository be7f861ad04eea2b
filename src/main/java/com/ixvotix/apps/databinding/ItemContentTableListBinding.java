/*
 * Binds one chapter row of a content table. inflate builds the item_content_table_list layout and
 * passes its root to bind. bind looks up two guidelines, three text views and four plain views by
 * id and keeps them with the root in an immutable holder. Callers read the public fields to fill
 * and style the row, and getRoot returns the ConstraintLayout to place in a list or parent. The
 * lookups run in a fixed order, and the first id not found stops binding with an exception that
 * names it, so a holder exists only when every view was found.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemContentTableListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so both
   * names reach the one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView chapterNameText;

  @NonNull
  public final TextView chapterNumberText;

  @NonNull
  public final TextView statusReadingText;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final View lineView;

  @NonNull
  public final View readingView;

  @NonNull
  public final View selectChapterView;

  @NonNull
  public final View visitedView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ItemContentTableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView chapterNameText,
      @NonNull TextView chapterNumberText, @NonNull TextView statusReadingText,
      @NonNull View lineView, @NonNull View readingView, @NonNull View selectChapterView,
      @NonNull View visitedView) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.constraintLayout = constraintLayout;
    this.chapterNameText = chapterNameText;
    this.chapterNumberText = chapterNumberText;
    this.statusReadingText = statusReadingText;
    this.lineView = lineView;
    this.readingView = readingView;
    this.selectChapterView = selectChapterView;
    this.visitedView = visitedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentTableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentTableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent but
    // leaves the add to the next step. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_content_table_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentTableListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so on a break id still holds the view that was not
    // found. For example, if tvStatusReadingItemContentTable is absent, the first four lookups
    // succeed and the error names that id.
    missingId: {
      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // No lookup happens here because the root is the layout itself. A root of any other type
      // fails this cast with ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tvChapterNameItemContentTable;
      TextView chapterNameText = ViewBindings.findChildViewById(rootView, id);
      if (chapterNameText == null) {
        break missingId;
      }

      id = R.id.tvChapterNumberItemContentTable;
      TextView chapterNumberText = ViewBindings.findChildViewById(rootView, id);
      if (chapterNumberText == null) {
        break missingId;
      }

      id = R.id.tvStatusReadingItemContentTable;
      TextView statusReadingText = ViewBindings.findChildViewById(rootView, id);
      if (statusReadingText == null) {
        break missingId;
      }

      id = R.id.viewLineItemContentTable;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.viewReading;
      View readingView = ViewBindings.findChildViewById(rootView, id);
      if (readingView == null) {
        break missingId;
      }

      id = R.id.viewSelectChapter;
      View selectChapterView = ViewBindings.findChildViewById(rootView, id);
      if (selectChapterView == null) {
        break missingId;
      }

      id = R.id.viewVisited;
      View visitedView = ViewBindings.findChildViewById(rootView, id);
      if (visitedView == null) {
        break missingId;
      }

      return new ItemContentTableListBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, constraintLayout, chapterNameText, chapterNumberText, statusReadingText,
          lineView, readingView, selectChapterView, visitedView);
    }
    // Reached only by a break. getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
