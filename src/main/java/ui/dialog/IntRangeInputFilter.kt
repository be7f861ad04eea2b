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
            // The text as it would read after the edit; any non-numeric or overflowing text throws
            // here and ends up rejected. For example, "5" typed before "1" parses as 51.
            val input: Int = StringBuilder(dest).replace(dStart, dEnd, source.subSequence(start, end).toString()).toString().toInt()
            if (isInRange(intMin, intMax, input)) {
                return null
            }
        } catch (ignored: NumberFormatException) {
        }
        // An empty string rejects the edit, while null keeps it.
        return ""
    }
}
