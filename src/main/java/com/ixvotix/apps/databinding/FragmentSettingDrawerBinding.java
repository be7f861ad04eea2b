/*
 * Binds the fragment_setting_drawer layout: a RelativeLayout root with a plain View and a
 * RecyclerView below it. inflate builds the tree and hands the root to bind. bind finds both
 * children and throws naming the first missing ID; otherwise it returns an instance whose fields
 * are all non-null, one of them being the root itself.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class FragmentSettingDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this ID is accepted.
   */
  @NonNull
  public final View lineStart;

  @NonNull
  public final RecyclerView recycleSetting;

  /**
   * The same object as rootView; it is taken from the root, not looked up.
   */
  @NonNull
  public final RelativeLayout relaSettingDrawer;

  private FragmentSettingDrawerBinding(@NonNull RelativeLayout rootView, @NonNull View lineStart,
      @NonNull RecyclerView recycleSetting, @NonNull RelativeLayout relaSettingDrawer) {
    this.rootView = rootView;
    this.lineStart = lineStart;
    this.recycleSetting = recycleSetting;
    this.relaSettingDrawer = relaSettingDrawer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below attaches only when asked and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.fragment_setting_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.lineStart;
      View lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.recycleSetting;
      RecyclerView recycleSetting = ViewBindings.findChildViewById(rootView, id);
      if (recycleSetting == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing lineStart or recycleSetting is reported
      // before a wrong root type can surface.
      RelativeLayout relaSettingDrawer = (RelativeLayout) rootView;

      return new FragmentSettingDrawerBinding((RelativeLayout) rootView, lineStart, recycleSetting,
          relaSettingDrawer);
    }
    // id holds lineStart's or recycleSetting's ID, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
