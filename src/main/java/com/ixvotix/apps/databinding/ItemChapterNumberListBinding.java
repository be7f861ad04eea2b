/*
 * Wraps a layout whose root is a single TextView with no child views, so the binding holds only
 * that root. Both inflate overloads end in bind, which rejects a null view and casts it to
 * TextView.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class ItemChapterNumberListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemChapterNumberListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterNumberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the TextView itself; a true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_chapter_number_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterNumberListBinding bind(@NonNull View rootView) {
    // Explicit check despite the NonNull annotation, since that annotation is not enforced at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new ItemChapterNumberListBinding((TextView) rootView);
  }
}
