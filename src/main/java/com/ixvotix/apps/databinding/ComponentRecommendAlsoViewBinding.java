/*
 * Wraps the component_recommend_also_view layout, a LinearLayout root with one TextView reached
 * through a final field; inflate builds the tree, and bind either returns the binding or throws
 * NullPointerException naming the missing id.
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

public final class ComponentRecommendAlsoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView componentRecommendAlsoViewHeader;

  private ComponentRecommendAlsoViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView componentRecommendAlsoViewHeader) {
    this.rootView = rootView;
    this.componentRecommendAlsoViewHeader = componentRecommendAlsoViewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRecommendAlsoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRecommendAlsoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root instead of parent, and attaching
    // happens below; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.component_recommend_also_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRecommendAlsoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.componentRecommendAlsoViewHeader;
      TextView componentRecommendAlsoViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentRecommendAlsoViewHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ComponentRecommendAlsoViewBinding((LinearLayout) rootView,
          componentRecommendAlsoViewHeader);
    }
    // Reached only by break, so id is always R.id.componentRecommendAlsoViewHeader, the sole
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
