/*
 * Shows a paged grid of ebooks and routes taps on them to other screens or dialogs. The list comes
 * from one of three paging flows on a view model shared with the host activity, picked by that
 * model's seeAllType. The adapter's load states decide whether the loading card, the error view or
 * the list is visible. updateErrorState then adjusts that result for empty lists and network or
 * server errors. Ebook and see-all taps either start a new activity or send the choice back to the
 * caller as a result, depending on isStandalone.
 */
package com.ixvotix.apps.ui.ebookseries.ebookSeriesList

import analytics3.AnalyticsLogger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.fragment.BaseRequestFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.FragmentEbookSeriesSeeAllBinding
import com.ixvotix.apps.helper.constants.AppConstant
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.ebookseries.EbookSeriesAction
import app.content.ContentType
import app.ui.DeeplinkParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import action.MoreOptionDialog
import app.share.ShareBottomSheet
import app.state.ErrorType
import timber.log.Timber

/**
 * Acts as the item listener for EbookSeriesListAdapter and as the listener for MoreOptionDialog,
 * so every click ends in one of the private helpers below.
 */
class EbookSeriesSeeAllFragment : BaseRequestFragment(), EbookSeriesItemListener,
    MoreOptionDialog.MoreOptionListener {

    companion object {
        /**
         * The bundle is empty because the list type is read from the activity-scoped view model,
         * not from fragment arguments.
         */
        fun newInstance(): EbookSeriesSeeAllFragment {
            val bundle = Bundle()
            val fragment = EbookSeriesSeeAllFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentEbookSeriesSeeAllBinding
    private val viewModel: EbookSeriesSeeAllViewModel by activityViewModels()
    /**
     * Assigned in initAdapter; any use before onCreateView has run would throw because the
     * property is not yet initialized.
     */
    lateinit var adapter: EbookSeriesListAdapter
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Holds the running collection so that loadData can cancel an earlier collector before
     * starting a new one.
     */
    private var loadJob: Job? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Fixed to true, so openEbookCover and openSeeAllActivity always take their standalone branch
     * here.
     */
    private val isStandalone: Boolean = true

    private fun initAdapter() {
        adapter = EbookSeriesListAdapter(this)
        // Both the header and the footer retry the whole adapter, so a failed append or prepend
        // reloads through the same paging source.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            FooterLoadStateAdapter { adapter.retry() },
            FooterLoadStateAdapter { adapter.retry() }
        )
        // Runs on every load-state change. For example, a refresh error makes the error view
        // visible and hides the loading card and the list.
        adapter.addLoadStateListener { loadState ->
            binding.novelLoadingCard.visibility =
                if (loadState.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            binding.appErrorStateView.visibility =
                if (loadState.source.refresh is LoadState.Error) View.VISIBLE else View.GONE
            binding.appErrorStateView.stateError(
                loadState.source.refresh is LoadState.Error,
                loadState.source.refresh
            )
            binding.recyclerView.visibility =
                if (loadState.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
            // Uses the combined refresh state rather than the source state. A finished refresh
            // with zero items shows the not-found view; in every other case the current error
            // state is re-checked.
            updateErrorState(if (loadState.refresh is LoadState.NotLoading) adapter.itemCount == 0 else false)
        }
        val spanCount = calculateSpanCount()
        layoutManager = GridLayoutManager(requireContext(), spanCount)
        // Every position takes one span, so each row holds spanCount cells, including the header
        // and footer rows.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        binding.recyclerView.layoutManager = layoutManager
    }

    private fun initInstances() {
        initAdapter()
        loadData()
    }

    private fun loadData() {
        loadJob?.cancel()
        // The job is tied to the fragment's lifecycle. collectLatest cancels an unfinished
        // submitData call when a new PagingData value arrives.
        loadJob = lifecycleScope.launch {
            when (viewModel.seeAllType) {
                EbookSeriesListType.EBOOK_SIMILAR_LIST ->
                    viewModel.similarEbook.collectLatest {
                        adapter.submitData(it)
                    }
                EbookSeriesListType.EBOOK_SERIES_LIST ->
                    viewModel.seriesEbook.collectLatest {
                        adapter.submitData(it)
                    }
                EbookSeriesListType.EBOOK_RECOMMENDED_LIST ->
                    viewModel.recommendEbook.collectLatest {
                        adapter.submitData(it)
                    }
            }
        }
    }

    private fun calculateSpanCount(): Int {
        // columns that fit the screen width, between 1 and 5
        val screenWidth = resources.displayMetrics.widthPixels
        val targetItemSize =
            resources.getDimensionPixelSize(R.dimen.novel_vertical_item_size)

        // Uses integer division. With a 1080 px screen and a 300 px item, this gives 3 columns. A
        // result of 0, from an item wider than the screen, is raised to the minimum.
        return (screenWidth / targetItemSize).coerceIn(AppConstant.GRID_SPAN_COUNT_MIN, AppConstant.GRID_SPAN_COUNT_MAX)
    }

    private fun registerResultLauncher() {
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleEbookCoverResult(result)
        }
    }

    /**
     * Acts only on RESULT_OK with data whose action extra equals ACTION_OPEN_EBOOK_COVER. It then
     * forwards the ids and title to openEbookCover, so a choice made in a nested see-all screen is
     * passed up to the next caller. Missing ids become 0 and a missing title becomes empty.
     */
    private fun handleEbookCoverResult(result: ActivityResult) {
        Timber.tag("TAG_EBOOK").d("ActivityResult:${result.data}")
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val resultIntent = result.data
            if (resultIntent?.getIntExtra(
                    "com.ixvotix.apps.EXTRA_ACTION_EBOOK_SERIES",
                    0
                ) == EbookSeriesAction.ACTION_OPEN_EBOOK_COVER.value
            ) {
                val novelId = resultIntent.getIntExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", 0)
                val ebookId = resultIntent.getIntExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", 0)
                val ebookTitle = resultIntent.getStringExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE") ?: ""
                openEbookCover(novelId, ebookId, ebookTitle)
            }
        }
    }

    private fun openEbookCover(novelId: Int, ebookId: Int, ebookTitle: String) {
        if (isStandalone) {
            // Starts the cover screen with the ids and title, setting the clear-top and clear-task
            // flags.
            Intent(requireActivity(), EbookCoverActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
                putExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE", ebookTitle)
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also {
                requireActivity().startActivity(it)
            }
        } else {
            // When not standalone, the same ids and title go back in the result, with the
            // finish-reader flag and the open-cover action code. The host activity then finishes,
            // and the caller reads the result in handleEbookCoverResult.
            Intent().apply {
                putExtra("com.ixvotix.apps.EXTRA_ACTION_FINISH_READER", true)
                putExtra(
                    "com.ixvotix.apps.EXTRA_ACTION_EBOOK_SERIES",
                    EbookSeriesAction.ACTION_OPEN_EBOOK_COVER.value
                )
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
                putExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE", ebookTitle)
            }.also {
                requireActivity().setResult(Activity.RESULT_OK, it)
                requireActivity().finish()
            }
        }
    }

    private fun showMoreOptionDialog(ebookItem: EbookLoadingItemDao, state: String) {
        // The dialog gets the ebook item, its state string and the ebook card type.
        val dialog = MoreOptionDialog.MoreOptionBuilder()
            .setEbookItem(ebookItem)
            .setState(state)
            .setMoreOptionType("EBOOK_CARD_TYPE")
            .build()
        // The dialog is added to the back stack, so pressing Back removes it. show(transaction,
        // tag) commits the transaction.
        childFragmentManager.beginTransaction().apply {
            addToBackStack("more_option_ebook_card_dialog")
        }.also {
            dialog.show(it, "more_option_ebook_card_dialog")
        }
    }

    private fun openSeeAllActivity(novelTitle : String, id : Int) {
        // Always asks for the similar list. The id argument is stored as the ebook id extra, and
        // the title is stored as the screen title.
        Intent(requireActivity(), EbookSeriesSeeAllActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_ACTION_FINISH_READER", true)
            putExtra("com.ixvotix.apps.EXTRA_ACTION_EBOOK_SERIES", EbookSeriesAction.ACTION_OPEN_SEE_ALL.value)
            putExtra("com.ixvotix.apps.EXTRA_TITLE", novelTitle)
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_TYPE_INFO", "EBOOK_SIMILAR_LIST")
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", id)
        }.also {
            // A standalone screen just starts the activity. Otherwise it goes through the
            // launcher, so that a cover chosen there comes back to handleEbookCoverResult.
            if (isStandalone) {
                requireActivity().startActivity(it)
            } else {
                activityResultLauncher.launch(it)
            }
        }
    }

    private fun retryLoadingAfterDelay() {
        // Shows the loading state at once, then retries 1000 ms later on the main thread.
        binding.appErrorStateView.stateLoading()
        Handler(Looper.getMainLooper()).postDelayed({
            retryAdapter()
        }, 1000)
    }

    private fun retryAdapter() {
        adapter.retry()
    }

    /**
     * When show is false, a lost-connection or server-failed state that was set earlier by
     * stateError is kept. Its matching retry action is attached and the list is hidden. Any other
     * state falls through to the reset branch.
     */
    private fun updateErrorState(show: Boolean) {
        if (show) {
            binding.appErrorStateView.setUpView(ErrorType.ITEM_NOT_FOUND)
            binding.appErrorStateView.visibility = View.VISIBLE
        } else {
            when (binding.appErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.appErrorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) {
                        onInternetRetryClick(it)
                    }
                    binding.appErrorStateView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
                ErrorType.SERVER_FAILED -> {
                    binding.appErrorStateView.setUpView(ErrorType.SERVER_FAILED) {
                        onServerRetryClick(it)
                    }
                    binding.appErrorStateView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
                else -> {
                    // Resetting to the normal state stops a later call from showing an error that
                    // no longer applies.
                    binding.appErrorStateView.state = ErrorType.NORMAL_STATE
                    binding.appErrorStateView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The view argument is ignored. Both retry handlers use the same delayed retry.
     */
    private fun onInternetRetryClick(view: View?) {
        retryLoadingAfterDelay()
    }

    private fun onServerRetryClick(view: View?) {
        retryLoadingAfterDelay()
    }

    private fun showShareDialog(ebookId: Int, title: String) {
        // The share analytics event is sent with the ebook content type and the id as a string
        // before the sheet is built.
        AnalyticsLogger.instance
            .sendEventShare(
                ContentType.EBOOK.type,
                ebookId.toString()
            )
        val shareTitle = getString(R.string.title_share_ebook_dialog, title)
        // The share URL comes from DeeplinkParser for this ebook id, and the quote is the
        // formatted share title.
        val dialog = ShareBottomSheet.ShareContentBuilder()
            .setUrlShare(DeeplinkParser.getEbookUrl(ebookId))
            .setQuoteShare(shareTitle)
            .build()
        childFragmentManager.beginTransaction().apply {
            addToBackStack("share_dialog")
        }.also {
            dialog.show(it, "share_dialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initInstances, because initAdapter attaches the adapter
        // and layout manager to binding.recyclerView.
        binding = FragmentEbookSeriesSeeAllBinding.inflate(inflater, container, false)
        initInstances()
        // Registers the launcher during view creation, which is before the fragment starts, as
        // registerForActivityResult requires.
        registerResultLauncher()
        return binding.root
    }

    override fun onDestroyDialogAfterShareClickListener(ebookId: Int, title: String) {
        showShareDialog(ebookId, title)
    }

    override fun onDestroyReaderByEbookSimilarListener(novelId : Int, title: String) {
        // Passes the novel id as the id for the similar-list screen.
        openSeeAllActivity(title, novelId)
    }

    override fun onItemEBookClickListener(novelId: Int, ebookId: Int, title: String) {
        // An item tap opens the cover directly, without the more-option dialog.
        openEbookCover(novelId, ebookId, title)
    }

    override fun onItemEBookMoreOptionClickListener(ebookItem: EbookLoadingItemDao, state: String) {
        showMoreOptionDialog(ebookItem, state)
    }
}
