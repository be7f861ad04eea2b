/*
 * Stores a single flag in private shared preferences; it reads false until setAllowNovelRating
 * sets it to true.
 */
package app.rating.prefs

import android.content.Context
import androidx.core.content.edit

class AllowNovelRatingStore(private val context: Context){

    private val preferences = context.getSharedPreferences("com.ixvotix.apps.manager", Context.MODE_PRIVATE)
    private val key = "allow_novel_rating"

    fun getIsAllowNovelRating() = preferences.getBoolean(key, false)

    fun setAllowNovelRating() {
        preferences.edit {
            putBoolean(key, true)
            apply()
        }
    }
}
