/*
 * Shows the PDF's page numbers as a paged list and returns the tapped page to the calling activity
 * as its result. onCreateView inflates the binding, then initInstances sets up the adapter, its
 * load-state rows, a divider and the scroll position before loadData feeds the view model's paging
 * flow into the adapter.
 */
package com.ixvotix.apps.ui.ebookpdf

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentPdfContentListBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import kotlin.math.max

class PdfContentListFragment : PdfContentListFragmentBase() {

    /**
     * Scoped to the host activity, so the item and its current page are shared across that
     * activity's fragments.
     */
    private val viewModel by activityViewModels<PdfCollectionContentsViewModel>()

    private var loadDataJob: Job? = null
    private lateinit var adapter: PdfBookmarkAdapter

    private lateinit var binding: FragmentPdfContentListBinding

    private fun initInstances() {

        adapter = PdfBookmarkAdapter(
            currentPosition = viewModel.item.currentPage,
            showCurrentPosition = true,
            onClick = {
                returnSelectedPage(it)
            }
        )

        adapter.addLoadStateListener {
            // The list is hidden only while a refresh is loading, so it shows again after both
            // success and error.
            binding.recyclerView.isVisible = it.source.refresh !is LoadState.Loading
        }

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                // Any changed item range jumps back to the current page; max clamps a negative
                // page to the first row, so -1 becomes 0.
                binding.recyclerView.layoutManager?.scrollToPosition(max(0, viewModel.item.currentPage))
            }
        })

        binding.recyclerView.adapter = adapter
        // This wrapped adapter, with header and footer rows that retry, replaces the plain one set
        // on the line above.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )

        //add divider
        val divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let { drawable ->
                setDrawable(drawable)
            }
        }
        binding.recyclerView.addItemDecoration(divider)
        binding.recyclerView.scrollToPosition(viewModel.item.currentPage)

        loadData()

    }

    private fun returnSelectedPage( page: Int?){
        val intent = Intent().apply {
            // Rows show 1-based page numbers but the result carries a 0-based index, so page 5 is
            // sent as 4; a null page stays null.
            putExtra("com.ixvotix.apps.EXTRA_SELECT_PAGE", page?.let {index ->
                index - 1
            })
        }
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun loadData() {
        // Cancelling first leaves only one collector submitting to the adapter.
        loadDataJob?.cancel()
        loadDataJob = lifecycleScope.launch {
            // collectLatest drops work on an older PagingData once a newer one arrives.
            viewModel.getContents().collectLatest {
                adapter.submitData(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initInstances, which configures binding.recyclerView.
        binding = FragmentPdfContentListBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    companion object {
        fun newInstance() =
            PdfContentListFragment().apply {
                arguments = Bundle()
            }
    }

}
