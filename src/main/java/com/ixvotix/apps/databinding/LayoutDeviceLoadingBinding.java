/*
 * Wraps an inflated device-loading layout whose ConstraintLayout root holds nine child views, each
 * found by ID once and exposed as a final field. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already inflated view to bind; both paths end in bind. bind
 * builds the binding only when all nine children are present. A missing child stops construction
 * with a NullPointerException naming its resource ID, so a layout edit that drops or renames one
 * of these IDs fails at bind time instead of at a later field access.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class LayoutDeviceLoadingBinding implements ViewBinding {
  /**
   * The inflated root itself; it is held privately and handed out only through getRoot, while the
   * children are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chunkFirst;

  @NonNull
  public final View chunkFourth;

  @NonNull
  public final View chunkSecond;

  @NonNull
  public final View chunkSixth;

  @NonNull
  public final View chunkThird;

  @NonNull
  public final View chunkfifth;

  @NonNull
  public final View divider;

  @NonNull
  public final View ivDeviceType;

  @NonNull
  public final View ivOtherDeviceType;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private LayoutDeviceLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chunkFirst, @NonNull View chunkFourth, @NonNull View chunkSecond,
      @NonNull View chunkSixth, @NonNull View chunkThird, @NonNull View chunkfifth,
      @NonNull View divider, @NonNull View ivDeviceType, @NonNull View ivOtherDeviceType) {
    this.rootView = rootView;
    this.chunkFirst = chunkFirst;
    this.chunkFourth = chunkFourth;
    this.chunkSecond = chunkSecond;
    this.chunkSixth = chunkSixth;
    this.chunkThird = chunkThird;
    this.chunkfifth = chunkfifth;
    this.divider = divider;
    this.ivDeviceType = ivDeviceType;
    this.ivOtherDeviceType = ivOtherDeviceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params; attaching is done below by
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_device_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null wins: with chunkFourth and divider both
      // absent, id is left at R.id.chunkFourth and that name is reported.
      id = R.id.chunkFirst;
      View chunkFirst = ViewBindings.findChildViewById(rootView, id);
      if (chunkFirst == null) {
        break missingId;
      }

      id = R.id.chunkFourth;
      View chunkFourth = ViewBindings.findChildViewById(rootView, id);
      if (chunkFourth == null) {
        break missingId;
      }

      id = R.id.chunkSecond;
      View chunkSecond = ViewBindings.findChildViewById(rootView, id);
      if (chunkSecond == null) {
        break missingId;
      }

      id = R.id.chunkSixth;
      View chunkSixth = ViewBindings.findChildViewById(rootView, id);
      if (chunkSixth == null) {
        break missingId;
      }

      id = R.id.chunkThird;
      View chunkThird = ViewBindings.findChildViewById(rootView, id);
      if (chunkThird == null) {
        break missingId;
      }

      id = R.id.chunkfifth;
      View chunkfifth = ViewBindings.findChildViewById(rootView, id);
      if (chunkfifth == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDeviceType;
      View ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.ivOtherDeviceType;
      View ivOtherDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherDeviceType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type ends in
      // a ClassCastException here.
      return new LayoutDeviceLoadingBinding((ConstraintLayout) rootView, chunkFirst, chunkFourth,
          chunkSecond, chunkSixth, chunkThird, chunkfifth, divider, ivDeviceType,
          ivOtherDeviceType);
    }
    // Turns the numeric ID into its full resource name so the exception message names the child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
