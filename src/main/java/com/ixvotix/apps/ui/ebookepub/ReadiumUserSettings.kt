/*
 * Keeps a Readium UserProperties set in step with SharedPreferences, a UserProperties.json file
 * under the app's files directory, and the web views held by the reader's pager. On construction,
 * saved values are read from preferences, and the property set is then built from them. Each
 * public setter finds the property by its ref and changes it. It then saves that one value to
 * preferences under the same ref, rewrites the whole JSON file, and pushes the CSS variable to
 * every attached page. The lineHeight and fontSize ranges depend on whether THSarabunNew is the
 * chosen family. Switching into or out of it removes those two properties and rebuilds them with
 * the other range.
 */
package com.ixvotix.apps.ui.ebookepub

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import analytics3.RemoteConfigManager
import com.ixvotix.apps.R
import com.ixvotix.apps.ui.novelreadersettings.model.FontFamilyConfigCollectionItemDao
import org.readium.r2.navigator.pager.R2EpubPageFragment
import org.readium.r2.shared.Injectable
import org.readium.r2.shared.UserProperties
import java.io.File
import java.io.PrintWriter
import org.json.JSONArray
import org.readium.r2.navigator.R2BasicWebView
import org.readium.r2.navigator.R2WebView
import org.readium.r2.navigator.epub.fxl.R2FXLLayout
import org.readium.r2.navigator.pager.R2PagerAdapter
import org.readium.r2.navigator.pager.R2ViewPager
import org.readium.r2.shared.Enumerable
import org.readium.r2.shared.Incremental
import org.readium.r2.shared.Switchable

/**
 * resourcePager must be assigned before any setter runs, because every setter ends in
 * updateViewCSS, which walks its children.
 */
class ReadiumUserSettings(private var preferences : SharedPreferences, private val context : Context) {

    /**
     * Read as lateinit, so touching it before assignment throws; updateViewCSS and scrollingStyle
     * both depend on it.
     */
    lateinit var resourcePager : R2ViewPager
    /**
     * The position in this list is the appearance index stored in preferences, and
     * getCurrentBackground reads 0, 1 and 2 in the same order.
     */
    private val appearanceValues = listOf("readium-default-on", "readium-sepia-on", "readium-night-on")
    /**
     * The fontFamily enumerable indexes into this list. THSarabunNew sits at index 7, and that
     * index alone switches the size and line height ranges.
     */
    private val fontFamilies : List<String> = listOf("Sarabun", "Chakra Petch", "Mali", "Maitree", "Taviraj", "Trirong", "Kodchasan", "THSarabunNew")
    /**
     * Maps the keys of remote config font entries to names in fontFamilies, so the two convert
     * functions can match entries by name.
     */
    private val fontFamilyNames = mapOf(
        "th_sarabun_new" to "THSarabunNew",
        "sarabun" to "Sarabun",
        "mali" to "Mali",
        "trirong" to "Trirong",
        "maitree" to "Maitree",
        "taviraj" to "Taviraj",
        "kodchasan" to "Kodchasan",
        "chakra_petch" to "Chakra Petch"
    )


    /**
     * Holds the last applied percentage. It is kept in step with the Incremental after every size
     * change, so the range remap in applyFontSizeRange can read the old value.
     */
    var fontSize : Float = 100F
        private set
    private var fontOverrideOn : Boolean = true
    private var lineHeight : Float = 1.8F
    private var pageMargins : Float = 1.2F
    private val defaultLineScale : Float = 0.9F
    /**
     * Fetched once, when the object is built; if it is null, both convert functions return 0.
     */
    private val fontFamilyConfig : FontFamilyConfigCollectionItemDao? = RemoteConfigManager.instance.getFontFamilyList()
    private var appearance = 0
    var isVerticalScrolling = false
        private set
    var fontFamilyIndex = 0
        private set
    /**
     * True while the lineHeight and fontSize properties use the THSarabunNew ranges; it decides
     * which grid the line height helpers use.
     */
    private var thSarabunNew : Boolean = false
    private var advancedSettings = false
    private var letterSpacing = 0F

    /**
     * This block runs before the userProperties initializer further down, because Kotlin runs
     * initializers in textual order, so the properties are built from these loaded values. A
     * stored fontFamily outside 0..7 makes the lookup below throw.
     */
    init {
        appearance = preferences.getInt("appearance", appearance)
        isVerticalScrolling = preferences.getBoolean("scroll", isVerticalScrolling)
        fontFamilyIndex = preferences.getInt("fontFamily", fontFamilyIndex)
        if (fontFamilyIndex != 0) {
            fontOverrideOn = true
        }
        thSarabunNew = fontFamilies[fontFamilyIndex] == "THSarabunNew"
        advancedSettings = preferences.getBoolean("advancedSettings", advancedSettings)
        letterSpacing = preferences.getFloat("letterSpacing", letterSpacing)
        pageMargins = preferences.getFloat("pageMargins", pageMargins)
        // The defaults differ by family: 150% on the THSarabunNew scale of 90 to 300 matches 100%
        // on the 60 to 200 scale, since both are the third step.
        fontSize = preferences.getFloat("fontSize", if (thSarabunNew) 150F else 100F)
        lineHeight = preferences.getFloat("lineHeight", if (thSarabunNew) 1.5F else 1.8F)
    }

    /**
     * Stores mode.label as the appearance index, paints the pager behind the pages, and saves and
     * pushes the CSS before caching the index for getCurrentBackground.
     */
    fun backgroundModeSetUp(mode: BackgroundMode) {
        // Throws if the appearance property is missing or is not an Enumerable; it is always added
        // at construction.
        val backgroundColorData = userProperties.properties.firstOrNull { it.ref == "appearance" }!! as Enumerable
        backgroundColorData.index = mode.label
        when (mode) {
            BackgroundMode.LIGHT_MODE -> resourcePager.setBackgroundColor(Color.parseColor("#ffffff"))
            BackgroundMode.SEPIA_MODE -> resourcePager.setBackgroundColor(Color.parseColor("#faf4e8"))
            BackgroundMode.NIGHT_MODE -> resourcePager.setBackgroundColor(Color.parseColor("#1f1f1f"))
        }
        saveEnumerable(backgroundColorData)
        updateViewCSS("appearance")       

        appearance = backgroundColorData.index
    }

    /**
     * Saves and pushes the scroll switch, then repositions the loaded pages. It ends by recreating
     * the activity, so context must be an AppCompatActivity and the pager's adapter must be an
     * R2PagerAdapter, or the casts throw.
     */
    fun scrollingStyle(isVerticalScrolling : Boolean) {
        val scrollProperty = userProperties.properties.firstOrNull { it.ref == "scroll" }!! as Switchable

        scrollProperty.on = isVerticalScrolling
        saveSwitchable(scrollProperty)
        updateViewCSS("scroll")

        this.isVerticalScrolling = isVerticalScrolling

        // The current page keeps its reading progression; the previous page is moved to its end
        // and the next page to its start, so the neighbours line up.
        val currentFragment = (resourcePager.adapter as R2PagerAdapter).currentFragment
        val previousFragment = (resourcePager.adapter as R2PagerAdapter).previousFragment
        val nextFragment = (resourcePager.adapter as R2PagerAdapter).nextFragment
        ((currentFragment as? R2EpubPageFragment)?.webView)?.let {
            it.scrollToPosition(it.progression)
            (previousFragment as? R2EpubPageFragment)?.webView?.scrollToEnd()
            (nextFragment as? R2EpubPageFragment)?.webView?.scrollToStart()
            it.setScrollMode(isVerticalScrolling)
            (previousFragment as? R2EpubPageFragment)?.webView?.setScrollMode(isVerticalScrolling)
            (nextFragment as? R2EpubPageFragment)?.webView?.setScrollMode(isVerticalScrolling)
        }
        (context as AppCompatActivity).recreate()
    }

    /**
     * Only the pager's attached children are visited. Each child either holds a reflowable
     * R2WebView with the id webView, or it must hold an R2FXLLayout; if it holds neither, the
     * layout lookup is null and the call on it throws.
     */
    fun updateViewCSS(ref: String) {
        val recyclerViewCount = resourcePager.childCount
        for (i in 0 until recyclerViewCount) {
            val webView = (resourcePager.getChildAt(i).findViewById(R.id.webView) as? R2WebView)
            if (webView != null) {
                updateWebViewProperty(webView, ref)
            } else {
                // Fixed layout pages may hold a first and second web view for spreads, or a single
                // one; each one found gets the property.
                val r2Layout = resourcePager.getChildAt(i)
                    .findViewById<R2FXLLayout>(R.id.r2FXLLayout)
                val r2FXLLayoutwebView1 = r2Layout.findViewById(R.id.firstWebView) as? R2BasicWebView
                val r2FXLLayoutwebView2 = r2Layout.findViewById(R.id.secondWebView) as? R2BasicWebView
                val r2FXSwebView = r2Layout.findViewById(R.id.webViewSingle) as? R2BasicWebView
                if (r2FXLLayoutwebView1 != null) {
                    updateWebViewProperty(r2FXLLayoutwebView1, ref)
                }
                if (r2FXLLayoutwebView2 != null) {
                    updateWebViewProperty(r2FXLLayoutwebView2, ref)
                }
                if (r2FXSwebView != null) {
                    updateWebViewProperty(r2FXSwebView, ref)
                }
            }
        }
    }

    /**
     * Sends the property's CSS variable name, such as --USER__fontSize, with its string value; a
     * ref that is not in the set throws.
     */
    private fun updateWebViewProperty(
        webView: R2BasicWebView,
        reference: String
    ) {
        val property =
            userProperties.properties.firstOrNull { it.ref == reference }!!
        webView.setProperty(property.name, property.toString())
    }

    /**
     * The order of addition matters. lineHeight and fontSize must stay the last two entries,
     * because the font family switchers drop the last two entries before adding rebuilt ones.
     */
    private var userProperties = UserProperties().apply {
        addSwitchable(
            "readium-advanced-off",
            "readium-advanced-on",
            advancedSettings,
            "advancedSettings",
            "--USER__advancedSettings"
        )
        // Arguments are the current value, the minimum, the maximum, the step, the unit, the ref
        // used as the preferences key, and the CSS variable name.
        addIncremental(
            letterSpacing,
            0F,
            0.5F,
            0.0625F,
            "em",
            "letterSpacing",
            "--USER__letterSpacing"
        )
        addIncremental(
            pageMargins,
            0.5F,
            4F,
            0.25F,
            "",
            "pageMargins",
            "--USER__pageMargins"
        )
        addSwitchable(
            "readium-font-on",
            "readium-font-off",
            fontOverrideOn,
            "fontOverride",
            "--USER__fontOverride"
        )
        addEnumerable(
            appearance,
            appearanceValues,
            "appearance",
            "--USER__appearance"
        )
        addEnumerable(
            fontFamilyIndex,
            fontFamilies,
            "fontFamily",
            "--USER__fontFamily"
        )
        addSwitchable(
            "readium-scroll-on",
            "readium-scroll-off",
            isVerticalScrolling,
            "scroll",
            "--USER__scroll"
        )
        // On the THSarabunNew scale, the line height grid is 1.08, 1.44 and 1.8, and the font size
        // runs from 90% to 300% in steps of 30%. The other branch uses 1.8, 2.4 and 3, and 60% to
        // 200% in steps of 20%.
        if (thSarabunNew) {
            addIncremental(
                lineHeight,
                1.08F,
                1.8F,
                0.36F,
                "",
                "lineHeight",
                "--USER__lineHeight"
            )
            addIncremental(
                fontSize,
                90.0F,
                300.0F,
                30.0F,
                "%",
                "fontSize",
                "--USER__fontSize"
            )
        } else {
            addIncremental(
                lineHeight,
                1.8F,
                3F,
                0.6F,
                "",
                "lineHeight",
                "--USER__lineHeight"
            )
            addIncremental(
                fontSize,
                60.0F,
                200.0F,
                20.0F,
                "%",
                "fontSize",
                "--USER__fontSize"
            )
        }
    }

    /**
     * Collects each property's json in list order, for saveChanges to write out.
     */
    private fun toJsonArray(): JSONArray =
        JSONArray().apply {
            userProperties.properties.forEach { put(it.json) }
        }

    /**
     * Any index outside 0..2 falls back to light mode.
     */
    fun getCurrentBackground() : BackgroundMode {
        return when (appearance) {
            0 -> BackgroundMode.LIGHT_MODE
            1 -> BackgroundMode.SEPIA_MODE
            2 -> BackgroundMode.NIGHT_MODE
            else -> BackgroundMode.LIGHT_MODE
        }
    }

    /**
     * Reads the current fontSize property, so the minimum and maximum change after a switch into
     * or out of THSarabunNew.
     */
    fun getMinFontSize(): Float {
        return (userProperties.properties.firstOrNull { it.ref == "fontSize" }!! as Incremental).min
    }

    fun getMaxFontSize(): Float {
        return (userProperties.properties.firstOrNull { it.ref == "fontSize" }!! as Incremental).max
    }

    /**
     * Reads preferences rather than the field, falling back to the field when no value is saved.
     */
    fun getScrollingMode() : Boolean {
        return preferences.getBoolean("scroll", isVerticalScrolling)
    }

    /**
     * Matches floats exactly against the active grid; any value that is not one of the three
     * points, such as the 1.5 default for THSarabunNew, is reported as LOW.
     */
    fun getLineHeightPosition() : LineHeight {
        if (thSarabunNew) {
            return when(lineHeight) {
                1.08F -> LineHeight.LOW
                1.44F -> LineHeight.MEDIUM
                1.8F -> LineHeight.HIGH
                else -> LineHeight.LOW
            }
        } else {
            return when(lineHeight) {
                1.8F -> LineHeight.LOW
                2.4F -> LineHeight.MEDIUM
                3F -> LineHeight.HIGH
                else -> LineHeight.LOW
            }
        }
    }

    /**
     * The inverse of getLineHeightPosition on the active grid: MEDIUM gives 1.44 for THSarabunNew
     * and 2.4 otherwise.
     */
    private fun lineHeightForPosition(lineHeightPosition: LineHeight) : Float {
        if (thSarabunNew) {
            return when (lineHeightPosition) {
                LineHeight.LOW -> 1.08F
                LineHeight.MEDIUM -> 1.44F
                LineHeight.HIGH -> 1.8F
            }
        } else {
            return when (lineHeightPosition) {
                LineHeight.LOW -> 1.8F
                LineHeight.MEDIUM -> 2.4F
                LineHeight.HIGH -> 3F
            }
        }
    }

    /**
     * Steps the Incremental within its own range and caches its value once it has been saved and
     * pushed.
     */
    fun increaseFontSize() {
        val fontSizeData = userProperties.properties.firstOrNull { it.ref == "fontSize" }!! as Incremental
        fontSizeData.increment()
        saveIncremental(fontSizeData)
        updateViewCSS("fontSize")

        fontSize = fontSizeData.value
    }

    fun decreaseFontSize() {
        val fontSizeData = userProperties.properties.firstOrNull { it.ref == "fontSize" }!! as Incremental
        fontSizeData.decrement()
        saveIncremental(fontSizeData)
        updateViewCSS("fontSize")

        fontSize = fontSizeData.value
    }

    /**
     * Choosing any family also turns fontOverride on. Both properties are saved and both CSS
     * variables are pushed, before the cached fields are updated.
     */
    private fun applyFontFamily(pos: Int) {
        val fontFamilyData = userProperties.properties.firstOrNull { it.ref == "fontFamily" }!! as Enumerable
        val fontOverrideData = userProperties.properties.firstOrNull { it.ref == "fontOverride" }!! as Switchable
        fontFamilyData.index = pos
        fontOverrideData.on = true

        saveSwitchable(fontOverrideData)
        saveEnumerable(fontFamilyData)
        updateViewCSS("fontOverride")
        updateViewCSS("fontFamily")

        fontFamilyIndex = fontFamilyData.index
        fontOverrideOn = true
    }

    /**
     * Adds a fresh fontSize property that starts at the old value, then moves that value onto the
     * same step of the new range.
     */
    private fun applyFontSizeRange(min: Float, max: Float, step: Float, isThSarabun: Boolean) {
        userProperties.addIncremental(
            fontSize,
            min,
            max,
            step,
            "%",
            "fontSize",
            "--USER__fontSize"
        )
        val fontSizeData = userProperties.properties.firstOrNull { it.ref == "fontSize" }!! as Incremental
        // Map the step index of the previous range onto the new range
        if (isThSarabun) {
            // With the old range of 60 to 200 in steps of 20, 100% is step (100 / 20 - 3) = 2, so
            // the new value is 90 + 2 × 30 = 150.
            fontSizeData.value = min + (fontSize/20 - 3) * step
        } else {
            // With the old range of 90 to 300 in steps of 30, 150% is step (150 / 30 - 3) = 2, so
            // the new value is 60 + 2 × 20 = 100.
            fontSizeData.value = min + (fontSize/30 - 3) * step
        }
        saveIncremental(fontSizeData)
        updateViewCSS("fontSize")

        fontSize = fontSizeData.value
    }

    /**
     * Rebuilds lineHeight on the new grid and keeps its LOW, MEDIUM or HIGH position.
     */
    private fun applyLineHeightRange(min: Float, max: Float, step: Float) {
        userProperties.addIncremental(
            lineHeight,
            min,
            max,
            step,
            "",
            "lineHeight",
            "--USER__lineHeight"
        )
        val lineHeightData = userProperties.properties.firstOrNull { it.ref == "lineHeight" }!! as Incremental
        // thSarabunNew and lineHeight still hold the old family's values here, so the position is
        // read on the old grid. For example, 2.4 is MEDIUM, which maps to 1.08 + 0.36 = 1.44.
        when(getLineHeightPosition()) {
            LineHeight.LOW -> lineHeightData.value = min
            LineHeight.MEDIUM -> lineHeightData.value = min + step
            LineHeight.HIGH -> lineHeightData.value = max
        }
        saveIncremental(lineHeightData)
        updateViewCSS("lineHeight")
        // Updating the cached value after the position lookup keeps the lookup on the old grid.
        lineHeight = lineHeightData.value
    }

    /**
     * Applies the chosen family. If the THSarabunNew ranges are already active, it stops there;
     * otherwise it rebuilds both ranges.
     */
    fun thSarabunNewfontFamilySetUp(pos: Int) {
        applyFontFamily(pos)
        if (thSarabunNew) return

        // Drop the trailing lineHeight and fontSize properties so they can be re-added with new ranges
        userProperties.properties.removeAt(userProperties.properties.size - 1)
        userProperties.properties.removeAt(userProperties.properties.size - 1)
        // fontSize is added before lineHeight here, so the order of the last two entries flips,
        // but both stay at the end for the next removal.
        applyFontSizeRange(90.0F, 300.0F, 30.0F, true)
        applyLineHeightRange(1.08F, 1.8F, 0.36F)

        thSarabunNew = true
    }

    /**
     * Applies the chosen family, and rebuilds the size and line height ranges on the general scale
     * only when leaving THSarabunNew.
     */
    fun otherFontFamilySetup(pos: Int) {
        applyFontFamily(pos)

        if (thSarabunNew) {
            userProperties.properties.removeAt(userProperties.properties.size - 1)
            userProperties.properties.removeAt(userProperties.properties.size - 1)
            applyFontSizeRange(60.0F, 200.0F, 20.0F, false)
            applyLineHeightRange(1.8F, 3F, 0.6F)
            thSarabunNew = false
        }
    }

    /**
     * Writes back the cached lineHeight, which is the value last applied or loaded at
     * construction, then saves it and pushes it to the pages.
     */
    fun setLineHeightDefault() {
        val lineHeightData = userProperties.properties.firstOrNull { it.ref == "lineHeight" }!! as Incremental
        lineHeightData.value = lineHeight
        saveIncremental(lineHeightData)
        updateViewCSS("lineHeight")
    }

    fun setUpLineHeight(lineHeightPosition: LineHeight) {
        val lineHeightData = userProperties.properties.firstOrNull { it.ref == "lineHeight" }!! as Incremental
        lineHeightData.value = lineHeightForPosition(lineHeightPosition)
        saveIncremental(lineHeightData)
        updateViewCSS("lineHeight")

        lineHeight = lineHeightData.value
    }

    /**
     * pageMargins is only set at construction, so this restores the margin loaded from preferences
     * at that time.
     */
    fun setPageMarginDefault() {
        val pageMarginData = userProperties.properties.firstOrNull { it.ref == "pageMargins" }!! as Incremental
        pageMarginData.value = pageMargins
        saveIncremental(pageMarginData)
        updateViewCSS("pageMargins")
    }

    /**
     * Sets the advancedSettings switch to isDefault, then saves it and pushes it to the pages.
     */
    fun setPublisherDefault(isDefault : Boolean) {
        val publisherDefaultData = userProperties.properties.firstOrNull { it.ref == "advancedSettings" }!! as Switchable
        publisherDefaultData.on = isDefault
        saveSwitchable(publisherDefaultData)
        updateViewCSS("advancedSettings")
    }

    /**
     * Resets letterSpacing to the value loaded at construction and pushes it to the pages.
     */
    fun setLetterSpacingDefault() {
        val letterSpacingData = userProperties.properties.firstOrNull { it.ref == "letterSpacing" }!! as Incremental
        letterSpacingData.value = letterSpacing
        updateViewCSS("letterSpacing")
    }

    /**
     * The preferences key is the property's ref, which is the same key the init block reads back.
     */
    private fun saveEnumerable(data: Enumerable) {
        preferences
            .edit()
            .putInt(data.ref, data.index)
            .apply()
        saveChanges()
    }

    private fun saveSwitchable(data: Switchable) {
        preferences
            .edit()
            .putBoolean(data.ref, data.on)
            .apply()
        saveChanges()
    }

    private fun saveIncremental(data: Incremental) {
        preferences
            .edit()
            .putFloat(data.ref, data.value)
            .apply()
        saveChanges()
    }

    /**
     * Rewrites the whole property list on every save, so the file always matches the current
     * in-memory set, as well as the preferences.
     */
    fun saveChanges() {
        //Update style changes for future sessions
        val properties = toJsonArray()
        // Creates the style folder named by Injectable.Style's raw value under filesDir if it is
        // missing; UserProperties.json inside it is overwritten each time.
        val styles = File(context.filesDir.path + "/" + Injectable.Style.rawValue + "/")
        styles.mkdirs()
        val styleJSON = File(styles, "UserProperties.json")
        PrintWriter(
            styleJSON.writer(Charsets.UTF_8).buffered()
        ).use {
            val json: JSONArray = properties
            it.println(json)
        }
    }

    /**
     * Turns a fontFamilies index into the index of the remote config entry whose key maps to the
     * same name. For example, position 7 matches an entry keyed th_sarabun_new.
     */
    fun convertReadiumPositionToRemoteConfigFontIndex(position: Int) : Int {
        // A missing config, or no matching entry, falls through to 0.
        fontFamilyConfig?.font?.let {
            it.forEachIndexed { index, element ->
                if (fontFamilies[position] == fontFamilyNames[element.key]) {
                    // The first matching entry wins.
                    return index
                }
            }
        }
        return 0
    }

    /**
     * Turns a remote config entry index back into a fontFamilies index by comparing names through
     * fontFamilyNames.
     */
    fun convertRemoteConfigFontToReadiumPosition(position: Int) : Int {
        // If the config is null, the lookup key is null, no name matches, and the result is 0.
        fontFamilies.forEachIndexed { index, element ->
            if (element == fontFamilyNames[fontFamilyConfig?.font?.get(position)?.key]) {
                return index
            }
        }
        // 0 is also returned when the entry's key has no mapping in fontFamilyNames.
        return 0
    }
}
