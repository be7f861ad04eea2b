package app.common

import java.text.SimpleDateFormat
import java.util.Date

object UserProfileHelper {
    /*Format Date to "yyyy-MM-dd"*/
    fun getBirthday(selected: Long): String{
        // Uses the default locale and time zone. E.g. 0L gives "1970-01-01" in UTC but
        // "1969-12-31" west of UTC.
        return SimpleDateFormat("yyyy-MM-dd").format(Date(selected)).toString()
    }

    /**
     * Convert Thai gender selection to gender code
     * @return "M", "F", "O", or "N"
     * */
    fun getGender(selected: String): String{
        // Any label not listed maps to "N".
        return when (selected) {
            "ชาย" -> "M"
            "หญิง" -> "F"
            "อื่นๆ" -> "O"
            "ไม่ระบุ" -> "N"
            else -> "N"
        }
    }

    fun getPositionGender(sex: String): Int{
        // "N" and any unknown code both map to position 0.
        return  when (sex) {
            "M" -> 1
            "F" -> 2
            "O" -> 3
            "N" -> 0
            else -> 0
        }
    }
}
