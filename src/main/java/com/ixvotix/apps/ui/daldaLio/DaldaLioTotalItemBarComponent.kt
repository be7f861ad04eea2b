/*
 * Shows a select-all bar with a checkbox and a selected-count label, and keeps a checked flag that
 * survives view state saving. Construction reads the initial flag from the DaldaLio styleable,
 * then inflates the binding and adds its root as a child. Tapping the container toggles the
 * checkbox, stores the new state and passes it to the callback given to setOnClickSelectAll.
 * customChecked sets both the flag and the box without calling back. The flag is written into a
 * SaveState parcel and read back on restore.
 */
package com.ixvotix.apps.ui.daldaLio

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.customview.view.AbsSavedState
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentDaldaLioTotalItemBarBinding
import analytics2.toStringNumberFormat

@SuppressLint("ViewConstructor")
class DaldaLioTotalItemBarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to true. Index 0 of the DaldaLio styleable overrides it during init.
     */
    private var checked = true
    /**
     * The binding is inflated with attachToParent false, so attachBinding must add its root. Its
     * first access happens during init through applyAttributes.
     */
    private val bindingLazy = lazy {
        ComponentDaldaLioTotalItemBarBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }
    private val binding: ComponentDaldaLioTotalItemBarBinding by bindingLazy

    /**
     * This runs after the property initializers above, so bindingLazy already exists when
     * applyAttributes touches the binding.
     */
    init {
        applyAttributes(attrs)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        // If the superclass returns no state, nothing is saved, and the checked flag is not kept.
        return parcelable?.let {
            SaveState(it).apply {
                isChecked = this@DaldaLioTotalItemBarComponent.checked
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SaveState) {
            super.onRestoreInstanceState(state.superState)
            // This sets only the flag; the checkbox view is not changed here.
            checked = state.isChecked
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Unlike customChecked, this leaves the checkbox as it is.
     */
    fun setChecked(status: Boolean) {
        checked = status
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DaldaLio, 0, 0
        )

        val defaultAttributeSet = context.obtainStyledAttributes(
            attrs, R.styleable.DaldaLio, 0, 0
        )
        defaultAttributeSet.recycle()

        try {
            // The flag is true when the attribute is absent, and it is set before attachBinding so
            // that the first sync shows it.
            checked = typedArray.getBoolean(0, true)
            attachBinding()
        } finally {
            typedArray.recycle()
        }
    }

    private fun attachBinding() {
        addView(binding.root)
        syncCheckedState()
    }

    private fun syncCheckedState() {
        binding.selectAllCheckBox.isChecked = checked
    }

    fun customChecked(checked: Boolean) {
        binding.selectAllCheckBox.isChecked = checked
        this.checked = checked
    }

    fun setOnClickSelectAll(onCheck: (Boolean) -> Unit) {
        binding.containerLayout.setOnClickListener {
            // The box is toggled by hand because the listener is on the container. The flag is
            // then read back from the box so that the two stay equal.
            binding.selectAllCheckBox.isChecked = !binding.selectAllCheckBox.isChecked
            checked = binding.selectAllCheckBox.isChecked
            onCheck(checked)
        }
    }

    fun setUpSelectedCountAndType(
        selectedCount: Int,
        selectedType: String,
        totalItemCount: Int
    ) {
        // The label joins fixed text, selectedType and the two counts, written as selected/total
        // in parentheses and formatted with toStringNumberFormat.
        binding.selectedCountText.text =
            "ซื้อ$selectedType" + "ทั้งหมด (${selectedCount.toStringNumberFormat()}/${totalItemCount.toStringNumberFormat()})"
    }

    /**
     * Stores the checked flag as one byte after the superclass state.
     */
    class SaveState : AbsSavedState {
        var isChecked = false

        constructor(superState: Parcelable) : super(superState)
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // The read order must match writeToParcel: superclass state first, then the byte,
            // where any nonzero value means checked.
            isChecked = source.readByte() != 0.toByte()
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SaveState> {
                override fun createFromParcel(source: Parcel): SaveState {
                    return SaveState(source, null)
                }

                override fun createFromParcel(source: Parcel, loader: ClassLoader?): SaveState {
                    return SaveState(source, loader)
                }

                override fun newArray(size: Int): Array<SaveState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte(if (isChecked) 1 else 0)
        }
    }
}
