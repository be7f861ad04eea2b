/*
 * Shows the user's bookmarks in a paged list where tapping a row toggles its selection, and the
 * bottom bar deletes every selected bookmark after the user confirms. Selection lives in the
 * activity-scoped BookmarkViewModel and is mirrored into the adapter's bookmarkSelectedIds so rows
 * can draw it, with the bar's count and enabled state refreshed after each change. onCreateView
 * sets up the buttons and then the list, which loads data when the user is logged in and otherwise
 * shows a login prompt; a login result that reports a logged-in user starts the load. Paging load
 * states decide whether the list, the loading view or the error view is visible, while delete
 * results come back through view-model events observed from onViewCreated.
 */
package com.ixvotix.apps.ui.bookmark

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseRequestFragment
import app.bookmark2.BookmarkItemActionHandler
import app.bookmark2.BookmarkListAdapter
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentEditBookmarkBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.state.ErrorType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import app.display.DisplayMode
import ui.loadstate.FooterLoadStateAdapter
import app.signin.LoginActivityContract
import app.session.UserManager

class BookmarkEditFragment : BaseRequestFragment(),
    BookmarkItemActionHandler {


    private lateinit var binding: FragmentEditBookmarkBinding
    private lateinit var adapter: BookmarkListAdapter
    /**
     * Scoped to the host activity, so the selection is shared with the activity and outlives a
     * recreated view of this fragment.
     */
    private val viewModel by activityViewModels<BookmarkViewModel>()
    /**
     * Registered as a property initializer so registration happens before the fragment is started,
     * which registerForActivityResult requires.
     */
    private val loginLauncher: ActivityResultLauncher<Int> =
        registerForActivityResult(LoginActivityContract()) { isSuccess: Boolean ->
            onLoginChecked(isSuccess)
        }

    private fun launchLogin() {
        loginLauncher.launch(1)
    }

    /**
     * The view-model set and the adapter set must change together, or rows and the bar count would
     * disagree; the count is always read from the view model.
     */
    private fun unselectBookmark(storyId: String) {
        viewModel.unselectBookmarkItem(storyId)
        adapter.bookmarkSelectedIds.remove(storyId)
        binding.buttonOnBottomBar.setProductCount(viewModel.totalBookmarkSelected)
    }

    /**
     * The error view shows its loading state, then paging is retried 1000 ms later on the main
     * thread.
     */
    private fun reloadWithDelay() {
        binding.componentNewErrorStateView.stateLoading()
        Handler(Looper.getMainLooper()).postDelayed({ adapter.retry() }, 1000)
    }

    /**
     * Selection is decided by the view model's set, not the adapter's; the delete button is
     * enabled only while at least one id is selected, so selecting the first id enables it and
     * removing the last disables it.
     */
    private fun toggleBookmarkSelection(storyId: String) {
        if (viewModel.storyIdsSelected.contains(storyId)) {
            unselectBookmark(storyId)
        } else {
            selectBookmark(storyId)
        }
        binding.buttonOnBottomBar.setEnableButton(!viewModel.storyIdsSelected.isEmpty())
    }

    /**
     * On confirm, the list is swapped for the loading view and deletion starts; its outcome
     * arrives through the events observed in observeViewModel.
     */
    private fun showDeleteConfirmDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(this.getText(R.string.confirm_delete_title))
            .setMessage(this.getString(R.string.confirm_delete_selected, viewModel.totalBookmarkSelected))
            .setPositiveButton(this.getText(R.string.delete)) { dialog, whichButton ->
                dialog.dismiss()
                showLoading()
                viewModel.deleteListOfBookmark()
            }
            .setNegativeButton(this.getText(R.string.cancel)) { dialog, whichButton ->
                dialog.dismiss()
            }.show()
    }

    /**
     * isEmpty covers a finished load with no rows. Otherwise the error view's current state, set
     * by stateError in the load-state listener, chooses between a retryable error screen and the
     * plain list.
     */
    private fun updateErrorState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.componentNewErrorStateView.setUpView(ErrorType.ITEM_NOT_FOUND)
            showErrorView()
        } else {
            val stateType = binding.componentNewErrorStateView.state
            if (stateType === ErrorType.INTERNET_LOST_CONNECTION) {
                binding.componentNewErrorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) { reloadWithDelay() }
                showErrorView()
            } else if (stateType === ErrorType.SERVER_FAILED) {
                binding.componentNewErrorStateView.setUpView(ErrorType.SERVER_FAILED) { reloadWithDelay() }
                showErrorView()
            } else {
                // Resetting to NORMAL_STATE stops an earlier error from being shown again on the
                // next load-state change.
                binding.componentNewErrorStateView.state = ErrorType.NORMAL_STATE
                binding.componentNewErrorStateView.visibility = View.GONE
                binding.recycleView.visibility = View.VISIBLE
            }
        }
    }

    private fun showErrorView() {
        binding.componentNewErrorStateView.visibility = View.VISIBLE
        binding.componentNewErrorStateView.visibility = View.VISIBLE
        binding.recycleView.visibility = View.GONE
    }

    /**
     * Pressing OK hides the loading view shown by showDeleteConfirmDialog and brings the list
     * back.
     */
    private fun showDeleteErrorDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(this.getText(R.string.title_error_default))
            .setMessage(this.getString(R.string.fail_to_call_api))
            .setPositiveButton(this.getText(R.string.ok)) { dialog, whichButton ->
                showContent()
                dialog.dismiss()
            }.show()
    }

    private fun showLoading() {
        binding.componentNovelCommonLoadingStateView.visibility = View.VISIBLE
        binding.recycleView.visibility = View.GONE
    }

    /**
     * The bottom bar is hidden so nothing can be deleted without a login, and the error view's
     * action opens the login screen.
     */
    private fun showLoginIssue() {
        binding.componentNewErrorStateView.setUpView(ErrorType.LOGIN_ISSUE) { this.launchLogin() }
        binding.buttonOnBottomBar.visibility = View.GONE
        binding.componentNovelCommonLoadingStateView.visibility = View.GONE
        binding.componentNovelCommonLoadingStateView.visibility = View.GONE
        binding.componentNovelCommonLoadingStateView.setStateLoadingOption(DisplayMode.COMMON)
        showErrorView()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed with the view; a successful
     * delete returns RESULT_OK and closes the host activity.
     */
    private fun observeViewModel() {
        viewModel.eventDeleteAllBookmarkFail.observe(viewLifecycleOwner) { this.showDeleteErrorDialog() }
        viewModel.eventDeleteListBookmarkSuccess.observe(viewLifecycleOwner) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            // When getBookmarkList returns null, nothing is submitted and the list stays empty.
            val mapViewModel = viewModel.getBookmarkList() ?: return@launch
            // collectLatest cancels an unfinished submitData once a newer PagingData is emitted.
            mapViewModel.collectLatest { adapter.submitData(it) }
        }
    }

    private fun selectBookmark(storyId: String) {
        viewModel.selectBookmarkItem(storyId)
        adapter.bookmarkSelectedIds.add(storyId)
        binding.buttonOnBottomBar.setProductCount(viewModel.totalBookmarkSelected)
    }

    private fun onLoginChecked(isSuccess: Boolean) {
        if (isSuccess) {
            if (UserManager.getInstance().isLogin) {
                binding.buttonOnBottomBar.visibility = View.VISIBLE
                loadData()
            } else {
                showLoginIssue()
            }
        }
    }

    private fun showContent() {
        binding.componentNovelCommonLoadingStateView.visibility = View.GONE
        binding.recycleView.visibility = View.VISIBLE
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        val requestManager = Glide.with(requireContext())
        // savedInstanceState is passed in so the adapter can restore what it wrote in
        // onSaveInstanceState.
        adapter = BookmarkListAdapter(
            true,
            this,
            requestManager,
            savedInstanceState
        )
        // Both the header and the footer retry the failed page through the same adapter.
        val concatAdapter = adapter.withLoadStateHeaderAndFooter(
            FooterLoadStateAdapter { adapter.retry() },
            FooterLoadStateAdapter { adapter.retry() }
        )
        // Runs on every load-state change. The visibilities set first can be overridden by
        // updateErrorState at the end; for example, a finished refresh with zero items first shows
        // the list, then the ITEM_NOT_FOUND screen replaces it.
        adapter.addLoadStateListener { loadState ->
            binding.recycleView.visibility =
                if (loadState.source.refresh is androidx.paging.LoadState.NotLoading) View.VISIBLE else View.GONE
            binding.componentNewErrorStateView.visibility =
                if (loadState.source.refresh is androidx.paging.LoadState.Error) View.VISIBLE else View.GONE
            binding.componentNewErrorStateView.stateError(
                loadState.source.refresh is androidx.paging.LoadState.Error,
                loadState.source.refresh
            )
            binding.componentNovelCommonLoadingStateView.visibility =
                if (loadState.source.refresh is androidx.paging.LoadState.Loading) View.VISIBLE else View.GONE
            // Uses the combined refresh state, while the lines above use the source refresh state.
            val isEmpty =
                loadState.refresh is androidx.paging.LoadState.NotLoading && adapter.itemCount == 0
            updateErrorState(isEmpty)
        }
        binding.recycleView.setAdapter(concatAdapter)
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val topRowVerticalPosition = layoutManager.findFirstVisibleItemPosition()
                // Shows the return-to-top button only on an upward scroll of more than 50 px in
                // one callback while the first visible row is past position 30; dy = -60 with row
                // 31 shows it, while dy = -40 does not.
                if (dy < -50 && dy < 0 && topRowVerticalPosition > 30) {
                    binding.returnToTopView.showReturnToTopView()
                }
            }
        })
        if (UserManager.getInstance().isLogin) {
            loadData()
        } else {
            showLoginIssue()
        }
    }

    /**
     * Setup buttons and their click listeners.
     */
    private fun setupButtons(savedInstanceState: Bundle?) {
        // The bar starts from the view model's selection, so a selection kept across recreation
        // shows its count and enabled state at once.
        binding.buttonOnBottomBar.setEnableButton(!viewModel.storyIdsSelected.isEmpty())
        binding.buttonOnBottomBar.setProductCount(viewModel.totalBookmarkSelected)
        binding.buttonOnBottomBar.setOnclickConfirmDeleteButton { this.showDeleteConfirmDialog() }
        // Hides the button and jumps straight to the first row without a smooth scroll.
        binding.returnToTopView.setOnClickReturnToTop {
            GlobalScope.launch { binding.returnToTopView.hideReturnToTopView() }
            binding.recycleView.scrollToPosition(0)
        }
        setupRecyclerView(savedInstanceState)
    }

    /**
     * Only the bookmark id is used; it is the key stored in both selection sets.
     */
    override fun onClickBookmarkItemListener(
        id: String,
        storyId: Int,
        chapter: Int,
        readPercentage: Int
    ) {
        toggleBookmarkSelection(id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding and adapter are lateinit and are first set here, so every other method depends
        // on onCreateView having run.
        binding =
            FragmentEditBookmarkBinding.inflate(inflater, container, false)
        setupButtons(savedInstanceState)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the adapter's state into the same bundle that setupRecyclerView later passes to
        // the adapter constructor.
        adapter.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    companion object {
        /**
         * Attaches an empty arguments bundle; no arguments are read by this fragment.
         */
        fun newInstance(): BookmarkEditFragment {
            val args = Bundle()
            val fragment = BookmarkEditFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
