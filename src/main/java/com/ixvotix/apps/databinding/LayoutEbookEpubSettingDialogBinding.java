/*
 * Holds typed references to the views of the layout_ebook_epub_setting_dialog resource:
 * orientation buttons, text size and line spacing toggle groups, three background image views and
 * the brightness controls. Callers either use inflate, which builds the view tree and hands its
 * root to bind, or call bind on a tree they already inflated. bind looks up all eighteen child
 * views by resource ID and calls the private constructor only after every lookup succeeds, so no
 * instance ever holds a partial set. All fields are final, so the references never change after
 * construction.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;

public final class LayoutEbookEpubSettingDialogBinding implements ViewBinding {
  /**
   * The tree's root, kept private and exposed only through getRoot; bind casts whatever view it
   * receives to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton horizontalButton;

  @NonNull
  public final MaterialButton lineSpaceHighButton;

  @NonNull
  public final MaterialButton lineSpaceLowButton;

  @NonNull
  public final MaterialButton lineSpaceMediumButton;

  @NonNull
  public final ShapeableImageView nightModeBackgroundImage;

  @NonNull
  public final MaterialButton textSizeDownButton;

  @NonNull
  public final MaterialButtonToggleGroup textSizeGroup;

  @NonNull
  public final ShapeableImageView defaultBackgroundImage;

  @NonNull
  public final ShapeableImageView sepiaBackgroundImage;

  @NonNull
  public final MaterialButton textSizeUpButton;

  @NonNull
  public final MaterialButton textStyleButton;

  @NonNull
  public final MaterialButton verticalButton;

  @NonNull
  public final MaterialButtonToggleGroup lineSpaceGroup;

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
   * Parameter order differs from field declaration order, and many parameters share a type, so
   * swapping two MaterialButton or ShapeableImageView arguments still compiles but wires the wrong
   * view; bind passes them in exactly this order.
   */
  private LayoutEbookEpubSettingDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton horizontalButton, @NonNull MaterialButton lineSpaceHighButton,
      @NonNull MaterialButton lineSpaceLowButton, @NonNull MaterialButton lineSpaceMediumButton,
      @NonNull MaterialButton textSizeDownButton,
      @NonNull MaterialButtonToggleGroup textSizeGroup, @NonNull MaterialButton textSizeUpButton,
      @NonNull MaterialButton textStyleButton, @NonNull MaterialButton verticalButton,
      @NonNull ShapeableImageView defaultBackgroundImage,
      @NonNull ShapeableImageView nightModeBackgroundImage,
      @NonNull ShapeableImageView sepiaBackgroundImage,
      @NonNull MaterialButtonToggleGroup lineSpaceGroup,
      @NonNull MaterialCheckBox highBrightnessCheckBox,
      @NonNull AppCompatImageView lowBrightnessIcon,
      @NonNull MaterialButtonToggleGroup brightnessToggleGroup, @NonNull Slider brightnessSlider,
      @NonNull View autoBrightnessView) {
    this.rootView = rootView;
    this.horizontalButton = horizontalButton;
    this.lineSpaceHighButton = lineSpaceHighButton;
    this.lineSpaceLowButton = lineSpaceLowButton;
    this.lineSpaceMediumButton = lineSpaceMediumButton;
    this.nightModeBackgroundImage = nightModeBackgroundImage;
    this.textSizeDownButton = textSizeDownButton;
    this.textSizeGroup = textSizeGroup;
    this.defaultBackgroundImage = defaultBackgroundImage;
    this.sepiaBackgroundImage = sepiaBackgroundImage;
    this.textSizeUpButton = textSizeUpButton;
    this.textStyleButton = textStyleButton;
    this.verticalButton = verticalButton;
    this.lineSpaceGroup = lineSpaceGroup;
    this.highBrightnessCheckBox = highBrightnessCheckBox;
    this.lowBrightnessIcon = lowBrightnessIcon;
    this.brightnessSlider = brightnessSlider;
    this.brightnessToggleGroup = brightnessToggleGroup;
    this.autoBrightnessView = autoBrightnessView;
  }

  /**
   * Returns the same object bind received; the narrowed return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root element's layout parameters are
   * not resolved against any container.
   */
  @NonNull
  public static LayoutEbookEpubSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards, so bind always gets the
   * layout's own root rather than the parent. A non-null parent still lets the inflater build
   * layout parameters for the root. When attachToParent is true, parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutEbookEpubSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ebook_epub_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so when a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutEbookEpubSettingDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is read only after a break, where it names the
    // view that was not found.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception; reaching the return means all eighteen lookups succeeded. Checks run in the order
    // written, so when several views are missing only the first is reported.
    missingId: {
      id = R.id.btHorizontal;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID; a view of another class with this ID fails with ClassCastException at this assignment
      // instead of taking the null path.
      MaterialButton horizontalButton = ViewBindings.findChildViewById(rootView, id);
      if (horizontalButton == null) {
        break missingId;
      }

      id = R.id.btLineSpaceHigh;
      MaterialButton lineSpaceHighButton = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceHighButton == null) {
        break missingId;
      }

      id = R.id.btLineSpaceLow;
      MaterialButton lineSpaceLowButton = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceLowButton == null) {
        break missingId;
      }

      id = R.id.btLineSpaceMedium;
      MaterialButton lineSpaceMediumButton = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceMediumButton == null) {
        break missingId;
      }

      id = R.id.btTextSizeDown;
      MaterialButton textSizeDownButton = ViewBindings.findChildViewById(rootView, id);
      if (textSizeDownButton == null) {
        break missingId;
      }

      id = R.id.btTextSizeGroup;
      MaterialButtonToggleGroup textSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (textSizeGroup == null) {
        break missingId;
      }

      id = R.id.btTextSizeUp;
      MaterialButton textSizeUpButton = ViewBindings.findChildViewById(rootView, id);
      if (textSizeUpButton == null) {
        break missingId;
      }

      id = R.id.btTextStyle;
      MaterialButton textStyleButton = ViewBindings.findChildViewById(rootView, id);
      if (textStyleButton == null) {
        break missingId;
      }

      id = R.id.btVertical;
      MaterialButton verticalButton = ViewBindings.findChildViewById(rootView, id);
      if (verticalButton == null) {
        break missingId;
      }

      id = R.id.btnDefaultBackground;
      ShapeableImageView defaultBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundImage == null) {
        break missingId;
      }

      id = R.id.btnNightModeBackground;
      ShapeableImageView nightModeBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (nightModeBackgroundImage == null) {
        break missingId;
      }

      id = R.id.btnSepiaBackground;
      ShapeableImageView sepiaBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (sepiaBackgroundImage == null) {
        break missingId;
      }

      id = R.id.buttonLineSpaceGroup;
      MaterialButtonToggleGroup lineSpaceGroup = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceGroup == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat, and it runs
      // only after every lookup has succeeded. Arguments follow the constructor's parameter order,
      // not the field order.
      return new LayoutEbookEpubSettingDialogBinding((LinearLayoutCompat) rootView, horizontalButton,
          lineSpaceHighButton, lineSpaceLowButton, lineSpaceMediumButton, textSizeDownButton,
          textSizeGroup, textSizeUpButton, textStyleButton, verticalButton, defaultBackgroundImage,
          nightModeBackgroundImage, sepiaBackgroundImage, lineSpaceGroup, highBrightnessCheckBox,
          lowBrightnessIcon, brightnessToggleGroup, brightnessSlider, autoBrightnessView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form, so a layout without the slider yields a name ending in
    // id/seekBarBrightness.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that wants to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
