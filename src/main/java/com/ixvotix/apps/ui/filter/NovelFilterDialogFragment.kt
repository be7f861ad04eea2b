/*
 * A bottom sheet where the user picks novel type, status, sort order and category, with every
 * choice stored in the activity-scoped FilterViewModel so it outlives the sheet. onCreateView
 * inflates the binding, wires the listeners, then restores the chips and label from the view
 * model. Category picking goes through a child CategoryListDialogFragment, whose selection comes
 * back through onItemSelectCategoryListener. The Use button applies the filter, tells the listener
 * the category text, and dismisses.
 */
package com.ixvotix.apps.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutFilterDialogBinding
import com.ixvotix.apps.ui.category.CategoryListDialogFragment
import com.ixvotix.apps.ui.category.CategoryListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class NovelFilterDialogFragment : BottomSheetDialogFragment(), CategoryListDialogFragment.OnCategoryListDialogListener {

    private lateinit var dataBinding: LayoutFilterDialogBinding

    private val filterViewModel: FilterViewModel by activityViewModels()
    private val categoryListViewModel: CategoryListViewModel by activityViewModels()

    class Builder {
        fun build(): NovelFilterDialogFragment {
            return NovelFilterDialogFragment.newInstance()
        }
    }

    companion object {

        /**
         * Sets an empty arguments bundle so that requireArguments in onCreate does not throw on
         * first creation.
         */
        fun newInstance(): NovelFilterDialogFragment {
            val fragment = NovelFilterDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            fragment.retainInstance = true

            return fragment
        }
    }

    interface OnNovelFilterDialogListener {
        fun onUseFilterClickListener(categoryText: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the arguments on first creation and the saved state on recreation; both go through
        // restoreInstanceState.
        if (savedInstanceState == null) {
            val bundle = this.requireArguments()
            restoreInstanceState(bundle)
        } else {
            restoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = LayoutFilterDialogBinding.inflate(layoutInflater)
        initInstances(dataBinding.root)
        return dataBinding.root
    }

    private fun initInstances(root: View) {


        //Set up event
        dataBinding.layoutCategorySelect.setOnClickListener {
            // Preselects the category currently stored in the view model. It is shown through
            // childFragmentManager, so this fragment is the child's parent.
            val doFragment = CategoryListDialogFragment.Builder()
                .setMainCategorySelect(filterViewModel.categoryUserSelect.mainCategorySelected)
                .setSubCategorySelect(filterViewModel.categoryUserSelect.subCategorySelected)
                .build()
            doFragment.show(childFragmentManager.beginTransaction().apply { addToBackStack("category_dialog") }, "category_dialog")
        }

        // Stores the raw checked chip id, not an enum; the view model maps it.
        dataBinding.chipGroupNovelType.setOnCheckedChangeListener { _, checkId ->
            filterViewModel.type = checkId
        }

        dataBinding.chipGroupNovelStatus.setOnCheckedChangeListener { _, checkId ->
            filterViewModel.status =checkId
        }

        dataBinding.chipGroupSortBy.setOnCheckedChangeListener { _, checkId ->
            filterViewModel.sortBy = checkId
        }


        dataBinding.buttonReset.setOnClickListener {
            resetFilter()
        }

        // The listener is looked up before dismiss, while parentFragment and activity are still
        // attached. The category text comes from CategoryListViewModel, not FilterViewModel.
        dataBinding.buttonUse.setOnClickListener {
            val listener = getOnDialogListener()
            filterViewModel.useFilter()
            listener?.onUseFilterClickListener(categoryListViewModel.getCategoryText())
            this@NovelFilterDialogFragment.dismiss()
        }

        setUpFilter()
    }

    /**
     * Each check call fires the chip group listeners, which write ids into the view model. reset()
     * runs last, so its values are the ones that stay.
     */
    private fun resetFilter() {
        dataBinding.chipGroupNovelType.check(R.id.chipNovelTypeAll)
        dataBinding.chipGroupNovelStatus.check(R.id.chipNovelStatusAll)
        dataBinding.chipGroupSortBy.check(R.id.chipSortByLastUpdate)
        // A fixed default label, shown until the view model's own category text is restored.
        dataBinding.tvCategorySelect.text = "นิยายทุกหมวด"
        filterViewModel.reset()
    }

    /**
     * Runs after the listeners are set, so checking a chip here also writes that chip's id back
     * into the view model.
     */
    private fun setUpFilter() {
        dataBinding.tvCategorySelect.text = filterViewModel.categoryUserSelect.categoryText

        setUpChipGroupNovelType()
        setUpChipGroupNovelStatus()
        setUpChipGroupNovelNovelSortBy()
    }

    private fun setUpChipGroupNovelType() {
        when (filterViewModel.typeSelect) {
            FilterType.NovelType.ALL -> dataBinding.chipGroupNovelType.check(R.id.chipNovelTypeAll)
            FilterType.NovelType.SHORT -> dataBinding.chipGroupNovelType.check(R.id.chipNovelTypeShort)
            FilterType.NovelType.LONG -> dataBinding.chipGroupNovelType.check(R.id.chipNovelTypeLong)
        }
    }

    private fun setUpChipGroupNovelStatus() {
        when(filterViewModel.statusSelect){
            FilterType.NovelStatus.All -> dataBinding.chipGroupNovelStatus.check(R.id.chipNovelStatusAll)
            FilterType.NovelStatus.OVER -> dataBinding.chipGroupNovelStatus.check(R.id.chipNovelStatusOver)
            FilterType.NovelStatus.NOT_OVER_YET -> dataBinding.chipGroupNovelStatus.check(R.id.chipNovelStatusNotOverYet)
        }
    }

    private fun setUpChipGroupNovelNovelSortBy() {
        when(filterViewModel.sortBySelect){
            FilterType.NovelSortBy.LAST_UPDATE -> dataBinding.chipGroupSortBy.check(R.id.chipSortByLastUpdate)
            FilterType.NovelSortBy.MOST_VIEW -> dataBinding.chipGroupSortBy.check(R.id.chipSortByView)
        }
    }

    // Commits a transaction that adds this dialog
    override fun show(manager: FragmentManager, tag: String?) {
        // Exceptions from beginning or committing the transaction are logged instead of thrown, so
        // the dialog simply does not appear.
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * A parent fragment takes precedence. If the parent does not implement the interface, the cast
     * throws and the result is null, with no fallback to the activity. With no parent and no
     * activity, the nullable cast gives null.
     */
    private fun getOnDialogListener(): OnNovelFilterDialogListener? {
        return try {
            if (parentFragment != null) {
                parentFragment as OnNovelFilterDialogListener
            } else {
                activity as OnNovelFilterDialogListener?
            }
        } catch (e: ClassCastException) {
            null
        }
    }

    /**
     * Called back by the category dialog. It saves the selection in the view model so it survives
     * reopening, and updates the visible label at once.
     */
    override fun onItemSelectCategoryListener(position: Int, mainCategory: Int, subCategory: Int, textCategory: String) {

        filterViewModel.setCategorySelected(position,mainCategory,subCategory,textCategory)

        dataBinding.tvCategorySelect.text = textCategory
    }

    private fun restoreInstanceState(bundle: Bundle) {

    }
}
