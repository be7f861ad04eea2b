/*
 * Shows a paged list of campaign ebooks in a RecyclerView with swipe-to-refresh, a retry header
 * and footer, and an error or empty-state view, and turns item actions into dialogs. onCreateView
 * inflates the binding and calls initInstances, which builds the adapter, wires swipe refresh and
 * starts loadData. loadData feeds the view model's paging flow into the adapter. The adapter's
 * load-state listener then decides which of the list, the loading view and the error view is
 * visible, and updateErrorState picks the error content. Both view models are activity-scoped, so
 * their state is shared with whatever else that activity hosts.
 */
package com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.category.di.CategoryListDialogFragment
import app.collection.dialog.CollectionBottomSheetDialogFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.FragmentNovelCampaignListBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import action.MoreOptionDialog
import analytics2.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import ui.novelcommon.more.StoryMoreOptionListener
import app.state.ErrorType
import app.ui.ThemeStyler

@AndroidEntryPoint
class NovelCampaignListFragment : NovelCampaignListFragmentBase(),
    CategoryListDialogFragment.CategorySelectListener,
    StoryMoreOptionListener,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {

    companion object {
        /**
         * Arguments are an empty Bundle, so the fragment takes no parameters and relies on the
         * activity-scoped view models for its data.
         */
        fun newInstance(): NovelCampaignListFragment {
            return NovelCampaignListFragment().apply {
                arguments = Bundle().apply { }
            }
        }
    }

    private lateinit var binding: FragmentNovelCampaignListBinding
    private lateinit var adapter: NovelCampaignAdapter
    private val favoriteViewModel: FavoriteViewModel by activityViewModels()
    private val novelCampaignViewModel: NovelCampaignListViewModel by activityViewModels()
    /**
     * Holds the running collection so that each new load cancels the previous one; otherwise two
     * collectors could submit competing PagingData to the same adapter.
     */
    private var loadDataJob: Job? = null

    private fun showErrorState() {
        binding.errorStateView.visibility = View.VISIBLE
        binding.errorStateView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun initAdapter() {
        // setup our adapter
        adapter = NovelCampaignAdapter(
            this,
            novelCampaignViewModel.checkDiscountType()
        )

        // Both header and footer call adapter.retry(), which re-attempts only the page load that
        // failed.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() })
        // Show empty list or error
        adapter.addLoadStateListener { loadState ->
            val isListEmpty =
                loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0

            // Visibility follows the source refresh state: NotLoading shows the list, Error shows
            // the error view and Loading shows the spinner. updateErrorState runs last and may
            // override these.
            binding.recyclerView.setVisibility(if (loadState.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE)
            binding.errorStateView.setVisibility(if (loadState.source.refresh is LoadState.Error) View.VISIBLE else View.GONE)
            // Update view accordingly
            binding.errorStateView.stateError(loadState.source.refresh is LoadState.Error, loadState.source.refresh)
            binding.novelListLoadingView.visibility =
                if (loadState.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            updateErrorState(isListEmpty)
        }
    }

    private fun initInstances() {
        // Bound to the view lifecycle, so results are not toasted after the view is destroyed.
        // Each emitted value is shown as a short toast.
        favoriteViewModel.eventFavoriteResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        // The adapter must exist before setupSwipeRefresh and loadData run, because both use the
        // lateinit adapter and would throw if it were unset.
        initAdapter()
        setupSwipeRefresh()
        loadData()
    }

    private fun loadData() {
        loadDataJob?.cancel()
        // collectLatest drops handling of an older PagingData once a newer one arrives. The first
        // emission also clears the swipe spinner that a pull-to-refresh left on.
        loadDataJob = lifecycleScope.launch {
            novelCampaignViewModel.getNovelEbookListFromDynamicUrl().collectLatest {
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                adapter.submitData(it)
            }
        }
    }

    /**
     * The option type is fixed to "NOVEL_TYPE". The dialog is shown through a transaction added to
     * the back stack, so Back pops it like any other stacked transaction.
     */
    private fun showMoreOptionDialog(storyId: Int, onClickTitle: String, onClickWriterName: String, storyType: String) {
        val moreOptionDialog = MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(storyId)
            .setStoryTitle(onClickTitle)
            .setWriterName(onClickWriterName)
            .setStoryType(storyType)
            .setMoreOptionType("NOVEL_TYPE")
            .build()
        val transaction = childFragmentManager.beginTransaction().apply { addToBackStack("more_option_dialog") }
        moreOptionDialog.show(transaction, "more_option_dialog")
    }

    private fun setupSwipeRefresh() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        // Scrolls to the top and submits empty PagingData so the old items disappear at once, then
        // starts a fresh load that replaces the current collection.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.recyclerView.scrollToPosition(0)
            adapter.submitData(lifecycle, PagingData.empty())
            loadData()
        }
    }

    /**
     * Puts the error view into its loading state straight away, then retries the failed load 1000
     * ms later on the main thread.
     */
    private fun retryWithDelay() {
        binding.errorStateView.stateLoading()
        Handler(Looper.getMainLooper()).postDelayed({
            adapter.retry()
        }, 1000L)
    }

    /**
     * For a non-empty list, the error view's current state decides the outcome: a lost connection
     * or a server failure keeps the error view and adds a delayed retry, and any other state
     * resets to normal and shows the list.
     */
    private fun updateErrorState(isListEmpty: Boolean) {
        if (isListEmpty) {
            binding.errorStateView.setUpView(ErrorType.ITEM_NOT_FOUND)
            showErrorState()
        } else {
            when (binding.errorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.errorStateView.setUpView(
                        state = ErrorType.INTERNET_LOST_CONNECTION,
                        onClickListener = { retryWithDelay() },
                    )
                    showErrorState()
                }
                ErrorType.SERVER_FAILED -> {
                    binding.errorStateView.setUpView(
                        state = ErrorType.SERVER_FAILED,
                        onClickListener = { retryWithDelay() },
                    )
                    showErrorState()
                }
                else -> {
                    binding.errorStateView.state = ErrorType.NORMAL_STATE
                    binding.errorStateView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A failed add is ignored here and produces no message.
     */
    override fun onAddToCollectionFailed(message: String) {}

    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar.make(
            binding.root,
            getString(R.string.saved_to_collection),
            Snackbar.LENGTH_SHORT
        )
            .setAction(R.string.see_list) {
                // Without a collection id the action cannot open the list, so the user gets a
                // retry-later toast instead.
                if (collectionId != null) {
                    val context = requireContext()
                    context.startActivity(
                        Intent(context, NovelCollectionListActivity::class.java).apply {
                            putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
                        }
                    )
                } else {
                    requireContext().showToast(getString(R.string.text_error_again_please))
                }
            }.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNovelCampaignListBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    override fun onItemMoreOptionClickListener(storyId: Int, title: String, writerName: String, type: String) {
        showMoreOptionDialog(storyId = storyId, onClickTitle = title, onClickWriterName = writerName, storyType = type)
    }

    override fun onItemSelectCategoryListener(
        mainCategory: Int,
        subCategory: Int,
        textCategory: String
    ) {
        // The category values are ignored; selecting one only scrolls to the top and restarts the
        // same load.
        binding.recyclerView.scrollToPosition(0)
        loadData()
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        // An empty id opens nothing. Otherwise the bottom sheet is tagged with the promote-ebook
        // screen value and added to the back stack.
        if (novelId.isNotEmpty()) {
            val collectionBottomSheetDialogBuilder = CollectionBottomSheetDialogFragment.Builder()
                .setAddToCollectionNovelId(novelId)
                .setAddToCollectionPage(AppScreen.EBOOK_NOVEL_PROMOTE.value)
                .build()
            val transaction = childFragmentManager.beginTransaction()
                .apply { addToBackStack("collection_bottom_sheet_dialog") }
            collectionBottomSheetDialogBuilder.show(
                transaction,
                "collection_bottom_sheet_dialog"
            )
        }
    }

    override fun onSeeMoreClickedListener(groupOrder: Int, categoryIndex: Int) {
        // Each click appends groupOrder to the view model's list, so repeated clicks add repeated
        // entries; categoryIndex is not used.
        novelCampaignViewModel.groupCategoryOrderClickedList.add(groupOrder)
    }
}
