/*
 * Shows a bottom-sheet dialog with two number pickers, one for the hour and one for the minute. On
 * Save it hands the chosen time as an "HH:MM" string to the parent fragment, or to the activity
 * when there is none. Builder stores the starting time, newInstance puts it into the arguments,
 * and onCreate copies either the saved state or those arguments into selectedHour and
 * selectedMinute. setupPickers turns those strings into picker positions, the picker listeners
 * keep the fields current, and onSaveInstanceState writes them back under the same keys.
 */
package com.ixvotix.apps.ui.notification.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.ixvotix.apps.databinding.LayoutTimePickerDialogFragmentBinding
import timber.log.Timber

class TimePickerDialogFragment : TimePickerHiltBottomSheetDialog() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: LayoutTimePickerDialogFragmentBinding

    /**
     * The current choice as two-digit strings, defaulting to 20:00; picker listeners update it and
     * onSaveInstanceState stores it.
     */
    private var selectedHour: String = "20"
    private var selectedMinute: String = "00"

    interface OnTimePickedListener {
        fun onTimePickedListener(timeInString: String)
    }

    // The parent fragment receives the picked time; the host activity does when there is none.
    private fun getListener(): OnTimePickedListener? {
        return try {
            (parentFragment ?: activity) as OnTimePickedListener?
        } catch (e: ClassCastException) {
            // A host that doesn't implement the interface fails the cast, so Save then only
            // dismisses.
            null
        }
    }

    companion object {
        /**
         * Index equals the hour, so "08" sits at index 8, which hourToIndex depends on.
         */
        private val hourValues: ArrayList<String> = arrayListOf(
            "00", "01", "02", "03", "04", "05", "06", "07", "08", "09",
            "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23",
        )

        private val minuteValues: ArrayList<String> = arrayListOf("00", "30", "00", "30")

        /**
         * The same keys serve both the arguments and the saved state, so restoreSelection can read
         * either bundle.
         */
        private const val BUNDLE_HOUR = "BUNDLE_HOUR"
        private const val BUNDLE_MINUTE = "BUNDLE_MINUTE"

        fun newInstance(builder: Builder): TimePickerDialogFragment {
            return TimePickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_HOUR, builder.getSplitTimeFormat().first)
                    putString(BUNDLE_MINUTE, builder.getSplitTimeFormat().second)
                }
            }
        }
    }

    class Builder {
        /**
         * Hour first, minute second; newInstance stores first under BUNDLE_HOUR and second under
         * BUNDLE_MINUTE.
         */
        private var timeFormat: Pair<String, String> = Pair("20", "00")

        fun build(): TimePickerDialogFragment = newInstance(
            this
        )

        fun getSplitTimeFormat(): Pair<String, String> = timeFormat

        fun setSplitTimeFormat(splitTimeFormat: Pair<String, String>): Builder {
            timeFormat = splitTimeFormat
            return this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over the arguments, so after recreation the dialog shows the last
        // scrolled time rather than the starting one.
        savedInstanceState?.run {
            restoreSelection(this)
        } ?: let {
            restoreSelection(requireArguments())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutTimePickerDialogFragmentBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances()
    }

    private fun initInstances() = with(binding) {
        btnCancel.setOnClickListener {
            dismiss()
        }
        btnSave.setOnClickListener {
            // The string comes from the picker positions, not from the fields; hour position 8 and
            // minute position 1 give "08:30".
            getListener()?.onTimePickedListener("${hourValues[npHour.value]}:${minuteValues[npMinute.value]}")
            dismiss()
        }
        setupPickers()
    }

    private fun setupPickers() = with(binding) {
        npHour.apply {
            // Keeps the picker's inner text field from taking focus, so values are chosen by
            // scrolling rather than typing.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            minValue = 0

            maxValue = hourValues.size - 1

            // Set after the range, since NumberPicker needs at least maxValue - minValue + 1
            // displayed values.
            displayedValues = hourValues.toTypedArray()

            value = hourToIndex(selectedHour)

            setOnValueChangedListener { picker, oldVal, newVal ->
                selectedHour = hourValues[newVal]
            }
        }

        npMinute.apply {
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            minValue = 0

            maxValue = minuteValues.size - 1

            displayedValues = minuteValues.toTypedArray()

            // "30" maps to position 1 and "00" to position 0.
            value = minuteToIndex(selectedMinute)

            setOnValueChangedListener { picker, oldVal, newVal ->
                selectedMinute = minuteValues[newVal]
            }
        }
    }

    private fun restoreSelection(bundle: Bundle) = bundle.apply {
        selectedHour = getString(BUNDLE_HOUR, "20")
        selectedMinute = getString(BUNDLE_MINUTE, "00")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(BUNDLE_HOUR, selectedHour)
        outState.putString(BUNDLE_MINUTE, selectedMinute)
    }

    /**
     * A value with a leading zero gives its second digit as the index, so "08" gives 8. Any other
     * value is looked up directly. For example, "20" gives index 20.
     */
    private fun hourToIndex(timeValue: String): Int =
        if (timeValue.subSequence(0..0) == "0") {
            timeValue.subSequence(1..1).toString().toInt()
        } else {
            hourValues.indexOf(timeValue)
        }

    /**
     * Only the first character is checked: "30" gives 1, while "00" or "05" gives 0.
     */
    private fun minuteToIndex(timeValue: String): Int =
        if (timeValue.subSequence(0..0) != "0") 1
        else 0

    /**
     * Exceptions from the transaction go to Timber.e instead of reaching the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@TimePickerDialogFragment, tag)
                commit()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
