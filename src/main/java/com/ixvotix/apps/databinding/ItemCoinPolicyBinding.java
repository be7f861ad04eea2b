/*
 * Wraps the coin policy layout, whose root is a LinearLayout, exposing a line view and a text
 * view. It checks that both exist, in order, and throws with the first missing id.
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

public final class ItemCoinPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineStart;

  @NonNull
  public final TextView tvPolicyDekD;

  private ItemCoinPolicyBinding(@NonNull LinearLayout rootView, @NonNull View lineStart,
      @NonNull TextView tvPolicyDekD) {
    this.rootView = rootView;
    this.lineStart = lineStart;
    this.tvPolicyDekD = tvPolicyDekD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view to parent only after inflating, so a null parent with attachToParent true is
    // not allowed.
    View root = inflater.inflate(R.layout.item_coin_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lineStart;
      View lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.tvPolicyDekD;
      TextView tvPolicyDekD = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyDekD == null) {
        break missingId;
      }

      return new ItemCoinPolicyBinding((LinearLayout) rootView, lineStart, tvPolicyDekD);
    }
    // The message names lineStart or tvPolicyDekD, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
