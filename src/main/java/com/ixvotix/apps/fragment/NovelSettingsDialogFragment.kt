/*
 * Shows the novel reader's settings panel as an alert dialog pinned to the top of the screen, with
 * controls for screen brightness, font size, night mode and line height. Views are built and wired
 * in initInstances during onCreateDialog, and their starting state is read from the
 * NovelReaderConfig singleton. Each font, theme and line-height tap posts a GlobalBus event and
 * also pushes the new value into an activity-scoped ReaderSettingsViewModel. Brightness is applied
 * directly to the activity window, stored in the config and, when system brightness is in use,
 * written to system settings. That last write needs the write-settings permission, whose state
 * decides whether the brightness controls are enabled.
 */
package com.ixvotix.apps.fragment

import android.app.Dialog
import android.content.res.Configuration
import android.content.DialogInterface
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.ixvotix.DDAL.helpers.Utils
import com.ixvotix.DDAL.libraries.bus.EventParams
import com.ixvotix.apps.R
import com.ixvotix.apps.bus.GlobalBus
import com.ixvotix.apps.helper.AppDebug
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.libraries.support.ReaderSettingsCompat
import com.ixvotix.apps.viewmodel.ReaderSettingsViewModel

class NovelSettingsDialogFragment : DialogFragment() {

    /**
     * Assigned in onActivityCreated, so the click handlers that use it must not fire before then.
     */
    private lateinit var mSettingViewModel : ReaderSettingsViewModel

    private var mLightControl: SeekBar? = null
    /**
     * Guards show() against adding a second copy while one is already showing; onDismiss clears
     * it.
     */
    private var shown = false
    /**
     * Share of the 0 to 100 slider range mapped onto window brightness; see the checkbox listener
     * for the worked mapping.
     */
    private val rangeOK = 0.9f


    private var mLayoutBrightness: View? = null
    private var mCbUseSystemBrightness: CheckBox? = null
    private var mControlFontMinimize: View? = null
    private var mControlFontMaximize: View? = null
    private var mControlFontMinimizeIcon: ImageView? = null
    private var mControlFontMaximizeIcon: ImageView? = null

    private var mControlNightModeOn: View? = null
    private var mControlNightModeOff: View? = null
    private var mControlLineHeightSmall: View? = null
    private var mControlLineHeightMedium: View? = null
    private var mControlLineHeightHeight: View? = null

    private var mLayoutBrightnessPermission : View? = null

    /**
     * Last brightness published by the view model, falling back to 0.5 when it emits null.
     */
    private var mBrightnessPercentage = 0.5f
    /**
     * Last font size published by the view model; the font buttons step from this value rather
     * than from the config.
     */
    private var mFontSize = ReaderSettingsCompat.Values.FontSize.M

    init {

        // Picks the fragment theme from the stored night-mode flag at construction time.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            if (NovelReaderConfig.getInstance().nightMode) R.style.NightTheme else R.style.DayTheme
        )
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Ignores repeat calls until the dialog is dismissed.
        if (shown) {
            return
        }
        super.show(manager, tag)
        shown = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        shown = false
        super.onDismiss(dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoping to the activity gives this fragment the same view model instance as other
        // fragments of that activity, so settings changes reach the reader.
        mSettingViewModel = ViewModelProviders.of(activity!!).get(ReaderSettingsViewModel::class.java)
        mSettingViewModel.brightness.observe(this, Observer<Float> {
            mBrightnessPercentage = it ?: 0.5f
        })

        mSettingViewModel.enableSystemBrightness.observe(this, Observer<Boolean> {

        })

        mSettingViewModel.fontSize.observe(this, Observer<ReaderSettingsCompat.Values.FontSize> {
            mFontSize = it ?: ReaderSettingsCompat.Values.FontSize.M
        })

    }

    override fun onResume() {

        // Resizes the window before the dialog is shown again, so orientation changes made while
        // paused are applied.
        setWidthLandScape()

        super.onResume()

        AppDebug.log("aaa", "onResume")

        // When following system brightness, resyncs the slider with the current system value,
        // which may have changed while the app was paused.
        if(NovelReaderConfig.getInstance().isUseSystemBrightness && activity!=null) {

            AppDebug.log("aaa", "NovelReaderConfig.getInstance().getBrightness() = " + NovelReaderConfig.getInstance().brightness)
            mLightControl!!.progress = Utils.getSystemBrightness(activity!!) * 100 / 255
        }


    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        setWidthLandScape()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * In landscape the dialog takes half the display width, otherwise the full width; nothing
     * happens if the fragment is not attached.
     */
    private fun setWidthLandScape() =
        if(isAdded){
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val display = activity!!.windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)
                val width = size.x
                val params = dialog?.window!!.attributes
                params.width = (width * 0.5).toInt()
                dialog?.window!!.attributes = params
            } else {
                val params = dialog?.window!!.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                dialog?.window!!.attributes = params
            }
        } else {

        }


    /**
     * Builds an AlertDialog around the inflated settings layout instead of using onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Log.d("DIALOG", "onCreateDialog")


        // Style is chosen again from the night-mode flag, since it may have changed since
        // construction.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            if (!NovelReaderConfig.getInstance().nightMode) R.style.DDNormal else R.style.DDNightMode
        )

        val rootView = activity!!.layoutInflater.inflate(R.layout.fragment_reader_settings, null)
        // Must run before the dialog is returned so every control field is set before onResume
        // reads mLightControl.
        initInstances(rootView)

        val builder = AlertDialog.Builder(activity!!)
            .setIcon(R.drawable.ic_drawer)
            .setView(rootView)

        val alertDialog = builder.create()
        alertDialog.setOnShowListener {
            if (isAdded) {

            }
        }

        val window = alertDialog.window!!
        val windowParams = window.attributes
        windowParams.gravity = Gravity.TOP
        // Clears FLAG_DIM_BEHIND so the text behind the panel stays undimmed while settings are
        // adjusted.
        windowParams.flags = windowParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = windowParams

        return alertDialog
    }

    /**
     * Looks up each control, attaches its listener and then applies the stored config to the
     * visual selection state.
     */
    private fun initInstances(rootView: View) {

        val config = NovelReaderConfig.getInstance()


        mCbUseSystemBrightness = rootView.findViewById(R.id.use_system_brightness)
        mCbUseSystemBrightness!!.isChecked = config.isUseSystemBrightness
        // Toggling stores the choice and copies the current system brightness into the config and
        // the slider, so both start from the same level.
        mCbUseSystemBrightness!!.setOnCheckedChangeListener { buttonView, isChecked ->
            val brightness = Utils.getSystemBrightness(activity!!) * 100 / 255
            config.isUseSystemBrightness = isChecked
            config.brightness = brightness
            AppDebug.log("aaah", "config.getBrightness() = $brightness")

            mLightControl!!.progress = brightness
            val window = activity!!.window
            val layoutParams = window.attributes

            // Unchecked maps the percentage to (b * 0.9 + 5) / 100, so 0 gives about 0.05, 50
            // gives 0.5 and 100 gives about 0.95, keeping the window from going fully dark or
            // fully bright.
            layoutParams.screenBrightness =
            if(isChecked){
                WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            } else {
                (brightness * rangeOK + (100 - rangeOK * 100) / 2) / 100f
            }

            window.attributes = layoutParams
        }

        mLightControl = rootView.findViewById(R.id.light_control)

        mLightControl!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Window attributes are captured once when the listener is created and then edited in
            // place; they only reach the window when a drag ends.
            var layout: WindowManager.LayoutParams
            var seekValue: Int

            init {
                layout = activity!!.window.attributes
                seekValue = -1
            }

            // Recomputes brightness on every change, including programmatic ones, using the same
            // 0.05 to 0.95 mapping as the checkbox.
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                layout.screenBrightness = if(config.isUseSystemBrightness)
                    WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                else (i * rangeOK + (100 - rangeOK * 100) / 2) / 100f

                seekValue = i
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Applies the edited attributes, stores the value and, in system mode, scales it back
            // to 0 to 255, e.g. 50 * 255 / 100 = 127, so a round trip from 128 comes back as 127.
            override fun onStopTrackingTouch(seekBar: SeekBar) {

                activity!!.window.attributes = layout
                config.brightness = seekValue
                if(config.isUseSystemBrightness) {
                    Utils.setSystemBrightness(activity!!, seekValue * 255 / 100)
                }
            }
        })
        // Set after the listener is attached, so a change here also updates the captured
        // attributes without applying them.
        mLightControl!!.progress = config.brightness




        //Font Size Control
        mControlFontMinimize = rootView.findViewById(R.id.control_font_minimize)
        mControlFontMaximize = rootView.findViewById(R.id.control_font_maximize)
        mControlFontMinimizeIcon = rootView.findViewById(R.id.control_font_minimize_icon)
        mControlFontMaximizeIcon = rootView.findViewById(R.id.control_font_maximize_icon)
        mControlFontMinimize!!.setOnClickListener {
            GlobalBus.getInstance().trigger(EventParams(GlobalBus.ON_NOVEL_FONT_SIZE_DECREASE))

            // Steps one size down from the last observed size; S and any unlisted value stay at S.
            mSettingViewModel.setFontSize(when(mFontSize) {
                ReaderSettingsCompat.Values.FontSize.M -> ReaderSettingsCompat.Values.FontSize.S
                ReaderSettingsCompat.Values.FontSize.L -> ReaderSettingsCompat.Values.FontSize.M
                ReaderSettingsCompat.Values.FontSize.XL -> ReaderSettingsCompat.Values.FontSize.L
                ReaderSettingsCompat.Values.FontSize.XXL -> ReaderSettingsCompat.Values.FontSize.XL
                else -> ReaderSettingsCompat.Values.FontSize.S
            })

            // Button state is read back from NovelReaderConfig, not from the view model.
            setDisableFontButton()
        }
        mControlFontMaximize!!.setOnClickListener {
            GlobalBus.getInstance().trigger(EventParams(GlobalBus.ON_NOVEL_FONT_SIZE_INCREASE))

            // Steps one size up; XXL and any unlisted value stay at XXL.
            mSettingViewModel.setFontSize(when(mFontSize) {
                ReaderSettingsCompat.Values.FontSize.S -> ReaderSettingsCompat.Values.FontSize.M
                ReaderSettingsCompat.Values.FontSize.M -> ReaderSettingsCompat.Values.FontSize.L
                ReaderSettingsCompat.Values.FontSize.L -> ReaderSettingsCompat.Values.FontSize.XL
                ReaderSettingsCompat.Values.FontSize.XL -> ReaderSettingsCompat.Values.FontSize.XXL
                else -> ReaderSettingsCompat.Values.FontSize.XXL
            })

            setDisableFontButton()
        }

        //Theme
        mControlNightModeOff = rootView.findViewById(R.id.control_night_off)
        mControlNightModeOn = rootView.findViewById(R.id.control_night_on)
        mControlNightModeOff!!.setOnClickListener {
            GlobalBus.getInstance().trigger(EventParams(GlobalBus.ON_NOVEL_NIGHT_MODE_OFF))
            setNightModeSelect(false)

            mSettingViewModel.setTheme(ReaderSettingsCompat.Values.Theme.DEFAULT)
        }
        mControlNightModeOn!!.setOnClickListener {
            GlobalBus.getInstance().trigger(EventParams(GlobalBus.ON_NOVEL_NIGHT_MODE_ON))
            // Highlights the night button and marks the day button plain.
            setNightModeSelect(config.nightMode)
            setNightModeSelect(true)

            mSettingViewModel.setTheme(ReaderSettingsCompat.Values.Theme.DARK)
        }

        //Line Height
        mControlLineHeightSmall = rootView.findViewById(R.id.control_line_height_low)
        mControlLineHeightMedium = rootView.findViewById(R.id.control_line_height_medium)
        mControlLineHeightHeight = rootView.findViewById(R.id.control_line_height_high)
        mControlLineHeightSmall!!.setOnClickListener {
            GlobalBus.getInstance().trigger(EventParams(GlobalBus.ON_NOVEL_LINE_SMALL))

            // Numbers 1, 2 and 3 match the small, medium and large buttons in setLineHeightSelect.
            setLineHeightSelect(1)

            mSettingViewModel.setLineHeight(ReaderSettingsCompat.Values.LineHeight.S)
        }
        mControlLineHeightMedium!!.setOnClickListener {
            GlobalBus.getInstance().trigger(EventParams(GlobalBus.ON_NOVEL_LINE_MEDIUM))

            setLineHeightSelect(2)

            mSettingViewModel.setLineHeight(ReaderSettingsCompat.Values.LineHeight.M)
        }
        mControlLineHeightHeight!!.setOnClickListener {
            GlobalBus.getInstance().trigger(EventParams(GlobalBus.ON_NOVEL_LINE_LARGE))

            setLineHeightSelect(3)

            mSettingViewModel.setLineHeight(ReaderSettingsCompat.Values.LineHeight.L)
        }

        mLayoutBrightness = rootView.findViewById(R.id.layout_brightness)

        mLayoutBrightnessPermission = rootView.findViewById(R.id.layout_brightness_permission)
        // Tapping the permission row asks, through both the bus and the view model, for the
        // write-settings screen, then closes the panel.
        mLayoutBrightnessPermission!!.setOnClickListener {
            GlobalBus.getInstance().trigger("open.dialog.permission.setting")

            mSettingViewModel.setRequestPermission("open.dialog.permission.setting")

            dismiss()
        }

        // Runs once while the views are built, so a permission granted later is only reflected
        // when the dialog is recreated.
        checkRequestPermissionWriteSettings()

        setNightModeSelect(config.nightMode)
        // A stored value outside 1 to 3 leaves all three buttons grey.
        setLineHeightSelect(config.lineHeight)
        setDisableFontButton()
    }

    // Set button font size disable
    private fun setDisableFontButton() {
        val config = NovelReaderConfig.getInstance()

        // Size 1 is treated as the smallest and 5 as the largest; at either end the matching
        // button gets disabled artwork, though its click listener stays active.
        if (config.getFontSize() == 1) {
            mControlFontMinimizeIcon!!.setImageResource(R.drawable.icon_readpanel_font_down_disable)
            mControlFontMinimize!!.setBackgroundResource(R.drawable.bordered_disable)
        } else {
            mControlFontMinimizeIcon!!.setImageResource(R.drawable.icon_readpanel_font_down)
            mControlFontMinimize!!.setBackgroundResource(R.drawable.bordered_grey)
        }

        if (config.getFontSize() == 5) {
            mControlFontMaximizeIcon!!.setImageResource(R.drawable.icon_readpanel_font_up_disable)
            mControlFontMaximize!!.setBackgroundResource(R.drawable.bordered_disable)
        } else {
            mControlFontMaximizeIcon!!.setImageResource(R.drawable.icon_readpanel_font_up)
            mControlFontMaximize!!.setBackgroundResource(R.drawable.bordered_grey)
        }
    }

    // reset all line height buttons to grey, then highlight the selected one
    private fun setLineHeightSelect(select: Int) {
        // All three buttons are reset first so only one can stay highlighted.
        mControlLineHeightSmall!!.setBackgroundDrawable(resources.getDrawable(R.drawable.bordered_grey))
        mControlLineHeightMedium!!.setBackgroundDrawable(resources.getDrawable(R.drawable.bordered_grey))
        mControlLineHeightHeight!!.setBackgroundDrawable(resources.getDrawable(R.drawable.bordered_grey))

        when (select) {
            1 -> mControlLineHeightSmall!!.setBackgroundDrawable(resources.getDrawable(R.drawable.bordered_hilight))
            2 -> mControlLineHeightMedium!!.setBackgroundDrawable(resources.getDrawable(R.drawable.bordered_hilight))
            3 -> mControlLineHeightHeight!!.setBackgroundDrawable(resources.getDrawable(R.drawable.bordered_hilight))
        }
    }

    // night mode control
    private fun setNightModeSelect(isNightMode: Boolean) {
        // Exactly one of the two theme buttons carries a highlight drawable at a time.
        if (isNightMode) { // Select Night Mode
            mControlNightModeOn!!.setBackgroundResource(R.drawable.bordered_dark_hilight)
            mControlNightModeOff!!.setBackgroundResource(R.drawable.bordered_grey)
        } else {
            mControlNightModeOn!!.setBackgroundResource(R.drawable.bordered_dark)
            mControlNightModeOff!!.setBackgroundResource(R.drawable.bordered_hilight)
        }
    }

    private fun checkRequestPermissionWriteSettings() {
        // Before Android 6.0 writing system settings needs no runtime grant, so the controls are
        // always enabled there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(activity)) {
                hideLayoutPermissionWriteSetting()
            } else {
                showLayoutPermissionWriteSetting()
            }
        } else hideLayoutPermissionWriteSetting()
    }

    /**
     * Disables both brightness controls while the app cannot write system settings.
     */
    private fun showLayoutPermissionWriteSetting() {
        mLayoutBrightnessPermission!!.visibility = View.VISIBLE
        mLightControl!!.isEnabled = false
        mCbUseSystemBrightness!!.isEnabled=false
    }

    private fun hideLayoutPermissionWriteSetting() {
        mLayoutBrightnessPermission!!.visibility = View.GONE
        mLightControl!!.isEnabled = true
        mCbUseSystemBrightness!!.isEnabled=true
    }


    companion object {

        /**
         * Returns a fragment with an empty argument bundle; all state comes from the config and
         * the view model.
         */
        fun newInstance(): NovelSettingsDialogFragment {
            val args = Bundle()
            val fragment = NovelSettingsDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
