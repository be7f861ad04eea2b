/*
 * Converts profile form values: a picked date in epoch milliseconds to yyyy-MM-dd, gender labels
 * to one-letter codes, and codes back to list positions.
 */
package com.ixvotix.apps.util

import java.text.SimpleDateFormat
import java.util.Date

object MeUtils {
    fun getBirthday(selected: Long): String {
        return SimpleDateFormat("yyyy-MM-dd").format(Date(selected))
    }

    fun getGender(selected: String): String {
        // Any unrecognised label falls back to N, the code for the first label.
        return when (selected) {
            "ไม่ระบุ" -> "N"
            "ชาย" -> "M"
            "หญิง" -> "F"
            "อื่นๆ" -> "O"
            else -> "N"
        }
    }

    // Maps a gender code to its position in the selection list
    fun getPositionGender(sex: String): Int {
        return when (sex) {
            "M" -> 1
            "F" -> 2
            "O" -> 3
            "N" -> 0
            else -> 0
        }
    }
}
