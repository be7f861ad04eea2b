/*
 * Binds the coupon redemption layout, a ConstraintLayout root with twelve required children: an
 * image, a confirm button, a chip, a code text field and its TextInputLayout, three Guidelines, a
 * FrameLayout loading container, a text view and two plain Views. inflate builds
 * R.layout.fragment_redeem_coupon and passes the root to bind. bind looks the children up by ID in
 * the order the fields are declared and constructs the binding only if none is missing. Field
 * names here match their IDs exactly.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentRedeemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final Chip chip4;

  /**
   * editTextInputCode and textInputCode are looked up separately, each by its own ID from
   * rootView.
   */
  @NonNull
  public final TextInputEditText editTextInputCode;

  /**
   * Guidelines are Views too, so findChildViewById finds them like the rest, and a layout without
   * any one of the three fails bind.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final TextInputLayout textInputCode;

  /**
   * Typed as plain View, so any view class with these IDs satisfies the lookup; only absence, not
   * type, can make them fail.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewScanQrCode;

  /**
   * Parameters are positional. The three Guideline parameters share a type, so a swapped pair
   * would compile and silently bind the wrong guideline, and the two View parameters behave the
   * same way.
   */
  private FragmentRedeemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView5, @NonNull MaterialButton buttonConfirm,
      @NonNull Chip chip4, @NonNull TextInputEditText editTextInputCode,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull FrameLayout layoutLoading,
      @NonNull MaterialTextView materialTextView2, @NonNull TextInputLayout textInputCode,
      @NonNull View viewLine, @NonNull View viewScanQrCode) {
    this.rootView = rootView;
    this.appCompatImageView5 = appCompatImageView5;
    this.buttonConfirm = buttonConfirm;
    this.chip4 = chip4;
    this.editTextInputCode = editTextInputCode;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.layoutLoading = layoutLoading;
    this.materialTextView2 = materialTextView2;
    this.textInputCode = textInputCode;
    this.viewLine = viewLine;
    this.viewScanQrCode = viewScanQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ConstraintLayout root itself; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_redeem_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemCouponBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null breaks out with id still set, so later
    // views are not searched.
    missingId: {
      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.chip4;
      Chip chip4 = ViewBindings.findChildViewById(rootView, id);
      if (chip4 == null) {
        break missingId;
      }

      id = R.id.editTextInputCode;
      TextInputEditText editTextInputCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputCode == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.textInputCode;
      TextInputLayout textInputCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputCode == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewScanQrCode;
      View viewScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (viewScanQrCode == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast then requires the root to be a
      // ConstraintLayout.
      return new FragmentRedeemCouponBinding((ConstraintLayout) rootView, appCompatImageView5,
          buttonConfirm, chip4, editTextInputCode, guidelineLeft, guidelineRight, guidelineTop,
          layoutLoading, materialTextView2, textInputCode, viewLine, viewScanQrCode);
    }
    // Example: without R.id.guidelineTop in the layout, six views resolve and the break leaves id
    // equal to R.id.guidelineTop. The exception message then ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
