/*
 * Wraps the item_user_purchased_list_loading layout: a LinearLayout root with three plain View
 * children for a line, a subtitle and a title. inflate builds the view tree and passes it to bind.
 * bind resolves all three ids in a fixed order and builds the binding only when every one is
 * found. The first id that is absent is reported by name in a NullPointerException.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemUserPurchasedListLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewLineItemPackPurchased;

  @NonNull
  public final View viewSubTitleItemPackPurchased;

  @NonNull
  public final View viewTitleItemPackPurchased;

  private ItemUserPurchasedListLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull View viewLineItemPackPurchased, @NonNull View viewSubTitleItemPackPurchased,
      @NonNull View viewTitleItemPackPurchased) {
    this.rootView = rootView;
    this.viewLineItemPackPurchased = viewLineItemPackPurchased;
    this.viewSubTitleItemPackPurchased = viewSubTitleItemPackPurchased;
    this.viewTitleItemPackPurchased = viewTitleItemPackPurchased;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPurchasedListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPurchasedListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view depends on the attachToParent
    // flag just below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_user_purchased_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPurchasedListLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The lookup ids carry a Loading suffix that the field names drop. A renamed view in the
      // layout must be matched by changing the id here, not the field.
      id = R.id.viewLineItemPackPurchasedLoading;
      View viewLineItemPackPurchased = ViewBindings.findChildViewById(rootView, id);
      if (viewLineItemPackPurchased == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so on break it holds the one that failed; if only
      // the subtitle view is absent, the line view has already passed and the message names
      // viewSubTitleItemPackPurchasedLoading.
      id = R.id.viewSubTitleItemPackPurchasedLoading;
      View viewSubTitleItemPackPurchased = ViewBindings.findChildViewById(rootView, id);
      if (viewSubTitleItemPackPurchased == null) {
        break missingId;
      }

      id = R.id.viewTitleItemPackPurchasedLoading;
      View viewTitleItemPackPurchased = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleItemPackPurchased == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemUserPurchasedListLoadingBinding((LinearLayout) rootView,
          viewLineItemPackPurchased, viewSubTitleItemPackPurchased, viewTitleItemPackPurchased);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
