/*
 * Shows the signed-in user's paged bookmark list, a login prompt, or a sync panel, depending on
 * login state and on whether BookmarkStore reports any entries. checkLoginAndLoad makes this
 * choice: a logged-out user gets the login-required error view, a zero count starts loadData, and
 * a nonzero count shows the sync panel and subscribes to the worker LiveData from
 * BookmarkViewModel. Tapping the panel enqueues a unique WorkManager request, and its SUCCEEDED
 * state clears the adapter and loads the list. The adapter's load-state listener then drives which
 * of the list, loading and error views are visible, and errorStateView.state decides whether the
 * menu shows.
 */
package app.bookmark2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentBookmarkBinding
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.libraries.RemoveBookmarkLocalStorageWorker
import com.ixvotix.apps.ui.bookmark.BookmarkEditActivity
import com.ixvotix.apps.ui.bookmark.BookmarkViewModel
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.home.MainViewModel
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import app.api3.BookmarkStore
import app.session.UserManager
import app.signin.LoginActivityContract
import app.state.ErrorType
import ui.loadstate.FooterLoadStateAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import com.ixvotix.apps.fragment.core.BaseFragment

class BookmarkFragment : BaseFragment(), BookmarkItemActionHandler {

    /**
     * Assigned in onCreateView before setupViews runs, so every helper below assumes onCreateView
     * has already happened.
     */
    private lateinit var binding: FragmentBookmarkBinding
    /**
     * Created in setupRecyclerView. The observers set in initViewModel, which runs earlier, can
     * still use it safely, because LiveData only delivers once the view lifecycle reaches STARTED.
     */
    private lateinit var adapter: BookmarkListAdapter
    /**
     * Kept so that loadData can cancel the previous collection, which leaves one paging stream
     * feeding the adapter at a time.
     */
    private var loadDataJob: Job? = null

    private val bookmarkViewModel by activityViewModels<BookmarkViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Unique work name for the sync request. With REPLACE, tapping sync again cancels any pending
     * or running request under this name and queues a new one.
     */
    private val MIGRATION_TAG = "MIGRATION_BOOKMARK_WORKER"

    // The first failure of the sync worker is not reported with a dialog
    private var isFirstCheck = true

    /**
     * Registered as a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires. The login result is routed to handleLoginResult.
     */
    private val migrationResultLauncher = registerForActivityResult(
        LoginActivityContract()) { isSuccess ->
        handleLoginResult(isSuccess)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentBookmarkBinding.inflate(inflater, container, false)
        // setupRecyclerView must run before checkLoginAndLoad, since that call may reach loadData
        // or showBookmarkList, which use adapter.
        setupViews(savedInstanceState)
        return binding.root
    }

    // General
    private fun setupViews(savedInstanceState: Bundle?) {
        setupMenuBookmarkView()
        setupSyncBookmarkStateView()
        initViewModel()
        setupRecyclerView(savedInstanceState)
        checkLoginAndLoad()
    }

    private fun setupMenuBookmarkView() {
        binding.bookmarkMenuView.setOnEditClickListener {
            openBookmarkEdit()
        }
    }

    private fun setupSyncBookmarkStateView() {
        binding.syncBookmarkState.setOnClickListenerSyncBookmarkState {
            // Switches the panel to loading at once. Progress updates arrive later through
            // progressWorkInfoItems.
            binding.syncBookmarkState.stateLoading()
            enqueueRemoveLocalBookmarkWorker()
        }
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // The list is created read-only (isEdit false), and savedInstanceState is handed to the
        // adapter.
        adapter = BookmarkListAdapter(
            isEdit = false,
            actionHandler = this,
            glide = Glide.with(requireContext()),
            savedState = savedInstanceState
        )

        // Header and footer both call adapter.retry, which retries the failed page load.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )

        // Runs on every load-state change. Visibility follows source.refresh, while the empty
        // check below uses the combined refresh state.
        adapter.addLoadStateListener { state ->
            binding.recyclerView.isVisible = state.source.refresh is LoadState.NotLoading
            binding.errorStateView.isVisible = state.source.refresh is LoadState.Error
            binding.errorStateView.stateError(
                state.source.refresh is LoadState.Error,
                state.source.refresh
            )
            binding.commonLoadingView.isVisible = state.source.refresh is LoadState.Loading

            // For example, when a refresh finishes with zero rows, emptyState is true and the
            // error view shows ITEM_NOT_FOUND.
            val emptyState = state.refresh is LoadState.NotLoading && adapter.itemCount == 0
            updateErrorState(emptyState)
            // Called after updateErrorState so that the menu follows the error state just set.
            updateListVisibility()
        }
    }

    private fun enqueueRemoveLocalBookmarkWorker() {
        // With a CONNECTED constraint, the request stays ENQUEUED while offline, and
        // onWorkEnqueued shows that as loading.
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val migrationRequest = OneTimeWorkRequestBuilder<RemoveBookmarkLocalStorageWorker>()
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(requireContext()).enqueueUniqueWork(
            MIGRATION_TAG,
            ExistingWorkPolicy.REPLACE,
            migrationRequest
        )
    }

    private fun reloadBookmarksAfterSync() {
        binding.syncBookmarkState.isVisible = false
        // Submitting empty PagingData clears the old rows before loadData starts a fresh stream.
        adapter.submitData(lifecycle, PagingData.empty())
        loadData()
    }

    private fun launchLoginForResult() {
        migrationResultLauncher.launch(1)
    }

    private fun openBookmarkEdit() {
        val edit = Intent(requireContext(), BookmarkEditActivity::class.java)
        // Request code 901 is also matched in onActivityResult, which re-checks BookmarkStore
        // after an OK result.
        startActivityForResult(edit, 901)
    }

    private fun openNovelReader(storyId: Int, chapter: Int, readPercentage: Int) {
        // The cover activity is started first and the reader second, so the reader opens on top of
        // the cover. The reader's result returns with code 901.
        val detailIntent = Intent(requireActivity(), NovelCoverContentActivity::class.java)
        detailIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", storyId)

        val readerIntent = NovelReaderActivity.starterIntent(
            requireContext(),
            storyId,
            chapter,
            readPercentage
        )

        startActivity(detailIntent)
        startActivityForResult(readerIntent, 901)

        // Applies the slide and fade transition to the activity start just issued.
        requireActivity().overridePendingTransition(
            R.anim.animation_slide_in_right_to_left,
            R.anim.animation_fade_out
        )
    }

    // WorkManager
    private fun subscribeSyncBookmarkWorker() {
        // Both observers are tied to viewLifecycleOwner. Because the same Observer instances are
        // reused, a later call to this method with the same owner adds no second registration.
        bookmarkViewModel.outputWorkInfoItems.observe(viewLifecycleOwner, outputWorkInfoItems)
        bookmarkViewModel.progressWorkInfoItems.observe(viewLifecycleOwner, progressWorkInfoItems)
    }

    /**
     * One Observer instance is kept, so repeated calls to subscribeSyncBookmarkWorker do not
     * register another one.
     */
    private val outputWorkInfoItems: Observer<List<WorkInfo>?> =
        Observer { listOfWorkInfo ->
            if (listOfWorkInfo.isNullOrEmpty()) {
                return@Observer
            }

            // Each WorkInfo in the list is handled in turn, so every SUCCEEDED entry triggers its
            // own reload.
            listOfWorkInfo.forEach { workInfo ->
                Timber.tag("TAG_BOOKMARK")
                    .d("Worker Bookmark Info State : ${workInfo.state} / Work is finish : ${workInfo.state.isFinished}")

                when (workInfo.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        onWorkSucceeded()
                    }
                    WorkInfo.State.ENQUEUED -> {
                        onWorkEnqueued()
                    }
                    WorkInfo.State.FAILED -> {
                        // Missing output keys give a null message and code 0, which appears as
                        // "[DD0]" in the dialog.
                        val error = workInfo.outputData.getString("message")
                        val errorCode = workInfo.outputData.getInt("code", 0)
                        onWorkFailed(workInfo.state.name, error, errorCode)
                    }
                    WorkInfo.State.CANCELLED -> {
                        onWorkCancelled()
                    }
                    else -> {}
                }
            }
        }

    private val progressWorkInfoItems: Observer<List<WorkInfo>?> =
        Observer { listOfWorkInfo ->
            if (listOfWorkInfo.isNullOrEmpty()) {
                return@Observer
            }

            listOfWorkInfo.forEach { workInfo ->
                if (WorkInfo.State.RUNNING == workInfo.state) {
                    // The progress is read as a Float and truncated by toInt, so 42.9 becomes 42.
                    // It is only shown while the sync panel is visible.
                    val progress = workInfo.progress.getFloat("Progress", 0f)

                    if (binding.syncBookmarkState.isVisible) {
                        binding.syncBookmarkState.stateLoading()
                        binding.syncBookmarkState.updateProgress(progress.toInt())
                    }
                }
            }
        }

    private fun onWorkSucceeded() {
        Timber.tag("TAG_BOOKMARK").d("subscribeSyncBookmarkWorker State.SUCCEEDED")
        reloadBookmarksAfterSync()
    }

    private fun onWorkEnqueued() {
        Timber.tag("TAG_BOOKMARK").d("subscribeSyncBookmarkWorker State.ENQUEUED")

        if (binding.syncBookmarkState.isVisible) {
            binding.syncBookmarkState.stateLoading()
        }
    }

    private fun onWorkFailed(state: String, msg: String?, statusCode: Int) {
        Timber.tag("TAG_BOOKMARK")
            .d("subscribeSyncBookmarkWorker $state $msg")
        // Puts the panel back to waiting so the user can tap sync again.
        binding.syncBookmarkState.stateWaiting()

        // On the first failure the panel is only reset. Every later failure also opens a dialog.
        if (isFirstCheck) {
            isFirstCheck = false
            return
        }

        showErrorDialog(
            msg = if (msg.isNullOrEmpty()) {
                // For example, a null message with code 500 produces the default text followed by
                // " [DD500]".
                getString(R.string.message_default_migration_bookmark_error) + " [DD${statusCode}]"
            } else {
                "$msg [DD${statusCode}]"
            }
        )
    }

    private fun onWorkCancelled() {
        Timber.tag("TAG_BOOKMARK").d("subscribeSyncBookmarkWorker State.CANCELLED")
    }

    // LiveData
    private fun initViewModel() {
        // The return-to-top event scrolls the list back to its first row.
        mainViewModel.eventReturnToTopPage.observe(viewLifecycleOwner) {
            binding.recyclerView.scrollToPosition(0)
        }
        // The emitted value is used both as the menu's bookmark count and as adapter.totalItems.
        bookmarkViewModel.eventListResponse.observe(viewLifecycleOwner) {
            binding.bookmarkMenuView.setBookmarkCount(it)
            adapter.totalItems = it
        }
    }

    private fun loadData() {
        loadDataJob?.cancel()
        loadDataJob = lifecycleScope.launch {
            // If getBookmarkList returns null, the coroutine ends without submitting anything.
            // collectLatest cancels a pending submit when newer paging data arrives.
            bookmarkViewModel.getBookmarkList()?.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    // Show pager layout
    private fun checkLoginAndLoad() {
        if (UserManager.getInstance().isLogin()) {
            showListLayout()

            Timber.tag("TAG_BOOKMARK").d("Bookmark count:${BookmarkStore.getInstance().count()}")

            // A zero count loads the paged list directly. Any other count shows the sync panel
            // instead of the list.
            if (BookmarkStore.getInstance().count() == 0) {
                loadData()
            } else {
                showBookmarkList()
            }
        } else {
            showLoginRequiredView()
        }
    }

    override fun onStart() {
        super.onStart()

        // The decision is re-run on start only while the error view is showing, for example after
        // a login issue or a failed load.
        if (binding.errorStateView.isVisible) {
            checkLoginAndLoad()
        }
    }

    private fun scheduleRetryLoad() {
        binding.errorStateView.stateLoading()
        // Shows loading on the error view, then retries the adapter one second later on the main
        // thread.
        Handler(Looper.getMainLooper()).postDelayed({ adapter.retry() }, 1000)
    }

    private fun updateErrorState(emptyState: Boolean) {
        if (emptyState) {
            binding.errorStateView.setUpView(ErrorType.ITEM_NOT_FOUND)
            showErrorView()
        } else {
            // If there is no empty result, the view's current state is kept: a lost connection or
            // server failure is rebound with a delayed retry action, and any other state resets to
            // NORMAL_STATE and shows the list.
            when(binding.errorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.errorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) {
                        scheduleRetryLoad()
                    }
                    showErrorView()
                }
                ErrorType.SERVER_FAILED -> {
                    binding.errorStateView.setUpView(ErrorType.SERVER_FAILED) {
                        scheduleRetryLoad()
                    }
                    showErrorView()
                }
                else -> {
                    binding.errorStateView.state = ErrorType.NORMAL_STATE
                    binding.errorStateView.isVisible = false
                    binding.recyclerView.isVisible = true
                }
            }
        }
    }

    private fun showErrorDialog(msg: String?) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.title_error_default))
            .setMessage(msg)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun updateListVisibility() {
        // The menu is visible only in NORMAL_STATE.
        if (binding.errorStateView.state != ErrorType.NORMAL_STATE) {
            binding.bookmarkMenuView.isVisible = false
        } else {
            binding.bookmarkMenuView.isVisible = true
        }
    }

    private fun showErrorView() {
        binding.errorStateView.isVisible = true
        binding.errorStateView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun showLoginRequiredView() {
        // The error view's action button starts the login contract.
        binding.errorStateView.setUpView(ErrorType.LOGIN_ISSUE) {
            launchLoginForResult()
        }
        binding.bookmarkMenuView.isVisible = false
        showErrorView()
    }

    private fun showListLayout() {
        binding.bookmarkMenuView.isVisible = true
        binding.errorStateView.isVisible = false
        binding.recyclerView.isVisible = true
    }

    private fun showBookmarkList() {
        // Shows only the sync panel and hides the list, menu and error view, then starts observing
        // the worker.
        binding.syncBookmarkState.setUsername()
        binding.syncBookmarkState.isVisible = true
        binding.errorStateView.isVisible = false
        binding.errorStateView.isVisible = false
        binding.recyclerView.isVisible = false
        binding.bookmarkMenuView.isVisible = false

        subscribeSyncBookmarkWorker()
    }

    private fun handleLoginResult(isSuccess: Boolean) {
        // A cancelled or failed login leaves the login-required view in place.
        if(isSuccess) {
            checkLoginAndLoad()
        }
    }

    override fun onClickBookmarkItemListener(
        id: String,
        storyId: Int,
        chapter: Int,
        readPercentage: Int
    ) {
        openNovelReader(storyId, chapter, readPercentage)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reacts only to RESULT_OK from the login request code or 901, then repeats the
        // count-based choice from checkLoginAndLoad without re-checking login.
        if (resultCode == Activity.RESULT_OK
            && (requestCode == RequestCode.ACTIVITY_RESULT_LOGIN || requestCode == 901)
        ) {
            val count = BookmarkStore.getInstance().count()

            if (count == 0) {
                loadData()
            } else {
                showBookmarkList()
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        fun newInstance(): BookmarkFragment {
            val args = Bundle()
            val fragment = BookmarkFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
