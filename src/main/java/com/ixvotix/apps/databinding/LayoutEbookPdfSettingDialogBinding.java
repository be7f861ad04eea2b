/*
 * Holds typed references to the views of layout_ebook_pdf_setting_dialog: two orientation buttons
 * and the brightness controls, namely a check box, an icon, a toggle group, a slider and a plain
 * view. All seven child IDs are also looked up by LayoutEbookEpubSettingDialogBinding, but each
 * lookup searches only under the root given to bind. inflate builds the tree and hands its root to
 * bind, which constructs the binding only when all seven views are found and otherwise throws
 * naming the first missing ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;

public final class LayoutEbookPdfSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton horizontalButton;

  @NonNull
  public final MaterialButton verticalButton;

  @NonNull
  public final MaterialCheckBox highBrightnessCheckBox;

  @NonNull
  public final AppCompatImageView lowBrightnessIcon;

  @NonNull
  public final Slider brightnessSlider;

  @NonNull
  public final MaterialButtonToggleGroup brightnessToggleGroup;

  @NonNull
  public final View autoBrightnessView;

  /**
   * Arguments must arrive in this order, which bind follows; swapping the two MaterialButton
   * parameters would compile and bind horizontal and vertical the wrong way round.
   */
  private LayoutEbookPdfSettingDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton horizontalButton, @NonNull MaterialButton verticalButton,
      @NonNull MaterialCheckBox highBrightnessCheckBox,
      @NonNull AppCompatImageView lowBrightnessIcon,
      @NonNull MaterialButtonToggleGroup brightnessToggleGroup, @NonNull Slider brightnessSlider,
      @NonNull View autoBrightnessView) {
    this.rootView = rootView;
    this.horizontalButton = horizontalButton;
    this.verticalButton = verticalButton;
    this.highBrightnessCheckBox = highBrightnessCheckBox;
    this.lowBrightnessIcon = lowBrightnessIcon;
    this.brightnessSlider = brightnessSlider;
    this.brightnessToggleGroup = brightnessToggleGroup;
    this.autoBrightnessView = autoBrightnessView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbookPdfSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and attaches by hand, so bind always sees the layout's root;
   * parent must be non-null when attachToParent is true, and on a bind failure the root stays
   * attached.
   */
  @NonNull
  public static LayoutEbookPdfSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ebook_pdf_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbookPdfSettingDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was not
    // found; lookups run in the order written, so only the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btHorizontal;
      // Returns null when no view under rootView has this ID; a view of another class with the ID
      // throws ClassCastException here instead.
      MaterialButton horizontalButton = ViewBindings.findChildViewById(rootView, id);
      if (horizontalButton == null) {
        break missingId;
      }

      id = R.id.btVertical;
      MaterialButton verticalButton = ViewBindings.findChildViewById(rootView, id);
      if (verticalButton == null) {
        break missingId;
      }

      id = R.id.ivHighBrightness;
      MaterialCheckBox highBrightnessCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (highBrightnessCheckBox == null) {
        break missingId;
      }

      id = R.id.ivLowBrightness;
      AppCompatImageView lowBrightnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (lowBrightnessIcon == null) {
        break missingId;
      }

      id = R.id.materialButtonToggleGroup;
      MaterialButtonToggleGroup brightnessToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (brightnessToggleGroup == null) {
        break missingId;
      }

      id = R.id.seekBarBrightness;
      Slider brightnessSlider = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlider == null) {
        break missingId;
      }

      id = R.id.viewAutoBrightness;
      View autoBrightnessView = ViewBindings.findChildViewById(rootView, id);
      if (autoBrightnessView == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new LayoutEbookPdfSettingDialogBinding((LinearLayoutCompat) rootView, horizontalButton,
          verticalButton, highBrightnessCheckBox, lowBrightnessIcon, brightnessToggleGroup,
          brightnessSlider, autoBrightnessView);
    }
    // Reached only through a break; for a layout lacking the toggle group, the package:type/name
    // form ends in id/materialButtonToggleGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
