/*
 * Epoxy row with a novel-status chip group: bind checks the chip for novelStatusSelected, then
 * forwards later user checks to listener as the chip id.
 */
package app.epoxy.filter

import android.content.Context
import androidx.annotation.IdRes
import app.novel3.NovelStatusFilter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemEpoxyFilterNovelStatusChipGroupBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.google.android.material.chip.ChipGroup

@EpoxyModelClass
abstract class NovelStatusChipGroupModel : ViewBindingEpoxyModelWithHolder<ItemEpoxyFilterNovelStatusChipGroupBinding>() {

    @EpoxyAttribute
    lateinit var listener: (Int) -> Unit

    @EpoxyAttribute
    var novelStatusSelected: NovelStatusFilter = NovelStatusFilter.ALL

    /**
     * The group parameter is unused, so callers get only the checked chip id.
     */
    private fun dispatchListener(group: ChipGroup, @IdRes checkedId: Int) {
        listener.invoke(checkedId)
    }

    override fun ItemEpoxyFilterNovelStatusChipGroupBinding.bind(
        context: Context
    ) {
        // Detaching the listener around check() keeps the programmatic selection from being
        // reported as a user choice; it is reattached at the end of bind.
        chipGroupNovelStatus.setOnCheckedChangeListener(null)
        // ALL, ENDED and CONTINUE each map to one chip, and any other value leaves the current
        // check untouched.
        when (novelStatusSelected) {
            NovelStatusFilter.ALL -> {
                chipGroupNovelStatus.check(R.id.chipNovelStatusAll)
            }
            NovelStatusFilter.ENDED -> {
                chipGroupNovelStatus.check(R.id.chipNovelStatusOver)
            }
            NovelStatusFilter.CONTINUE -> {
                chipGroupNovelStatus.check(R.id.chipNovelStatusNotOverYet)
            }
            else -> {

            }
        }

        chipGroupNovelStatus.setOnCheckedChangeListener(this@NovelStatusChipGroupModel::dispatchListener)

    }
}
