/*
 * Binds the activity_r2_epub layout: a ConstraintLayout root with a book_title TextView and an
 * epub_navigator FragmentContainerView. inflate builds the layout and passes its root to bind.
 * bind looks up the two views in that order, and the first one missing is named in the thrown
 * NullPointerException.
 */
package org.readium.r2.navigator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityR2EpubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final FragmentContainerView epubNavigator;

  private ActivityR2EpubBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookTitle,
      @NonNull FragmentContainerView epubNavigator) {
    this.rootView = rootView;
    this.bookTitle = bookTitle;
    this.epubNavigator = epubNavigator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityR2EpubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityR2EpubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_r2_epub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityR2EpubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that the throw below reports whichever view was
      // absent. For example, if only epub_navigator is missing, the message names epub_navigator.
      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.epub_navigator;
      FragmentContainerView epubNavigator = ViewBindings.findChildViewById(rootView, id);
      if (epubNavigator == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityR2EpubBinding((ConstraintLayout) rootView, bookTitle, epubNavigator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
