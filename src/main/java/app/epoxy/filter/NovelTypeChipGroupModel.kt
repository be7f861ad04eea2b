/*
 * Epoxy row with a novel-length chip group: bind logs the bound value, checks the chip for
 * novelTypeSelected, then forwards later user checks to listener as the chip id.
 */
package app.epoxy.filter

import android.content.Context
import androidx.annotation.IdRes
import app.novel3.LengthFilter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemEpoxyFilterNovelTypeChipGroupBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.google.android.material.chip.ChipGroup
import timber.log.Timber

@EpoxyModelClass
abstract class NovelTypeChipGroupModel : ViewBindingEpoxyModelWithHolder<ItemEpoxyFilterNovelTypeChipGroupBinding>() {

    @EpoxyAttribute
    lateinit var listener: (Int) -> Unit

    @EpoxyAttribute
    var novelTypeSelected: LengthFilter = LengthFilter.ALL

    private fun dispatchListener(group: ChipGroup, @IdRes checkedId: Int) {
        listener.invoke(checkedId)
    }

    override fun ItemEpoxyFilterNovelTypeChipGroupBinding.bind(
        context: Context
    ) {
        // A debug log under a fixed tag records which length filter each bind applies.
        Timber.tag("TAG_COMMENT_NOVEL").d("FilterNovelTypeChipGroup novelTypeSelected:" + novelTypeSelected)

        // The listener is cleared before check() so the restored selection does not call back into
        // listener; it is set again at the end of bind.
        chipGroupNovelType.setOnCheckedChangeListener(null)
        // ALL, SHORT and LONG map to chips, and any other value keeps whatever chip was already
        // checked.
        when (novelTypeSelected) {
            LengthFilter.ALL -> {
                chipGroupNovelType.check(R.id.chipNovelTypeAll)
            }
            LengthFilter.SHORT -> {
                chipGroupNovelType.check(R.id.chipNovelTypeShort)
            }
            LengthFilter.LONG -> {
                chipGroupNovelType.check(R.id.chipNovelTypeLong)
            }
            else -> {

            }
        }

        chipGroupNovelType.setOnCheckedChangeListener(this@NovelTypeChipGroupModel::dispatchListener)

    }
}
