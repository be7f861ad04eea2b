/*
 * Binds the item_app_version layout, whose only required child is the tvVersion TextView, to a
 * typed field under a LinearLayoutCompat root.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAppVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvVersion;

  private ItemAppVersionBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked; a true flag with a
   * null parent fails in addView.
   */
  @NonNull
  public static ItemAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppVersionBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block: a missing tvVersion
    // throws at once with its resource name in the message.
    int id = R.id.tvVersion;
    TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
    if (tvVersion == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
    // ClassCastException here.
    return new ItemAppVersionBinding((LinearLayoutCompat) rootView, tvVersion);
  }
}
