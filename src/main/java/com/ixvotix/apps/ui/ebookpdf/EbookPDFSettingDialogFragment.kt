/*
 * Shows a small dialog near the top of the screen where the reader picks horizontal or vertical
 * PDF scrolling and sets screen brightness. The scroll type comes from the arguments or saved
 * state in onCreate. It is then replaced by whatever the activity-scoped PdfSettingViewModel
 * emits, and it decides which toggle button is checked. Choosing a scroll mode notifies the parent
 * fragment or activity listener, stores the choice through the view model and dismisses the
 * dialog. Brightness changes reach ReaderSettings and the activity window only when the app may
 * write system settings; otherwise the view model is asked to show a permission dialog and this
 * dialog closes.
 */
package com.ixvotix.apps.ui.ebookpdf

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
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.reader.ReaderSettings
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutEbookPdfSettingDialogBinding
import com.google.android.material.slider.Slider
import timber.log.Timber

class EbookPDFSettingDialogFragment : EbookPdfSettingDialogFragmentBase() {

    companion object {
        /**
         * Stores the slider value as manual brightness and applies it to the given window
         * attributes. It does nothing at all when writing system settings is not allowed. The
         * value is converted by toScreenBrightness both for storage and for the window.
         */
        @JvmStatic
        fun applySliderBrightness(
            isCanWriteSystemSetting: Boolean,
            layoutParams: WindowManager.LayoutParams?,
            window: Window,
            slider: Slider,
            value: Float,
            fromUser: Boolean
        ) {
            if (isCanWriteSystemSetting) {
                ReaderSettings.getInstance().setUseSystemBrightness(false)
                ReaderSettings.getInstance().setScreenBrightness(value.toScreenBrightness())
                layoutParams?.screenBrightness = value.toScreenBrightness()
                window.attributes = layoutParams
            }
        }

        /**
         * Only the builder's scrollType is passed on, under the "SCROLL_TYPE" key that
         * readScrollType and onSaveInstanceState also use.
         */
        fun newInstance(
            builder: EbookPdfSettingDialogBuilder
        ): EbookPDFSettingDialogFragment {
            return EbookPDFSettingDialogFragment().also {
                it.arguments = Bundle().apply {
                    putInt("SCROLL_TYPE", builder.scrollType)
                }
            }
        }
    }

    /**
     * Implemented by the parent fragment, or by the activity when there is no parent, to react to
     * a scroll-mode choice before this dialog dismisses.
     */
    interface OnPDFSettingDialogListener {
        fun onPdfSettingScrollMenuClickListener(type: ScrollType)
    }

    private lateinit var binding: LayoutEbookPdfSettingDialogBinding
    /**
     * Holds a ScrollType.type value; it is only compared with ScrollType.HORIZONTAL.type, so any
     * other number shows the vertical button as checked.
     */
    private var scrollType = 0

    private val viewModel: PdfSettingViewModel by activityViewModels()

    /**
     * Below API 23 (M) there is no runtime write-settings permission, so the check simply returns
     * true.
     */
    private fun canWriteSystemSettings(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(activity?.applicationContext)
        }
        return true
    }

    /**
     * Resolved again on each access. A non-null parentFragment is always chosen over the activity,
     * and if the chosen one does not implement the listener the cast fails and null is returned,
     * so clicks then only update the view model.
     */
    private val scrollListener: OnPDFSettingDialogListener?
        get() {
            try {
                return if (parentFragment != null) parentFragment as OnPDFSettingDialogListener else activity as OnPDFSettingDialogListener
            } catch (e: ClassCastException) {
            }
            return null
        }

    /**
     * Called from onStart, once the dialog window exists: it anchors the dialog at the top, rounds
     * its background, sizes it to its content and uses a light 0.1 dim.
     */
    private fun configureDialogWindow() {
        dialog?.window?.let {
            val window = it
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.TOP or Gravity.START
            val tv = TypedValue()
            if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                // y is one action bar height plus 8.getPx() below the top; x is 8.getPx(). Without
                // an actionBarSize attribute both offsets stay unchanged.
                layoutParams.y =
                    TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics) + 8.getPx()
                layoutParams.x = 8.getPx()
            }
            window.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_rounded_corner_dialog
                )
            )
            window.setGravity(Gravity.END or Gravity.TOP)
            window.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setDimAmount(0.1f)
            // Assigning the attributes back is what applies the x and y offsets set above.
            window.attributes = layoutParams
        }
        // Tapping outside the dialog or pressing back closes it.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    /**
     * A missing key yields 0.
     */
    private fun readScrollType(bundle: Bundle) {
        scrollType = bundle.getInt("SCROLL_TYPE", 0)
    }

    /**
     * Moves the stored manual brightness into the slider as a percentage; for example, a stored
     * 0.6 becomes 60. If the slider already shows that value, the change listener that applies
     * brightness would not run, so the activity brightness is set directly instead.
     */
    private fun syncBrightnessSlider() {
        val percent = ReaderSettings.getInstance().getScreenBrightness() * 100
        if (binding.brightnessSlider.value == percent) {
            requireActivity().setScreenBrightness(
                ReaderSettings.getInstance()
                    .getScreenBrightness()
            )
        } else binding.brightnessSlider.value = percent
    }

    /**
     * Runs on each view-model emission; any type other than horizontal checks the vertical button.
     */
    private fun updateScrollModeButtons() {
        binding.brightnessToggleGroup.check(if (scrollType == ScrollType.HORIZONTAL.type) R.id.btHorizontal else R.id.btVertical)
    }

    /**
     * The observer overwrites the scrollType read in onCreate, so the view model's stored value
     * wins once it emits.
     */
    private fun initInstances() {
        viewModel.getScrollModeSettings()
        viewModel.eventScrollModeSettings.observe(viewLifecycleOwner) { scrollModeType: Int ->
            scrollType = scrollModeType
            updateScrollModeButtons()
        }
        binding.horizontalButton.setOnClickListener { view: View -> onHorizontalClicked(view) }
        binding.verticalButton.setOnClickListener { view: View -> onVerticalClicked(view) }
        setupBrightnessControls()
    }

    /**
     * The listener is notified first, then the choice is stored and the dialog closes.
     */
    private fun onHorizontalClicked(view: View) {
        scrollListener?.onPdfSettingScrollMenuClickListener(ScrollType.HORIZONTAL)
        viewModel.setScrollModeSettings(ScrollType.HORIZONTAL)
        dismiss()
    }

    private fun onVerticalClicked(view: View) {
        scrollListener?.onPdfSettingScrollMenuClickListener(ScrollType.VERTICAL)
        viewModel.setScrollModeSettings(ScrollType.VERTICAL)
        dismiss()
    }

    /**
     * The permission result is read once here and captured by the click, touch and change
     * listeners. A permission granted while the dialog stays open is only seen after the dialog is
     * created again.
     */
    private fun setupBrightnessControls() {
        val isCanWriteSystemSetting = canWriteSystemSettings()
        binding.autoBrightnessView.setOnClickListener {
            onBrightnessToggleClicked(
                isCanWriteSystemSetting,
                it
            )
        }
        val useSystemBrightness = ReaderSettings.getInstance().isUseSystemBrightness()
        binding.highBrightnessCheckBox.isChecked = useSystemBrightness
        // With system brightness on, the slider keeps its layout value instead of the stored
        // manual one.
        if (!useSystemBrightness) {
            binding.brightnessSlider.value =
                ReaderSettings.getInstance().getScreenBrightness() * 100f
        }
        binding.brightnessSlider.addOnSliderTouchListener(
            SliderTouchListener(
                isCanWriteSystemSetting,
                binding,
                this
            )
        )
        // window.attributes is read once here, and the same object is changed and reassigned on
        // every slider change.
        requireActivity().window.let { window ->
            val layoutParams = window.attributes
            binding.brightnessSlider.addOnChangeListener { slider, value, fromUser ->
                applySliderBrightness(
                    isCanWriteSystemSetting,
                    layoutParams,
                    window,
                    slider,
                    value,
                    fromUser
                )
            }
        }
    }

    /**
     * Flips the checkbox and the stored system-brightness flag together. Turning it off re-applies
     * the stored manual level through syncBrightnessSlider. Without permission nothing is toggled;
     * the request is made and the dialog closes.
     */
    private fun onBrightnessToggleClicked(isCanWriteSystemSetting: Boolean, view: View) {
        if (isCanWriteSystemSetting) {
            val checked = binding.highBrightnessCheckBox.isChecked
            binding.highBrightnessCheckBox.isChecked = !checked
            ReaderSettings.getInstance().setUseSystemBrightness(!checked)
            if (!checked) requireActivity().setScreenBrightness(-1f) else syncBrightnessSlider()
        } else {
            requestWriteSettingPermission()
        }
    }

    /**
     * Saved state takes precedence over the original arguments when the dialog is recreated; both
     * use the same key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            readScrollType(requireArguments())
        } else {
            readScrollType(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before initInstances, which reads its views.
        binding = LayoutEbookPdfSettingDialogBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putInt("SCROLL_TYPE", scrollType)
    }

    /**
     * Window styling is applied here because the dialog's window is available by this point.
     */
    override fun onStart() {
        super.onStart()
        configureDialogWindow()
    }

    // Adds this dialog in a transaction; any failure is logged instead of thrown.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Passed to newInstance, which copies its scrollType into the fragment arguments.
     */
    class EbookPdfSettingDialogBuilder {
        var scrollType = 0
            private set

        fun build(): EbookPDFSettingDialogFragment = newInstance(this)
    }

    /**
     * Hands the permission prompt to the activity-scoped view model and then closes this dialog.
     */
    private fun requestWriteSettingPermission() {
        viewModel.showRequestPermissionWriteSettingDialog()
        dismiss()
    }

    /**
     * Starting a drag on the brightness slider unchecks the system-brightness checkbox when
     * writing is allowed; otherwise it starts the permission request. Only the checkbox is cleared
     * here, and the stored flag is turned off by applySliderBrightness once the value changes.
     */
    class SliderTouchListener(
        private val isCanWriteSystemSetting: Boolean,
        private val binding: LayoutEbookPdfSettingDialogBinding,
        private val fragment: EbookPDFSettingDialogFragment
    ) : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {
            if (isCanWriteSystemSetting) {
                if (binding.highBrightnessCheckBox.isChecked) binding.highBrightnessCheckBox.isChecked =
                    false
            } else {
                fragment.requestWriteSettingPermission()
            }
        }

        override fun onStopTrackingTouch(slider: Slider) {}
    }
}
