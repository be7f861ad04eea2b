/*
 * Binds the reader settings panel, a LinearLayout root holding font maximize and minimize controls
 * with their icons, three line-height options, night on and off options, and a brightness area.
 * That area has a SeekBar, a system-brightness CheckBox and a permission layout. inflate builds
 * R.layout.fragment_reader_settings and delegates to bind, which performs fifteen ID lookups in a
 * fixed order and constructs the binding only when all succeed. Field names are camel-case forms
 * of the snake_case IDs, except brightnessLayout and brightnessPermissionLayout, which come from
 * layout_brightness and layout_brightness_permission.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class FragmentReaderSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brightLeft;

  @NonNull
  public final ImageView brightRight;

  /**
   * Declared here between the image fields and the control layouts but passed to the constructor
   * after controlNightOn. The constructor, not this declaration order, fixes which argument goes
   * where.
   */
  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final RelativeLayout brightnessPermissionLayout;

  @NonNull
  public final RelativeLayout controlFontMaximize;

  @NonNull
  public final ImageView controlFontMaximizeIcon;

  @NonNull
  public final RelativeLayout controlFontMinimize;

  @NonNull
  public final ImageView controlFontMinimizeIcon;

  @NonNull
  public final RelativeLayout controlLineHeightHigh;

  @NonNull
  public final RelativeLayout controlLineHeightLow;

  @NonNull
  public final RelativeLayout controlLineHeightMedium;

  @NonNull
  public final RelativeLayout controlNightOff;

  @NonNull
  public final RelativeLayout controlNightOn;

  @NonNull
  public final SeekBar lightControl;

  /**
   * Last of the fifteen lookups. When only this view is missing, every other child has been
   * resolved and then discarded before the exception.
   */
  @NonNull
  public final CheckBox useSystemBrightness;

  /**
   * Parameters are positional, and eight of them are RelativeLayout and four are ImageView.
   * Swapping two arguments of the same type here or in bind still compiles but binds each field to
   * the wrong view.
   */
  private FragmentReaderSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brightLeft, @NonNull ImageView brightRight,
      @NonNull RelativeLayout controlFontMaximize, @NonNull ImageView controlFontMaximizeIcon,
      @NonNull RelativeLayout controlFontMinimize, @NonNull ImageView controlFontMinimizeIcon,
      @NonNull RelativeLayout controlLineHeightHigh, @NonNull RelativeLayout controlLineHeightLow,
      @NonNull RelativeLayout controlLineHeightMedium, @NonNull RelativeLayout controlNightOff,
      @NonNull RelativeLayout controlNightOn, @NonNull LinearLayout brightnessLayout,
      @NonNull RelativeLayout brightnessPermissionLayout, @NonNull SeekBar lightControl,
      @NonNull CheckBox useSystemBrightness) {
    this.rootView = rootView;
    this.brightLeft = brightLeft;
    this.brightRight = brightRight;
    this.controlFontMaximize = controlFontMaximize;
    this.controlFontMaximizeIcon = controlFontMaximizeIcon;
    this.controlFontMinimize = controlFontMinimize;
    this.controlFontMinimizeIcon = controlFontMinimizeIcon;
    this.controlLineHeightHigh = controlLineHeightHigh;
    this.controlLineHeightLow = controlLineHeightLow;
    this.controlLineHeightMedium = controlLineHeightMedium;
    this.controlNightOff = controlNightOff;
    this.controlNightOn = controlNightOn;
    this.brightnessLayout = brightnessLayout;
    this.brightnessPermissionLayout = brightnessPermissionLayout;
    this.lightControl = lightControl;
    this.useSystemBrightness = useSystemBrightness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the call returns the LinearLayout root; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_reader_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps straight past the return to the error path below, carrying the
    // current value of id.
    missingId: {
      id = R.id.bright_left;
      ImageView brightLeft = ViewBindings.findChildViewById(rootView, id);
      if (brightLeft == null) {
        break missingId;
      }

      id = R.id.bright_right;
      ImageView brightRight = ViewBindings.findChildViewById(rootView, id);
      if (brightRight == null) {
        break missingId;
      }

      id = R.id.control_font_maximize;
      RelativeLayout controlFontMaximize = ViewBindings.findChildViewById(rootView, id);
      if (controlFontMaximize == null) {
        break missingId;
      }

      id = R.id.control_font_maximize_icon;
      ImageView controlFontMaximizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (controlFontMaximizeIcon == null) {
        break missingId;
      }

      id = R.id.control_font_minimize;
      RelativeLayout controlFontMinimize = ViewBindings.findChildViewById(rootView, id);
      if (controlFontMinimize == null) {
        break missingId;
      }

      id = R.id.control_font_minimize_icon;
      ImageView controlFontMinimizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (controlFontMinimizeIcon == null) {
        break missingId;
      }

      id = R.id.control_line_height_high;
      RelativeLayout controlLineHeightHigh = ViewBindings.findChildViewById(rootView, id);
      if (controlLineHeightHigh == null) {
        break missingId;
      }

      id = R.id.control_line_height_low;
      RelativeLayout controlLineHeightLow = ViewBindings.findChildViewById(rootView, id);
      if (controlLineHeightLow == null) {
        break missingId;
      }

      id = R.id.control_line_height_medium;
      RelativeLayout controlLineHeightMedium = ViewBindings.findChildViewById(rootView, id);
      if (controlLineHeightMedium == null) {
        break missingId;
      }

      id = R.id.control_night_off;
      RelativeLayout controlNightOff = ViewBindings.findChildViewById(rootView, id);
      if (controlNightOff == null) {
        break missingId;
      }

      id = R.id.control_night_on;
      RelativeLayout controlNightOn = ViewBindings.findChildViewById(rootView, id);
      if (controlNightOn == null) {
        break missingId;
      }

      // The ID is layout_brightness but the field is brightnessLayout; the next lookup follows the
      // same pattern for the permission layout.
      id = R.id.layout_brightness;
      LinearLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = R.id.layout_brightness_permission;
      RelativeLayout brightnessPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessPermissionLayout == null) {
        break missingId;
      }

      id = R.id.light_control;
      SeekBar lightControl = ViewBindings.findChildViewById(rootView, id);
      if (lightControl == null) {
        break missingId;
      }

      id = R.id.use_system_brightness;
      CheckBox useSystemBrightness = ViewBindings.findChildViewById(rootView, id);
      if (useSystemBrightness == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which places brightnessLayout and
      // brightnessPermissionLayout after controlNightOn. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new FragmentReaderSettingsBinding((LinearLayout) rootView, brightLeft, brightRight,
          controlFontMaximize, controlFontMaximizeIcon, controlFontMinimize,
          controlFontMinimizeIcon, controlLineHeightHigh, controlLineHeightLow,
          controlLineHeightMedium, controlNightOff, controlNightOn, brightnessLayout,
          brightnessPermissionLayout, lightControl, useSystemBrightness);
    }
    // Example: if control_night_on is absent, the ten views already found are dropped and the four
    // lookups from layout_brightness onward never run. The message then ends with the resource
    // name of R.id.control_night_on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
