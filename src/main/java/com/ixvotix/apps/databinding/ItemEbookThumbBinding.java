/*
 * Binds the item_ebook_thumb layout: a ConstraintLayout root with a thumbnail image, an ebook
 * title and four TextViewConcatComponent views. inflate creates the tree and delegates to bind,
 * and bind can also wrap a tree the caller already has. bind resolves the six ids in declaration
 * order and builds the binding only if all exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id not found.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.TextViewConcatComponent;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEbookThumbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final TextViewConcatComponent tvConcatCategory;

  @NonNull
  public final TextViewConcatComponent tvConcatNovelTitle;

  @NonNull
  public final TextViewConcatComponent tvConcatPublisher;

  @NonNull
  public final TextViewConcatComponent tvConcatWriterName;

  @NonNull
  public final MaterialTextView tvEbookTitle;

  private ItemEbookThumbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivThumb, @NonNull TextViewConcatComponent tvConcatCategory,
      @NonNull TextViewConcatComponent tvConcatNovelTitle,
      @NonNull TextViewConcatComponent tvConcatPublisher,
      @NonNull TextViewConcatComponent tvConcatWriterName,
      @NonNull MaterialTextView tvEbookTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvConcatCategory = tvConcatCategory;
    this.tvConcatNovelTitle = tvConcatNovelTitle;
    this.tvConcatPublisher = tvConcatPublisher;
    this.tvConcatWriterName = tvConcatWriterName;
    this.tvEbookTitle = tvEbookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookThumbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the thumb root comes back instead of parent, and parent only
    // supplies layout params. Attaching is manual, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ebook_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookThumbBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivThumb;
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvConcatCategory;
      // The generic lookup result is assigned to a TextViewConcatComponent, so a view of a
      // different class under this id fails with ClassCastException here rather than the
      // missing-view exception.
      TextViewConcatComponent tvConcatCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvConcatCategory == null) {
        break missingId;
      }

      id = R.id.tvConcatNovelTitle;
      TextViewConcatComponent tvConcatNovelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConcatNovelTitle == null) {
        break missingId;
      }

      id = R.id.tvConcatPublisher;
      TextViewConcatComponent tvConcatPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvConcatPublisher == null) {
        break missingId;
      }

      id = R.id.tvConcatWriterName;
      TextViewConcatComponent tvConcatWriterName = ViewBindings.findChildViewById(rootView, id);
      if (tvConcatWriterName == null) {
        break missingId;
      }

      id = R.id.tvEbookTitle;
      MaterialTextView tvEbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new ItemEbookThumbBinding((ConstraintLayout) rootView, ivThumb, tvConcatCategory,
          tvConcatNovelTitle, tvConcatPublisher, tvConcatWriterName, tvEbookTitle);
    }
    // Any break above lands here with id still set; e.g. a layout lacking tvConcatPublisher gives
    // "Missing required view with ID: com.ixvotix.apps:id/tvConcatPublisher".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
