/*
 * Exposes reader display settings as LiveData seeded once from ReaderSettingsCompat when the
 * ViewModel is built, plus a channel for permission requests. Each setter for font size, line
 * height and theme stores the value first and then publishes it, so observers see only stored
 * values. Brightness and the system-brightness flag are read once and have no setters here.
 */
package com.ixvotix.apps.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvotix.apps.libraries.support.ReaderSettingsCompat

/**
 * Reader settings shared by the reader screen and its settings dialog. Values start from the stored
 * settings, and the setters store the new value through ReaderSettingsCompat before posting it.
 */
class ReaderSettingsViewModel : ViewModel() {

    /**
     * The LiveData fields below read their starting values from this instance as they initialise.
     */
    private val settings = ReaderSettingsCompat()

    private val _brightness = MutableLiveData(settings.getBrightness())
    val brightness: LiveData<Float> = _brightness

    private val _enableSystemBrightness = MutableLiveData(settings.getEnableSystemBrightness())
    val enableSystemBrightness: LiveData<Boolean> = _enableSystemBrightness

    private val _fontSize = MutableLiveData(settings.getFontSize())
    val fontSize: LiveData<ReaderSettingsCompat.Values.FontSize> = _fontSize

    private val _lineHeight = MutableLiveData(settings.getLineHeight())
    val lineHeight: LiveData<ReaderSettingsCompat.Values.LineHeight> = _lineHeight

    private val _theme = MutableLiveData(settings.getTheme())
    val theme: LiveData<ReaderSettingsCompat.Values.Theme> = _theme

    private val _requestPermission = MutableLiveData<String>()
    val requestPermission: LiveData<String> = _requestPermission

    fun setFontSize(fontSize: ReaderSettingsCompat.Values.FontSize) {
        settings.setFontSize(fontSize)
        // Assigning value must happen on the main thread, so these setters throw if called from a
        // background thread.
        _fontSize.value = fontSize
    }

    fun setLineHeight(lineHeight: ReaderSettingsCompat.Values.LineHeight) {
        settings.setLineHeight(lineHeight)
        _lineHeight.value = lineHeight
    }

    fun setTheme(theme: ReaderSettingsCompat.Values.Theme) {
        settings.setTheme(theme)
        _theme.value = theme
    }

    fun setRequestPermission(request: String) {
        // Not stored in settings; assigning the same string again still notifies observers a
        // second time.
        _requestPermission.value = request
    }
}
