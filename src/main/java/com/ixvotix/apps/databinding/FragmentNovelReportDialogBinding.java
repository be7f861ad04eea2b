/*
 * Binds the fragment_novel_report_dialog layout, whose LinearLayout root holds a negative and a
 * positive TextView and a ListView. inflate creates the views and hands the root to bind; bind
 * looks up the three children and fails on the first one absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNovelReportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ListView listViewRadioBtnReport;

  private FragmentNovelReportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull ListView listViewRadioBtnReport) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.listViewRadioBtnReport = listViewRadioBtnReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returning LinearLayout narrows the View type declared by ViewBinding, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentNovelReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the dialog root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_novel_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelReportDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path below reports whichever of the three
    // was not found; lookups stop at the first miss.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.listViewRadioBtnReport;
      ListView listViewRadioBtnReport = ViewBindings.findChildViewById(rootView, id);
      if (listViewRadioBtnReport == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a LinearLayout.
      return new FragmentNovelReportDialogBinding((LinearLayout) rootView, btnNegative, btnPositive,
          listViewRadioBtnReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
