/*
 * Gives typed access to the views of the layout_novel_reader_settings_dialog layout, whose root is
 * a LinearLayoutCompat. It holds twenty child views: seven MaterialButtons, two
 * MaterialButtonToggleGroups, three ShapeableImageViews, one MaterialCheckBox, three
 * AppCompatImageViews, two Sliders, one SwitchMaterial, one AppCompatTextView and one plain View.
 * Both inflate overloads inflate the layout and pass its root to bind. bind can also be called on
 * its own, for a view inflated elsewhere. bind looks up the twenty children one by one and
 * constructs the binding only when all are present. Otherwise it throws naming the first absent
 * id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class LayoutNovelReaderSettingsDialogBinding implements ViewBinding {
  /**
   * The root that getRoot returns, typed as LinearLayoutCompat rather than plain View so
   * layout-specific calls need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three line-space buttons and buttonLineSpaceGroup are separate fields, each found by its
   * own id from the root, so reaching a button does not go through the group.
   */
  @NonNull
  public final MaterialButton btLineSpaceHigh;

  @NonNull
  public final MaterialButton btLineSpaceLow;

  @NonNull
  public final MaterialButton btLineSpaceMedium;

  @NonNull
  public final MaterialButton btTextSizeDown;

  /**
   * Typed as MaterialButtonToggleGroup, so checked-button state can be read or set on it directly.
   */
  @NonNull
  public final MaterialButtonToggleGroup btTextSizeGroup;

  @NonNull
  public final MaterialButton btTextSizeUp;

  @NonNull
  public final MaterialButton btTextStyle;

  /**
   * The three background fields are ShapeableImageView, not buttons, so any click handling on them
   * is set by callers through the View API.
   */
  @NonNull
  public final ShapeableImageView btnDefaultBackground;

  @NonNull
  public final ShapeableImageView btnNightModeBackground;

  @NonNull
  public final ShapeableImageView btnSepiaBackground;

  @NonNull
  public final MaterialButtonToggleGroup buttonLineSpaceGroup;

  /**
   * Held as a MaterialCheckBox, unlike ivLowBrightness, ivHighSpeedAutoScrolling and
   * ivLowSpeedAutoScrolling, which are AppCompatImageView; it therefore carries a checked state.
   */
  @NonNull
  public final MaterialCheckBox ivHighBrightness;

  @NonNull
  public final AppCompatImageView ivHighSpeedAutoScrolling;

  @NonNull
  public final AppCompatImageView ivLowBrightness;

  @NonNull
  public final AppCompatImageView ivLowSpeedAutoScrolling;

  /**
   * Both Sliders are exposed as Material Slider, so values and listeners go through the Slider API
   * rather than SeekBar's.
   */
  @NonNull
  public final Slider seekBarAutoScrollingSpeed;

  @NonNull
  public final Slider seekBarBrightness;

  @NonNull
  public final SwitchMaterial switchAutoScrolling;

  @NonNull
  public final AppCompatTextView tvAutoScrollingTitle;

  /**
   * Kept as a plain View; only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewAutoBrightness;

  /**
   * The parameter order must match the argument order in bind's return. Many parameters share a
   * type, for example the five MaterialButtons among the first seven, so a swap would compile and
   * silently bind the wrong view.
   */
  private LayoutNovelReaderSettingsDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btLineSpaceHigh, @NonNull MaterialButton btLineSpaceLow,
      @NonNull MaterialButton btLineSpaceMedium, @NonNull MaterialButton btTextSizeDown,
      @NonNull MaterialButtonToggleGroup btTextSizeGroup, @NonNull MaterialButton btTextSizeUp,
      @NonNull MaterialButton btTextStyle, @NonNull ShapeableImageView btnDefaultBackground,
      @NonNull ShapeableImageView btnNightModeBackground,
      @NonNull ShapeableImageView btnSepiaBackground,
      @NonNull MaterialButtonToggleGroup buttonLineSpaceGroup,
      @NonNull MaterialCheckBox ivHighBrightness, @NonNull AppCompatImageView ivHighSpeedAutoScrolling,
      @NonNull AppCompatImageView ivLowBrightness,
      @NonNull AppCompatImageView ivLowSpeedAutoScrolling, @NonNull Slider seekBarAutoScrollingSpeed,
      @NonNull Slider seekBarBrightness, @NonNull SwitchMaterial switchAutoScrolling,
      @NonNull AppCompatTextView tvAutoScrollingTitle, @NonNull View viewAutoBrightness) {
    this.rootView = rootView;
    this.btLineSpaceHigh = btLineSpaceHigh;
    this.btLineSpaceLow = btLineSpaceLow;
    this.btLineSpaceMedium = btLineSpaceMedium;
    this.btTextSizeDown = btTextSizeDown;
    this.btTextSizeGroup = btTextSizeGroup;
    this.btTextSizeUp = btTextSizeUp;
    this.btTextStyle = btTextStyle;
    this.btnDefaultBackground = btnDefaultBackground;
    this.btnNightModeBackground = btnNightModeBackground;
    this.btnSepiaBackground = btnSepiaBackground;
    this.buttonLineSpaceGroup = buttonLineSpaceGroup;
    this.ivHighBrightness = ivHighBrightness;
    this.ivHighSpeedAutoScrolling = ivHighSpeedAutoScrolling;
    this.ivLowBrightness = ivLowBrightness;
    this.ivLowSpeedAutoScrolling = ivLowSpeedAutoScrolling;
    this.seekBarAutoScrollingSpeed = seekBarAutoScrollingSpeed;
    this.seekBarBrightness = seekBarBrightness;
    this.switchAutoScrolling = switchAutoScrolling;
    this.tvAutoScrollingTitle = tvAutoScrollingTitle;
    this.viewAutoBrightness = viewAutoBrightness;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelReaderSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: nothing is attached, and the root's layout_ attributes are not applied
    // until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovelReaderSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the return value is always the layout's
    // root and never parent, which bind requires.
    View root = inflater.inflate(R.layout.layout_novel_reader_settings_dialog, parent, false);
    // parent is used here without a null check, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelReaderSettingsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each of the twenty steps sets id, looks up the view, and breaks out on null. A layout
    // missing only switchAutoScrolling passes the first seventeen lookups, then reports that id,
    // and never looks for tvAutoScrollingTitle or viewAutoBrightness.
    missingId: {
      id = R.id.btLineSpaceHigh;
      MaterialButton btLineSpaceHigh = ViewBindings.findChildViewById(rootView, id);
      if (btLineSpaceHigh == null) {
        break missingId;
      }

      id = R.id.btLineSpaceLow;
      MaterialButton btLineSpaceLow = ViewBindings.findChildViewById(rootView, id);
      if (btLineSpaceLow == null) {
        break missingId;
      }

      id = R.id.btLineSpaceMedium;
      MaterialButton btLineSpaceMedium = ViewBindings.findChildViewById(rootView, id);
      if (btLineSpaceMedium == null) {
        break missingId;
      }

      id = R.id.btTextSizeDown;
      MaterialButton btTextSizeDown = ViewBindings.findChildViewById(rootView, id);
      if (btTextSizeDown == null) {
        break missingId;
      }

      // The toggle group is looked up after btTextSizeDown even though it may contain it. Lookups
      // are by id from the root, so nesting in the layout does not change the order that is
      // required here.
      id = R.id.btTextSizeGroup;
      MaterialButtonToggleGroup btTextSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (btTextSizeGroup == null) {
        break missingId;
      }

      id = R.id.btTextSizeUp;
      MaterialButton btTextSizeUp = ViewBindings.findChildViewById(rootView, id);
      if (btTextSizeUp == null) {
        break missingId;
      }

      id = R.id.btTextStyle;
      MaterialButton btTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (btTextStyle == null) {
        break missingId;
      }

      id = R.id.btnDefaultBackground;
      ShapeableImageView btnDefaultBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultBackground == null) {
        break missingId;
      }

      id = R.id.btnNightModeBackground;
      ShapeableImageView btnNightModeBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnNightModeBackground == null) {
        break missingId;
      }

      id = R.id.btnSepiaBackground;
      ShapeableImageView btnSepiaBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnSepiaBackground == null) {
        break missingId;
      }

      id = R.id.buttonLineSpaceGroup;
      MaterialButtonToggleGroup buttonLineSpaceGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonLineSpaceGroup == null) {
        break missingId;
      }

      id = R.id.ivHighBrightness;
      // findChildViewById is generic, so a view whose real class differs from MaterialCheckBox
      // fails at this assignment with ClassCastException, not through the missing-id path.
      MaterialCheckBox ivHighBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivHighBrightness == null) {
        break missingId;
      }

      id = R.id.ivHighSpeedAutoScrolling;
      AppCompatImageView ivHighSpeedAutoScrolling = ViewBindings.findChildViewById(rootView, id);
      if (ivHighSpeedAutoScrolling == null) {
        break missingId;
      }

      id = R.id.ivLowBrightness;
      AppCompatImageView ivLowBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivLowBrightness == null) {
        break missingId;
      }

      id = R.id.ivLowSpeedAutoScrolling;
      AppCompatImageView ivLowSpeedAutoScrolling = ViewBindings.findChildViewById(rootView, id);
      if (ivLowSpeedAutoScrolling == null) {
        break missingId;
      }

      id = R.id.seekBarAutoScrollingSpeed;
      Slider seekBarAutoScrollingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAutoScrollingSpeed == null) {
        break missingId;
      }

      id = R.id.seekBarBrightness;
      Slider seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.switchAutoScrolling;
      SwitchMaterial switchAutoScrolling = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoScrolling == null) {
        break missingId;
      }

      id = R.id.tvAutoScrollingTitle;
      AppCompatTextView tvAutoScrollingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoScrollingTitle == null) {
        break missingId;
      }

      id = R.id.viewAutoBrightness;
      View viewAutoBrightness = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoBrightness == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayoutCompat; any other root type throws
      // here after all lookups have succeeded.
      return new LayoutNovelReaderSettingsDialogBinding((LinearLayoutCompat) rootView,
          btLineSpaceHigh, btLineSpaceLow, btLineSpaceMedium,
          btTextSizeDown, btTextSizeGroup, btTextSizeUp, btTextStyle, btnDefaultBackground,
          btnNightModeBackground, btnSepiaBackground, buttonLineSpaceGroup, ivHighBrightness,
          ivHighSpeedAutoScrolling, ivLowBrightness, ivLowSpeedAutoScrolling, seekBarAutoScrollingSpeed,
          seekBarBrightness, switchAutoScrolling, tvAutoScrollingTitle, viewAutoBrightness);
    }
    // Runs only after a break, so id names the single view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
