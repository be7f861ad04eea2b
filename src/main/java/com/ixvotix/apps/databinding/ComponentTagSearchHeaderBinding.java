/*
 * Binds the component_tag_search_header layout, a LinearLayout root holding one text view, to
 * typed fields. inflate produces the tree and bind casts the root, then requires tag_search_text,
 * building the instance only when it is found.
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

public final class ComponentTagSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root by cast.
   */
  @NonNull
  public final LinearLayout searchHeaderContainer;

  @NonNull
  public final TextView tagSearchText;

  private ComponentTagSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchHeaderContainer, @NonNull TextView tagSearchText) {
    this.rootView = rootView;
    this.searchHeaderContainer = searchHeaderContainer;
    this.tagSearchText = tagSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ComponentTagSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached for the caller to place.
    return ComponentTagSearchHeaderBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTagSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added when attachToParent is true, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.component_tag_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ComponentTagSearchHeaderBinding.bind(root);
  }

  @NonNull
  public static ComponentTagSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookup, so a root of another type fails with ClassCastException rather
      // than the missing-view exception.
      LinearLayout searchHeaderContainer = (LinearLayout) rootView;

      // The single required child; its absence is the only way to reach the throw below.
      id = R.id.tag_search_text;
      TextView tagSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tagSearchText == null) {
        break missingId;
      }

      return new ComponentTagSearchHeaderBinding((LinearLayout) rootView, searchHeaderContainer,
          tagSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as "com.ixvotix.apps:id/tag_search_text".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
