/*
 * Shows a bottom-sheet list of categories backed by a view model shared at activity scope. The
 * starting main and sub category travel in the arguments bundle that Builder and newInstance
 * create. onCreate copies them into the view model, and onSaveInstanceState stores them again.
 * onCreateView connects the adapter and starts loadData, and the observer registered in onCreate
 * then fills the list and scrolls to the selected row. Row taps come back through
 * CategoryActionHandler, go to the parent fragment or host activity, are stored in the view model,
 * and close the sheet.
 */
package com.ixvotix.apps.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvotix.apps.databinding.LayoutCatergoryListDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class CategoryListDialogFragment : BottomSheetDialogFragment(),
    CategoryActionHandler {

    private lateinit var dataBinding: LayoutCatergoryListDialogBinding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: CategoryListAdapter
    private val categoryListViewModel: CategoryListViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the arguments hold the selection; after recreation the saved bundle
        // holds the same keys.
        if (savedInstanceState == null) {
            restoreInstanceState(requireArguments())
        } else
            restoreInstanceState(savedInstanceState)

        // LiveData delivers values to this observer only once the fragment is started, which comes
        // after onCreateView has set adapter and dataBinding.
        categoryListViewModel.eventCategoryList.observe(this, Observer {
            adapter.setCategoryListItem(it)
            // The scroll runs only when the stored position is a valid index, e.g. with 5 items
            // position 4 scrolls and position 5 does not.
            if (categoryListViewModel.positionCategorySelected <= it.size - 1) {
                dataBinding.recyclerViewCategory.scrollToPosition(categoryListViewModel.positionCategorySelected)
            }
            adapter.notifyDataSetChanged()
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the original arguments are saved, so a restore applies the selection the dialog was
        // opened with again.
        outState.putAll(requireArguments())
    }

    private fun restoreInstanceState(bundle: Bundle) {
        // Defaults of 0 and -1 match the Builder's defaults for a missing key.
        categoryListViewModel.setMainCategorySelected(bundle.getInt("BUNDLE_MAIN_CATEGORY", 0))
        categoryListViewModel.setSubCategorySelected(bundle.getInt("BUNDLE_SUB_CATEGORY", -1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = LayoutCatergoryListDialogBinding.inflate(layoutInflater)
        val view = dataBinding.root
        initInstances(view)
        return dataBinding.root
    }

    private fun initInstances(rootView: View) {
        dataBinding.tvButtonNegative.setOnClickListener {
            dismiss()
        }
        adapter = CategoryListAdapter(this)
        layoutManager = LinearLayoutManager(requireActivity())
        dataBinding.apply {
            recyclerViewCategory.adapter = adapter
            recyclerViewCategory.layoutManager = layoutManager
        }

        // Runs on each view creation, so recreating the view asks the view model for data again.
        categoryListViewModel.loadData()
    }

    interface OnCategoryListDialogListener {
        fun onItemSelectCategoryListener(
            position: Int,
            mainCategory: Int,
            subCategory: Int,
            textCategory: String
        )
    }

    /**
     * A parent fragment takes precedence; if it exists but doesn't implement the interface, the
     * cast fails and null is returned without trying the activity.
     */
    private fun getOnDialogListener(): OnCategoryListDialogListener? {
        val targetFragment = parentFragment
        return try {
            return if (targetFragment != null)
                targetFragment as OnCategoryListDialogListener
            else
                activity as OnCategoryListDialogListener
        } catch (e: ClassCastException) {
            null
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Fluent setters return the same Builder; build passes it to newInstance, which copies both
     * values into arguments.
     */
    class Builder {
        var mainCategorySelected = 0
        var subCategorySelected = -1

        fun setMainCategorySelect(mainCategory: Int): Builder {
            this.mainCategorySelected = mainCategory
            return this
        }

        fun setSubCategorySelect(subCategory: Int): Builder {
            this.subCategorySelected = subCategory
            return this
        }

        fun build(): CategoryListDialogFragment {
            return newInstance(this)
        }
    }

    companion object {
        fun newInstance(builder: Builder): CategoryListDialogFragment {
            val bundle = Bundle()
            bundle.putInt("BUNDLE_MAIN_CATEGORY", builder.mainCategorySelected)
            bundle.putInt("BUNDLE_SUB_CATEGORY", builder.subCategorySelected)
            val fragment = CategoryListDialogFragment()
            fragment.arguments = bundle
            fragment.retainInstance = true
            return fragment
        }
    }

    override fun onItemSelectCategoryListener(
        position: Int,
        mainCategory: Int,
        subCategory: Int,
        textCategory: String
    ) {
        Timber.d("[%d] Select category : %s", position, textCategory)
        val listener = getOnDialogListener()
        listener?.onItemSelectCategoryListener(position, mainCategory, subCategory, textCategory)
        // The outside listener hears about the selection first, then the view model records it,
        // then the sheet closes.
        categoryListViewModel.setPositionSelected(mainCategory, subCategory, textCategory)
        dismiss()
    }
}
