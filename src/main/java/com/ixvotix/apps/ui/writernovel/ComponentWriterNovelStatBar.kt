/*
 * A FrameLayout that displays four nullable totals in a bar whose layout is inflated during
 * construction. setUpView passes each total through toStringNumberFormatWithSuffix and then
 * toDash, and writes the result into one TextView per total. Each call overwrites all four texts,
 * so it can be called again to refresh the bar.
 */
package com.ixvotix.apps.ui.writernovel

import analytics2.toDash
import analytics2.toStringNumberFormatWithSuffix
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentWriterNovelStatBarBinding

class ComponentWriterNovelStatBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentWriterNovelStatBarBinding by lazy {
        ComponentWriterNovelStatBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        attachBinding()
    }

    private fun attachBinding() {
        addView(binding.root)
    }

    fun setUpView(
        totalNovel: Int?,
        totalEBook: Int?,
        totalFavorite: Int?,
        totalComment: Int?
    ) {
        binding.apply {
            // Because every step is a safe call, a null total skips both helpers and sets the text
            // to null, which shows as empty. For example, totalNovel = null produces null, not the
            // output of toDash.
            tvSubTitleCountNovel.text = totalNovel?.toStringNumberFormatWithSuffix()?.toDash()
            tvSubTitleEBook.text = totalEBook?.toStringNumberFormatWithSuffix()?.toDash()
            // totalFavorite fills the view named tvSubTitleCountFollower.
            tvSubTitleCountFollower.text =
                totalFavorite?.toStringNumberFormatWithSuffix()?.toDash()
            tvSubTitleComment.text = totalComment?.toStringNumberFormatWithSuffix()?.toDash()

        }
    }

}
