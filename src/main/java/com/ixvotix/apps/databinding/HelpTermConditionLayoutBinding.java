/*
 * Binds the help_term_condition_layout layout, exposing two text views, a footer image and an
 * inner RelativeLayout, plus the RelativeLayout root under a second name. bind finds the four
 * children by id in order and throws on the first absent one. The root is not looked up but cast,
 * which is why rootLayout can never be reported missing. Both inflate overloads end in bind, so
 * all entry points share these checks.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpTermConditionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appRight;

  @NonNull
  public final ImageView footerLogoImage;

  @NonNull
  public final RelativeLayout termAndCondition;

  @NonNull
  public final TextView termAndConditionText;

  /**
   * Holds the same object as rootView; a root that is not a RelativeLayout therefore fails with
   * ClassCastException in bind, not with the missing-view message.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private HelpTermConditionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appRight, @NonNull ImageView footerLogoImage,
      @NonNull RelativeLayout termAndCondition, @NonNull TextView termAndConditionText,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.appRight = appRight;
    this.footerLogoImage = footerLogoImage;
    this.termAndCondition = termAndCondition;
    this.termAndConditionText = termAndConditionText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpTermConditionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpTermConditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to the inflater; when attachToParent is true the inflated root is
    // added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.help_term_condition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpTermConditionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids in this layout use underscores while the fields use camel case, so app_right maps
      // to appRight.
      id = R.id.app_right;
      TextView appRight = ViewBindings.findChildViewById(rootView, id);
      if (appRight == null) {
        break missingId;
      }

      id = R.id.footer_logo_image;
      ImageView footerLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (footerLogoImage == null) {
        break missingId;
      }

      id = R.id.term_and_condition;
      RelativeLayout termAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termAndCondition == null) {
        break missingId;
      }

      id = R.id.term_and_condition_text;
      TextView termAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionText == null) {
        break missingId;
      }

      // The root layout is exposed both as the root and as its own field.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      return new HelpTermConditionLayoutBinding(rootLayout, appRight, footerLogoImage,
          termAndCondition, termAndConditionText, rootLayout);
    }
    // id holds whichever of the four ids failed, such as term_and_condition_text if the first
    // three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
