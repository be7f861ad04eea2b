/*
 * Shows the bookmarks of the EPUB open in the reader as a paged list, where a tap either jumps to
 * the bookmark or, in edit mode, selects it for deletion. The ebook id, type and publication come
 * from the activity-scoped EbookEpubReaderViewModel. The edit flag and the selection live in an
 * activity-scoped EpubBookmarkViewModel, so they outlive the fragment's view. onCreateView binds
 * the layout, registers the LiveData observers and then builds the adapter, which starts the first
 * fetch. A Paging load-state listener decides which of the list, the error or empty view and the
 * top bar are shown, and a successful delete reloads the count and pages and leaves edit mode.
 */
package app.bookmark

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentEpubBookmarkBinding
import com.ixvotix.apps.ui.ebookepub.EbookEpubReaderViewModel
import com.ixvotix.apps.ui.ebookepub.EpubReaderContentContract
import com.ixvotix.apps.ui.ebookepub.bookmarks.EpubBookmarkViewModel
import app.ui.fragment.BaseRequestFragment
import app.ebook.EbookEpubBookmark
import app.state.ErrorType
import app.epubreader.EpubRepositoryHolder
import delegates.viewLifecycle
import ui.loadstate.FooterLoadStateAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import org.readium.r2.shared.publication.Publication

/**
 * Passes itself to EbookBookmarkAdapter as the BookmarkClickListener, so row taps come back to
 * onClickBookmarkLinkListener.
 */
class EpubBookmarksFragment :
            BaseRequestFragment(),
            BookmarkClickListener {
            /**
             * Uses the activity's ViewModelStore, so the edit flag and selection are shared across
             * the activity and are not cleared when this fragment goes away; onDetach resets the
             * flag for that reason.
             */
            private val bookmarkViewModelDelegate: Lazy<EpubBookmarkViewModel> =
                createViewModelLazy(
                    EpubBookmarkViewModel::class,
                    { requireActivity().viewModelStore },
                    { requireActivity().defaultViewModelCreationExtras },
                    { requireActivity().defaultViewModelProviderFactory }
                )

            private val getBookmarkViewModel: EpubBookmarkViewModel
                get() = bookmarkViewModelDelegate.value

            /**
             * Assigned once per view through setBinding in onCreateView, and every UI helper below
             * reads it through getBinding.
             */
            private var bindingDelegate: FragmentEpubBookmarkBinding by viewLifecycle()
            private val getBinding: FragmentEpubBookmarkBinding
                get() = bindingDelegate

            /**
             * Created in setupAdapter, which runs after observeViewModel registers its observers;
             * LiveData delivers only once the view lifecycle is started, after onCreateView
             * returns, so the observers never see it uninitialised.
             */
            private lateinit var epubBookmarkAdapter: EbookBookmarkAdapter

            lateinit var publication: Publication
            lateinit var viewModel: EbookEpubReaderViewModel

            /**
             * In edit mode a tap only changes the selection. Otherwise the bookmark's locator is
             * posted as a fragment result under EpubReaderContentContract.REQUEST_KEY for whoever listens
             * for it.
             */
            override fun onClickBookmarkLinkListener(ebookEpubBookmark: EbookEpubBookmark) {
                if (getBookmarkViewModel.mIsEditBookmark) {
                    toggleBookmarkSelection(ebookEpubBookmark.id)
                } else {
                    setFragmentResult(
                        requestKey = EpubReaderContentContract.REQUEST_KEY,
                        result =
                            EpubReaderContentContract.createResult(
                                locator =
                                    EpubRepositoryHolder.getLocator(ebookEpubBookmark)
                            )
                    )
                }
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Must be set here, before onCreateView, because setupAdapter and the delete
                // observer read ebookId and ebookType from it.
                viewModel =
                    ViewModelProvider(requireActivity())[EbookEpubReaderViewModel::class.java]
                publication = viewModel.publication
            }

            override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
            ): View {
                setBinding(FragmentEpubBookmarkBinding.inflate(inflater, container, false))
                observeViewModel()
                initInstances()
                return getBinding.root
            }

            private fun setBinding(binding: FragmentEpubBookmarkBinding) {
                bindingDelegate = binding
            }

            private fun observeViewModel() {
                // submitData suspends while it collects the PagingData, so it is launched in the
                // view lifecycle scope, which is cancelled with the view; a newer submission
                // replaces the previous one in the adapter.
                getBookmarkViewModel.eventEpubBookmarkListLiveData.observe(viewLifecycleOwner) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        epubBookmarkAdapter.submitData(it)
                    }
                }
                getBookmarkViewModel.eventGetEpubBookmarkCountSuccess.observe(viewLifecycleOwner) {
                    getBinding.componentEpubBookmarkTop.setBookmarkCount(it)
                }
                // The order matters: the count is refetched, toggleEditMode flips the flag (on
                // during a delete) so edit mode ends, refreshAdapter pushes the new flag to the
                // rows, showRecyclerView hides the progress shown by onDeleteConfirmed, and
                // refresh reloads the pages without the deleted items.
                getBookmarkViewModel.eventDeleteBookmarkSuccess.observe(viewLifecycleOwner) {
                    getBookmarkViewModel.fetchEpubBookmarkCount(
                        viewModel.ebookType,
                        viewModel.ebookId
                    )
                    toggleEditMode()
                    refreshAdapter()
                    showRecyclerView()
                    epubBookmarkAdapter.refresh()
                }
            }

            private fun initInstances() {
                getBinding.componentEpubBookmarkTop.setOnEditClickListener(::onEditClick)
                getBinding.componentEpubBookmarkBottom.setOnclickConfirmDeleteButton(
                    ::onConfirmDeleteClick
                )
                getBinding.componentAppErrorStateView.setOnClickListenerErrorState(
                    ::onErrorStateClick
                )

                // Runs before setupAdapter so the top button and bottom bar match the stored edit
                // flag, which may still be on from an earlier view in the same activity.
                updateEditUi()
                setupAdapter()
            }

            /**
             * Besides onDetach, this is the only place the edit flag changes, and each flip
             * redraws the edit UI at once.
             */
            private fun toggleEditMode() {
                getBookmarkViewModel.mIsEditBookmark = !getBookmarkViewModel.mIsEditBookmark
                updateEditUi()
            }
            /**
             * In edit mode the bottom bar shows the selected count and enables delete only when it
             * is non-zero, so with 0 selected the button is disabled. Outside edit mode
             * resetBookmarkValue is called every time, including during the first setup.
             */
            private fun updateEditUi() {
                getBinding.componentEpubBookmarkTop.setUpEditButton(
                    getBookmarkViewModel.mIsEditBookmark,
                    requireContext()
                )
                if (getBookmarkViewModel.mIsEditBookmark) {
                    getBinding.componentEpubBookmarkBottom.setProductCount(
                        getBookmarkViewModel.totalEpubBookmarkSelected
                    )
                    getBinding.componentEpubBookmarkBottom.setEnableButton(
                        getBookmarkViewModel.totalEpubBookmarkSelected != 0
                    )
                    getBinding.componentEpubBookmarkBottom.isVisible = true
                } else {
                    getBookmarkViewModel.resetBookmarkValue()
                    getBinding.componentEpubBookmarkBottom.isVisible = false
                }
            }
            /**
             * Header and footer each show prepend and append load states and retry the adapter. In
             * the listener, the list shows only while the source refresh is NotLoading, and the
             * error view only on Error. Example: refresh NotLoading with 0 items first shows the
             * list, then showEmptyState(true) hides it again behind the empty state.
             */
            private fun setupAdapter() {
                epubBookmarkAdapter = EbookBookmarkAdapter(this)
                epubBookmarkAdapter.setEdit(getBookmarkViewModel.mIsEditBookmark)
                getBinding.recycleView.adapter =
                    epubBookmarkAdapter.withLoadStateHeaderAndFooter(
                        header =
                            FooterLoadStateAdapter { epubBookmarkAdapter.retry() },
                        footer =
                            FooterLoadStateAdapter { epubBookmarkAdapter.retry() }
                    )
                epubBookmarkAdapter.addLoadStateListener {
                    getBinding.recycleView.isVisible =
                        (it.source.refresh is LoadState.NotLoading)
                    getBinding.componentAppErrorStateView.isVisible =
                        (it.source.refresh is LoadState.Error)
                    getBinding.componentAppErrorStateView.stateError(
                        (it.source.refresh is LoadState.Error)
                    )
                    // The empty check is skipped on error so it cannot hide the error view. It
                    // uses the combined refresh state, not the source one.
                    if (it.source.refresh !is LoadState.Error) {
                        showEmptyState(
                            it.refresh is LoadState.NotLoading && epubBookmarkAdapter.itemCount == 0
                        )
                    }
                    updateTopVisibility()
                }
                // Fetched only after the adapter, its load-state listener and its collector are in
                // place, so the first load is seen by all of them.
                getBookmarkViewModel.fetchBookmarksList(viewModel.ebookId, viewModel.ebookType)
            }
            private fun refreshAdapter() {
                epubBookmarkAdapter.setEdit(getBookmarkViewModel.mIsEditBookmark)
                // Rebinds every row so each one redraws for the new edit mode, because no item
                // data changed.
                epubBookmarkAdapter.notifyDataSetChanged()
            }
            private fun updateTopVisibility() {
                // The top bar is hidden whenever the error view is in any state other than
                // NORMAL_STATE.
                if (getBinding.componentAppErrorStateView.state != ErrorType.NORMAL_STATE) {
                    getBinding.componentEpubBookmarkTop.isGone = true
                } else {
                    getBinding.componentEpubBookmarkTop.isGone = false
                }
            }

            /**
             * The empty state reuses the error view with a custom state and a button that goes
             * back. The edit button's status follows isShow in both branches.
             */
            private fun showEmptyState(isShow: Boolean) {
                if (isShow) {
                    getBinding.componentAppErrorStateView.setUpCustomState(
                        customState = ErrorType.ITEM_NOT_FOUND,
                        imgRes = R.drawable.ic_novel_not_found,
                        title = getString(R.string.bookmark_empty_state_title),
                        description = "",
                        buttonTitle = getString(R.string.bookmark_empty_state_button),
                        onClickListener = ::onEmptyStateButtonClick
                    )
                    // Forces the count to 0 alongside the empty state, whatever the last count
                    // fetch reported.
                    getBinding.componentEpubBookmarkTop.setBookmarkCount(0)
                    showErrorState()
                } else {
                    getBinding.componentAppErrorStateView.isGone = true
                    getBinding.recycleView.isVisible = true
                }
                getBinding.componentEpubBookmarkTop.setStatusForEditButton(isShow)
            }
            private fun onEditClick(view: View) {
                toggleEditMode()
                refreshAdapter()
                showRecyclerView()
            }
            private fun onConfirmDeleteClick(view: View) {
                showDeleteConfirmDialog()
            }
            private fun onErrorStateClick(view: View) {
                requireActivity().onBackPressed()
            }

            /**
             * The selection is kept in two places, the view model's bookmarkIdsSelected and the
             * adapter's epubBookmarkSelectedIds. select and deselect update both so rows and
             * counts stay in step, and the delete button follows the view model's set.
             */
            private fun toggleBookmarkSelection(bookmarkId: Int) {
                if (getBookmarkViewModel.bookmarkIdsSelected.contains(bookmarkId)) {
                    deselectBookmark(bookmarkId)
                } else {
                    selectBookmark(bookmarkId)
                }
                getBinding.componentEpubBookmarkBottom.setEnableButton(
                    getBookmarkViewModel.bookmarkIdsSelected.isNotEmpty()
                )
            }
            private fun selectBookmark(bookmarkId: Int) {
                getBookmarkViewModel.selectBookmarkItem(bookmarkId)
                epubBookmarkAdapter.epubBookmarkSelectedIds.add(bookmarkId)
                getBinding.componentEpubBookmarkBottom.setProductCount(
                    getBookmarkViewModel.totalEpubBookmarkSelected
                )
            }
            private fun deselectBookmark(bookmarkId: Int) {
                getBookmarkViewModel.unselectBookmarkItem(bookmarkId)
                epubBookmarkAdapter.epubBookmarkSelectedIds.remove(bookmarkId)
                getBinding.componentEpubBookmarkBottom.setProductCount(
                    getBookmarkViewModel.totalEpubBookmarkSelected
                )
            }
            private fun onEmptyStateButtonClick(view: View) {
                requireActivity().onBackPressed()
            }

            private fun showErrorState() {
                getBinding.componentAppErrorStateView.isVisible = true
                getBinding.componentAppErrorStateView.apply {
                    isVisible = true
                }
                getBinding.recycleView.isGone = true
            }
            private fun showRecyclerView() {
                getBinding.progressLoading.isGone = true
                getBinding.recycleView.isVisible = true
            }
            /**
             * Despite the name, this shows the progress bar and hides the list while a delete
             * runs; showRecyclerView reverses it when the delete succeeds.
             */
            private fun showBookmarkList() {
                getBinding.apply {
                    progressLoading.isVisible = true
                    recycleView.isGone = true
                }
            }
            /**
             * The message is formatted with the view model's selected count, so it names how many
             * bookmarks the confirm will delete.
             */
            private fun showDeleteConfirmDialog() {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getText(R.string.confirm_delete_title))
                    .setMessage(
                        getString(
                            R.string.confirm_delete_epub_bookmark_selected,
                            getBookmarkViewModel.totalEpubBookmarkSelected
                        )
                    )
                    .setPositiveButton(getText(R.string.text_action_delete), ::onDeleteConfirmed)
                    .setNegativeButton(getText(R.string.cancel), ::onDeleteCancelled)
                    .show()
            }
            private fun onDeleteConfirmed(dialogInterface: DialogInterface, i: Int) {
                dialogInterface.dismiss()
                showBookmarkList()
                // Deletes for this ebook's id and type. Success arrives through
                // eventDeleteBookmarkSuccess, which ends edit mode and reloads.
                getBookmarkViewModel.deleteBookmark(viewModel.ebookId, viewModel.ebookType)
            }
            private fun onDeleteCancelled(dialogInterface: DialogInterface, i: Int) {
                dialogInterface.dismiss()
            }
            override fun onDetach() {
                super.onDetach()
                // Because the view model is activity-scoped, the flag would otherwise persist, and
                // the next attach of this fragment would start in edit mode.
                getBookmarkViewModel.mIsEditBookmark = false
            }
        }
