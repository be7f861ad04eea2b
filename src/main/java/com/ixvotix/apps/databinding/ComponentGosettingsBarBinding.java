/*
 * Binds the component_gosettings_bar layout, whose root is a RelativeLayout containing one text
 * view. bind takes the root itself as the bar layout and looks up only the text view, so the
 * binding is built from a single id lookup. If that lookup fails, bind throws a
 * NullPointerException that names the missing id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentGosettingsBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout rlGosettingsBarLayout;

  @NonNull
  public final TextView tvGosettingsBarText;

  private ComponentGosettingsBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlGosettingsBarLayout, @NonNull TextView tvGosettingsBarText) {
    this.rootView = rootView;
    this.rlGosettingsBarLayout = rlGosettingsBarLayout;
    this.tvGosettingsBarText = tvGosettingsBarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGosettingsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGosettingsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root; when attachToParent is true,
    // addView attaches it to parent, which then must not be null.
    View root = inflater.inflate(R.layout.component_gosettings_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGosettingsBarBinding bind(@NonNull View rootView) {
    // The root view itself is the bar layout; only the text view has to be looked up.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException rather than the missing-view error.
      RelativeLayout rlGosettingsBarLayout = (RelativeLayout) rootView;

      // The text view is found under notification_config_text, an id whose name differs from the
      // tvGosettingsBarText field.
      id = R.id.notification_config_text;
      TextView tvGosettingsBarText = ViewBindings.findChildViewById(rootView, id);
      if (tvGosettingsBarText == null) {
        break missingId;
      }

      return new ComponentGosettingsBarBinding((RelativeLayout) rootView, rlGosettingsBarLayout,
          tvGosettingsBarText);
    }
    // Reached only when the text view lookup returned null, so the message always names that one
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
