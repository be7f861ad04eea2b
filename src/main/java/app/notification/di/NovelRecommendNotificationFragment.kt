/*
 * Shows a paged list of novel recommendation notifications, with swipe-to-refresh and a shared
 * error view that takes the list's place on failure, on an empty result or when the user is signed
 * out. Data reaches the adapter by two routes: loadData collects a paging flow from the injected
 * recommendation view model, and that view model's eventGetAllNovels LiveData also submits pages.
 * Both routes stop the refresh spinner. The adapter's load-state listener decides on every state
 * change whether the list or the error view shows, through updateErrorState. Item taps open a
 * more-options dialog or a banner deep link, and collection callbacks answer with a snackbar.
 */
package app.notification.di

import android.content.Intent
import android.net.Uri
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
import analytics2.showToast
import analytics3.AnalyticsLogger
import action.MoreOptionDialog
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.session.UserManager
import app.signin.LoginActivityContract
import app.state.ErrorType
import app.ui.ThemeStyler
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.DeepLinkActivity
import com.ixvotix.apps.core.model.banner.BannerItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import com.ixvotix.apps.databinding.FragmentNovelRecommendNotiBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.home.MainViewModel
import com.ixvotix.apps.ui.notification.novelrecommend.NotificationItem
import com.ixvotix.apps.ui.notification.novelrecommend.NovelRecommendAdapter
import com.ixvotix.apps.ui.notification.novelrecommend.NovelRecommendNotificationViewModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import timber.log.Timber
import javax.inject.Inject

/**
 * Each dialog tag serves as both the back-stack entry name and the fragment tag.
 */
private const val TAG_COLLECTION_BOTTOM_SHEET_DIALOG = "collection_bottom_sheet_dialog"
private const val TAG_MORE_OPTION_DIALOG = "more_option_dialog"

class NovelRecommendNotificationFragment :
    Hilt_NovelRecommendNotificationFragment(),
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {
    private lateinit var binding: FragmentNovelRecommendNotiBinding

    private lateinit var novelRecommendAdapter: NovelRecommendAdapter
    private val viewModel: MainViewModel by activityViewModels()
    @Inject
    lateinit var recommendNotificationViewModel: NovelRecommendNotificationViewModel
    /**
     * Kept so that each reload cancels the previous collection; otherwise two collectors would
     * submit data to the same adapter.
     */
    private var loadDataJob: Job? = null

    /**
     * Registered during property initialization because registerForActivityResult must be called
     * before the fragment reaches STARTED. A successful login reloads the list.
     */
    private val loginLauncher =
        registerForActivityResult(LoginActivityContract()) { isSuccess ->
            handlerLogin(isSuccess)
        }

    companion object {
        fun newInstance() = NovelRecommendNotificationFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter must exist before initViewModel, because its observers submit pages to it.
        // The spinner started here stays on until data is submitted or hideRefreshing runs.
        binding = FragmentNovelRecommendNotiBinding.inflate(inflater, container, false)
        initAdapter()
        initInstances()
        initViewModel()
        showRefreshing()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // When signed in, it reloads only if the error view is showing. When signed out, it always
        // stops the spinner and shows the login prompt.
        if (UserManager.getInstance().isLogin()) {
            if (binding.componentAppErrorStateView.isVisible) {
                hideErrorState()
                loadData()
            }
        } else {
            hideRefreshing()
            showLoginIssue()
        }
    }

    private fun launchLogin() {
        loginLauncher.launch(1)
    }

    /**
     * A failed or cancelled login leaves the current error view unchanged.
     */
    private fun handlerLogin(isSuccess: Boolean) {
        if (isSuccess) {
            loadData()
        }
    }

    /**
     * A null id cannot be opened, so the user gets a generic error toast instead.
     */
    private fun openCollectionList(collectionId: String?) {
        if (collectionId != null) {
            requireContext().run {
                Intent(this, NovelCollectionListActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
                    startActivity(this)
                }
            }
        } else {
            requireContext().showToast(getString(R.string.text_error_again_please))
        }
    }

    /**
     * The banner event is logged before navigating. The payload URL becomes the intent data that
     * DeepLinkActivity receives.
     */
    private fun openBannerDeepLink(item: BannerItemDao) {
        AnalyticsLogger.instance.sendEventBanner(item.analytics)
        Intent(context, DeepLinkActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse(item.payload.url)
            putExtra("com.ixvotix.apps.EXTRA_POSITION_PAGER_NEXT_HOME", 1)
            putExtra("com.ixvotix.apps.EXTRA_PAGE_INDEX_NEXT_HOME", 4)
        }.also {
            startActivity(it)
        }
    }

    private fun retryLoad() {
        binding.componentAppErrorStateView.stateLoading()
        // The loading state is shown first. Then, after one second on the main thread, the paging
        // adapter retries the failed loads.
        Handler(Looper.getMainLooper()).postDelayed({ novelRecommendAdapter.retry() }, 1000)
    }

    /**
     * An empty list while signed in shows the empty-recommendation view. Otherwise the type the
     * error view already holds is reapplied with the matching button action: retry for connection
     * or server errors, login for a login issue. Any other type shows the list when signed in and
     * the login prompt when signed out.
     */
    private fun updateErrorState(isEmpty: Boolean) = when {
        isEmpty && UserManager.getInstance().isLogin() -> {
            binding.componentAppErrorStateView.setUpView(ErrorType.NOTIFICATION_RECOMMEND_EMPTY)
            showContent()
        }

        else -> {
            when (binding.componentAppErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.componentAppErrorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) {
                        retryLoad()
                    }
                    showContent()
                }

                ErrorType.SERVER_FAILED -> {
                    binding.componentAppErrorStateView.setUpView(ErrorType.SERVER_FAILED) {
                        retryLoad()
                    }
                    showContent()
                }

                ErrorType.LOGIN_ISSUE -> {
                    binding.componentAppErrorStateView.setUpView(ErrorType.LOGIN_ISSUE) {
                        launchLogin()
                    }
                    showContent()
                }

                else -> {
                    if (UserManager.getInstance().isLogin()) {
                        binding.componentAppErrorStateView.run {
                            state = ErrorType.NORMAL_STATE
                            isVisible = false
                        }
                        binding.novelRecycleView.isVisible = true
                    } else {
                        showLoginIssue()
                    }
                }
            }
        }
    }

    /**
     * Despite its name, this shows the error view and hides the list. Every branch that configures
     * the error view calls it.
     */
    private fun showContent() = with(binding) {
        componentAppErrorStateView.isVisible = true
        novelRecycleView.isVisible = false
    }

    private fun showLoginIssue() {
        binding.componentAppErrorStateView.setUpView(ErrorType.LOGIN_ISSUE) {
            launchLogin()
        }
        showContent()
    }

    private fun showRefreshing() = with(binding) {
        swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Example: pulling to refresh while an earlier load is still collecting cancels that job
     * first, so only the newest flow feeds the adapter.
     */
    private fun loadData() {
        showRefreshing()
        loadDataJob?.cancel()
        // The job runs in the fragment's lifecycleScope, not the view's, and is cancelled only by
        // the next loadData or by destruction.
        loadDataJob = lifecycleScope.launch {
            recommendNotificationViewModel.reloadAllNovelRecommendNotification()
                .collectLatest {
                    hideRefreshing()
                    novelRecommendAdapter.submitData(it)
                }
        }
    }

    private fun hideRefreshing() = with(binding) {
        // The guard avoids resetting the spinner when it is not running.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The dialog is hosted in the child fragment manager. show(transaction, tag) commits the
     * transaction that carries the back-stack entry.
     */
    private fun showMoreOptions(storyId: Int, title: String, writerName: String, type: String) {
        MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(storyId)
            .setStoryTitle(title)
            .setWriterName(writerName)
            .setStoryType(type)
            .setShowDelete(true)
            .setMoreOptionType("NOVEL_TYPE")
            .build()
            .apply {
                this@NovelRecommendNotificationFragment.childFragmentManager.beginTransaction().run {
                    addToBackStack(TAG_MORE_OPTION_DIALOG)
                    show(this, TAG_MORE_OPTION_DIALOG)
                }
            }
    }

    private fun hideErrorState() = with(binding) {
        componentAppErrorStateView.isVisible = false
    }

    /**
     * The global swipe style is applied before the refresh listener is attached. Each pull
     * triggers a full reload.
     */
    private fun setupSwipeRefresh() = with(binding) {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        swipeRefreshLayout.run {
            setOnRefreshListener {
                loadData()
            }
        }
    }

    fun initAdapter() {
        // The first callback opens the more-options dialog from the tapped item's fields. The
        // second opens the banner's deep link.
        novelRecommendAdapter = NovelRecommendAdapter(requireContext(), {
            showMoreOptions(
                storyId = it.storyId,
                title = it.title,
                writerName = it.firstOwnersAlias,
                type = it.type
            )
        }, {
            openBannerDeepLink(it)
        })
        // Both header and footer retry failed pages. The RecyclerView gets this combined adapter,
        // so novelRecommendAdapter.itemCount counts data items only, not load-state rows.
        val combinedAdapter = novelRecommendAdapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { novelRecommendAdapter.retry() },
            footer = FooterLoadStateAdapter { novelRecommendAdapter.retry() }
        )

        // Based on the source refresh state, the list shows only when loading has finished, the
        // error view shows only on error, and both hide while loading. updateErrorState can then
        // override this. Example: a finished load with zero items while signed in first shows the
        // list, then switches to the empty view.
        novelRecommendAdapter.addLoadStateListener { loadStates ->
            binding.novelRecycleView.isVisible = loadStates.source.refresh is LoadState.NotLoading
            binding.componentAppErrorStateView.isVisible = loadStates.source.refresh is LoadState.Error
            binding.componentAppErrorStateView.stateError(loadStates.source.refresh is LoadState.Error)
            // Errors from reading the snapshot are caught and logged, so a failure here never
            // crashes the listener.
            try {
                // A list holding only the banner counts as empty
                val hasOnlyBanner = novelRecommendAdapter.itemCount == 1 &&
                        novelRecommendAdapter.snapshot()[0] is NotificationItem.BannerItem
                updateErrorState(
                    when {
                        // Only a finished refresh can count as empty. Loading or error states pass
                        // false, which keeps the error-type handling.
                        loadStates.refresh is LoadState.NotLoading -> {
                            hasOnlyBanner || novelRecommendAdapter.itemCount == 0
                        }

                        else -> false
                    }
                )
            } catch (e: Exception) {
                Timber.e("novel recommend adapter: ${e.message}")
            }
        }

        binding.novelRecycleView.adapter = combinedAdapter
    }

    fun initInstances() {
        setupSwipeRefresh()
    }

    fun initViewModel() {
        viewModel.apply {
            // Any return-to-top event from the activity's shared view model scrolls the list to
            // the first position.
            eventReturnToTopPage.observe(viewLifecycleOwner) {
                binding.novelRecycleView.scrollToPosition(0)
            }
        }
        recommendNotificationViewModel.apply {
            eventGetAllNovels.observe(viewLifecycleOwner) {
                hideRefreshing()
                // The lifecycle-bound submitData is used here because LiveData observers cannot
                // suspend.
                novelRecommendAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
            // Clearing the notifications triggers a full reload instead of editing the current
            // list.
            eventClearRecommendNotification.observe(viewLifecycleOwner) {
                loadData()
            }
        }
    }

    /**
     * An empty id is ignored. Unlike the more-options dialog, this sheet goes on the parent
     * fragment manager and is tagged with the notification page and the recommendation section.
     */
    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        if (novelId.isNotEmpty()) {
            CollectionBottomSheetDialogFragment.Builder()
                .setAddToCollectionNovelId(novelId)
                .setAddToCollectionPage(AppScreen.NOTIFICATION.value)
                .setAddToCollectionSection(AppSection.NOTIFICATION_RECOMMEND.value)
                .build().apply {
                    this@NovelRecommendNotificationFragment.parentFragmentManager.beginTransaction().run {
                        addToBackStack(TAG_COLLECTION_BOTTOM_SHEET_DIALOG)
                        show(this, TAG_COLLECTION_BOTTOM_SHEET_DIALOG)
                    }
                }
        }
    }

    /**
     * The snackbar's action opens the saved collection. If the id is null, openCollectionList
     * shows an error toast instead.
     */
    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar.make(
            binding.root,
            resources.getString(R.string.saved_to_collection),
            Snackbar.LENGTH_SHORT,
        )
            .setAction(R.string.see_list) {
                openCollectionList(collectionId)
            }
            .show()
    }

    override fun onAddToCollectionFailed(message: String) {
    }
}
