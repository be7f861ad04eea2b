/*
 * Forwards each Material slider change to ComponentPageSliderView.onSliderChanged, along with the
 * view captured at construction.
 */
package com.ixvotix.apps.ui.ebookpdf;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class PageSliderChangeAdapter implements BaseOnChangeListener {
  public final ComponentPageSliderView sliderView;

  public PageSliderChangeAdapter(ComponentPageSliderView sliderView) {
    this.sliderView = sliderView;
  }

  public final void onSliderValueChanged(Slider slider, float value, boolean fromUser) {
    ComponentPageSliderView.onSliderChanged(sliderView, slider, value, fromUser);
  }

  @Override
  public final void onValueChange(Object slider, float value, boolean fromUser) {
    // The listener is implemented raw, so the slider arrives as Object and is cast back to Slider.
    onSliderValueChanged((Slider) slider, value, fromUser);
  }
}
