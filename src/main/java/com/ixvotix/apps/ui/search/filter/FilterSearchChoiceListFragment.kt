/*
 * Shows the search filter choices and keeps them in step with a view model shared across the
 * hosting activity. Once the view is inflated, click and chip listeners are attached, and then
 * bindFilterState checks the chips that match the view model's temporary filter item for the
 * current SearchType. It also shows the groups that apply to that type. Chip changes pass the
 * first checked id to a view model setter. Confirm, reset and the category row call into the view
 * model, and the category row also navigates to the category list with the current temporary
 * category.
 */
package com.ixvotix.apps.ui.search.filter

import app.novel3.NovelStatusFilter
import app.novel3.LengthFilter
import filteroption.OrderBy
import filteroption.RatingType
import filteroption.SaleType
import analytics2.hide
import analytics2.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.searchHistory.SearchType
import com.ixvotix.apps.databinding.FragmentFilterSearchChoiceListBinding

class FilterSearchChoiceListFragment : HiltFilterSearchChoiceListFragment() {

    /**
     * Scoped to the activity, so the temporary filter choices are kept while this fragment
     * navigates to the category list and back.
     */
    private val viewModel: FilterSearchViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; every helper below reads it, so none of them may run before the
     * view is created.
     */
    private lateinit var binding: FragmentFilterSearchChoiceListBinding

    companion object {
        /**
         * Bundle key under which the temporary category is passed both to the view model and to
         * the category list destination.
         */
        const val PARAM_CATEGORY_ITEM = "categoryItem"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it.
        binding = FragmentFilterSearchChoiceListBinding
            .inflate(inflater, container, false)
        // Listeners are attached before bindFilterState checks chips, so the chip checks it makes
        // can also reach the view model setters.
        initInstances()
        return binding.root
    }

    private fun initInstances() {
        binding.run {
            layoutCategorySelect.setOnClickListener(::onCategoryClick)
            buttonUse.setOnClickListener(::onConfirmClick)
            buttonReset.setOnClickListener(::onResetClick)
            // Each chip group reports the list of checked chip ids; the handlers below read only
            // its first element.
            chipGroupNovelType.setOnCheckedStateChangeListener { _, checkedIds ->
                onNovelTypeChecked(checkedIds)
            }
            chipGroupEndType.setOnCheckedStateChangeListener { _, checkedIds ->
                onEndTypeChecked(checkedIds)
            }
            chipGroupOrderBy.setOnCheckedStateChangeListener { _, checkedIds ->
                onOrderByChecked(checkedIds)
            }
            chipGroupRatingType.setOnCheckedStateChangeListener { _, checkedIds ->
                onRatingTypeChecked(checkedIds)
            }
            chipGroupEbookSaleType.setOnCheckedStateChangeListener { _, checkedIds ->
                onEbookSaleTypeChecked(checkedIds)
            }
        }

        bindFilterState()
    }

    private fun onRatingTypeChecked(checkedIds: MutableList<Int>) {
        // first() needs at least one checked id; on an empty list it throws
        // NoSuchElementException.
        viewModel.setRatingType(checkedIds.first())
    }

    private fun onEbookSaleTypeChecked(checkedIds: MutableList<Int>) {
        viewModel.setEbookSaleType(checkedIds.first())
    }

    /**
     * An empty title falls back to the all-category label. For example, a subTitle of "" shows
     * that label, not a blank row; a null subTitle is already replaced by bindFilterState.
     */
    private fun updateCategoryVisibility(titleCategory: String, isVisibility: Boolean) =
        if (isVisibility) {
            if (titleCategory.isEmpty()) {
                binding.tvCategorySelect.text = getString(R.string.all_category_novel)
            } else {
                binding.tvCategorySelect.text = titleCategory
            }
            binding.groupFilterCategory.show()
        } else {
            binding.groupFilterCategory.hide()
        }

    /**
     * Any SaleType other than ALL, FREE or DISCOUNT checks the all chip, so the group always ends
     * with a checked chip.
     */
    private fun updateEbookSaleTypeVisibility(type: SaleType, isVisibility: Boolean) =
        if (isVisibility) {
            when (type) {
                SaleType.ALL -> binding.chipGroupEbookSaleType.check(R.id.chipEbookTypeAll)
                SaleType.FREE -> binding.chipGroupEbookSaleType.check(R.id.chipEbookTypeFree)
                SaleType.DISCOUNT -> binding.chipGroupEbookSaleType.check(R.id.chipEbookTypeDiscount)
                else -> binding.chipGroupEbookSaleType.check(R.id.chipEbookTypeAll)
            }
            binding.groupEbookSaleType.show()
        } else {
            binding.groupEbookSaleType.hide()
        }

    /**
     * The when has no else, so it must cover every NovelStatusFilter value; adding a value means
     * adding a branch.
     */
    private fun updateEndTypeVisibility(type: NovelStatusFilter, isVisibility: Boolean) =
        if (isVisibility) {
            when (type) {
                NovelStatusFilter.ALL -> binding.chipGroupEndType.check(R.id.chipEndTypeAll)
                NovelStatusFilter.ENDED -> binding.chipGroupEndType.check(R.id.chipEndTypeEnded)
                NovelStatusFilter.CONTINUE -> binding.chipGroupEndType.check(R.id.chipEndTypeContinue)
            }
            binding.groupFilterEndType.show()
        } else {
            binding.groupFilterEndType.hide()
        }

    private fun updateNovelTypeVisibility(type: LengthFilter, isVisibility: Boolean) =
        if (isVisibility) {
            when (type) {
                LengthFilter.ALL -> binding.chipGroupNovelType.check(R.id.chipNovelTypeAll)
                LengthFilter.SHORT -> binding.chipGroupNovelType.check(R.id.chipNovelTypeShort)
                LengthFilter.LONG -> binding.chipGroupNovelType.check(R.id.chipNovelTypeLong)
            }
            binding.groupFilterNovelType.show()
        } else {
            binding.groupFilterNovelType.hide()
        }

    /**
     * Several OrderBy values share one chip. Both DESCENDING and LAST_UPDATE check
     * chipOrderByLastUpdate, and both VISITOR and POPULAR check chipOrderByView. What setOrderBy
     * later stores for that chip id is decided by the view model.
     */
    private fun updateOrderByVisibility(type: OrderBy, isVisibility: Boolean) =
        if (isVisibility) {
            when (type) {
                OrderBy.DESCENDING, OrderBy.LAST_UPDATE -> binding.chipGroupOrderBy.check(
                    R.id.chipOrderByLastUpdate
                )
                OrderBy.ASCENDING -> binding.chipGroupOrderBy.check(R.id.chipOrderByOldToNew)
                OrderBy.VISITOR, OrderBy.POPULAR -> binding.chipGroupOrderBy.check(R.id.chipOrderByView)
            }
            // Which order chips can be seen depends on the search type. NOVEL hides old-to-new,
            // COLLECTION hides the view-count chip, and EBOOK shows all three. Any other type
            // leaves the chips' visibility as it was.
            when (viewModel.getType()) {
                SearchType.NOVEL -> {
                    binding.chipOrderByLastUpdate.show()
                    binding.chipOrderByOldToNew.hide()
                    binding.chipOrderByView.show()
                }
                SearchType.EBOOK -> {
                    binding.chipOrderByLastUpdate.show()
                    binding.chipOrderByOldToNew.show()
                    binding.chipOrderByView.show()
                }
                SearchType.COLLECTION -> {
                    binding.chipOrderByLastUpdate.show()
                    binding.chipOrderByOldToNew.show()
                    binding.chipOrderByView.hide()
                }
                else -> Unit
            }
            binding.groupOrderBy.show()
        } else {
            binding.groupOrderBy.hide()
        }

    private fun updateRatingTypeVisibility(type: RatingType, isVisibility: Boolean) =
        if (isVisibility) {
            when (type) {
                RatingType.ALL -> binding.chipGroupRatingType.check(R.id.chipRatingTypeAll)
                RatingType.PG -> binding.chipGroupRatingType.check(R.id.chipRatingTypePG)
                RatingType.NC -> binding.chipGroupRatingType.check(R.id.chipRatingTypeNC)
            }
            binding.groupRatingType.show()
        } else {
            binding.groupRatingType.hide()
        }

    /**
     * Re-reads the temporary filter item on each call and falls back to defaults when it or a
     * field is null. NOVEL defaults to LAST_UPDATE, while EBOOK and COLLECTION default to
     * DESCENDING. Every call here passes true, so groups not named for a type keep the visibility
     * the layout gives them.
     */
    private fun bindFilterState() {
        when (viewModel.getType()) {
            SearchType.NOVEL -> {
                updateCategoryVisibility(
                    viewModel.getTempFilterNovelChoiceItem()?.categoryItem?.subTitle
                        ?: getString(R.string.all_category_novel), true
                )
                updateNovelTypeVisibility(
                    viewModel.getTempFilterNovelChoiceItem()?.novelType ?: LengthFilter.ALL,
                    true
                )
                updateEndTypeVisibility(
                    viewModel.getTempFilterNovelChoiceItem()?.endType ?: NovelStatusFilter.ALL,
                    true
                )
                updateOrderByVisibility(
                    viewModel.getTempFilterNovelChoiceItem()?.orderBy ?: OrderBy.LAST_UPDATE,
                    true
                )
                updateRatingTypeVisibility(
                    viewModel.getTempFilterNovelChoiceItem()?.ratingType ?: RatingType.ALL,
                    true
                )
            }
            SearchType.EBOOK -> {
                updateCategoryVisibility(
                    viewModel.getTempFilterEbookChoiceItem()?.categoryItem?.subTitle
                        ?: getString(R.string.all_category_novel), true
                )
                updateOrderByVisibility(
                    viewModel.getTempFilterEbookChoiceItem()?.orderBy ?: OrderBy.DESCENDING, true
                )
                updateRatingTypeVisibility(
                    viewModel.getTempFilterEbookChoiceItem()?.ratingType ?: RatingType.ALL, true
                )
                updateEbookSaleTypeVisibility(
                    viewModel.getTempFilterEbookChoiceItem()?.saleType ?: SaleType.ALL, true
                )
            }
            SearchType.COLLECTION -> {
                updateOrderByVisibility(
                    viewModel.getTempFilterCollectionChoiceItem()?.orderBy ?: OrderBy.DESCENDING, true
                )
            }
            else -> Unit
        }
    }

    /**
     * The same bundle goes to the view model and to the navigation action, so both see the same
     * temporary category.
     */
    private fun onCategoryClick(view: View) {
        val bundle = bundleOf(PARAM_CATEGORY_ITEM to viewModel.getTempCategory())
        viewModel.openGroupCategoryList(bundle)
        findNavController().navigate(
            R.id.action_filterSearchChoiceListFragment_to_filterSearchCategoryListFragment,
            bundle
        )
    }

    private fun onConfirmClick(view: View) {
        // The choices are committed before the view model is told to close.
        viewModel.confirm()
        viewModel.close()
    }

    private fun onResetClick(view: View) {
        // Once the view model resets its state, the chips are checked again so the screen shows
        // the reset values.
        viewModel.reset()
        bindFilterState()
    }

    private fun onNovelTypeChecked(checkedIds: MutableList<Int>) {
        viewModel.setNovelType(checkedIds.first())
    }

    private fun onEndTypeChecked(checkedIds: MutableList<Int>) {
        viewModel.setEndType(checkedIds.first())
    }

    /**
     * Like the other chip handlers, this forwards only the first checked id; the view model turns
     * the id into an OrderBy.
     */
    private fun onOrderByChecked(checkedIds: MutableList<Int>) {
        viewModel.setOrderBy(checkedIds.first())
    }

}
