/*
 * Shows the user's blocked users as a paged list and lets them unblock entries. onCreateView
 * inflates the binding, then initInstances wires everything up: an observer for unblock results,
 * the adapter with retry header and footer, and a load-state listener that switches between list,
 * error and empty views. It then starts the first load. Tapping an item shows the loading layout
 * and asks the shared view model to unblock that user. On success, loadData rebuilds the list by
 * cancelling the previous collection job and collecting a fresh paging flow.
 */
package com.ixvotix.apps.ui.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentBlockUserListBinding
import com.ixvotix.apps.ui.report.ReportBlockViewModel
import app.state.ErrorType
import analytics2.hide
import analytics2.show
import analytics2.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import report.block.RequestStatus

class BlockUserListFragment : HiltBlockUserListFragment() {

    /**
     * Holds the running paging collection so that a reload can cancel it before starting a new
     * one; otherwise two flows would submit data to the same adapter.
     */
    private var loadJob: Job? = null

    private lateinit var binding: FragmentBlockUserListBinding

    /**
     * Activity-scoped, so every fragment in the same activity gets the same view model instance
     * and the same unblock events.
     */
    private val viewModelDelegate = activityViewModels<ReportBlockViewModel>()
    private val viewModel: ReportBlockViewModel
        get() = viewModelDelegate.value

    private val adapter = BlockUserAdapter(onClick = {
        onUnblockRequested(it)
    })

    private fun initInstances() {
        // The event is a pair of status and message. Loading is hidden for every status, and only
        // SUCCESS reloads the list; other statuses just show the message.
        viewModel.eventUnblockLiveData.observe(viewLifecycleOwner) {
            hideLoading()
            when (it.first) {
                RequestStatus.SUCCESS -> {
                    requireContext().showToast(getString(R.string.description_unblock_action_success), Toast.LENGTH_LONG)
                    loadData()
                }

                RequestStatus.FAIL -> {
                    requireContext().showToast(it.second)
                }
                RequestStatus.NO_INTERNET -> {
                    requireContext().showToast(it.second)
                }
                else -> {

                }
            }
        }

        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() },
        )
        binding.recyclerView.visibility = View.VISIBLE

        // Runs on every load-state change. The list shows only when the source refresh is not
        // loading, and the error view shows only when that refresh failed.
        adapter.addLoadStateListener { combinedLoadStates ->
            binding.recyclerView.visibility = if (combinedLoadStates.source.refresh is LoadState.NotLoading) {
                View.VISIBLE
            } else View.GONE
            binding.errorStateView.visibility = if (combinedLoadStates.source.refresh is LoadState.Error) {
                View.VISIBLE
            } else View.GONE

            binding.errorStateView.stateError(
                errorFlag = combinedLoadStates.source.refresh is LoadState.Error,
                code = combinedLoadStates.source.refresh
            )
            binding.errorStateView.visibility =
                if (combinedLoadStates.source.refresh is LoadState.Error) View.VISIBLE else View.GONE

            // Empty means the refresh has finished with no items. For example, a first page whose
            // list is empty leaves itemCount at 0 and shows the BLOCK_USER_EMPTY state.
            val isEmptyList = combinedLoadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0
            updateEmptyState(isEmptyList)
        }
        loadData()
    }

    private fun hideLoading() {
        binding.loadingLayout.hide()
    }

    private fun loadData() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.loadBlockList().collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        // Only ever shows the empty state. Hiding it is left to the load-state listener, which
        // sets the error view's visibility just before calling this.
        if (isEmpty) {
            binding.errorStateView.setUpView(state = ErrorType.BLOCK_USER_EMPTY)
            binding.errorStateView.visibility = View.VISIBLE
        }
    }

    private fun showLoading() {
        binding.loadingLayout.show()
    }

    /**
     * A null id shows a try-again toast and never reaches the view model or the loading layout.
     */
    private fun onUnblockRequested(userId: Int?) {
        userId?.let {
            showLoading()
            viewModel.unblockUser(userId = it)
        } ?: run {
            requireActivity().showToast(getString(R.string.message_error_try_again_later))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be assigned before initInstances, because that method reads its views.
        binding = FragmentBlockUserListBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    companion object {
        fun newInstance(): BlockUserListFragment {
            return BlockUserListFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
