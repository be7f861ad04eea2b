package com.ixvotix.apps.ui.novelcommon.filters

import android.text.InputFilter
import android.text.Spanned

class InputFilterMinMax(private val intMin: Int, private val intMax: Int) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dStart: Int,
        dEnd: Int
    ): CharSequence? {
        // The candidate is dest with dStart..dEnd replaced by source, e.g. "1" + "5" = 15. Null keeps the edit; ""
        // drops it, including for non-numeric text.
        return try {
            val input = (dest ?: "").replaceRange(dStart, dEnd, source?.subSequence(start, end) ?: "").toString().toInt()
            if (isInRange(intMin, intMax, input)) null else ""
        } catch (e: NumberFormatException) {
            ""
        }
    }

    // The bounds may be given in either order.
    private fun isInRange(min: Int, max: Int, input: Int): Boolean {
        return if (max > min) input in min..max else input in max..min
    }

}
