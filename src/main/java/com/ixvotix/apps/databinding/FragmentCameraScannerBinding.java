/*
 * Holds typed references to the eleven children of the fragment_camera_scanner layout: a
 * ConstraintLayout containing a QR scanner component, a chip and a button, four image views, a
 * loading FrameLayout, a text view and two plain views. inflate builds the tree and passes it to
 * bind, which checks each ID in a fixed order and throws a NullPointerException naming the first
 * absent one. A returned instance therefore has every field set, and callers reach the scanner and
 * its surrounding views through fields rather than lookups.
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

import com.ixvotix.apps.R;
import com.ixvotix.apps.feature.qr.scanner.ui.DDComponentQrScanner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCameraScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a Chip even though its ID starts with bt; the lookup result is cast to Chip, so the
   * element under btInputCouponCode must be a Chip or a subclass of it.
   */
  @NonNull
  public final Chip couponChip;

  @NonNull
  public final MaterialButton pictureButton;

  @NonNull
  public final DDComponentQrScanner qrScanner;

  @NonNull
  public final AppCompatImageView strokeBottomEndView;

  @NonNull
  public final AppCompatImageView strokeBottomStartView;

  @NonNull
  public final AppCompatImageView strokeTopEndView;

  @NonNull
  public final AppCompatImageView strokeTopStartView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final MaterialTextView recommendScanText;

  /**
   * Declared as a plain View, so any view type under viewBarcodeSurface satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View barcodeSurface;

  @NonNull
  public final View barcodeSurfaceOut;

  /**
   * Private; the arguments arrive from bind already checked and in the same order as the lookups.
   */
  private FragmentCameraScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip couponChip, @NonNull MaterialButton pictureButton,
      @NonNull DDComponentQrScanner qrScanner, @NonNull AppCompatImageView strokeBottomEndView,
      @NonNull AppCompatImageView strokeBottomStartView,
      @NonNull AppCompatImageView strokeTopEndView,
      @NonNull AppCompatImageView strokeTopStartView, @NonNull FrameLayout loadingLayout,
      @NonNull MaterialTextView recommendScanText, @NonNull View barcodeSurface,
      @NonNull View barcodeSurfaceOut) {
    this.rootView = rootView;
    this.couponChip = couponChip;
    this.pictureButton = pictureButton;
    this.qrScanner = qrScanner;
    this.strokeBottomEndView = strokeBottomEndView;
    this.strokeBottomStartView = strokeBottomStartView;
    this.strokeTopEndView = strokeTopEndView;
    this.strokeTopStartView = strokeTopStartView;
    this.loadingLayout = loadingLayout;
    this.recommendScanText = recommendScanText;
    this.barcodeSurface = barcodeSurface;
    this.barcodeSurfaceOut = barcodeSurfaceOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; when attaching is wanted,
    // addView does it, so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_camera_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraScannerBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // A null from any of the eleven lookups breaks out here. The checks run from btInputCouponCode
    // to viewBarcodeSurfaceOut, so if the four image views are all absent, only ivStrokeBottomEnd
    // is reported.
    missingId: {
      id = R.id.btInputCouponCode;
      Chip couponChip = ViewBindings.findChildViewById(rootView, id);
      if (couponChip == null) {
        break missingId;
      }

      id = R.id.btPicture;
      MaterialButton pictureButton = ViewBindings.findChildViewById(rootView, id);
      if (pictureButton == null) {
        break missingId;
      }

      id = R.id.componentQrScanner;
      // The generic lookup is cast to DDComponentQrScanner on assignment, so a different view type
      // under componentQrScanner throws ClassCastException rather than returning null.
      DDComponentQrScanner qrScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrScanner == null) {
        break missingId;
      }

      id = R.id.ivStrokeBottomEnd;
      AppCompatImageView strokeBottomEndView = ViewBindings.findChildViewById(rootView, id);
      if (strokeBottomEndView == null) {
        break missingId;
      }

      id = R.id.ivStrokeBottomStart;
      AppCompatImageView strokeBottomStartView = ViewBindings.findChildViewById(rootView, id);
      if (strokeBottomStartView == null) {
        break missingId;
      }

      id = R.id.ivStrokeTopEnd;
      AppCompatImageView strokeTopEndView = ViewBindings.findChildViewById(rootView, id);
      if (strokeTopEndView == null) {
        break missingId;
      }

      id = R.id.ivStrokeTopStart;
      AppCompatImageView strokeTopStartView = ViewBindings.findChildViewById(rootView, id);
      if (strokeTopStartView == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tvRecommendScan;
      MaterialTextView recommendScanText = ViewBindings.findChildViewById(rootView, id);
      if (recommendScanText == null) {
        break missingId;
      }

      id = R.id.viewBarcodeSurface;
      View barcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSurface == null) {
        break missingId;
      }

      id = R.id.viewBarcodeSurfaceOut;
      View barcodeSurfaceOut = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSurfaceOut == null) {
        break missingId;
      }

      // All eleven children were found; the root must also be a ConstraintLayout for the cast to
      // pass.
      return new FragmentCameraScannerBinding((ConstraintLayout) rootView, couponChip, pictureButton,
          qrScanner, strokeBottomEndView, strokeBottomStartView, strokeTopEndView, strokeTopStartView,
          loadingLayout, recommendScanText, barcodeSurface, barcodeSurfaceOut);
    }
    // Resolves the last ID tried, the one that came back null, into its resource entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
