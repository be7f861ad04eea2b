/*
 * Wraps the app-wide ReaderSettings singleton in typed properties that read and write through it
 * on every access, so no value is kept in this class. Line spacing is stored as the numbers 1 to 3
 * and converted to and from the S, M and L enum, with M as the fallback for any other stored
 * number. LineHeightMapper uses the same numbers and also gives the word for each one to use in a
 * URL query.
 */
package app.reader.settings2

import app.reader.ReaderSettings

class ReaderSettingsCompat {
    /**
     * The enums sit in a named companion, so callers reach them as
     * ReaderSettingsCompat.LineSpacing without an instance.
     */
    companion object LayoutTypes {
        enum class Theme {
            DEFAULT,
            DARK
        }
        enum class LineSpacing {
            S,
            M,
            L
        }
    }

    object LineHeightMapper {
        /**
         * These numbers match the ones the lineHeight setter stores.
         */
        fun lineHeight(lineSpacing: LineSpacing): Byte =
            when (lineSpacing) {
                LineSpacing.S -> 1
                LineSpacing.M -> 2
                LineSpacing.L -> 3
            }
        /**
         * Any number outside 1 to 3, for example 0, maps to medium, just as the lineHeight getter
         * falls back to M.
         */
        fun lineHeightQueryURL(height: Int): String =
            when(height) {
                1 -> "small"
                2 -> "medium"
                3 -> "large"
                else -> "medium"
            }
    }

    private val store: ReaderSettings = ReaderSettings.getInstance()

    /**
     * Getter, Setter for ReaderSettings.
     */
    var autoScrollingSpeed: Float
        get() = ReaderSettings.getInstance().autoScrollingSpeed.toFloat()
        set(speed) {
            ReaderSettings.getInstance().autoScrollingSpeed = speed
        }

    var autoScrollingState: Boolean
        get() = ReaderSettings.getInstance().autoScrollingState
        set(state) {
            ReaderSettings.getInstance().autoScrollingState = state
        }

    var autoScrollingTipsFirstVisibility: Boolean
        get() = ReaderSettings.getInstance().autoScrollingFirstVisible
        set(isFirst) {
            ReaderSettings.getInstance().autoScrollingFirstVisible = isFirst
        }

    var fontFamily: String
        get() = ReaderSettings.getInstance().fontFamily
        set(fontKey) {
            ReaderSettings.getInstance().fontFamily = fontKey
        }

    var fontSize: Int
        get() = ReaderSettings.getInstance().fontSize
        set(fontSize) {
            ReaderSettings.getInstance().fontSize = fontSize
        }

    var lineHeight: LineSpacing
        get() = ReaderSettings.getInstance().lineHeight.toByte().let {
            when (it) {
                1.toByte() -> LineSpacing.S
                2.toByte() -> LineSpacing.M
                3.toByte() -> LineSpacing.L
                else -> LineSpacing.M
            }
        }
        set(lineHeight) {
            // Uses the same numbers as LineHeightMapper.lineHeight, so setting L and reading it
            // back gives L.
            val height = when (lineHeight) {
                LineSpacing.S -> 1
                LineSpacing.M -> 2
                LineSpacing.L -> 3
            }
            ReaderSettings.getInstance().lineHeight = height
        }
}
