/*
 * Wraps the cover header comment item and exposes its single required child, the main comment
 * header component, as header. Both inflate overloads inflate the layout detached, add it to the
 * parent only on request, then hand the root to bind. bind looks up the header and throws if it is
 * absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.comment.maincomment.ComponentMainCommentHeader;

public final class ItemNovelCoverHeaderCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the componentMainCommentHeader id, so renaming that id in the layout means
   * changing bind, not this field.
   */
  @NonNull
  public final ComponentMainCommentHeader header;

  private ItemNovelCoverHeaderCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentMainCommentHeader header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelCoverHeaderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelCoverHeaderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_novel_cover_header_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelCoverHeaderCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id left on the header's id, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.componentMainCommentHeader;
      ComponentMainCommentHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout, even
      // after the header was found.
      return new ItemNovelCoverHeaderCommentBinding((ConstraintLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
