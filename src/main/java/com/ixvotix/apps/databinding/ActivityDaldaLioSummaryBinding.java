/*
 * Wraps activity_dalda_lio_summary and exposes only its LinearLayout root through getRoot. Both
 * inflate overloads create the views unattached, attach them only on request, and end in bind,
 * which checks the root and casts it.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

/**
 * Views of activity_dalda_lio_summary that its callers use.
 */
public final class ActivityDaldaLioSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDaldaLioSummaryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaldaLioSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaldaLioSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_dalda_lio_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaldaLioSummaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout passes, whatever its children, because no ids are looked up; a root of
    // another type throws ClassCastException.
    return new ActivityDaldaLioSummaryBinding((LinearLayout) rootView);
  }
}
