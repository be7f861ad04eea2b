/*
 * Shows search results as swipeable tabs whose pages and labels depend on the search type held in
 * a view model scoped to the activity. A mediator links the tab strip to the pager and labels each
 * tab by its position. When a new search result is requested, the fragment navigates to a fresh
 * copy of itself with that search type. Back presses finish the whole activity instead of popping
 * this fragment.
 */
package com.ixvotix.apps.ui.searchResult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import analytics2.navigate
import app.common.reduceDragSensitivity
import app.ui.search.CollectionInfoField
import app.ui.search.NovelInfoField
import app.ui.search.SearchField
import app.ui.search.SearchPagerAdapter
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.searchHistory.SearchType
import com.ixvotix.apps.databinding.FragmentSearchResultListBinding
import com.ixvotix.apps.ui.search.filter.FilterSearchViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SearchResultListFragment : HiltSearchResultListFragment() {

    private lateinit var binding: FragmentSearchResultListBinding

    /**
     * The view model is scoped to the activity, so any other fragment of this activity that asks
     * for it receives the same instance.
     */
    private val viewModel: FilterSearchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchResultListBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    private fun initInstances() {
        val type = viewModel.getType()
        // The search type is read once here to pick the pager's pages. configureTab reads it again
        // for each tab.
        val adapter = SearchPagerAdapter(childFragmentManager, lifecycle, type)

        binding.viewPager.adapter = adapter
        binding.viewPager.reduceDragSensitivity()
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Each event navigates to this same destination, carrying the requested search type under
        // "searchType".
        viewModel.eventOpenSearchResult.observe(viewLifecycleOwner) {
            val bundle = bundleOf("searchType" to it)
            this@SearchResultListFragment.navigate(
                R.id.action_fragmentSearchResultList_self,
                bundle
            )
        }

        binding.btnFilter.setOnClickListener {
            openFilterDialog(it)
        }

        // The callback is tied to this fragment's lifecycle, so it stops intercepting back presses
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { requireActivity().finish() }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val type = viewModel.getType()
        // The position indexes the enum that matches the type, so the pager must have no more
        // pages than that enum has entries. For example, position 0 with COLLECTION takes the
        // first CollectionInfoField's string. Any other type leaves the tab without text.
        when (type) {
            SearchType.COLLECTION -> {
                tab.text = resources.getString(CollectionInfoField.values()[position].id)
            }

            SearchType.EBOOK -> {
                tab.text = resources.getString(NovelInfoField.values()[position].id)
            }

            SearchType.NOVEL -> {
                tab.text = resources.getString(SearchField.values()[position].getId())
            }

            else -> {}
        }
    }


    private fun openFilterDialog(view: View) {
        navigate(
            R.id.action_fragmentSearchResultList_to_filterSearchDialogFragment
        )
    }
}
