/*
 * Binds the six child views of the fragment_register_select_user_duplicate layout, whose root is a
 * LinearLayout, into public non-null fields. inflate builds the view tree and delegates to bind.
 * bind resolves the children in field order and throws naming the first ID it cannot find, so a
 * constructed instance always has every field set.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ListItemSocialProfile;

public final class FragmentRegisterSelectUserDuplicateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnectionConfirm;

  @NonNull
  public final ListView listView;

  /**
   * Declared as ListItemSocialProfile, so the view at social_profile must be of that class or bind
   * throws ClassCastException at assignment.
   */
  @NonNull
  public final ListItemSocialProfile socialProfile;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView textViewDetailList;

  @NonNull
  public final TextView textViewHeader;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private FragmentRegisterSelectUserDuplicateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConnectionConfirm, @NonNull ListView listView,
      @NonNull ListItemSocialProfile socialProfile, @NonNull TextView textViewDetail,
      @NonNull TextView textViewDetailList, @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.btnConnectionConfirm = btnConnectionConfirm;
    this.listView = listView;
    this.socialProfile = socialProfile;
    this.textViewDetail = textViewDetail;
    this.textViewDetailList = textViewDetailList;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the return type to LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSelectUserDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSelectUserDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below handles attaching,
    // so the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.fragment_register_select_user_duplicate, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSelectUserDuplicateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btnConnectionConfirm;
      // Each lookup covers rootView's descendants only, and the result is cast to the declared
      // type on assignment.
      Button btnConnectionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectionConfirm == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.social_profile;
      ListItemSocialProfile socialProfile = ViewBindings.findChildViewById(rootView, id);
      if (socialProfile == null) {
        break missingId;
      }

      id = R.id.textViewDetail;
      TextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.textViewDetailList;
      TextView textViewDetailList = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetailList == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new FragmentRegisterSelectUserDuplicateBinding((LinearLayout) rootView,
          btnConnectionConfirm, listView, socialProfile, textViewDetail, textViewDetailList,
          textViewHeader);
    }
    // If textViewDetail is the first missing child, id still holds R.id.textViewDetail here and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
