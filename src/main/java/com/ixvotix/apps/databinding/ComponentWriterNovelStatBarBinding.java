/*
 * Binds the views of the component_writer_novel_stat_bar layout, whose root is a MaterialCardView,
 * to typed final fields: three plain Views and eight TextViews. Both inflate overloads end in
 * bind. bind looks up each id once, in a fixed order, and calls the private constructor only after
 * all eleven views are found. If any view is absent, it throws an exception naming the first
 * absent id. The object holds nothing beyond these view references, so a binding can be built for
 * any view tree of this layout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

public final class ComponentWriterNovelStatBarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as a
   * MaterialCardView.
   */
  private final MaterialCardView root;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View lineLayoutCountEBook;

  public final View lineLayoutCountNovel;

  public final View lineLayoutFollower;

  public final TextView tvSubTitleComment;

  public final TextView tvSubTitleCountFollower;

  public final TextView tvSubTitleCountNovel;

  public final TextView tvSubTitleEBook;

  public final TextView tvTitleComment;

  public final TextView tvTitleCountFollower;

  public final TextView tvTitleCountNovel;

  public final TextView tvTitleEBook;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameter order must match the call at the end of bind. The three View
   * parameters all share a type, and so do the eight TextView parameters, so a swapped argument
   * would still compile.
   */
  private ComponentWriterNovelStatBarBinding(MaterialCardView rootView,
      View lineLayoutCountEBook, View lineLayoutCountNovel,
      View lineLayoutFollower, TextView tvSubTitleComment,
      TextView tvSubTitleCountFollower, TextView tvSubTitleCountNovel,
      TextView tvSubTitleEBook, TextView tvTitleComment,
      TextView tvTitleCountFollower, TextView tvTitleCountNovel,
      TextView tvTitleEBook) {
    this.root = rootView;
    this.lineLayoutCountEBook = lineLayoutCountEBook;
    this.lineLayoutCountNovel = lineLayoutCountNovel;
    this.lineLayoutFollower = lineLayoutFollower;
    this.tvSubTitleComment = tvSubTitleComment;
    this.tvSubTitleCountFollower = tvSubTitleCountFollower;
    this.tvSubTitleCountNovel = tvSubTitleCountNovel;
    this.tvSubTitleEBook = tvSubTitleEBook;
    this.tvTitleComment = tvTitleComment;
    this.tvTitleCountFollower = tvTitleCountFollower;
    this.tvTitleCountNovel = tvTitleCountNovel;
    this.tvTitleEBook = tvTitleEBook;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static ComponentWriterNovelStatBarBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root is returned unattached and gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  public static ComponentWriterNovelStatBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and inflate
    // returns the layout root rather than the parent. Attaching is done by hand below, which keeps
    // the correct view as the argument to bind.
    View root = inflater.inflate(R.layout.component_writer_novel_stat_bar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView with all eleven ids somewhere below it; a root of another
   * class fails the cast at the end with a ClassCastException.
   */
  public static ComponentWriterNovelStatBarBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, so
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.lineLayoutCountEBook;
      View lineLayoutCountEBook = ViewBindings.findChildViewById(rootView, id);
      if (lineLayoutCountEBook == null) {
        break missingId;
      }

      id = R.id.lineLayoutCountNovel;
      View lineLayoutCountNovel = ViewBindings.findChildViewById(rootView, id);
      if (lineLayoutCountNovel == null) {
        break missingId;
      }

      id = R.id.lineLayoutFollower;
      View lineLayoutFollower = ViewBindings.findChildViewById(rootView, id);
      if (lineLayoutFollower == null) {
        break missingId;
      }

      id = R.id.tvSubTitleComment;
      TextView tvSubTitleComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleComment == null) {
        break missingId;
      }

      id = R.id.tvSubTitleCountFollower;
      TextView tvSubTitleCountFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleCountFollower == null) {
        break missingId;
      }

      id = R.id.tvSubTitleCountNovel;
      TextView tvSubTitleCountNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleCountNovel == null) {
        break missingId;
      }

      id = R.id.tvSubTitleEBook;
      TextView tvSubTitleEBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleEBook == null) {
        break missingId;
      }

      id = R.id.tvTitleComment;
      TextView tvTitleComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleComment == null) {
        break missingId;
      }

      id = R.id.tvTitleCountFollower;
      TextView tvTitleCountFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCountFollower == null) {
        break missingId;
      }

      id = R.id.tvTitleCountNovel;
      TextView tvTitleCountNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCountNovel == null) {
        break missingId;
      }

      id = R.id.tvTitleEBook;
      TextView tvTitleEBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEBook == null) {
        break missingId;
      }

      return new ComponentWriterNovelStatBarBinding((MaterialCardView) rootView,
          lineLayoutCountEBook, lineLayoutCountNovel, lineLayoutFollower, tvSubTitleComment,
          tvSubTitleCountFollower, tvSubTitleCountNovel, tvSubTitleEBook, tvTitleComment,
          tvTitleCountFollower, tvTitleCountNovel, tvTitleEBook);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if the
    // three line views are found but tvSubTitleComment is not, id is R.id.tvSubTitleComment and
    // the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
