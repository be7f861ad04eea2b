/*
 * Lists the bookmarked pages of the document held by an activity-scoped view model, and returns
 * the tapped page to the calling activity. onCreateView inflates the binding first, then builds
 * the adapter and wires a load-state listener, a scroll-to-current-page observer, retry header and
 * footer adapters and a divider, and finally starts collecting paging data. The binding must exist
 * before initInstances because the listeners read it. Tapping an entry sets RESULT_OK with the
 * chosen page and finishes the activity.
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
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentPdfBookmarkListBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import kotlin.math.max

class PdfBookmarkListFragment : BaseFragment() {
    companion object {
        fun newInstance(): PdfBookmarkListFragment {
            val args = Bundle()
            val fragment = PdfBookmarkListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentPdfBookmarkListBinding
    /**
     * Shared with the hosting activity, so item describes the document that activity opened.
     */
    private val viewModel: PdfCollectionContentsViewModel by activityViewModels<PdfCollectionContentsViewModel>()
    private var loadJob: Job? = null
    private lateinit var adapter: PdfBookmarkAdapter

    private fun initInstances() {

        // Each holder is told not to show the current-position marker, though the current page is
        // still compared.
        adapter = PdfBookmarkAdapter(viewModel.item.currentPage, false,
            onClick = { page ->
                returnSelectedPage(page)
            })
        // The list stays hidden while the source refresh is loading or has failed, and appears
        // only once it is NotLoading.
        adapter.addLoadStateListener {
            binding.recyclerView.isVisible = it.source.refresh is LoadState.NotLoading
        }
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {

                // Any item change jumps back to the current page; max clamps a negative page to 0,
                // for example -1 scrolls to 0.
                binding.recyclerView.layoutManager?.scrollToPosition(
                    max(
                        0, viewModel.item.currentPage
                    )
                )
            }
        })

        binding.recyclerView.adapter = adapter

        // Replaces the adapter set just above with a wrapper that adds header and footer rows;
        // retry on either one re-runs the failed load.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() })
        val drawable = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        // If the divider drawable cannot be found, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
            drawable.setDrawable(
                it
            )
        }
        binding.recyclerView.addItemDecoration(drawable)
        loadData()
    }

    private fun returnSelectedPage(page: Int?) {
        val resultIntent = Intent()
        // Shifts the page down by one, so a bookmark on page 5 is returned as 4; a null page stays
        // null.
        resultIntent.putExtra("com.ixvotix.apps.EXTRA_SELECT_PAGE", page?.let { it - 1 })

        // Set the result and close the Activity
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    private fun loadData() {
        // Cancels any earlier collection so that two streams never submit to the same adapter.
        loadJob?.cancel()

        loadJob = lifecycleScope.launch {
            // collectLatest drops a pending submit when newer paging data arrives.
            viewModel.getBookmarkList().collectLatest {
                adapter.submitData(it)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPdfBookmarkListBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }
}
