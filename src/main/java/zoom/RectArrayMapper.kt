/*
 * Copies rectangle edges to and from a float array in left, top, right, bottom order. The array
 * needs at least four slots, or indexing throws.
 */
package zoom

import android.graphics.RectF
import kotlin.math.roundToLong

object RectArrayMapper {
  fun setArray(array: FloatArray, rect: RectF) {
    array[0] = rect.left
    array[1] = rect.top
    array[2] = rect.right
    array[3] = rect.bottom
  }

  fun setRect(rect: RectF, array: FloatArray) = setRect(rect, array[0], array[1], array[2], array[3])

  /**
   * Each edge is rounded to a whole number before being stored. Ties round toward positive
   * infinity, so 2.5 becomes 3 and -2.5 becomes -2.
   */
  fun setRect(rect: RectF, left: Float, top: Float, right: Float, bottom: Float) {
    rect.set(
      left.roundToLong().toFloat(),
      top.roundToLong().toFloat(),
      right.roundToLong().toFloat(),
      bottom.roundToLong().toFloat()
    )
  }
}
