/*
 * Maps a view inflated from item_notification onto typed fields, so callers reach its guidelines,
 * icons, texts and marker views without searching by id. Every public path ends in bind, whether a
 * caller inflates through one of the overloads or hands in a view it already holds. bind looks
 * children up one at a time, records the current id, and throws a NullPointerException naming that
 * id as soon as a lookup comes back null. notificationItemLayout is not looked up: it is the root
 * cast to ConstraintLayout, the same object getRoot returns.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Private reference to the root, exposed through getRoot, and notificationItemLayout refers to
   * the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundNotificationSelectedState;

  /**
   * The three Guideline fields are bound like any other child, so removing a guideline from the
   * layout makes bind throw even if nothing reads the field.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView ivAddedDate;

  @NonNull
  public final AppCompatImageView ivChapter;

  @NonNull
  public final AppCompatImageView ivChapterName;

  /**
   * ShapeableImageView comes from the Material library, so that library must be on the classpath
   * for this class to load.
   */
  @NonNull
  public final ShapeableImageView ivNotificationThumb;

  @NonNull
  public final ConstraintLayout notificationItemLayout;

  @NonNull
  public final MaterialTextView tvAddedDate;

  @NonNull
  public final MaterialTextView tvChapter;

  @NonNull
  public final MaterialTextView tvChapterName;

  @NonNull
  public final MaterialTextView tvTitleNovelNotification;

  @NonNull
  public final MaterialTextView tvWriterName;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewSelectItem;

  /**
   * Private, and bind supplies every argument after checking it, so the fields annotated NonNull
   * hold real views.
   */
  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundNotificationSelectedState, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView ivAddedDate, @NonNull AppCompatImageView ivChapter,
      @NonNull AppCompatImageView ivChapterName, @NonNull ShapeableImageView ivNotificationThumb,
      @NonNull ConstraintLayout notificationItemLayout, @NonNull MaterialTextView tvAddedDate,
      @NonNull MaterialTextView tvChapter, @NonNull MaterialTextView tvChapterName,
      @NonNull MaterialTextView tvTitleNovelNotification, @NonNull MaterialTextView tvWriterName,
      @NonNull View viewLineBottom, @NonNull View viewSelectItem) {
    this.rootView = rootView;
    this.backgroundNotificationSelectedState = backgroundNotificationSelectedState;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivAddedDate = ivAddedDate;
    this.ivChapter = ivChapter;
    this.ivChapterName = ivChapterName;
    this.ivNotificationThumb = ivNotificationThumb;
    this.notificationItemLayout = notificationItemLayout;
    this.tvAddedDate = tvAddedDate;
    this.tvChapter = tvChapter;
    this.tvChapterName = tvChapterName;
    this.tvTitleNovelNotification = tvTitleNovelNotification;
    this.tvWriterName = tvWriterName;
    this.viewLineBottom = viewLineBottom;
    this.viewSelectItem = viewSelectItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, giving a detached view with no layout params
    // supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless, and attaching happens below through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup searches the whole subtree under the root, not only its direct children. If
      // two views share an id, the first match in child order is the one bound.
      id = R.id.backgroundNotificationSelectedState;
      View backgroundNotificationSelectedState = ViewBindings.findChildViewById(rootView, id);
      if (backgroundNotificationSelectedState == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivAddedDate;
      AppCompatImageView ivAddedDate = ViewBindings.findChildViewById(rootView, id);
      if (ivAddedDate == null) {
        break missingId;
      }

      id = R.id.ivChapter;
      AppCompatImageView ivChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivChapter == null) {
        break missingId;
      }

      id = R.id.ivChapterName;
      AppCompatImageView ivChapterName = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterName == null) {
        break missingId;
      }

      id = R.id.ivNotificationThumb;
      // If the view under ivNotificationThumb is not a ShapeableImageView, the cast in this
      // assignment throws ClassCastException rather than the missing-view exception.
      ShapeableImageView ivNotificationThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationThumb == null) {
        break missingId;
      }

      // Reached only after eight lookups have passed. A root that is not a ConstraintLayout throws
      // ClassCastException here, while a root that is not a ViewGroup never gets here because the
      // first lookup already returned null.
      ConstraintLayout notificationItemLayout = (ConstraintLayout) rootView;

      id = R.id.tvAddedDate;
      MaterialTextView tvAddedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedDate == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      MaterialTextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      MaterialTextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvTitleNovelNotification;
      MaterialTextView tvTitleNovelNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNovelNotification == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      MaterialTextView tvWriterName = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterName == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewSelectItem;
      View viewSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectItem == null) {
        break missingId;
      }

      // Positional call with seventeen arguments, of which five are MaterialTextView and three are
      // Guideline. A swap among same-typed arguments compiles and silently binds the wrong view.
      return new ItemNotificationBinding((ConstraintLayout) rootView, backgroundNotificationSelectedState, guidelineEnd, guidelineStart, guidelineTop, ivAddedDate, ivChapter, ivChapterName, ivNotificationThumb, notificationItemLayout, tvAddedDate, tvChapter, tvChapterName, tvTitleNovelNotification, tvWriterName, viewLineBottom, viewSelectItem);
    }
    // For example, a layout lacking viewSelectItem passes the other fourteen lookups, and the
    // message ends in id/viewSelectItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
