/*
 * Shows a settings dialog for the EPUB reader, covering page or scroll layout, line height, font
 * size, font family, background mode and screen brightness, and sends each change to the reader's
 * ReadiumUserSettings. onViewCreated takes that settings object from the fragment tagged "reader"
 * and positions the window. Then initInstances loads the filtered font list from the
 * activity-scoped view model, copies the current values into the controls and attaches the click
 * handlers. Each handler calls into epubReaderSettings and then refreshes its own controls;
 * background changes also go to the view model. Brightness is stored in the ReaderSettings
 * singleton, applied through the activity window and gated on write-settings permission.
 */
package com.ixvotix.apps.ui.ebook

import analytics2.getPx
import analytics2.setScreenBrightness
import analytics2.toScreenBrightness
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import app.reader.ReaderSettings
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutEbookEpubSettingDialogBinding
import com.ixvotix.apps.ui.ebookepub.BackgroundMode
import com.ixvotix.apps.ui.ebookepub.EbookEpubReaderViewModel
import com.ixvotix.apps.ui.ebookepub.EpubReaderFragment
import com.ixvotix.apps.ui.ebookepub.LineHeight
import com.ixvotix.apps.ui.ebookepub.ReadiumUserSettings
import com.ixvotix.apps.ui.novelreadersettings.model.FontFamilyConfigCollectionItemDao
import com.google.android.material.slider.Slider
import com.ixvotix.apps.fragment.core.BaseDialogFragment

class EbookSettingsDialogFragment : BaseDialogFragment() {

    /**
     * Scoped to the activity, so the font list, color-mode changes and permission requests go to
     * the same view model instance the activity holds.
     */
    private val viewModel: EbookEpubReaderViewModel by activityViewModels()
    /**
     * Indexed by Readium font-family position, so fontKeys[i] names fontFamilyIndex i across
     * positions 0 to 7. The "THSarabunNew" entry selects a separate setup routine and a larger
     * button text size.
     */
    private val fontKeys = listOf(
        "Sarabun",
        "Chakra Petch",
        "Mali",
        "Maitree",
        "Taviraj",
        "Trirong",
        "Kodchasan",
        "THSarabunNew",
    )
    private lateinit var binding: LayoutEbookEpubSettingDialogBinding
    private lateinit var epubReaderSettings: ReadiumUserSettings
    /**
     * Replaced in initInstances by the view model's filtered list. When it is null, fontNames
     * stays empty and key lookups fall back to "Sarabun".
     */
    private var fontConfig: FontFamilyConfigCollectionItemDao? = FontFamilyConfigCollectionItemDao()
    /**
     * Display names in the same order as fontConfig.font, so a popup position is a remote-config
     * index and not a Readium position.
     */
    private val fontNames = arrayListOf<String?>()

    /**
     * Exactly one of the three thumbnails ends up selected, so switching modes clears whichever
     * one was selected before.
     */
    private fun setBackgroundModeSelection(bgMode: BackgroundMode) {
        when (bgMode) {
            BackgroundMode.LIGHT_MODE -> {
                binding.defaultBackgroundImage.isSelected = true
                binding.sepiaBackgroundImage.isSelected = false
                binding.nightModeBackgroundImage.isSelected = false
            }
            BackgroundMode.SEPIA_MODE -> {
                binding.defaultBackgroundImage.isSelected = false
                binding.sepiaBackgroundImage.isSelected = true
                binding.nightModeBackgroundImage.isSelected = false
            }
            BackgroundMode.NIGHT_MODE -> {
                binding.defaultBackgroundImage.isSelected = false
                binding.sepiaBackgroundImage.isSelected = false
                binding.nightModeBackgroundImage.isSelected = true
            }
        }
    }

    /**
     * From API 23 on, changing system settings needs a user grant, which Settings.System.canWrite
     * reports; below that level the code treats it as allowed.
     */
    private fun canWriteSystemSettings(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(activity?.applicationContext)
        } else {
            true
        }

    /**
     * Clearing first stops repeated calls from adding duplicate names; a null config or null font
     * list leaves the list empty.
     */
    private fun loadFontNames() {
        fontNames.clear()
        fontConfig?.font?.forEach { fontNames.add(it.fontName) }
    }

    /**
     * The up button is disabled at the maximum size and the down button at the minimum; between
     * the two limits both are enabled. Both are unchecked at the end in every case, so they behave
     * like momentary buttons and not like toggles.
     */
    private fun updateFontSizeButtons() {
        when (epubReaderSettings.fontSize) {
            epubReaderSettings.getMaxFontSize() -> {
                binding.textSizeDownButton.isChecked = true
                binding.textSizeUpButton.isChecked = false
                binding.textSizeUpButton.isEnabled = false
                binding.brightnessToggleGroup.uncheck(R.id.btTextSizeDown)
            }
            epubReaderSettings.getMinFontSize() -> {
                binding.textSizeUpButton.isChecked = true
                binding.textSizeDownButton.isChecked = false
                binding.textSizeDownButton.isEnabled = false
                binding.brightnessToggleGroup.uncheck(R.id.btTextSizeUp)
            }
            else -> {
                binding.textSizeUpButton.isEnabled = true
                binding.textSizeDownButton.isEnabled = true
            }
        }
        binding.textSizeUpButton.isChecked = false
        binding.textSizeDownButton.isChecked = false
    }

    /**
     * Keys come from the remote font config. Any key not listed, including the "Sarabun" fallback
     * that callers pass, resolves to R.font.sarabun.
     */
    private fun getFontResId(fontKey: String): Int = when (fontKey) {
        "taviraj" -> R.font.taviraj
        "trirong" -> R.font.trirong
        "chakra_petch" -> R.font.chakrapetch
        "th_sarabun_new" -> R.font.th_sarabun_new
        "mali" -> R.font.mali
        "maitree" -> R.font.maitree
        "kodchasan" -> R.font.kodchasan
        else -> R.font.sarabun
    }

    /**
     * The permission result is read once here, and every listener below uses that snapshot for as
     * long as this dialog instance lives.
     */
    private fun setupBrightnessControls() {
        val canWrite = canWriteSystemSettings()
        // Tapping the auto row flips the system-brightness flag. Turning it on passes -1f to
        // setScreenBrightness; turning it off restores the stored manual brightness through
        // syncBrightnessSlider.
        binding.autoBrightnessView.setOnClickListener {
            if (canWrite) {
                val currentChecked = binding.highBrightnessCheckBox.isChecked
                binding.highBrightnessCheckBox.isChecked = !currentChecked
                ReaderSettings.getInstance().isUseSystemBrightness = !currentChecked
                if (!currentChecked) {
                    requireActivity().setScreenBrightness(-1f)
                } else {
                    syncBrightnessSlider()
                }
            } else {
                showWriteSettingPermission()
            }
        }
        // The slider works on a 0 to 100 scale, so a stored brightness of 0.4 shows as 40. The
        // slider is only set while manual brightness is active.
        val useSystem = ReaderSettings.getInstance().isUseSystemBrightness
        binding.highBrightnessCheckBox.isChecked = useSystem
        if (!useSystem) {
            binding.brightnessSlider.value = ReaderSettings.getInstance().screenBrightness * 100
        }
        // Starting a drag takes over from automatic brightness by clearing the checkbox. Without
        // permission, the drag instead requests permission and closes the dialog.
        binding.brightnessSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                if (canWrite) {
                    if (binding.highBrightnessCheckBox.isChecked) {
                        binding.highBrightnessCheckBox.isChecked = false
                    }
                } else {
                    showWriteSettingPermission()
                }
            }

            override fun onStopTrackingTouch(slider: Slider) = Unit
        })
        // The attributes object is captured once. Each change writes into it and assigns it back
        // to window.attributes, which is what makes the window apply the new brightness.
        val window = requireActivity().window
        val params = window.attributes
        // Setting the slider value from code also fires this listener, and syncBrightnessSlider
        // relies on that to apply a stored value. The converted value is both saved and applied to
        // the window.
        binding.brightnessSlider.addOnChangeListener { _: Slider, value: Float, _: Boolean ->
            if (canWrite) {
                ReaderSettings.getInstance().isUseSystemBrightness = false
                ReaderSettings.getInstance().screenBrightness = value.toScreenBrightness()
                params?.screenBrightness = value.toScreenBrightness()
                window.attributes = params
            }
        }
    }

    /**
     * Assigning the slider the value it already has does not notify change listeners, so in that
     * case the brightness is applied directly. Otherwise the assignment fires the change listener,
     * which saves the value and updates the window.
     */
    private fun syncBrightnessSlider() {
        val brightness = ReaderSettings.getInstance().screenBrightness * 100
        if (binding.brightnessSlider.value == brightness) {
            requireActivity().setScreenBrightness(ReaderSettings.getInstance().screenBrightness)
        } else {
            binding.brightnessSlider.value = brightness
        }
    }

    /**
     * Popup positions index fontConfig.font. They are converted to Readium positions before being
     * compared with fontFamilyIndex or written to it.
     */
    private fun showFontPopup() {
        val listPopupWindow = ListPopupWindow(requireContext(), null, R.style.MyListPopupWindow)
        listPopupWindow.anchorView = binding.textStyleButton
        listPopupWindow.setAdapter(object : ArrayAdapter<String?>(
            requireContext(),
            R.layout.item_epub_ebook_font,
            fontNames,
        ) {
            // Each row is drawn in its own typeface, at 18sp for th_sarabun_new and 14sp for the
            // others. A row is highlighted when its converted position equals the current
            // fontFamilyIndex.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.typeface = ResourcesCompat.getFont(
                    requireContext(),
                    getFontResId(
                        fontConfig?.font?.get(position)?.key ?: "Sarabun",
                    ),
                )
                view.textSize = if (fontConfig?.font?.get(position)?.key?.contains("th_sarabun_new") == true) {
                    18f
                } else {
                    14f
                }
                val fontFamilyIndex = epubReaderSettings.convertRemoteConfigFontToReadiumPosition(position)
                return if (fontFamilyIndex == epubReaderSettings.fontFamilyIndex) {
                    view.applyFontColor(true)
                } else {
                    view.applyFontColor(false)
                }
            }

            // The selected font is shown in orange. Other rows are dark gray under the day theme
            // and white under any other theme.
            private fun TextView.applyFontColor(isSelectedFont: Boolean): TextView {
                if (isSelectedFont) {
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.orange_tangerine,
                        ),
                    )
                } else {
                    if (ThemeStyles.appThemeStyle == R.style.Theme_DayMode) {
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray_night_rider_primary,
                            ),
                        )
                    } else {
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white,
                            ),
                        )
                    }
                }
                return this
            }
        })
        // fontKeys at the converted position decides which setup routine runs. For example, if
        // position 3 converts to 7, the key is "THSarabunNew", so the button gets 16sp text and
        // thSarabunNewfontFamilySetUp(7) runs.
        listPopupWindow.setOnItemClickListener { _, _, position: Int, _ ->
            if (fontKeys[epubReaderSettings.convertRemoteConfigFontToReadiumPosition(position)] == "THSarabunNew") {
                binding.textStyleButton.textSize = 16f
                epubReaderSettings.thSarabunNewfontFamilySetUp(
                    epubReaderSettings.convertRemoteConfigFontToReadiumPosition(position),
                )
            } else {
                binding.textStyleButton.textSize = 12f
                epubReaderSettings.otherFontFamilySetup(
                    epubReaderSettings.convertRemoteConfigFontToReadiumPosition(position),
                )
            }
            binding.textStyleButton.typeface = ResourcesCompat.getFont(
                requireContext(),
                getFontResId(
                    fontConfig?.font?.get(position)?.key ?: "Sarabun",
                ),
            )
            binding.textStyleButton.text = fontNames[position]
            listPopupWindow.dismiss()
        }
        // When modal, the popup receives all touch input while it is shown.
        listPopupWindow.isModal = true
        listPopupWindow.show()
    }

    /**
     * Asks the view model to show the write-settings permission dialog, then closes this dialog.
     */
    fun showWriteSettingPermission() {
        viewModel.showRequestPermissionWriteSettingDialog()
        dismiss()
    }

    /**
     * fontConfig and fontNames must be loaded before bindSettings, because bindSettings reads them
     * to label the font button.
     */
    private fun initInstances() {
        fontConfig = viewModel.getFilteredSystemDefaultFontList()
        loadFontNames()
        bindSettings()

        binding.horizontalButton.setOnClickListener {
            onPagedClick()
        }
        binding.verticalButton.setOnClickListener {
            onScrollClick()
        }
        binding.lineSpaceLowButton.setOnClickListener {
            onLineHeightLowClick()
        }
        binding.lineSpaceMediumButton.setOnClickListener {
            onLineHeightMediumClick()
        }
        binding.lineSpaceHighButton.setOnClickListener {
            onLineHeightHighClick()
        }
        binding.textSizeUpButton.setOnClickListener {
            onFontSizeUpClick()
        }
        binding.textSizeDownButton.setOnClickListener {
            onFontSizeDownClick()
        }
        binding.textStyleButton.setOnClickListener {
            onFontClick()
        }
        binding.defaultBackgroundImage.setOnClickListener {
            onLightModeClick()
        }
        binding.sepiaBackgroundImage.setOnClickListener {
            onSepiaModeClick()
        }
        binding.nightModeBackgroundImage.setOnClickListener {
            onNightModeClick()
        }
    }

    /**
     * Each background handler applies the mode to the reader settings, updates the thumbnails and
     * reports the mode's label to the view model.
     */
    private fun onLightModeClick() {
        val bgMode = BackgroundMode.LIGHT_MODE
        epubReaderSettings.backgroundModeSetUp(bgMode)
        setBackgroundModeSelection(bgMode)
        viewModel.onChangeReaderColorMode(bgMode.label)
    }

    private fun onSepiaModeClick() {
        val bgMode = BackgroundMode.SEPIA_MODE
        epubReaderSettings.backgroundModeSetUp(bgMode)
        setBackgroundModeSelection(bgMode)
        viewModel.onChangeReaderColorMode(bgMode.label)
    }

    private fun onNightModeClick() {
        val bgMode = BackgroundMode.NIGHT_MODE
        epubReaderSettings.backgroundModeSetUp(bgMode)
        setBackgroundModeSelection(bgMode)
        viewModel.onChangeReaderColorMode(bgMode.label)
    }

    /**
     * A layout-mode change closes the dialog straight away, unlike the other settings.
     */
    private fun onPagedClick() {
        epubReaderSettings.scrollingStyle(false)
        dismiss()
    }

    private fun onScrollClick() {
        epubReaderSettings.scrollingStyle(true)
        dismiss()
    }

    /**
     * The line-height handlers only update the reader settings; this dialog does no other refresh
     * for them.
     */
    private fun onLineHeightLowClick() {
        epubReaderSettings.setUpLineHeight(LineHeight.LOW)
    }

    private fun onLineHeightMediumClick() {
        epubReaderSettings.setUpLineHeight(LineHeight.MEDIUM)
    }

    private fun onLineHeightHighClick() {
        epubReaderSettings.setUpLineHeight(LineHeight.HIGH)
    }

    /**
     * Each size change is followed by a recheck of the limits, so the buttons are disabled or
     * re-enabled to match the new size.
     */
    private fun onFontSizeUpClick() {
        epubReaderSettings.increaseFontSize()
        updateFontSizeButtons()
    }

    private fun onFontSizeDownClick() {
        epubReaderSettings.decreaseFontSize()
        updateFontSizeButtons()
    }

    private fun onFontClick() {
        showFontPopup()
    }

    /**
     * Copies the current values from epubReaderSettings into the controls. No settings are written
     * here apart from the brightness wiring done in setupBrightnessControls.
     */
    private fun bindSettings() {
        setupBrightnessControls()
        when (epubReaderSettings.getLineHeightPosition()) {
            LineHeight.LOW -> {
                binding.lineSpaceGroup.check(R.id.btLineSpaceLow)
            }
            LineHeight.MEDIUM -> {
                binding.lineSpaceGroup.check(R.id.btLineSpaceMedium)
            }
            LineHeight.HIGH -> {
                binding.lineSpaceGroup.check(R.id.btLineSpaceHigh)
            }
        }
        if (epubReaderSettings.isVerticalScrolling) {
            binding.brightnessToggleGroup.check(R.id.btVertical)
        } else {
            binding.brightnessToggleGroup.check(R.id.btHorizontal)
        }
        updateFontSizeButtons()
        // fontFamilyIndex is a Readium position, so it is converted back to a config index to find
        // the key and name. With no config, the button falls back to the Sarabun typeface and, for
        // example, index 2 gives the text "FONT: Mali".
        binding.textStyleButton.typeface = ResourcesCompat.getFont(
            requireContext(),
            getFontResId(
                fontConfig?.font?.get(
                    epubReaderSettings.convertReadiumPositionToRemoteConfigFontIndex(
                        epubReaderSettings.fontFamilyIndex,
                    ),
                )?.key ?: "Sarabun",
            ),
        )

        if (fontConfig?.font?.get(
                epubReaderSettings.convertReadiumPositionToRemoteConfigFontIndex(
                    epubReaderSettings.fontFamilyIndex,
                ),
            )?.key == "th_sarabun_new"
        ) {
            binding.textStyleButton.textSize = 16f
        } else {
            binding.textStyleButton.textSize = 12f
        }
        binding.textStyleButton.text = fontConfig?.font
            ?.get(
                epubReaderSettings.convertReadiumPositionToRemoteConfigFontIndex(
                    epubReaderSettings.fontFamilyIndex,
                ),
            )
            ?.fontName ?: "FONT: ${fontKeys[epubReaderSettings.fontFamilyIndex]}"

        when (epubReaderSettings.getCurrentBackground()) {
            BackgroundMode.LIGHT_MODE -> {
                setBackgroundModeSelection(BackgroundMode.LIGHT_MODE)
            }
            BackgroundMode.SEPIA_MODE -> {
                setBackgroundModeSelection(BackgroundMode.SEPIA_MODE)
            }
            BackgroundMode.NIGHT_MODE -> {
                setBackgroundModeSelection(BackgroundMode.NIGHT_MODE)
            }
        }
    }

    /**
     * Places a small wrap-content dialog near the top, below the action bar by the bar's height
     * plus 8 converted through getPx, with rounded corners, light dimming and cancel on outside
     * touch.
     */
    private fun configureWindow() {
        dialog?.window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.START or Gravity.TOP

            val tv = TypedValue()
            if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                // it has been resolved, tv.data contains the actionbar size.
                layoutParams.y = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics) + 8.getPx()
                layoutParams.x = 8.getPx()
            }

            it.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_rounded_corner_dialog,
                ),
            )

            it.setGravity(Gravity.END or Gravity.TOP)
            it.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            it.setDimAmount(0.1f)
            it.setAttributes(layoutParams)
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LayoutEbookEpubSettingDialogBinding.inflate(inflater, container, false)
        // A window feature has to be requested before the dialog's content is set, which is why it
        // is done while the view is being created.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires a fragment tagged "reader" of type EpubReaderFragment; otherwise it
        // throws. Every edit in this dialog goes through the settings object that fragment
        // exposes.
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag("reader") as EpubReaderFragment
        epubReaderSettings = fragment.epubReaderSettings
        configureWindow()
        initInstances()
    }

    companion object {
        /**
         * STYLE_NORMAL with a theme of 0 keeps the default dialog theme.
         */
        fun newInstance(): EbookSettingsDialogFragment {
            val fragment = EbookSettingsDialogFragment()
            fragment.setStyle(STYLE_NORMAL, 0)
            return fragment
        }
    }
}
