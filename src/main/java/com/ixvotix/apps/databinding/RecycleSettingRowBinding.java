/*
 * Holds typed references to the views of the recycle_setting_row layout, whose RelativeLayout root
 * contains a line view, a row LinearLayout, a Switch and two TextViews. Both inflate overloads
 * create the layout and pass its root to bind. bind looks up every child by ID and either builds
 * the instance or throws for the first child it cannot find. Callers then reach the views through
 * the public final fields and getRoot.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class RecycleSettingRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearSettingRow;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Switch togglerSetting;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so instances come only from bind, which has already checked every field for null.
   */
  private RecycleSettingRowBinding(@NonNull RelativeLayout root, @NonNull View line,
      @NonNull LinearLayout linearSettingRow, @NonNull RelativeLayout container,
      @NonNull Switch togglerSetting, @NonNull TextView tvDetail, @NonNull TextView tvHeader) {
    this.root = root;
    this.line = line;
    this.linearSettingRow = linearSettingRow;
    this.container = container;
    this.togglerSetting = togglerSetting;
    this.tvDetail = tvDetail;
    this.tvHeader = tvHeader;
  }

  public static RecycleSettingRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so breaking out of this labeled block
    // leaves id naming the absent view; for a row without tvDetail, the first three lookups
    // succeed and id ends as R.id.tvDetail.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearSettingRow;
      LinearLayout linearSettingRow = ViewBindings.findChildViewById(rootView, R.id.linearSettingRow);
      if (linearSettingRow == null) {
        break missingId;
      }

      // container is the root itself, not a child. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after line and linearSettingRow were found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.togglerSetting;
      Switch togglerSetting = ViewBindings.findChildViewById(rootView, R.id.togglerSetting);
      if (togglerSetting == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, R.id.tvDetail);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tvHeader);
      if (tvHeader == null) {
        break missingId;
      }

      return new RecycleSettingRowBinding((RelativeLayout) rootView, line, linearSettingRow,
          container, togglerSetting, tvDetail, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecycleSettingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleSettingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new row rather than the parent, while parent
    // still supplies layout params. addView then does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_setting_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
