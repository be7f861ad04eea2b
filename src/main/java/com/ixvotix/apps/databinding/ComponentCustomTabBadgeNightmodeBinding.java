/*
 * Wraps the night-mode badge tab layout: a RelativeLayout root holding a badge TextView, a title
 * TextView and three plain Views used as border lines. inflate builds
 * R.layout.component_custom_tab_badge_nightmode unattached, adds it to the parent if asked, then
 * bind finds the five children by id and passes them to the private constructor. A missing child
 * makes bind throw a NullPointerException carrying that child's resource name, so no instance ever
 * has a null field.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentCustomTabBadgeNightmodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from tvBadge. It is a required TextView, so showing or hiding the badge means changing
   * this view's state, not removing it from the layout.
   */
  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView title;

  /**
   * The three line fields come from viewLineParentBottom, viewLineParentLeft and
   * viewLineParentRight. They are plain View, so only View-level properties such as visibility or
   * background are available through the binding.
   */
  @NonNull
  public final View viewLineParentBottom;

  @NonNull
  public final View viewLineParentLeft;

  @NonNull
  public final View viewLineParentRight;

  private ComponentCustomTabBadgeNightmodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView badge, @NonNull TextView title, @NonNull View viewLineParentBottom,
      @NonNull View viewLineParentLeft, @NonNull View viewLineParentRight) {
    this.rootView = rootView;
    this.badge = badge;
    this.title = title;
    this.viewLineParentBottom = viewLineParentBottom;
    this.viewLineParentLeft = viewLineParentLeft;
    this.viewLineParentRight = viewLineParentRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCustomTabBadgeNightmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCustomTabBadgeNightmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same ids as the normal-mode badge binding; only this layout resource differs, so the two
    // bindings stay interchangeable as long as both layouts keep all five ids.
    View root = inflater.inflate(R.layout.component_custom_tab_badge_nightmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCustomTabBadgeNightmodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookup order is tvBadge, tvTitle, then the bottom, left and right lines. The first id that
    // is absent is the one reported, even if later ones are missing too.
    missingId: {
      id = R.id.tvBadge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLineParentBottom;
      View viewLineParentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineParentBottom == null) {
        break missingId;
      }

      id = R.id.viewLineParentLeft;
      View viewLineParentLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineParentLeft == null) {
        break missingId;
      }

      id = R.id.viewLineParentRight;
      View viewLineParentRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineParentRight == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups pass. A root of any other type
      // therefore fails with ClassCastException instead of the missing-id message.
      return new ComponentCustomTabBadgeNightmodeBinding((RelativeLayout) rootView, badge, title,
          viewLineParentBottom, viewLineParentLeft, viewLineParentRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
