/*
 * Builds a FrameLayout around two inflated TextViews, a primary and a secondary, each styled from
 * its own XML attributes for text, style, color and pixel size, plus one shared font resource.
 * Construction reads the attributes into public fields, applies them to both TextViews, then adds
 * the inflated root to this layout. On save, the nine values are copied into the nested SaveState,
 * which writes them to a Parcel and reads them back in one fixed order. On restore, they are
 * copied back into the fields. Callers can reach either TextView directly, set its text or attach
 * click listeners.
 */
package com.ixvotix.apps.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.withStyledAttributes
import androidx.customview.view.AbsSavedState
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentTextViewConcatBinding

class TextViewConcatComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @ColorInt
    var textColorPrimary = 0

    @ColorInt
    var textColorSecondary = 0

    var textStylePrimary = 0

    var textStyleSecondary = 0

    /**
     * Sizes are in pixels: they come from getDimensionPixelSize and go to setTextSize with
     * COMPLEX_UNIT_PX.
     */
    var textSizePrimary = 0

    var textSizeSecondary = 0

    /**
     * Resource id of a font, where 0 means none was given and styleTextView keeps the typeface
     * chosen from the style value.
     */
    var fontFamily = 0

    /**
     * Set during construction, with a missing attribute stored as an empty string.
     */
    lateinit var textPrimary: String
    lateinit var textSecondary: String

    /**
     * Inflated on first access with attachToParent false, so only attachBindingView adds the root;
     * that first access happens in bindTextViews during init.
     */
    private val binding by lazy {
        ComponentTextViewConcatBinding.inflate(LayoutInflater.from(this.context), this, false)
    }

    /**
     * Attributes are read and applied to the TextViews before the root is attached.
     */
    init {
        readStyledAttributes(context, attrs, defStyleAttr, 0)
        attachBindingView()
    }

    private fun readStyledAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {

        // Passes 0 for both default-style arguments, so no default style contributes values.
        val array = this.context.theme.obtainStyledAttributes(
            attrs, R.styleable.TextViewConcatComponent, 0, 0
        )

        context.withStyledAttributes(attrs, R.styleable.TextViewConcatComponent) {
        }

        try {
            textPrimary = array.getString(R.styleable.TextViewConcatComponent_text_concat_primary) ?: ""
            textSecondary = array.getString(R.styleable.TextViewConcatComponent_text_concat_secondary) ?: ""
            textStylePrimary = array.getInt(R.styleable.TextViewConcatComponent_text_concat_style_primary, 0)
            textStyleSecondary = array.getInt(R.styleable.TextViewConcatComponent_text_concat_style_secondary, 0)
            textColorPrimary =
                array.getColor(
                    R.styleable.TextViewConcatComponent_text_concat_color_primary,
                    ContextCompat.getColor(context, com.ixvotix.apps.R.color.gray_night_rider_primary)
                )
            textColorSecondary =
                array.getColor(
                    R.styleable.TextViewConcatComponent_text_concat_color_secondary,
                    ContextCompat.getColor(context, com.ixvotix.apps.R.color.gray_night_rider_primary)
                )
            // Example: an attribute of 16sp at density 2.0 gives 32 px; with no attribute, the
            // fallback 16 is taken as 16 raw pixels.
            textSizePrimary =
                array.getDimensionPixelSize(R.styleable.TextViewConcatComponent_text_concat_size_primary, 16)
            textSizeSecondary =
                array.getDimensionPixelSize(R.styleable.TextViewConcatComponent_text_concat_size_secondary, 16)
            fontFamily =  array.getResourceId(R.styleable.TextViewConcatComponent_textViewFontFamily, 0)

            // Every field is set before this call, and the try makes sure the array is recycled
            // even if styling throws.
            bindTextViews()
        } finally {

            array.recycle()
        }
    }

    /**
     * Applies one side's values in order: typeface style, color, pixel size, an optional font,
     * then the text.
     */
    private fun styleTextView(textView: TextView, textStyle: Int, textColor:Int, textSize:Int,fontFamily:Int,text: String) {

        // Values outside 0 to 3 leave the current typeface untouched.
        when (textStyle) {
            0 -> {
                textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
            1 -> {
                textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            }
            2 -> {
                textView.setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
            }
            3 -> {
                textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
        }

        textView.setTextColor(textColor)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        // Setting the loaded font replaces the typeface chosen by the style branch above.
        if(fontFamily > 0){

            textView.typeface =  ResourcesCompat.getFont(context,fontFamily)
        }

        textView.text=text
    }

    val textViewConcatPrimary: TextView
        get() = binding.tvPrimary

    val textViewConcatSecondary: TextView
        get() = binding.tvSecondary


    private fun attachBindingView() {
        addView(binding.root)
    }

    /**
     * Both sides share the single fontFamily value but keep their own style, color, size and text.
     */
    private fun bindTextViews() {
        styleTextView(binding.tvPrimary,textStylePrimary,textColorPrimary,textSizePrimary,fontFamily,textPrimary)
        styleTextView(binding.tvSecondary,textStyleSecondary,textColorSecondary,textSizeSecondary,fontFamily,textSecondary)
    }


    /**
     * Any other state type goes straight to the superclass; a SaveState passes only its superState
     * up before its fields are copied.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SaveState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        // A null string from the parcel becomes empty so the non-null lateinit fields stay valid.
        this.textPrimary = state.textPrimary ?: ""
        this.textSecondary = state.textSecondary ?: ""

        this.textColorPrimary = state.textColorPrimary
        this.textColorSecondary = state.textColorSecondary

        this.textStylePrimary = state.textStylePrimary
        this.textStyleSecondary = state.textStyleSecondary

        this.textSizePrimary = state.textSizePrimary
        this.textSizeSecondary = state.textSizeSecondary

        this.fontFamily = state.fontFamily

    }

    /**
     * A SaveState is built only when the superclass gives a state to wrap; otherwise super's null
     * is returned.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        if (superState != null) {
            return SaveState(superState).apply {
                this.textPrimary = this@TextViewConcatComponent.textPrimary
                this.textSecondary = this@TextViewConcatComponent.textSecondary
                this.textColorPrimary = this@TextViewConcatComponent.textColorPrimary
                this.textColorSecondary = this@TextViewConcatComponent.textColorSecondary
                this.textStylePrimary = this@TextViewConcatComponent.textStylePrimary
                this.textStyleSecondary = this@TextViewConcatComponent.textStyleSecondary
                this.textSizePrimary = this@TextViewConcatComponent.textSizePrimary
                this.textSizeSecondary = this@TextViewConcatComponent.textSizeSecondary
                this.fontFamily = this@TextViewConcatComponent.fontFamily
            }
        }
        return superState
    }

    /**
     * Starts empty from the superState constructor and is filled by onSaveInstanceState, which is
     * why its strings are nullable.
     */
    class SaveState : AbsSavedState {

        var textPrimary: String? = null
        var textSecondary: String? = null

        @ColorInt
        var textColorPrimary = 0

        @ColorInt
        var textColorSecondary = 0

        var textStylePrimary = 0

        var textStyleSecondary = 0

        var textSizePrimary = 0

        var textSizeSecondary = 0

        var fontFamily = 0



        constructor(superState: Parcelable) : super(superState)

        /**
         * Reads must match writeToParcel's order exactly (two strings, then seven ints), after
         * AbsSavedState has read the superstate.
         */
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            this.textPrimary = source.readString()
            this.textSecondary = source.readString()
            this.textColorPrimary = source.readInt()
            this.textColorSecondary = source.readInt()
            this.textStylePrimary = source.readInt()
            this.textStyleSecondary = source.readInt()
            this.textSizePrimary = source.readInt()
            this.textSizeSecondary = source.readInt()
            this.fontFamily = source.readInt()
        }

        /**
         * Layout in the parcel: superstate, primary and secondary text, then primary and secondary
         * color, style and size, and fontFamily last.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeString(this.textPrimary)
            out.writeString(this.textSecondary)
            out.writeInt(this.textColorPrimary)
            out.writeInt(this.textColorSecondary)
            out.writeInt(this.textStylePrimary)
            out.writeInt(this.textStyleSecondary)
            out.writeInt(this.textSizePrimary)
            out.writeInt(this.textSizeSecondary)
            out.writeInt(this.fontFamily)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = SaveStateCreator()
        }
    }

    fun setOnClickTextPrimaryListener(listener: View.OnClickListener) {
        binding.tvPrimary.setOnClickListener(listener)
    }

    fun setOnClickTextSecondaryListener(listener: View.OnClickListener) {
        binding.tvSecondary.setOnClickListener(listener)
    }

    /**
     * Changes only the shown text; textPrimary, which onSaveInstanceState stores, keeps its old
     * value.
     */
    fun setTextConcatPrimary(text: String){

        binding.tvPrimary.text=text
    }

    fun setTextConcatSecondary(text: String){

        binding.tvSecondary.text=text
    }

}
