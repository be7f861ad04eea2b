/*
 * Adapts a Material slider change callback into a call to the settings dialog's static brightness
 * handler, passing along the dim flag, window layout parameters and window that were captured at
 * construction.
 */
package com.ixvotix.apps.ui.ebook;

import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class EbookSettingSliderListener implements BaseOnChangeListener {
  public final boolean dimEnabled;

  public final WindowManager.LayoutParams layoutParams;

  public final Window window;

  public EbookSettingSliderListener(boolean dimEnabled, WindowManager.LayoutParams layoutParams,
      Window window) {
    this.dimEnabled = dimEnabled;
    this.layoutParams = layoutParams;
    this.window = window;
  }
  public final void applySliderValue(Slider slider, float value, boolean fromUser) {
    EbookEpubSettingDialogFragment.forwardBrightnessSliderChange(dimEnabled, layoutParams, window, slider, value, fromUser);
  }

  @Override
  public final void onValueChange(Object slider, float value, boolean fromUser) {
    // The cast fails with ClassCastException if the source is not a Slider; the value and fromUser
    // flag pass through unchanged.
    applySliderValue((Slider) slider, value, fromUser);
  }
}
