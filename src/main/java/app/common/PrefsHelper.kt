/*
 * Helpers over the default SharedPreferences. set writes one value of a supported primitive type
 * per edit. getObject reads a value back by its reified type, turns it into text and parses that
 * with Gson.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.preference.PreferenceManager

import com.google.gson.Gson

object PrefsHelper {
    fun defaultPrefs(context: Context) :SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun SharedPreferences.set(key: String, value: Any?) {
        // is String? also matches null, so a null value goes to putString instead of throwing.
        when (value) {
            is String? -> edit { putString(key, value) }
            is Int -> edit { putInt(key, value) }
            is Boolean -> edit { putBoolean(key, value) }
            is Float -> edit { putFloat(key, value) }
            is Long -> edit { putLong(key, value) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    inline fun <reified T : Any> SharedPreferences.getObject(key: String, defaultValue: T? = null): T? {
        val gson = Gson()
        val json = when(T::class){
            String::class -> this.getString(key, "") as String
            // A missing numeric or boolean key reads as -1 or false, which Gson parses to a real
            // value, so defaultValue is not returned for these types.
            Int::class -> this.getInt(key, -1).toString()
            Boolean::class -> this.getBoolean(key, false).toString()
            Float::class -> this.getFloat(key, -1f).toString()
            Long::class -> this.getLong(key, -1L).toString()
            else -> throw UnsupportedOperationException("Not yet implemented")
        }

        return gson.fromJson(json, T::class.java) ?: defaultValue
    }
}
