package ui.dialog

import android.text.InputFilter
import android.text.Spanned

class IntRangeInputFilter(private val intMin: Int, private val intMax: Int) : InputFilter {


    private fun isInRange(min: Int, max: Int, input: Int): Boolean {
        // Bounds may be given in either order. For example, (10, 1) accepts 1..10 just like (1,
        // 10).
        return if (max > min) input in min..max else input in max..min
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dStart: Int,
        dEnd: Int
    ): CharSequence? {
        try {
            // Any non-numeric or overflowing text throws here and ends up rejected. For example,
            // dest "1" plus source "5" parses as 15.
            val input: Int = (dest.toString() + source.toString()).toInt()
            if (isInRange(intMin, intMax, input)) {
                return null
            }
        } catch (ignored: NumberFormatException) {
        }
        // An empty string rejects the edit, while null keeps it.
        return ""
    }
}
