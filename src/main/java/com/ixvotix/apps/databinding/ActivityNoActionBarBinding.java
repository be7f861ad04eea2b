/*
 * Inflates a layout whose RelativeLayout root holds one required FrameLayout, contentContainer,
 * and wraps both in a holder. inflate delegates to bind, which performs the single lookup and
 * throws NullPointerException naming the ID if it is absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNoActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout contentContainer;

  private ActivityNoActionBarBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout contentContainer) {
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNoActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_no_action_bar, parent, false);
    // A null parent combined with attachToParent true fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards the block, so any exception from it always names contentContainer.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException instead of the missing-ID
      // error.
      return new ActivityNoActionBarBinding((RelativeLayout) rootView, contentContainer);
    }
    // getResourceName renders the ID as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
