/*
 * Binds the component_tag_item layout, a LinearLayout root with one text view, so callers get both
 * as typed fields. inflate creates the tree and bind casts the root and finds tag_text, throwing a
 * NullPointerException that names the id if it is absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView tagText;

  private ComponentTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tagContainer, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ComponentTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ComponentTagItemBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.component_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ComponentTagItemBinding.bind(root);
  }

  @NonNull
  public static ComponentTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before tag_text is checked. id is still unassigned at this point, which
      // the compiler accepts because no break precedes its assignment.
      LinearLayout tagContainer = (LinearLayout) rootView;

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new ComponentTagItemBinding((LinearLayout) rootView, tagContainer,
          tagText);
    }
    // Only tag_text can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
