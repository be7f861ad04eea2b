/*
 * Shows a small reader-settings panel, pinned under the toolbar, for line spacing, font size, font
 * family, background theme, auto-scrolling and screen brightness. Every choice goes to the
 * activity-scoped view model. The controls are filled in when the view model's font-family event
 * fires, which calls refreshSettingsUi. Brightness is the exception: it is stored in the
 * ReaderSettings singleton and applied straight to the activity window. If the app may not write
 * system settings, touching a brightness control dismisses the dialog and flags a permission
 * request on the view model.
 */
package app.reader.settings

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import analytics2.getPx
import analytics2.setScreenBrightness
import analytics2.toScreenBrightness
import app.reader.ReaderSettings
import app.theme.Theme
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutNovelReaderSettingsDialogBinding
import com.ixvotix.apps.ui.ebookepub.BackgroundMode
import com.ixvotix.apps.ui.novelreadersettings.NovelReaderSettingsViewModel
import com.ixvotix.apps.ui.novelreadersettings.model.FontFamilyItemDao
import com.google.android.material.slider.Slider
import app.reader.settings2.ReaderSettingsCompat.LayoutTypes

class NovelReaderSettingsDialog : DialogFragment() {

    /**
     * Caches the latest font size from the view model, or 1 when it emits null;
     * updateFontSizeButtons reads the view model's value directly instead of this field.
     */
    private var fontSize: Int = 1
    /**
     * Set true in show and false in onDismiss, so a second show call while the dialog is up is
     * ignored.
     */
    private var isShowing = false

    /**
     * activityViewModels shares this instance with the host activity, so changes made here stay
     * visible to the reader after the dialog closes.
     */
    private val viewModel: NovelReaderSettingsViewModel by activityViewModels()

    private lateinit var binding: LayoutNovelReaderSettingsDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment as lifecycle owner, and LiveData only delivers once the owner
        // is started. By then onCreateView has assigned the binding that refreshSettingsUi
        // touches.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutNovelReaderSettingsDialogBinding.inflate(inflater, container, false)
        // Removes the title bar; window features must be requested before the dialog's content is
        // added.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clearing the flag here lets show open the dialog again after any kind of dismissal.
        isShowing = false
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogWindow()
        initInstances()
    }

    private fun setupDialogWindow() {
        dialog?.window?.let { window ->
            val params: WindowManager.LayoutParams = window.attributes
            // Top-start gravity makes params.x and params.y offsets from the screen's top-left
            // corner.
            params.gravity = Gravity.TOP or Gravity.START

            // Position below toolbar with small margin
            val typedValue = TypedValue()
            // If the theme does not resolve actionBarSize, x and y keep their defaults and the
            // dialog sits at the top-left corner.
            if (requireActivity().theme.resolveAttribute(
                    android.R.attr.actionBarSize,
                    typedValue,
                    true
                )
            ) {
                val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    typedValue.data,
                    resources.displayMetrics
                )
                // Example: at density 3 with a 56dp action bar, y = 168 + 24 = 192 px and x = 24
                // px.
                params.y = actionBarHeight + 8.getPx()  // 8dp margin below toolbar
                params.x = 8.getPx()  // Small left margin
            }

            window.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_rounded_corner_dialog
                )
            )
            window.setGravity(Gravity.START or Gravity.TOP)
            // Wrap content lets the panel size itself to the layout instead of stretching to full
            // width.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // A dim of 0.1 darkens the reading page behind the dialog only lightly.
            window.setDimAmount(0.1f)
            // Assigning attributes back is what makes the edited gravity and offsets take effect
            // on the window.
            window.attributes = params
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    private fun initInstances() {
        // Starts loading the font list; the other controls are only filled in when
        // eventGetFontFamilyLiveData later emits.
        viewModel.getFontList()

        binding.btLineSpaceLow.setOnClickListener {
            viewModel.setLineHeight(LayoutTypes.LineSpacing.S)
        }
        binding.btLineSpaceMedium.setOnClickListener {
            viewModel.setLineHeight(LayoutTypes.LineSpacing.M)
        }
        binding.btLineSpaceHigh.setOnClickListener {
            viewModel.setLineHeight(LayoutTypes.LineSpacing.L)
        }
        // updateFontSizeButtons reads getFontSize().value, so the buttons reflect whatever size
        // the view model holds right after the change.
        binding.btTextSizeUp.setOnClickListener {
            viewModel.increaseFontSize()
            updateFontSizeButtons()
        }
        binding.btTextSizeDown.setOnClickListener {
            viewModel.decreaseFontSize()
            updateFontSizeButtons()
        }
        binding.btTextStyle.setOnClickListener {
            showFontPicker()
        }
        // The button highlight changes at once, without waiting for the view model to report the
        // new theme.
        binding.btnDefaultBackground.setOnClickListener {
            updateBgModeButtons(BackgroundMode.LIGHT_MODE)
            viewModel.setTheme(Theme.LIGHT)
        }
        binding.btnNightModeBackground.setOnClickListener {
            updateBgModeButtons(BackgroundMode.NIGHT_MODE)
            viewModel.setTheme(Theme.NIGHT)
        }
        binding.btnSepiaBackground.setOnClickListener {
            updateBgModeButtons(BackgroundMode.SEPIA_MODE)
            viewModel.setTheme(Theme.SEPIA)
        }
        // The listener is attached before the initial isChecked assignment below. If that
        // assignment changes the switch, the listener writes the same state back and updates the
        // speed slider.
        binding.switchAutoScrolling.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAutoScrollingState(isChecked)
            updateAutoScrollSpeedEnabled(isChecked)
        }

        binding.switchAutoScrolling.isChecked = viewModel.autoScrollingState
        // A Material Slider throws if the value lies outside its range or off its step, so the
        // stored speed must fit the layout's slider settings.
        binding.seekBarAutoScrollingSpeed.value = viewModel.autoScrollingSpeed
        // Called directly because the switch listener fires only when the checked state actually
        // changes.
        updateAutoScrollSpeedEnabled(viewModel.autoScrollingState)
    }

    private fun observeViewModel() {
        viewModel.getFontSize().observe(this) {
            this.fontSize = it ?: 1
        }

        viewModel.eventGetFontFamilyLiveData.observe(this) {
            // Each emission re-syncs the whole panel, including rebuilding the brightness
            // listeners.
            refreshSettingsUi()
        }
    }

    private fun refreshSettingsUi() {

        setupBrightnessControls()

        // A null or small spacing value falls through to the low button.
        when (viewModel.getLineHeight().value) {
            LayoutTypes.LineSpacing.M -> {
                binding.buttonLineSpaceGroup.check(R.id.btLineSpaceMedium)
            }

            LayoutTypes.LineSpacing.L ->
                binding.buttonLineSpaceGroup.check(R.id.btLineSpaceHigh)
            else -> {
                binding.buttonLineSpaceGroup.check(R.id.btLineSpaceLow)
            }
        }

        updateFontSizeButtons()
        // With no selected font, the button text is empty while the typeface and size fall back to
        // the sarabun rules.
        binding.btTextStyle.text = viewModel.getSelectedFont()?.fontName ?: ""
        binding.btTextStyle.typeface = ResourcesCompat.getFont(
            requireContext(),
            getFontResId(viewModel.getSelectedFont()?.key ?: "sarabun")
        )
        // th_sarabun_new is drawn larger (16 vs 12); the popup rows and onFontFamilySelected use
        // the same key check.
        if ((viewModel.getSelectedFont()?.key
                ?: "sarabun") == "th_sarabun_new"
        ) {
            binding.btTextStyle.textSize = 16f
        } else {
            binding.btTextStyle.textSize = 12f
        }

        // Theme values other than these three leave the background buttons as they were.
        when (viewModel.getTheme()) {
            Theme.LIGHT -> {
                updateBgModeButtons(BackgroundMode.LIGHT_MODE)
            }

            Theme.NIGHT -> {
                updateBgModeButtons(BackgroundMode.NIGHT_MODE)
            }

            Theme.SEPIA -> {
                updateBgModeButtons(BackgroundMode.SEPIA_MODE)
            }

            else -> {

            }
        }
    }

    private fun updateFontSizeButtons() {
        val fontSize = viewModel.getFontSize().value
        // At the max size the up button is disabled; at the min size the down button is disabled.
        // A null size goes to the last branch and enables both.
        if (fontSize != null && fontSize == viewModel.getMaxFontSize()) {
            //max font size
            binding.btTextSizeDown.isChecked = true
            binding.btTextSizeUp.isChecked = false
            binding.btTextSizeUp.isEnabled = false
            binding.btTextSizeGroup.uncheck(R.id.btTextSizeDown)
        } else if (fontSize != null && fontSize == viewModel.getMinFontSize()) {
            //min font size
            binding.btTextSizeUp.isChecked = true
            binding.btTextSizeDown.isChecked = false
            binding.btTextSizeDown.isEnabled = false
            binding.btTextSizeGroup.uncheck(R.id.btTextSizeUp)
        } else {
            //between min and max font size
            binding.btTextSizeUp.isEnabled = true
            binding.btTextSizeDown.isEnabled = true
        }
        // Both buttons always end unchecked, so the toggle group behaves like plain push buttons.
        binding.btTextSizeUp.isChecked = false
        binding.btTextSizeDown.isChecked = false
    }

    private fun showFontPicker() {
        // The style is passed as the default style resource, the fourth constructor argument.
        val popup = ListPopupWindow(requireContext(), null, 0, R.style.MyListPopupWindow)
        popup.anchorView = binding.btTextStyle

        // The adapter is backed directly by the view model's list, and getView looks items up by
        // the same position.
        val adapter = object : ArrayAdapter<FontFamilyItemDao>(
            requireContext(),
            R.layout.item_epub_ebook_font,
            viewModel.fontFamilyList
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // ArrayAdapter inflates item_epub_ebook_font and binds it as a TextView, so that
                // layout's root must be a TextView.
                val view = super.getView(position, convertView, parent) as TextView

                view.typeface = ResourcesCompat.getFont(
                    requireContext(),
                    getFontResId(viewModel.getFontFamilyItem(position).key)
                )
                if (viewModel.getFontFamilyItem(position).key == "th_sarabun_new") {
                    view.textSize = 18f
                } else {
                    view.textSize = 14f
                }
                val selectedFont = viewModel.getSelectedFont()
                // The selected row is matched by id and shown in orange. Other rows use gray under
                // the day theme and white otherwise.
                if (selectedFont != null && viewModel.getFontFamilyItem(position).id == selectedFont.id) {
                    // Text is set explicitly from fontName rather than relying on the adapter's
                    // default toString binding.
                    view.text = viewModel.fontFamilyList[position].fontName

                    view.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.orange_tangerine
                        )
                    )
                } else {
                    view.text = viewModel.fontFamilyList[position].fontName
                    if (ThemeStyles.appThemeStyle == R.style.Theme_DayMode) {
                        view.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray_night_rider_primary
                            )
                        )
                    } else {
                        view.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                    }
                }
                return view
            }
        }

        popup.setAdapter(adapter)
        popup.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            onFontFamilySelected(this, popup, parent, view, position, id)
        }
        // A modal popup takes focus, so an outside touch dismisses the popup instead of reaching
        // the dialog.
        popup.isModal = true
        popup.show()
    }

    /**
     * Unknown keys fall back to sarabun, so the lookup never returns a missing resource id.
     */
    private fun getFontResId(fontKey: String): Int {
        return when (fontKey) {
            "sarabun" -> R.font.sarabun
            "taviraj" -> R.font.taviraj
            "trirong" -> R.font.trirong
            "chakra_petch" -> R.font.chakrapetch
            "th_sarabun_new" -> R.font.th_sarabun_new
            "mali" -> R.font.mali
            "maitree" -> R.font.maitree
            "kodchasan" -> R.font.kodchasan
            else -> R.font.sarabun
        }
    }

    private fun setupBrightnessControls() {
        // The permission is checked once per setup and captured by every listener, so a grant
        // takes effect only after the next refreshSettingsUi.
        val canWrite = canWriteSystemSettings()
        val binding = this.binding
        binding.viewAutoBrightness.setOnClickListener {
            onSystemBrightnessToggled(canWrite, binding, this, it)
        }
        val useSystemBrightness = ReaderSettings.getInstance().isUseSystemBrightness
        binding.ivHighBrightness.isChecked = useSystemBrightness
        // Both listener lists are cleared because this method runs on every refresh and would
        // otherwise stack duplicates.
        binding.seekBarBrightness.clearOnSliderTouchListeners()
        binding.seekBarBrightness.clearOnChangeListeners()

        // The value is set before the change listener is added, so this write does not re-apply
        // brightness. Example: a stored 0.45 gives a slider value of 45.
        if (!useSystemBrightness) {
            binding.seekBarBrightness.value = (ReaderSettings.getInstance().screenBrightness * 100)
        }
        binding.seekBarBrightness.addOnSliderTouchListener(
            SliderTouchListener(
                canWrite,
                binding,
                this
            )
        )

        val window = requireActivity().window
        // These window params are captured once, then mutated and reassigned by
        // applyBrightnessChange on each slider change.
        val params: WindowManager.LayoutParams? = window.attributes
        binding.seekBarBrightness.addOnChangeListener { slider, value, fromUser ->
            onBrightnessChanged(
                canWrite,
                params,
                window,
                slider,
                value,
                fromUser
            )
        }
    }

    private fun onBrightnessChanged(
        canWrite: Boolean,
        params: WindowManager.LayoutParams?,
        window: Window,
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        // fromUser is not checked, so programmatic value changes, such as those from
        // syncScreenBrightness, are applied too.
        applyBrightnessChange(canWrite, params, window, slider, value, fromUser)
    }

    /**
     * While auto-scrolling is off, the speed slider and its icons are disabled and faded to 30
     * percent opacity.
     */
    private fun updateAutoScrollSpeedEnabled(isEnabled: Boolean) {
        binding.seekBarAutoScrollingSpeed.isEnabled = isEnabled

        if (isEnabled) {
            binding.seekBarAutoScrollingSpeed.alpha = 1.0f
            binding.ivLowSpeedAutoScrolling.alpha = 1.0f
            binding.ivHighSpeedAutoScrolling.alpha = 1.0f
        } else {
            binding.seekBarAutoScrollingSpeed.alpha = 0.3f
            binding.ivLowSpeedAutoScrolling.alpha = 0.3f
            binding.ivHighSpeedAutoScrolling.alpha = 0.3f
        }

        // The touch listener is replaced on each call, and the speed is saved only when a drag
        // ends, not on every intermediate value.
        binding.seekBarAutoScrollingSpeed.clearOnSliderTouchListeners()
        binding.seekBarAutoScrollingSpeed.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            override fun onStopTrackingTouch(slider: Slider) {
                viewModel.setAutoScrollingSpeed(slider.value)
            }
        })
    }

    private fun canWriteSystemSettings(): Boolean {
        // Below API 23 no runtime check exists, so writing is treated as allowed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(activity?.applicationContext)
        } else true
    }

    /**
     * Although declared inner, this class receives the binding and the dialog explicitly and uses
     * only those.
     */
    private inner class SliderTouchListener(
        val canWrite: Boolean, val binding: LayoutNovelReaderSettingsDialogBinding,
        val dialog: NovelReaderSettingsDialog
    ) : Slider.OnSliderTouchListener {
        /**
         * With permission, touching the slider only unchecks the system-brightness toggle. The
         * stored flag is cleared in applyBrightnessChange once the value moves; without permission
         * the dialog closes and asks for it.
         */
        override fun onStartTrackingTouch(slider: Slider) {
            if (canWrite) {
                if (binding.ivHighBrightness.isChecked) {
                    binding.ivHighBrightness.isChecked = false
                }
            } else {
                dialog.dismissAndRequestPermission()
            }
        }

        override fun onStopTrackingTouch(slider: Slider) {
        }
    }

    /**
     * Material Slider does not notify listeners when assigned its current value. So when the
     * slider already shows the stored brightness, that brightness is applied directly. Example:
     * stored 0.6 with the slider at 60 calls setScreenBrightness(0.6); with the slider at 30,
     * assigning 60 fires onBrightnessChanged instead.
     */
    private fun syncScreenBrightness(): Unit = binding.seekBarBrightness.run {
        val value = ReaderSettings.getInstance().screenBrightness * 100
        if (this.value == value) {
            requireActivity().setScreenBrightness(ReaderSettings.getInstance().screenBrightness)
            return
        }
        this.value = value
    }

    /**
     * Exactly one of the three background buttons is left selected.
     */
    private fun updateBgModeButtons(bgMode: BackgroundMode) {
        when (bgMode) {
            BackgroundMode.LIGHT_MODE -> {
                binding.btnDefaultBackground.isSelected = true
                binding.btnSepiaBackground.isSelected = false
                binding.btnNightModeBackground.isSelected = false
            }

            BackgroundMode.SEPIA_MODE -> {
                binding.btnSepiaBackground.isSelected = true
                binding.btnDefaultBackground.isSelected = false
                binding.btnNightModeBackground.isSelected = false
            }

            BackgroundMode.NIGHT_MODE -> {
                binding.btnNightModeBackground.isSelected = true
                binding.btnDefaultBackground.isSelected = false
                binding.btnSepiaBackground.isSelected = false
            }
        }
    }

    /**
     * The view model is flagged before dismissing, so the request outlives this dialog.
     */
    internal fun dismissAndRequestPermission() {
        viewModel.setRequestBrightnessPermission()
        dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // super.show commits the fragment transaction asynchronously, and the flag blocks a repeat
        // call made before the dialog appears.
        if (isShowing) return
        super.show(manager, tag)
        isShowing = true
    }

    companion object {
        private fun applyBrightnessChange(
            canWrite: Boolean,
            params: WindowManager.LayoutParams?,
            window: Window,
            slider: Slider,
            value: Float,
            fromUser: Boolean
        ) {
            // Without permission, slider moves change nothing. With it, the value is both
            // persisted in ReaderSettings and applied to the window.
            if (canWrite) {
                ReaderSettings.getInstance().isUseSystemBrightness = false
                ReaderSettings.getInstance().screenBrightness = value.toScreenBrightness()
                params?.screenBrightness = value.toScreenBrightness()
                // Reassigning the params is needed for the window to pick up the new brightness.
                window.attributes = params
            }
        }

        private fun onSystemBrightnessToggled(
            canWrite: Boolean,
            binding: LayoutNovelReaderSettingsDialogBinding,
            dialog: NovelReaderSettingsDialog,
            it: View,
        ) {
            if (canWrite) {
                // Enabling hands brightness back to the system via BRIGHTNESS_OVERRIDE_NONE.
                // Disabling restores the stored reader brightness through syncScreenBrightness.
                val newState = !binding.ivHighBrightness.isChecked
                binding.ivHighBrightness.isChecked = newState
                ReaderSettings.getInstance().isUseSystemBrightness = newState
                if (newState) {
                    dialog.requireActivity().setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
                } else {
                    dialog.syncScreenBrightness()
                }
            } else {
                dialog.dismissAndRequestPermission()
            }
        }

        private fun onFontFamilySelected(
            dialog: NovelReaderSettingsDialog,
            popup: ListPopupWindow,
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // The view model is updated first. The button then follows the same label, typeface
            // and size rules as refreshSettingsUi.
            dialog.viewModel.setFontFamily(position)
            dialog.binding.btTextStyle.text =
                dialog.viewModel.getFontFamilyItem(position).fontName
            dialog.binding.btTextStyle.typeface = ResourcesCompat.getFont(
                dialog.requireContext(),
                dialog.getFontResId(
                    dialog.viewModel.getFontFamilyItem(position).key
                )
            )
            if (dialog.viewModel.getFontFamilyItem(position).key == "th_sarabun_new") {
                dialog.binding.btTextStyle.textSize = 16f
            } else {
                dialog.binding.btTextStyle.textSize = 12f
            }
            // The popup closes after every selection, so each pick needs a fresh showFontPicker
            // call.
            popup.dismiss()
        }
    }
}
