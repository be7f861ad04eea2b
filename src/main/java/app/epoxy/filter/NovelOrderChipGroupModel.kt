/*
 * Epoxy row with a sort-order chip group: bind checks the chip for novelOrderSelected, then
 * forwards later user checks to listener as the raw chip id.
 */
package app.epoxy.filter

import android.content.Context
import androidx.annotation.IdRes
import app.novel3.RankingSortField
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemEpoxyFilterNovelOrderChipGroupBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.google.android.material.chip.ChipGroup

@EpoxyModelClass
abstract class NovelOrderChipGroupModel : ViewBindingEpoxyModelWithHolder<ItemEpoxyFilterNovelOrderChipGroupBinding>() {

    @EpoxyAttribute
    lateinit var listener: (Int) -> Unit

    @EpoxyAttribute
    var novelOrderSelected: RankingSortField = RankingSortField.LAST_UPDATE

    /**
     * Only the checked id is passed on, and the group argument is ignored.
     */
    private fun dispatchListener(group: ChipGroup, @IdRes checkedId: Int) {
        listener.invoke(checkedId)
    }

    override fun ItemEpoxyFilterNovelOrderChipGroupBinding.bind(
        context: Context
    ) {
        // The listener is detached around check() so that restoring the bound state is not
        // reported back as a user choice.
        chipGroupSortBy.setOnCheckedChangeListener(null)
        // Only LAST_UPDATE and VISITOR have chips, so any other field leaves the checked chip as
        // it was.
        when (novelOrderSelected) {
            RankingSortField.LAST_UPDATE -> {
                chipGroupSortBy.check(R.id.chipSortByLastUpdate)
            }
            RankingSortField.VISITOR -> {
                chipGroupSortBy.check(R.id.chipSortByView)
            }
            else -> {

            }
        }
        chipGroupSortBy.setOnCheckedChangeListener(this@NovelOrderChipGroupModel::dispatchListener)
    }
}
