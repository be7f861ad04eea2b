/*
 * Shows a writer's ebooks as a paged list and switches between a loading view, an error or empty
 * view and the list itself. onCreateView inflates the binding, registers observers on the
 * activity-shared view model and calls initInstances. initInstances builds a fresh adapter, and
 * loadData then collects the paging flow for the profile's userId into that adapter. The adapter's
 * load-state listener picks which view is visible, while the observed view-model events rebuild
 * the list or show error screens. Row callbacks open the ebook cover screen, the more-option
 * dialog or the collection bottom sheet.
 */
package com.ixvotix.apps.ui.writernovel

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.show
import analytics2.showToast
import analytics2.toAliasString
import analytics2.toUserNameString
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.collection.dialog.CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener
import app.state.ErrorType
import app.ui.ThemeStyler
import action.MoreOptionDialog
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.FragmentWriterNovelEbookListBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.home.MainActivity
import com.google.android.material.snackbar.Snackbar
import java.net.HttpURLConnection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import ui.novelcommon.more.EbookCollectionListener

/**
 * The fragment passes itself to EbookCollectionAdapter, so the adapter's row events arrive through
 * the overridden listener methods below.
 */
class EbookListFragment : WriterNovelEBookListFragmentHiltBase(),
    EbookCollectionListener, OnCollectionBottomSheetDialogListener {
    /**
     * Assigned in onCreateView; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentWriterNovelEbookListBinding
    /**
     * Scoped to the host activity, so fields such as userProfile and page are shared with other
     * fragments of that activity.
     */
    private val viewModel by activityViewModels<WriterNovelViewModel>()
    /**
     * Holds the running collection so loadData can cancel it first; otherwise two collectors would
     * submit pages into the same adapter.
     */
    private var loadDataJob: Job? = null
    /**
     * Replaced on every initAdapter call, so retry and refresh lambdas must read this property
     * rather than capture an older instance.
     */
    lateinit var adapter: EbookCollectionAdapter

    /**
     * A pull scrolls to the top and reloads from the first page; the spinner is cleared later, on
     * the next emission in loadData or by an error handler.
     */
    private fun setupSwipeRefresh() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.recycleView.scrollToPosition(0)
            adapter.refresh()
        }
    }

    /**
     * The error view's state is set to lost-connection here, so a later updateEmptyState(false)
     * keeps showing this error instead of revealing the list.
     */
    private fun showInternetLostState() {
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing =
            false

        binding.recycleView.visibility = View.GONE
        binding.componentWriterEBookListLoadingStateView.visibility = View.GONE
        binding.componentErrorStateView.isVisible = true
        binding.componentErrorStateView.stateNotLoading()
        binding.componentErrorStateView.apply {
            state = ErrorType.INTERNET_LOST_CONNECTION
            setUpView(ErrorType.INTERNET_LOST_CONNECTION, onClickListener = { retryLoading() })
        }
        showErrorState()
    }

    private fun showLoadingState() {
        binding.componentWriterEBookListLoadingStateView.show()
        binding.recycleView.hide()
        binding.componentErrorStateView.hide()
    }

    /**
     * Puts the error view into its loading look and, after a one second delay on the main thread,
     * asks the view model to fetch the profile if it is missing, otherwise the ebook list; nothing
     * here waits for that fetch.
     */
    private fun retryLoading() {
        binding.componentErrorStateView.stateLoading()
        Handler(Looper.getMainLooper()).postDelayed({
            binding.recycleView.scrollToPosition(0)
            viewModel.page = WriterNovelType.EBOOK
            if (viewModel.userProfile == null) {
                viewModel.fetchUserProfileData()
            } else {
                viewModel.fetchWriterEBookList()
            }
        }, 1000)
    }

    /**
     * show is true only when a refresh has finished with no items; the not-found state then offers
     * a button that opens MainActivity with a page index extra.
     */
    private fun updateEmptyState(show: Boolean) {
        when {
            show -> {
                binding.componentErrorStateView.setUpCustomState(
                    ErrorType.ITEM_NOT_FOUND,
                    R.drawable.ic_novel_not_found,
                    getString(R.string.state_writer_ebook_empty_title),
                    getString(R.string.state_item_not_found_des),
                    getString(
                        R.string.title_novel_search
                    )
                ) {
                    Intent(requireActivity(), MainActivity::class.java).apply {
                        putExtra("com.ixvotix.apps.EXTRA_PAGE_INDEX_HOME", 2)
                        startActivity(this)
                    }
                }
                showErrorState()
            }
            else -> when (binding.componentErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.componentErrorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) {
                        retryLoading()
                    }
                    showErrorState()
                }
                ErrorType.SERVER_FAILED -> {
                    binding.componentErrorStateView.setUpView(ErrorType.SERVER_FAILED) {
                        retryLoading()
                    }
                    showErrorState()
                }
                else -> {
                    binding.componentErrorStateView.state = ErrorType.NORMAL_STATE
                    binding.componentErrorStateView.visibility = View.GONE
                    binding.recycleView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Both visibility calls set the same property; the loading view is hidden so only the error
     * view remains.
     */
    private fun showErrorState() {
        binding.componentErrorStateView.visibility = View.VISIBLE
        binding.componentErrorStateView.isVisible = true
        binding.componentWriterEBookListLoadingStateView.hide()
        binding.recycleView.visibility = View.GONE
    }

    /**
     * Observers are bound to viewLifecycleOwner and are removed with the view; they are registered
     * before initInstances runs.
     */
    private fun observeViewModel() {
        viewModel.eventFetchWriterEBookData.observe(viewLifecycleOwner, {
            // Every fetch event discards the current adapter and restarts loading from scratch.
            initInstances()
        })

        viewModel.eventWriterNovelListShowErrorState.observe(viewLifecycleOwner, {
            showErrorMessage(it)
        })

        viewModel.internetLostConnectionErrorMessage.observe(viewLifecycleOwner, {
            showInternetLostState()
        })
    }

    /**
     * The header and footer adapters show the state of prepend and append loads, and their retry
     * re-attempts only the failed page.
     */
    private fun initAdapter() {
        adapter = EbookCollectionAdapter(this)
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter(
                retry = { adapter.retry() }
            ),
            footer = FooterLoadStateAdapter(
                retry = { adapter.retry() }
            )
        )
        adapter.addLoadStateListener { loadState ->
            val prependState = loadState.source.refresh
            binding.componentWriterEBookListLoadingStateView.visibility = if (prependState is LoadState.Loading) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.componentErrorStateView.visibility = if (prependState is LoadState.Error) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.componentErrorStateView.stateError(prependState is LoadState.Error, prependState)
            binding.recycleView.visibility =
                if (prependState is LoadState.NotLoading) View.VISIBLE else View.GONE
            // The combined refresh state decides emptiness; for example, a finished refresh with 0
            // items shows not-found, while 5 items keep the list unless a stored error state
            // overrides it.
            updateEmptyState(loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0)
        }
        // initAdapter runs again on every fetch event, so old scroll listeners are cleared to keep
        // them from stacking.
        binding.recycleView.clearOnScrollListeners()
        binding.recycleView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Assumes the RecyclerView uses a LinearLayoutManager; any other manager
                    // throws ClassCastException here.
                    val firstVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Negative dy means scrolling up; dy -60 at position 40 shows the button, dy
                    // -60 at position 10 or any downward scroll does not.
                    if (dy < -50 && firstVisibleItemPosition > 30) {
                        binding.componentReturnToTopView.showReturnToTopView()
                    }
                }
            }
        )
        // Called last so the adapter and its listeners exist before submitData is reached.
        loadData()
    }

    /**
     * Runs from onCreateView and on every fetch event; the loading view is shown first, and the
     * swipe listener is set after the new adapter exists.
     */
    private fun initInstances() {
        showLoadingState()
        initAdapter()
        setupSwipeRefresh()
        binding.componentReturnToTopView.setOnClickReturnToTop {
            GlobalScope.launch {
                binding.componentReturnToTopView.hideReturnToTopView()
            }
            binding.recycleView.scrollToPosition(0)
        }
    }

    /**
     * A missing profile is shown as a lost-connection error with retry; otherwise collectLatest
     * drops work on older PagingData when newer data arrives, and each emission stops the spinner
     * before submitting.
     */
    private fun loadData() {
        loadDataJob?.cancel()
        loadDataJob = lifecycleScope.launch {
            if (viewModel.userProfile == null) {
                binding.componentErrorStateView.apply {
                    state = ErrorType.INTERNET_LOST_CONNECTION
                    setUpView(ErrorType.INTERNET_LOST_CONNECTION, onClickListener = { retryLoading() })
                }
                showErrorState()
            } else {
                // A null userId leaves the views unchanged.
                viewModel.userProfile?.userId?.let { userId ->
                    viewModel.getWriterNovelEBookList(userId).collectLatest {
                        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing =
                            false
                        adapter.submitData(it)
                    }
                }
            }
        }
    }

    /**
     * Converts the tapped collection item into the dialog's item type and forwards the state
     * string unchanged.
     */
    override fun onItemNovelEBookMoreOptionClickListener(
        ebookItem: EbookCollectionItemDao,
        state: String
    ) {
        showMoreOptionDialog(
            ebookLoadingItemDao = ebookItem.toEbookLoadingItem(),
            state = state
        )
    }

    /* Maps an ebook collection item to the item shown by the more-option dialog
     * */
    private fun EbookCollectionItemDao.toEbookLoadingItem() = EbookLoadingItemDao(
        storyId = novelId,
        ebookId = this.id,
        ebookTitle = this.name,
        username = this.owners.toUserNameString(),
        aliasname = this.owners.toAliasString(),
        publisherTag = this.publisherTag,
        categoryItemDao = this.category,
        thumbUrl = this.thumbnail,
        novelTitle = this.novelTitle
    )

    /**
     * The dialog is shown through a child transaction added to the back stack under its tag, so
     * Back pops it like any other entry.
     */
    private fun showMoreOptionDialog(ebookLoadingItemDao: EbookLoadingItemDao, state: String) {
        val moreOptionDialog = MoreOptionDialog.MoreOptionBuilder()
            .setEbookItem(ebookLoadingItemDao)
            .setState(state)
            .setMoreOptionType("EBOOK_TYPE")
            .build()

        val transaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack("more_option_dialog")
        moreOptionDialog.show(transaction, "more_option_dialog")
    }

    /**
     * An empty novelId opens nothing; this sheet goes through parentFragmentManager, unlike the
     * more-option dialog.
     */
    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        if (novelId.isNotEmpty()) {
            val dialog =
                CollectionBottomSheetDialogFragment.Builder().setAddToCollectionNovelId(novelId)
                    .build()

            val transaction = parentFragmentManager.beginTransaction()
            transaction.addToBackStack("collection_bottom_sheet_dialog")
            dialog.show(transaction, "collection_bottom_sheet_dialog")
        }
    }

    /**
     * The Triple holds title, description and HTTP status code; the custom state is applied only
     * when both texts are non-null, otherwise the error view keeps its earlier content.
     */
    private fun showErrorMessage(errorMessageSet: Triple<String?, String?, Int?>) {
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing =
            false

        binding.recycleView.visibility = View.GONE
        binding.componentWriterEBookListLoadingStateView.visibility = View.GONE
        binding.componentErrorStateView.isVisible = true
        binding.componentErrorStateView.stateNotLoading()

        errorMessageSet.let { (title, description, statusCode) ->
            if (title != null && description != null) {
                // 503 picks the gear icon; any other code, including null, picks the no-internet
                // icon.
                val statusCodeIcon = when (statusCode) {
                    HttpURLConnection.HTTP_UNAVAILABLE -> R.drawable.ic_gear_state
                    else -> R.drawable.ic_no_internet_state
                }
                val buttonText = requireContext().getString(R.string.state_server_failed_button)
                binding.componentErrorStateView.setUpCustomState(
                    ErrorType.CUSTOM_ERROR,
                    statusCodeIcon,
                    title,
                    description,
                    buttonText
                ) {
                    retryLoading()
                }
            }
        }
    }

    override fun onAddToCollectionFailed(message: String) {}

    /**
     * The action opens the collection list for the returned id; a null id shows a retry toast
     * instead.
     */
    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar
            .make(binding.root, resources.getString(R.string.saved_to_collection), Snackbar.LENGTH_SHORT)
            .setAction(R.string.see_list) {
                collectionId?.let { id ->
                    val context = requireContext()
                    val intent = Intent(context, NovelCollectionListActivity::class.java)
                    intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", id)
                    context.startActivity(intent)
                } ?: requireContext().showToast(getString(R.string.text_error_again_please))
            }
            .show()
    }

    /**
     * Observers are registered before initInstances so the view-model events issued during setup
     * are not missed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWriterNovelEbookListBinding.inflate(inflater, container, false)
        observeViewModel()
        initInstances()
        return binding.root
    }

    /**
     * Passes the ebook id and title to the cover activity as intent extras.
     */
    override fun onItemNovelEBookClickListener(id: Int, title: String) {
        val intent = Intent(requireActivity(), EbookCoverActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", id)
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE", title)
        }
        startActivity(intent)
    }

    companion object {
        /**
         * Builds the fragment with an empty arguments bundle; no argument is read anywhere in this
         * class.
         */
        fun newInstance(): EbookListFragment {
            val args = Bundle()
            val fragment = EbookListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
