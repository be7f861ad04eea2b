/*
 * Zooms a fixed-layout view on double tap. threeStep chooses between cycling through three scales
 * and toggling between minimum and maximum.
 */
package zoom

import org.readium.r2.navigator.epub.fxl.R2FXLLayout

class DoubleTapZoomListener(private val threeStep: Boolean) : R2FXLLayout.OnDoubleTapListener {
  private fun stepZoom(view: R2FXLLayout, x: Float, y: Float) {
    val scale = view.scale
    // Example: with min 1 and max 4, midZoom is 1.9. Taps go 1, then 1.9, then 4, then back to 1
    // without a focus point.
    val midZoom = view.minScale + (view.maxScale - view.minScale) * 0.3f
    when {
      scale < midZoom -> view.setScale(midZoom, x, y, true)
      scale >= midZoom && scale < view.maxScale -> view.setScale(view.maxScale, x, y, true)
      else -> view.setScale(view.minScale, true)
    }
  }

  private fun toggleZoom(view: R2FXLLayout, x: Float, y: Float) {
    when {
      // Any scale above minimum resets; only at minimum does a tap zoom in at the tap point.
      view.scale > view.minScale -> view.setScale(view.minScale, true)
      else -> view.setScale(view.maxScale, x, y, true)
    }
  }

  override fun onDoubleTap(view: R2FXLLayout, info: R2FXLLayout.TapInfo): Boolean {
    // An ArrayIndexOutOfBoundsException thrown while scaling is ignored
    try {
      when {
        threeStep -> stepZoom(view, info.x, info.y)
        else -> toggleZoom(view, info.x, info.y)
      }
    } catch (e: ArrayIndexOutOfBoundsException) {

    }
    return true
  }
}
