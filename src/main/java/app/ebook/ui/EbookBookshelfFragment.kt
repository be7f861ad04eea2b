/*
 * Shows a paged, filterable shelf of ebooks for one ebook type and routes taps to the reader, the
 * cover screen, sharing and file deletion. The type comes from the fragment arguments on first
 * creation and from saved state after that, and it is kept on the purchased-list view model.
 * loadData reads the order and download preferences for that type and feeds the resulting
 * PagingData into EbookAdapter. The adapter's load-state listener then switches between the
 * skeleton card, the error or empty view and the list. An item tap is forwarded to EbookViewModel,
 * whose file-type event either opens the reader directly or asks the user to choose a format.
 */
package app.ebook.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.data.model.ebook.EbookFilterDataItem
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.FragmentEbookListBookshelfBinding
import com.ixvotix.apps.ui.ebook.EbookFileType
import com.ixvotix.apps.ui.ebook.EbookLoadingPageActivity
import com.ixvotix.apps.ui.ebook.EbookViewModel
import com.ixvotix.apps.ui.ebook.SelectFileTypeDialog
import com.ixvotix.apps.ui.ebook.filter.EbookFilterDialogViewModel
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.ebookpurchased.EbookListBookShelfViewModel
import com.ixvotix.apps.ui.home.HomeDestination
import com.ixvotix.apps.ui.home.MainViewModel
import app.ebook.EbookExtension
import app.ebook.EbookType
import app.ebook.asEbookType
import app.ui.ThemeStyler
import app.ui.DeeplinkParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import analytics2.animationSlide
import analytics2.showToast
import analytics3.AnalyticsLogger
import app.content.ContentType
import app.state.ErrorType
import app.session.UserManager
import app.ebook.filter.EbookFilterDialogFragment
import app.share.ShareBottomSheet
import ui.loadstate.FooterLoadStateAdapter
import app.ebook2.EbookSelectionListener

    /**
     * Acts as the adapter's action handler, the file-type dialog's listener and the filter and
     * more-option dialogs' callback target, so each dialog is given this fragment directly.
     */
    class EbookBookshelfFragment : HiltBaseFragment(),
        EbookActionHandler,
        EbookSelectionListener,
        EbookFilterDialogFragment.FilterListener,
        EbookMoreOptionDialogFragment.OnEbookMoreOptionListener {

    /**
     * Inflated in onCreateView; every init step and observer reads views through it, so none may
     * run before inflation.
     */
    private lateinit var binding: FragmentEbookListBookshelfBinding
    /**
     * Created in initAdapter, and created again each time eventInitViewInfo fires, so code must
     * not keep an older reference.
     */
    private lateinit var adapter: EbookAdapter

    /**
     * Registered from initInstances during onCreateView and used only by navigateToLogin.
     */
    private lateinit var activityResultLaunch: ActivityResultLauncher<Intent>

    /**
     * Activity-scoped, so the network-only flag and home navigation are shared with sibling
     * screens.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val purchasedViewModel: EbookListBookShelfViewModel by viewModels()
    private val ebookViewModel: EbookViewModel by viewModels()
    private val filterBarViewModel: EbookFilterDialogViewModel by viewModels()

    private lateinit var layoutManager: GridLayoutManager

    /**
     * Holds the running list collection so that each loadData call cancels the previous one before
     * starting a new flow.
     */
    private var loadDataJob: Job? = null

    /**
     * Switches the card layout, scrolls to the top and clears the old pages before reloading, so
     * items from the previous filter are never shown with the new layout.
     */
    override fun onConfirmFilterClickListener(filterDataItem: EbookFilterDataItem) {
        adapter.cardType = filterDataItem.viewType
        binding.recyclerView.scrollToPosition(0)
        adapter.submitData(lifecycle, PagingData.empty())
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read only on first creation; after recreation the value written in
        // onSaveInstanceState wins under the same key.
        if (savedInstanceState == null) {
            readArguments(requireArguments())
        } else {
            readArguments(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEbookListBookshelfBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

        override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the current type so that readArguments can restore it after process or
        // configuration recreation.
        outState.putString("BUNDLE_EBOOK_TYPE", purchasedViewModel.ebookType.type)
    }

    private fun readArguments(bundle: Bundle) {
        // A bundle without the key falls back to RELEASE.
        purchasedViewModel.ebookType = bundle.getString(
            "BUNDLE_EBOOK_TYPE",
            EbookType.RELEASE.type
        )
            .asEbookType()
    }

    private fun initInstances() {
        // The view model is initialised for the current type first; then the observers, the
        // adapter, swipe refresh, the login launcher and the filter bar are wired in that order.
        loadEbookType()
        observeViewModels()
        initAdapter()
        setupSwipeRefresh()
        registerLoginResult()
        setupFilterBar()
        binding.returnToTopView.setOnClickReturnToTop {
            // The button is hidden inside a lifecycleScope coroutine, while the scroll to position
            // 0 happens at once.
            lifecycleScope.launch {
                binding.returnToTopView.hideReturnToTopView()
            }
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Defaults to the stored type; the login result calls it again so that data for the same type
     * is initialised once the user has signed in.
     */
    private fun loadEbookType(ebookType: EbookType = purchasedViewModel.ebookType) {
        purchasedViewModel.initEbookData(ebookType)
    }

    private fun setupSwipeRefresh() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // An empty PagingData clears the visible pages first; the spinner is stopped later,
            // when loadData receives its first emission.
            binding.recyclerView.scrollToPosition(0)
            adapter.submitData(lifecycle, PagingData.empty())
            loadData()
        }
    }

    /**
     * Network-only mode comes from the shared activity view model unless the caller overrides it.
     */
    private fun loadData(isNetworkOnly: Boolean = mainViewModel.isNetworkOnly) {
        // RELEASE books need a signed-in user. Without one, the spinner is stopped, the login
        // state is shown and no collection is started.
        if (purchasedViewModel.ebookType == EbookType.RELEASE && !UserManager.getInstance().isLogin) {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            showLoginIssueState()
            return
        }

        loadDataJob?.cancel()
        loadDataJob = lifecycleScope.launch {
            // Both preferences are read per ebook type inside the coroutine, so they reflect
            // whatever the filter dialog saved last.
            val filterCategory = filterBarViewModel
                .getOrderFromPreference(purchasedViewModel.ebookType)

            val downloadFilter = filterBarViewModel
                .getDownloadPreference(purchasedViewModel.ebookType)

            // With collectLatest, a new PagingData emission cancels the pending submitData of the
            // previous one; the refresh spinner is cleared on the first emission.
            purchasedViewModel.getEbookPurchasedList(
                purchasedViewModel.ebookType,
                filterCategory,
                downloadFilter,
                isNetworkOnly
            )
                .collectLatest { pagingData ->
                    if (binding.swipeRefreshLayout.isRefreshing) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    adapter.submitData(pagingData)
                }
        }
    }

    private fun registerLoginResult() {
        activityResultLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only a successful login re-initialises the data; a cancelled login leaves the
                // login state in place.
                if (it.resultCode == Activity.RESULT_OK)
                    loadEbookType()
            }
    }

        private fun setupFilterBar() {
        // Seeds the count from the view model; later counts arrive through eventListResponse.
        binding.bookshelfFilterBarView.setEbookCount(purchasedViewModel.eBookCount)
        binding.bookshelfFilterBarView.setOnClickListener {
            showFilterDialog()
        }
    }

    private fun navigateToLogin() {
        val intent = Intent(requireContext(), UserLoginActivity::class.java)
        activityResultLaunch.launch(intent)
    }

    private fun openEbookReader(ebookItem: EbookLoadingItemDao, ebookExtension: EbookExtension) {
        // Mutates the passed item so that the loading activity receives the shelf type and the
        // chosen extension inside the same object.
        ebookItem.ebookType = purchasedViewModel.ebookType
        ebookItem.ebookExtension = ebookExtension
        startActivity(
            EbookLoadingPageActivity.starterIntent(
                requireActivity(),
                ebookItem
            )
        )
        requireActivity().animationSlide()
    }

    private fun shareEbook(ebookId: Int, title: String) {
        // The share event is logged with the ebook id as a string before the sheet opens.
        AnalyticsLogger
            .instance
            .sendEventShare(ContentType.EBOOK.type, ebookId.toString())
        // The link comes from DeeplinkParser for the id, and the quote is a formatted string that
        // includes the title.
        val shareDialog = ShareBottomSheet.ShareContentBuilder()
            .setUrlShare(DeeplinkParser.getEbookUrl(ebookId))
            .setQuoteShare(getString(R.string.title_share_ebook_dialog, title))
            .build()
        val ft = childFragmentManager.beginTransaction()
        // Because the transaction is on the back stack, pressing back pops the sheet like a
        // navigation step.
        ft.addToBackStack("share_dialog")
        shareDialog.show(ft, "share_dialog")
    }

    private fun showFilterDialog() {
        // The dialog is built for the current type so that it edits that type's saved preferences.
        val dialog = EbookFilterDialogFragment.Builder()
            .setEbookType(purchasedViewModel.ebookType)
            .build()
        val ft = childFragmentManager.beginTransaction()
        ft.addToBackStack("ebook_filter_dialog")
        dialog.show(ft, "e_bookshelf_filter_dialog")
    }

    private fun initAdapter() {
        // The initial card layout comes from the saved view-type preference for this ebook type.
        adapter = EbookAdapter(
            this,
            filterBarViewModel.getEbookViewType(purchasedViewModel.ebookType)
        )
        // Header and footer each show paging progress and retry the adapter when tapped.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            footer = FooterLoadStateAdapter { adapter.retry() },
            header = FooterLoadStateAdapter { adapter.retry() }
        )


        // The error view and skeleton follow the source refresh state. Emptiness uses the combined
        // refresh state plus the item count. The list visibility is set last, so it overrides
        // whatever showErrorState chose.
        adapter.addLoadStateListener { loadState ->
            val stateRefresh = loadState.source.refresh

            binding.appErrorStateView.visibility = when (stateRefresh) {
                is LoadState.Error -> View.VISIBLE
                else -> View.GONE
            }
            binding.appErrorStateView.stateError(
                stateRefresh is LoadState.Error,
                stateRefresh
            )
            binding.bookshelfLoadingCardView.visibility = when (stateRefresh) {
                is LoadState.Loading -> View.VISIBLE
                else -> View.GONE
            }

            // For example, a finished refresh with 0 items gives true, which produces the
            // not-found screen.
            val isEmptyList =
                loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0
            showErrorState(isEmptyList)
            updateListVisibility()

            binding.recyclerView.isVisible = stateRefresh is LoadState.NotLoading

        }

        // The span count is computed once and captured, so the lookup below and the layout manager
        // agree on the full-row width.
        val displayedSpanCount = calcSpanCount

        layoutManager = GridLayoutManager(
            requireContext(),
            displayedSpanCount
        ).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                override fun getSpanSize(position: Int): Int {
                    // A vertical card takes one cell; horizontal cards and any other view type
                    // span the whole row.
                    return when (adapter.getItemViewType(position)) {
                        R.layout.item_ebook_vertical_card -> 1
                        R.layout.item_ebook_horizontal_card -> displayedSpanCount
                        else -> displayedSpanCount
                    }
                }
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)

                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                val lManager = rv.layoutManager as LinearLayoutManager
                val itemVisible = lManager.findFirstVisibleItemPosition()
                // Only an upward fling faster than 50 px per event counts. For example, dy = -80
                // with the first visible item at 45 shows the button, while dy = -20 or position
                // 20 does not.
                val scrollUp = dy < DETECT_SCROLL_UP

                if (scrollUp) {
                    if (dy < 0 && itemVisible > 30) {
                        binding.returnToTopView.showReturnToTopView()
                    }
                }
            }
        })

        binding.recyclerView.layoutManager = layoutManager
    }

    /**
     * Screen width divided by the item width, clamped to 1..5. For example, 1080 / 300 = 3, 2000 /
     * 300 = 6 becomes 5, and 200 / 300 = 0 becomes 1.
     */
    private val calcSpanCount: Int
        get() = (resources.displayMetrics.widthPixels / resources.getDimensionPixelSize(
            R.dimen.novel_vertical_item_size
        )).coerceIn(
            1,
            5
        )

    private fun updateListVisibility() {
        // The filter bar stays visible only for not-found and normal states; connection, server
        // and login errors hide it.
        when (binding.appErrorStateView.state) {
            ErrorType.ITEM_NOT_FOUND, ErrorType.NORMAL_STATE -> {
                binding.bookshelfFilterBarView.isVisible = true
            }

            else -> binding.bookshelfFilterBarView.isGone = true
        }
    }

    private fun observeViewModels() {
        purchasedViewModel.eventListResponse.observe(viewLifecycleOwner) {
            binding.bookshelfFilterBarView.setEbookCount(it)
        }

        // A new view info rebuilds the adapter with the new card type, replacing the one in the
        // RecyclerView.
        purchasedViewModel.eventInitViewInfo.observe(viewLifecycleOwner) {
            binding.bookshelfLoadingCardView.setTypeCardView(it)
            initAdapter()
        }

        purchasedViewModel.eventNotLogin.observe(viewLifecycleOwner) {
            showLoginIssueState()
        }

        // The pair carries a reload flag first and a card type second. On reload the count resets
        // to 0 and the pages are cleared before loading; the rebind runs either way so that
        // existing rows pick up the new layout.
        purchasedViewModel.eventOnFilterClick.observe(viewLifecycleOwner) {
            binding.bookshelfLoadingCardView.setTypeCardView(it.second)
            if (it.first) {
                binding.bookshelfFilterBarView.setEbookCount(0)
                adapter.submitData(lifecycle, PagingData.empty())
                loadData()
            }

            adapter.notifyDataSetChanged()
        }

        ebookViewModel.eventRefreshDataLiveData.observe(viewLifecycleOwner) {
            loadData()
        }

        ebookViewModel.eventShowToastErrorLiveData.observe(viewLifecycleOwner) {
            requireContext().showToast(it)
        }

        ebookViewModel.eventSelectFileTypeStateLiveData.observe(viewLifecycleOwner) {
            // EPUB and PDF states open the reader with the item stored on click; any other state
            // lets the user pick a format.
            when (it.first) {
                EbookFileType.OPEN_EPUB -> {
                    openEbookReader(
                        ebookViewModel.ebookLoadingItem,
                        EbookExtension.EPUB
                    )
                }

                EbookFileType.OPEN_PDF -> {
                    openEbookReader(
                        ebookViewModel.ebookLoadingItem,
                        EbookExtension.PDF
                    )
                }

                else -> {
                    showSelectFileTypeDialog()
                }
            }
        }

        // Any item update from the purchased view model triggers a full reload rather than a
        // single-item change.
        purchasedViewModel.ebookDataUpdateItemLiveData.observe(viewLifecycleOwner) {
            loadData()
        }
    }

    /**
     * Shows the loading look immediately, then retries the adapter after HANDLE_POST_DELAYED ms on
     * the main thread.
     */
    private fun showLoadingStateDelayed() {
        binding.appErrorStateView.stateLoading()
        val handleCallAPI = Handler(Looper.getMainLooper())
        handleCallAPI.postDelayed({
            adapter.retry()
        }, HANDLE_POST_DELAYED)
    }

    private fun showErrorState(isEmptyList: Boolean) {
        // An empty result shows not-found with a button to the store. Otherwise, existing
        // connection or server errors keep their view and get a delayed retry action, and all
        // other states reset to normal with the list shown.
        if (isEmptyList) {
            binding.appErrorStateView.setUpCustomState(
                ErrorType.ITEM_NOT_FOUND,
                R.drawable.ic_novel_not_found,
                getString(R.string.ebook_not_found),
                getString(R.string.state_item_not_found_des),
                getString(R.string.title_novel_search)
            ) {
                mainViewModel.eventNavigateTo(HomeDestination.STORE)
            }
            showContentState()
        } else {
            when (binding.appErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.appErrorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) {
                        showLoadingStateDelayed()
                    }
                    showContentState()
                }

                ErrorType.SERVER_FAILED -> {
                    binding.appErrorStateView.setUpView(ErrorType.SERVER_FAILED) {
                        showLoadingStateDelayed()
                    }
                    showContentState()
                }

                else -> {
                    binding.appErrorStateView.state = ErrorType.NORMAL_STATE
                    binding.appErrorStateView.isVisible = false
                    binding.recyclerView.isVisible = true
                }
            }
        }
    }

    /**
     * Makes the error view visible and hides the list.
     */
    private fun showContentState() {
        binding.appErrorStateView.isVisible = true
        binding.appErrorStateView.isVisible = true
        binding.recyclerView.isVisible = false
    }

    private fun showLoginIssueState() {
        // The error view's action opens login through the registered launcher, and the skeleton
        // and filter bar are hidden so that only the login prompt remains.
        binding.appErrorStateView.setUpView(ErrorType.LOGIN_ISSUE) {
            navigateToLogin()
        }
        binding.bookshelfLoadingCardView.isGone = true
        binding.bookshelfLoadingCardView.isGone = true
        binding.bookshelfFilterBarView.isGone = true
        showContentState()
    }

    private fun openEbookCover(novelId: Int?, ebookId: Int, title: String) {
        // The novel id may be null; the ebook id and title are always set.
        val intent = Intent(requireActivity(), EbookCoverActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE", title)
        startActivity(intent)
    }

    private fun showSelectFileTypeDialog() {
        // Passes the stored item's id and the available formats, and shows the dialog on the
        // activity's fragment manager with this fragment as its listener.
        SelectFileTypeDialog(
            this,
            ebookViewModel.ebookLoadingItem.ebookId,
            purchasedViewModel.ebookType,
            ebookViewModel.isPdfSelect,
            ebookViewModel.isEpubSelect
        ).show(
            requireActivity().supportFragmentManager,
            "dialog_select_type"
        )
    }

    /**
     * Item on ebook selection listener
     */
    override fun onItemEbookClickListener(
        ebookLoadingItemDao: EbookLoadingItemDao,
        hasPDF: Boolean,
        hasEPUB: Boolean,
        state: String
    ) {
        // Stores the tapped item and its formats on EbookViewModel so that the later file-type
        // event and dialog callbacks can read them.
        ebookViewModel.ebookLoadingItem = ebookLoadingItemDao
        ebookViewModel.isPdfSelect = hasPDF
        ebookViewModel.isEpubSelect = hasEPUB
        checkReadingTypeAndState(ebookLoadingItemDao, hasPDF, hasEPUB, state)
    }

    override fun onItemEbookMoreOptionClickListener(
        id: Int,
        hasPDF: Boolean,
        hasEPUB: Boolean,
        isDownloaded: Boolean,
        ebookLoadingItemDao: EbookLoadingItemDao,
        state: String
    ) {
        // Records the selection in the purchased view model before showing the dialog; the sample
        // flag is true only for the SAMPLE type.
        purchasedViewModel.setUpMoreOptionSelected(
            id,
            hasPDF,
            hasEPUB,
            isDownloaded
        )
        val dialog = EbookMoreOptionDialogFragment.Builder()
            .setEbookItem(ebookLoadingItemDao)
            .setIsPdf(hasPDF)
            .setIsEpub(hasEPUB)
            .setIsDownloaded(isDownloaded)
            .setIsEbookSampleType(
                purchasedViewModel.ebookType == EbookType.SAMPLE
            )
            .setState(state)
            .build()
        val ft = childFragmentManager.beginTransaction()
        ft.addToBackStack("e_bookshelf_more_option_dialog")
        dialog.show(ft, "e_bookshelf_more_option_dialog")
    }

    override fun onDeleteFileLocalStorage(ebookItem: EbookLoadingItemDao) {
        // Local deletion passes the id and type only; server deletion below differs by an explicit
        // false third argument.
        ebookViewModel.deleteEbook(ebookItem.ebookId, purchasedViewModel.ebookType)
    }

    override fun onOpenEbookCover(ebookItem: EbookLoadingItemDao) {
        openEbookCover(ebookItem.storyId, ebookItem.ebookId, ebookItem.ebookTitle)
    }

    override fun onShareEbook(ebookItem: EbookLoadingItemDao) {
        shareEbook(ebookItem.ebookId, ebookItem.ebookTitle)
    }

    override fun onDeleteFileServer(ebookId: Int) {
        ebookViewModel.deleteEbook(ebookId, purchasedViewModel.ebookType, false)
    }

    override fun onOpenEpubReader(ebookItem: EbookLoadingItemDao) {
        openEbookReader(ebookItem, EbookExtension.EPUB)
    }

    override fun onOpenPdfReader(ebookItem: EbookLoadingItemDao) {
        openEbookReader(ebookItem, EbookExtension.PDF)
    }

    override fun selectEbookPdfType(ebookType: EbookType, ebookExtension: EbookExtension) {
        // Both selection callbacks ignore their type argument and open the item stored at tap time
        // with the chosen extension.
        openEbookReader(ebookViewModel.ebookLoadingItem, ebookExtension)
    }

    override fun selectEbookEpubType(ebookType: EbookType, ebookExtension: EbookExtension) {
        openEbookReader(ebookViewModel.ebookLoadingItem, ebookExtension)
    }

    override fun selectCloseDialog() {}

    private fun checkReadingTypeAndState(
        ebookItem: EbookLoadingItemDao,
        isPdf: Boolean,
        isEpub: Boolean,
        state: String?
    ) {
        // The result is not returned; it arrives through eventSelectFileTypeStateLiveData.
        ebookViewModel.checkReadingTypeAndState(
            ebookItem.ebookId,
            purchasedViewModel.ebookType,
            isPdf,
            isEpub,
            state
        )
    }

    companion object {

        /**
         * The upward-scroll threshold in pixels per scroll event.
         */
        private const val DETECT_SCROLL_UP = -50
        private const val HANDLE_POST_DELAYED = 1000L

        fun newInstance(ebookType: EbookType): EbookBookshelfFragment {
            val fragment = EbookBookshelfFragment()
            val args = Bundle()
            // Uses the same key that readArguments and onSaveInstanceState use.
            args.putString("BUNDLE_EBOOK_TYPE", ebookType.type)
            fragment.arguments = args
            return fragment
        }
    }
}
