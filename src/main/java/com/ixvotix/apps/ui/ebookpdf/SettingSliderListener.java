/*
 * Slider change callback whose behavior lives entirely in
 * EbookPDFSettingDialogFragment.applySliderBrightness. This class only keeps that method's three
 * extra arguments in public final fields, so they cannot be swapped after construction.
 */
package com.ixvotix.apps.ui.ebookpdf;

import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

/**
 * Captures the full-screen flag, window and layout params once; each slider change forwards them
 * to applySliderBrightness.
 */
public final class SettingSliderListener implements BaseOnChangeListener {
  public final boolean fullScreen;

  /**
   * Held by reference and passed through unchanged; this class never modifies it itself.
   */
  public final WindowManager.LayoutParams layoutParams;

  public final Window window;

  public SettingSliderListener(boolean fullScreen, WindowManager.LayoutParams layoutParams, Window window) {
    this.fullScreen = fullScreen;
    this.layoutParams = layoutParams;
    this.window = window;
  }

  public final void onSliderValueChanged(Slider slider, float value, boolean fromUser) {
    EbookPDFSettingDialogFragment.applySliderBrightness(fullScreen, layoutParams, window, slider, value, fromUser);
  }

  @Override
  public final void onValueChange(Object slider, float value, boolean fromUser) {
    // Implemented as a raw listener, so the slider arrives as Object and is cast back to Slider.
    onSliderValueChanged((Slider) slider, value, fromUser);
  }
}
