/*
 * Wraps the item_user_purchased_list_empty layout, whose root must be a LinearLayout holding one
 * required TextView. Both inflate overloads end in bind, which looks up that TextView once and
 * stores it next to the root, so callers read tvDescriptionEmpty without repeating the lookup.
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

public final class ItemUserPurchasedListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescriptionEmpty;

  private ItemUserPurchasedListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescriptionEmpty) {
    this.rootView = rootView;
    this.tvDescriptionEmpty = tvDescriptionEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPurchasedListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPurchasedListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; the view is
    // never attached here. With attachToParent true and a null parent, the addView call below
    // throws.
    View root = inflater.inflate(R.layout.item_user_purchased_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPurchasedListEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tvDescriptionEmpty;
      TextView tvDescriptionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemUserPurchasedListEmptyBinding((LinearLayout) rootView, tvDescriptionEmpty);
    }
    // Reached only through the break, so id still holds the lookup that failed; it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
