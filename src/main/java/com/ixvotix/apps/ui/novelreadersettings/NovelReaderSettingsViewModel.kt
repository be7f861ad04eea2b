/*
 * Backs the reader settings screen. Font choices and size limits come from a remote font
 * configuration, while font size, line height, font family and auto-scrolling are read from and
 * written to a ReaderSettingsCompat instance. Font size, line height and font family LiveData are
 * created and seeded on their first getter call, and each setter updates that LiveData only if it
 * already exists before writing the setting. The theme is kept in private SharedPreferences, and
 * one-shot SingleLiveEvents carry font list refreshes, theme changes, brightness permission
 * requests and the first enable of auto-scrolling.
 */
package com.ixvotix.apps.ui.novelreadersettings

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.reader.ReaderSettings
import analytics3.RemoteConfigManager
import app.reader.settings2.ReaderSettingsCompat
import app.theme.Theme
import app.theme.asTheme
import com.ixvotix.apps.ui.novelreadersettings.model.FontFamilyConfigCollectionItemDao
import com.ixvotix.apps.ui.novelreadersettings.model.FontFamilyItemDao

class NovelReaderSettingsViewModel(application: Application) : AndroidViewModel(application) {
    private val context = application.applicationContext
    private val preferences = context.getSharedPreferences(
        "com.ixvotix.apps.reader.settings",
        Context.MODE_PRIVATE
    )
    private var settings = ReaderSettingsCompat()

    /**
     * Read once at construction. When remote config returns null, an empty-constructed default is
     * used until getFontList obtains a non-null config.
     */
    private var fontFamilyConfig: FontFamilyConfigCollectionItemDao = RemoteConfigManager.instance.getFontFamilyList() ?: FontFamilyConfigCollectionItemDao()

    /**
     * Returned by getFontFamilyId when no font's key matches.
     */
    private val defaultFontId: Int = 2

    private val eventGetFontFamily = SingleLiveEvent<List<FontFamilyItemDao>>()
    val eventGetFontFamilyLiveData: LiveData<List<FontFamilyItemDao>>
        get() = eventGetFontFamily

    private val requestBrightnessPermissionEvent = SingleLiveEvent<Boolean>()
    val eventRequestBrightnessPermission: LiveData<Boolean>
        get() = requestBrightnessPermissionEvent

    private val eventTheme = SingleLiveEvent<Theme>()

    val eventThemeLiveData: LiveData<Theme>
        get() = eventTheme

    private val eventLoadingTheme = SingleLiveEvent<Theme>()
    val eventLoadingThemeLiveData: LiveData<Theme>
        get() = eventLoadingTheme

    private val eventEnableAutoScrolling = SingleLiveEvent<Boolean>()
    val eventEnableAutoScrollingLiveData: LiveData<Boolean>
        get() = eventEnableAutoScrolling

    private var fontSizeLiveData: MutableLiveData<Int>? = null
    private var lineHeightLiveData: MutableLiveData<ReaderSettingsCompat.LayoutTypes.LineSpacing>? =
        null
    private var fontFamilyLiveData: MutableLiveData<String>? = null
    private var autoScrollingStateLiveData: MutableLiveData<Boolean>? = null
    private var autoScrollingSpeedLiveData: MutableLiveData<Float>? = null

    val fontFamilyList: List<FontFamilyItemDao>
        get() = fontFamilyConfig.font

    /**
     * Uses fontId as a list position, not as a font's id field, so a position outside the list
     * throws IndexOutOfBoundsException.
     */
    fun getFontFamilyItem(fontId: Int): FontFamilyItemDao {
        return fontFamilyConfig.font[fontId]
    }

    /**
     * Returns the id of the first font whose key matches, so a duplicate key resolves to the
     * earlier entry.
     */
    fun getFontFamilyId(fontFamily: String): Int {
        fontFamilyConfig.font.forEach {
            if (it.key == fontFamily)
                return it.id
        }
        return defaultFontId
    }

    /**
     * A null result keeps the current config and posts nothing. postValue lets this be called off
     * the main thread.
     */
    fun getFontList() {
        val remoteConfigFontList = RemoteConfigManager.instance.getFontFamilyList()
        if (remoteConfigFontList != null) {
            fontFamilyConfig = remoteConfigFontList
            eventGetFontFamily.postValue(fontFamilyConfig.font)
        }
    }

    /**
     * Returns null only for an empty list. If no key matches, it falls back to index 1, or to the
     * only font of a one-font list. Calling getFontFamily() here also creates and seeds its LiveData.
     */
    fun getSelectedFont(): FontFamilyItemDao? {
        if (fontFamilyConfig.font.isNotEmpty()) {
            fontFamilyConfig.font.forEach {
                if (it.key == getFontFamily().value)
                    return it
            }
            return fontFamilyConfig.font.getOrElse(1) { fontFamilyConfig.font[0] }
        }
        return null
    }

    fun getMinFontSize(): Int {
        return fontFamilyConfig.minTextSize
    }

    fun getMaxFontSize(): Int {
        return fontFamilyConfig.maxTextSize
    }

    private fun getSystemTheme(): Theme {
        return if (ReaderSettings.getInstance().nightMode) Theme.NIGHT else Theme.LIGHT
    }

    /**
     * A missing or unparseable stored string falls back to the reader's night mode flag, e.g.
     * nightMode true gives NIGHT.
     */
    private fun getStoredTheme(): Theme {
        val previousValue = preferences.getString(THEME_KEY, null)
        if (previousValue != null) {
            val previousTheme = previousValue.asTheme()
            if (previousTheme != null) return previousTheme
        }
        return getSystemTheme()
    }

    private fun saveTheme(theme: Theme) {
        val editor = preferences.edit()
        editor.putString(THEME_KEY, theme.value)
        // apply() writes to disk asynchronously, but the in-memory preferences update at once, so
        // getStoredTheme sees the new value immediately.
        editor.apply()
    }

    fun getTheme(): Theme {
        return getStoredTheme()
    }

    /**
     * The default is evaluated at each call, so it reflects the latest saved theme. Unlike
     * setTheme, this neither saves nor emits on eventTheme.
     */
    fun setLoadingTheme(theme: Theme = getStoredTheme()) {
        eventLoadingTheme.setValue(theme)
    }

    /**
     * setValue must run on the main thread. The theme is emitted before it is saved.
     */
    fun setTheme(theme: Theme) {
        eventTheme.setValue(theme)
        saveTheme(theme)
    }

    /**
     * Clamping checks equality with the maximum: with a max of 30, a size of 29 becomes 30 and 30
     * stays 30. The LiveData, if created, receives the same value as settings.
     */
    fun increaseFontSize() {
        val fontSize = settings.fontSize
        fontSizeLiveData?.value = if (fontSize == getMaxFontSize()) getMaxFontSize() else (fontSize + 1)
        settings.fontSize = if (fontSize == getMaxFontSize()) getMaxFontSize() else (fontSize + 1)
    }

    /**
     * Mirrors increaseFontSize against the minimum: with a min of 12, 13 becomes 12 and 12 stays
     * 12.
     */
    fun decreaseFontSize() {
        val fontSize = settings.fontSize
        fontSizeLiveData?.value = if (fontSize == getMinFontSize()) getMinFontSize() else (fontSize - 1)
        settings.fontSize = if (fontSize == getMinFontSize()) getMinFontSize() else (fontSize - 1)
    }

    /**
     * Seeded from settings only when first created; after that it changes only through the size
     * setters here.
     */
    fun getFontSize(): LiveData<Int> {
        var fontSizeLiveData = this.fontSizeLiveData
        if (fontSizeLiveData == null) {
            fontSizeLiveData = MutableLiveData()
            this.fontSizeLiveData = fontSizeLiveData
            fontSizeLiveData.value = settings.fontSize
        }
        return fontSizeLiveData
    }

    fun setLineHeight(lineHeight: ReaderSettingsCompat.LayoutTypes.LineSpacing) {
        lineHeightLiveData?.value = lineHeight
        settings.lineHeight = lineHeight
    }

    fun getLineHeight(): LiveData<ReaderSettingsCompat.LayoutTypes.LineSpacing> {
        var lineHeightLiveData = this.lineHeightLiveData
        if (lineHeightLiveData == null) {
            lineHeightLiveData = MutableLiveData()
            this.lineHeightLiveData = lineHeightLiveData
            lineHeightLiveData.value = settings.lineHeight
        }
        return lineHeightLiveData
    }

    /**
     * position indexes the font list, and it is that font's key, not its id, that gets stored.
     */
    fun setFontFamily(position: Int) {
        val fontItem = fontFamilyConfig.font[position]
        fontFamilyLiveData?.value = fontItem.key
        settings.fontFamily = fontItem.key
    }

    fun getFontFamily(): LiveData<String> {
        var fontFamilyLiveData = this.fontFamilyLiveData
        if (fontFamilyLiveData == null) {
            fontFamilyLiveData = MutableLiveData()
            this.fontFamilyLiveData = fontFamilyLiveData
            fontFamilyLiveData.value = settings.fontFamily
        }
        return fontFamilyLiveData
    }

    /**
     * Read straight from settings on each access, with no LiveData involved.
     */
    val autoScrollingState: Boolean
        get() = settings.autoScrollingState

    fun setAutoScrollingState(state: Boolean) {
        // Only the first change while the tips flag is set posts eventEnableAutoScrolling. The
        // flag is cleared first, so later calls skip the event.
        if (settings.autoScrollingTipsFirstVisibility) {
            settings.autoScrollingTipsFirstVisibility = false
            eventEnableAutoScrolling.postValue(state)
        }
        autoScrollingStateLiveData?.value = state
        settings.autoScrollingState = state
    }

    val autoScrollingSpeed: Float
        get() = settings.autoScrollingSpeed

    fun setAutoScrollingSpeed(speed: Float) {
        autoScrollingSpeedLiveData?.value = speed
        settings.autoScrollingSpeed = speed
    }

    fun setRequestBrightnessPermission() {
        requestBrightnessPermissionEvent.postValue(true)
    }

    fun getAutoScrollingFirstTimeEnableCheck(): Boolean {
        return settings.autoScrollingTipsFirstVisibility
    }

    /**
     * Clears the same flag without posting an event, so a later setAutoScrollingState emits
     * nothing.
     */
    fun setAutoScrollingFirstTimeEnableCheck() {
        settings.autoScrollingTipsFirstVisibility = false
    }

    companion object {
        private const val THEME_KEY = "com.ixvotix.apps.reader.theme"
    }

}
