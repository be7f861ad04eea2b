/*
 * Shows the signed-in user's purchased novels as a paged grid or list. onCreate registers the
 * login launcher, and onCreateView builds a first adapter, subscribes to the view model's events
 * and calls initInfo, which either loads the list or shows the login prompt. A filter result
 * either rebuilds the adapter and reloads, or only switches the card type of the current adapter.
 * Each adapter's load-state listener switches between the loading card, the list, the empty state
 * and the error state, and loadData keeps one paging collection running at a time.
 */
package ui.purchasednovel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import action.MoreOptionDialog
import app.binding.events.NovelItemClickListener
import app.binding.events.Orientation
import app.state.ErrorType
import app.ui.ThemeStyler
import app.ui.fragment.BaseRequestFragment
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.databinding.FragmentPurchasedNovelBinding
import com.ixvotix.apps.helper.constants.AppConstant
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter

/**
 * Bookshelf tab of the novels the user bought. The list needs a logged-in user; its view type,
 * order and status come from PurchasedNovelFilterDialog through the shared view model.
 */
class PurchasedNovelFragment : BaseRequestFragment(), NovelItemClickListener {

    private lateinit var binding: FragmentPurchasedNovelBinding
    /**
     * initAdapter replaces this whenever the view type or query changes; the retry and span
     * lambdas read the property when they run, so they act on the adapter current at that moment.
     */
    private lateinit var adapter: PurchasedNovelAdapter
    private lateinit var loginLauncher: ActivityResultLauncher<Intent>

    /**
     * Activity-scoped, because PurchasedNovelFilterDialog reads and applies the filter on the same
     * instance.
     */
    private val viewModel: PurchasedNovelViewModel by activityViewModels()

    /**
     * Null until the first load; kept so loadData can cancel the collection it started last.
     */
    private var loadDataJob: Job? = null

    /**
     * The launcher is registered here because registerForActivityResult must be called before the
     * fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only a successful login starts the list; a cancelled one keeps the login state.
                if (it.resultCode == Activity.RESULT_OK) viewModel.initInfo()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPurchasedNovelBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    private fun initInstances() {
        // An adapter is built at once from the stored view type so that it exists before the swipe
        // listener or a filter event reads it; for a logged-in user, eventInitViewInfo then builds
        // another.
        initAdapter(viewModel.getViewTypeSelect())
        observeViewModel()
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A refresh scrolls to the top, empties the shown pages and then starts a new
            // collection, so old rows never stay under the spinner.
            binding.recycleView.scrollToPosition(0)
            adapter.submitData(lifecycle, PagingData.empty())
            loadData()
        }
        binding.btnNovelFilter.setOnClickListener { showFilterDialog() }
        // Emits eventInitViewInfo for a logged-in user, or eventNotLogin.
        viewModel.initInfo()
    }

    private fun observeViewModel() {
        viewModel.eventInitViewInfo.observe(viewLifecycleOwner) { viewType ->
            binding.btnNovelFilter.isVisible = true
            initAdapter(viewType)
            loadData()
        }
        viewModel.eventNotLogin.observe(viewLifecycleOwner) {
            showLoginState()
        }
        // The total from each list response goes into the filter button's status text, beside the
        // view model's current status label.
        viewModel.eventListResponse.observe(viewLifecycleOwner) { total ->
            binding.btnNovelFilter.setStatusText(viewModel.getStringStatus(), total)
        }
        // first tells whether the query changed, second is the card type to show.
        viewModel.eventOnFilterClick.observe(viewLifecycleOwner) { (isChanged, viewType) ->
            if (isChanged) {
                // A changed query needs a fresh adapter, because the old one holds pages from the
                // previous query.
                initAdapter(viewType)
                loadData()
            } else if (adapter.cardType != viewType) {
                // Holders are cast by card type, so the rows are recreated for the new type.
                binding.componentNovelLoadingCard.setTypeCardView(viewType)
                adapter.cardType = viewType
                binding.recycleView.adapter = adapter.withLoadStateFooter(FooterLoadStateAdapter { adapter.retry() })
                // The span count depends on the card type, so the layout manager is rebuilt as
                // well.
                binding.recycleView.layoutManager = buildLayoutManager(viewType)
            }
        }
    }

    private fun initAdapter(viewType: Orientation) {
        binding.componentNovelLoadingCard.setTypeCardView(viewType)
        adapter = PurchasedNovelAdapter(Glide.with(this), this, true, viewType)
        adapter.addLoadStateListener { loadState ->
            val refresh = loadState.source.refresh
            // The swipe spinner stops as soon as the first page is no longer loading, whether it
            // arrived or failed.
            if (refresh !is LoadState.Loading && binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            binding.componentNovelLoadingCard.isVisible = refresh is LoadState.Loading
            // Empty means a finished first load with no error and no rows; for example, NotLoading
            // with itemCount 0 shows the not-found state, while an Error takes the first branch
            // below instead.
            val isEmptyList = refresh is LoadState.NotLoading && adapter.itemCount == 0
            when {
                refresh is LoadState.Error -> {
                    binding.componentNewErrorStateView.stateError(true)
                    binding.componentNewErrorStateView.setUpView(
                        binding.componentNewErrorStateView.state
                    ) { adapter.retry() }
                    showStateView()
                }
                isEmptyList -> {
                    binding.componentNewErrorStateView.setUpCustomState(
                        ErrorType.ITEM_NOT_FOUND,
                        R.drawable.ic_novel_not_found,
                        getString(R.string.state_item_not_found_title),
                        getString(R.string.state_item_not_found_des)
                    )
                    showStateView()
                }
                else -> {
                    // Reached while loading or when rows exist; during Loading the list and the
                    // state view are both hidden, so only the loading card shows.
                    binding.componentNewErrorStateView.isGone = true
                    binding.recycleView.isVisible = refresh is LoadState.NotLoading
                }
            }
        }
        // The footer adapter sits after the items and shows append loading, with a retry for a
        // failed append.
        binding.recycleView.adapter = adapter.withLoadStateFooter(FooterLoadStateAdapter { adapter.retry() })
        binding.recycleView.layoutManager = buildLayoutManager(viewType)
    }

    /**
     * Vertical cards sit several to a row (screen width over card width, 1 to 5); horizontal
     * cards fill the row.
     */
    private fun buildLayoutManager(viewType: Orientation): GridLayoutManager {
        // For example, a 1080 px wide screen and a 300 px card give 1080 / 300 = 3 columns by
        // integer division, which is then clamped to the allowed range.
        val spanCount = if (viewType == Orientation.VERTICAL) {
            (resources.displayMetrics.widthPixels /
                resources.getDimensionPixelSize(R.dimen.novel_vertical_item_size)).coerceIn(AppConstant.GRID_SPAN_COUNT_MIN, AppConstant.GRID_SPAN_COUNT_MAX)
        } else {
            1
        }
        return GridLayoutManager(requireContext(), spanCount).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Positions past adapter.itemCount belong to the footer in the concatenated
                // adapter, so the footer takes the whole row while each item takes one span.
                override fun getSpanSize(position: Int): Int =
                    if (position < adapter.itemCount) 1 else spanCount
            }
        }
    }

    private fun loadData() {
        // The previous collection is cancelled so two jobs never submit pages to the same adapter.
        loadDataJob?.cancel()
        loadDataJob = lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when a newer PagingData arrives.
            viewModel.getPurchasedNovelList().collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    private fun showStateView() {
        binding.componentNewErrorStateView.isVisible = true
        binding.recycleView.isVisible = false
    }

    /**
     * Only the login prompt stays; its button opens the login screen and a successful login
     * loads the list.
     */
    private fun showLoginState() {
        binding.componentNewErrorStateView.setUpView(ErrorType.LOGIN_ISSUE) {
            loginLauncher.launch(Intent(requireContext(), UserLoginActivity::class.java))
        }
        // The loading card, filter button and refresh spinner belong to a loaded list, so they are
        // cleared before the prompt shows.
        binding.componentNovelLoadingCard.isGone = true
        binding.btnNovelFilter.isGone = true
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        showStateView()
    }

    private fun showFilterDialog() {
        val dialog = PurchasedNovelFilterDialog.FilterDialogBuilder().build()
        val ft = childFragmentManager.beginTransaction()
        // The dialog is added to the child back stack so that Back closes it first; the same tag
        // names both the back-stack entry and the fragment.
        ft.addToBackStack("purchased_novel_filter_dialog")
        dialog.show(ft, "purchased_novel_filter_dialog")
    }

    override fun onItemNovelClickListener(id: Int) {
        startActivity(
            Intent(requireActivity(), NovelCoverContentActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", id)
            }
        )
    }

    override fun onItemNovelMoreOptionClickListener(
        id: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        // Only the id and title reach the dialog, and the fixed type marks the story as a novel.
        val dialog = MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(id)
            .setStoryTitle(title)
            .setMoreOptionType("NOVEL_TYPE")
            .build()
        dialog.show(
            childFragmentManager.beginTransaction().addToBackStack("more_option_purchased_dialog"),
            "more_option_purchased_dialog"
        )
    }

    companion object {
        fun newInstance(): PurchasedNovelFragment {
            val fragment = PurchasedNovelFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
