/*
 * Binds a layout with a RelativeLayout root containing a single ShelledListView. inflate builds
 * the view tree and calls bind, which requires that list by ID and otherwise throws a
 * NullPointerException naming it.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.ShelledListView;

public final class FragmentAppversionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShelledListView appVersionList;

  private FragmentAppversionBinding(@NonNull RelativeLayout rootView,
      @NonNull ShelledListView appVersionList) {
    this.rootView = rootView;
    this.appVersionList = appVersionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to parent is done after inflation and only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppversionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required child, the block has a single exit: the list is found and the binding
    // returned, or it is absent and control falls to the throw below.
    missingId: {
      id = R.id.app_version_list;
      // The lookup's result is cast to ShelledListView on assignment, so a view with this ID but
      // another class throws ClassCastException instead of giving null.
      ShelledListView appVersionList = ViewBindings.findChildViewById(rootView, id);
      if (appVersionList == null) {
        break missingId;
      }

      return new FragmentAppversionBinding((RelativeLayout) rootView, appVersionList);
    }
    // id here can only be R.id.app_version_list, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
