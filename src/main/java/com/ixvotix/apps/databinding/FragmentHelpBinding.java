/*
 * Ties the fragment_help layout to typed fields. inflate builds the view tree from the resource,
 * and bind looks up the help ListView by ID, keeping the RelativeLayout root both as the private
 * rootView and as the public rlFrame. A missing list makes bind throw a NullPointerException
 * carrying the resource name, so a returned binding always has both fields set.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView pageHelpList;

  @NonNull
  public final RelativeLayout rlFrame;

  private FragmentHelpBinding(@NonNull RelativeLayout rootView, @NonNull ListView pageHelpList,
      @NonNull RelativeLayout rlFrame) {
    this.rootView = rootView;
    this.pageHelpList = pageHelpList;
    this.rlFrame = rlFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ListView pageHelpList = ViewBindings.findChildViewById(rootView, R.id.page_help_list);
      if (pageHelpList == null) {
        id = R.id.page_help_list;
        break missingId;
      }
      // rlFrame is the root itself, cast rather than looked up, so it and getRoot return the same
      // object. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlFrame = (RelativeLayout) rootView;

      return new FragmentHelpBinding((RelativeLayout) rootView, pageHelpList, rlFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
