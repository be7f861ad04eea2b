/*
 * Wraps the normal-mode badge tab layout: a RelativeLayout root holding a badge TextView, a title
 * TextView and bottom, left and right line Views. inflate turns
 * R.layout.component_custom_tab_badge_normal into a detached view, attaches it to the parent if
 * requested, and hands it to bind. bind checks the five ids in order and either builds the binding
 * or throws a NullPointerException naming the first id it could not find.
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

public final class ComponentCustomTabBadgeNormalBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to tvBadge, the id the night-mode binding also uses. Code that sets the badge can treat
   * both bindings alike.
   */
  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView title;

  /**
   * Bound to viewLineParentBottom, viewLineParentLeft and viewLineParentRight. These are held as
   * View, whatever subclass the layout declares.
   */
  @NonNull
  public final View viewLineParentBottom;

  @NonNull
  public final View viewLineParentLeft;

  @NonNull
  public final View viewLineParentRight;

  private ComponentCustomTabBadgeNormalBinding(@NonNull RelativeLayout rootView,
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
  public static ComponentCustomTabBadgeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCustomTabBadgeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. attachToParent decides whether addView is
    // called before binding.
    View root = inflater.inflate(R.layout.component_custom_tab_badge_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCustomTabBadgeNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // A null result at any step breaks out of the labeled block. The code after it turns the
    // recorded id into the exception message, so the reported name is always the id that failed.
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

      // All five children are non-null at this point. Argument order must match the constructor:
      // badge, title, bottom, left, right.
      return new ComponentCustomTabBadgeNormalBinding((RelativeLayout) rootView, badge, title,
          viewLineParentBottom, viewLineParentLeft, viewLineParentRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
