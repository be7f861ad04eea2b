/*
 * Translates the reader's enum settings to and from the integer and boolean values held in the
 * NovelReaderConfig singleton. Each setter writes a code and each getter reads it back. For font
 * size or line height, an unknown stored code reads back as M. TransformV1 holds the code tables
 * and the line-height query words.
 */
package com.ixvotix.apps.libraries.support

import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.libraries.support.ReaderSettingsCompat.Values.FontSize
import com.ixvotix.apps.libraries.support.ReaderSettingsCompat.Values.LineHeight
import com.ixvotix.apps.libraries.support.ReaderSettingsCompat.Values.Theme

/**
 * ReaderSettings compatibility.
 */
class ReaderSettingsCompat {
    class Values internal constructor() {
        enum class Theme {
            DEFAULT, DARK
        }

        enum class FontSize {
            S, M, L, XL, XXL
        }

        enum class LineHeight {
            S, M, L
        }
    }

    /**
     * Codes start at 1: font sizes S to XXL map to 1 to 5, line heights S to L to 1 to 3, and only
     * DARK maps to true.
     */
    object TransformV1 {
        fun fontSize(f: FontSize): Byte {
            return when (f) {
                FontSize.S -> 1
                FontSize.M -> 2
                FontSize.L -> 3
                FontSize.XL -> 4
                FontSize.XXL -> 5
            }.toByte()
        }

        fun lineHeight(l: LineHeight): Byte {
            return when (l) {
                LineHeight.S -> 1
                LineHeight.M -> 2
                LineHeight.L -> 3
            }.toByte()
        }

        fun theme(l: Theme): Boolean {
            return when (l) {
                Theme.DARK -> true
                else -> false
            }
        }

        /**
         * This takes the stored integer code, not the enum; 2 and any unknown value such as 0 both
         * give medium.
         */
        fun lineHeightQueryURL(l: Int): String {
            return when(l) {
                1 -> "small"
                2 -> "medium"
                3 -> "large"
                else -> "medium"
            }
        }
    }

    /**
     * This is kept as a property, but the methods below call getInstance directly instead of using
     * it.
     */
    val config = NovelReaderConfig.getInstance()

    fun setTheme(theme: Theme) {
        NovelReaderConfig.getInstance().nightMode = when (theme) {
            Theme.DEFAULT -> false
            Theme.DARK -> true
        }
    }

    fun getTheme(): Theme {
        return if (NovelReaderConfig.getInstance().nightMode) Theme.DARK else Theme.DEFAULT
    }

    fun setFontSize(fontSize: FontSize) {
        NovelReaderConfig.getInstance().fontSize = TransformV1.fontSize(fontSize).toInt()
    }

    fun getFontSize(): FontSize {
        // The stored Int is truncated to a Byte before matching, so 257 becomes 1 and reads as S;
        // anything else outside 1 to 5 gives M.
        val fontSize = NovelReaderConfig.getInstance().fontSize.toByte()
        return when (fontSize) {
            (1).toByte() -> FontSize.S
            (2).toByte() -> FontSize.M
            (3).toByte() -> FontSize.L
            (4).toByte() -> FontSize.XL
            (5).toByte() -> FontSize.XXL
            else -> FontSize.M
        }
    }

    fun setLineHeight(lineHeight: LineHeight) {
        NovelReaderConfig.getInstance().lineHeight =when (lineHeight) {
            LineHeight.S -> 1
            LineHeight.M -> 2
            LineHeight.L -> 3
        }
    }

    fun getLineHeight(): LineHeight {
        val lineHeight = NovelReaderConfig.getInstance().lineHeight.toByte()
        return when (lineHeight) {
            (1).toByte() -> LineHeight.S
            (2).toByte() -> LineHeight.M
            (3).toByte() -> LineHeight.L
            else -> LineHeight.M
        }
    }

    /**
     * This expects a fraction from 0 to 1 and stores it on a 0 to 255 scale, truncating. For
     * example, 0.5 gives 127.5, stored as 127, which getBrightness returns as about 0.498.
     */
    fun setBrightness(percentage: Float) {
        NovelReaderConfig.getInstance().brightness = (percentage * 255).toInt()
    }

    fun getBrightness(): Float = NovelReaderConfig.getInstance().brightness.toFloat() / 255

    fun setEnableSystemBrightness(enable: Boolean) {
        NovelReaderConfig.getInstance().isUseSystemBrightness = enable
    }

    fun getEnableSystemBrightness(): Boolean {
        return NovelReaderConfig.getInstance().isUseSystemBrightness
    }

    companion object {
        /**
         * JvmField exposes the shared Values instance to Java as a static field. Code outside the
         * module cannot create its own, since the constructor is internal.
         */
        @JvmField
        val values = Values()
    }
}
