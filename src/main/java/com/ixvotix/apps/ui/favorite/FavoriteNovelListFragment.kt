/*
 * Shows the signed-in user's favourite novels as a paged grid, with a debounced search box, empty,
 * error and login-prompt states, a choice of card layout, and an undoable unfavourite after the
 * edit screen returns. Setup runs from onCreateView through initInstances, which wires the text
 * field, the view-model observers, the recycler, the stored card layout and the first load, in
 * that order. loadData collects a paging flow from FavoriteViewModel into the adapter. The
 * adapter's load-state listener then decides which of the list, the loading card and the error
 * view is visible. searchJob and debounceJob hold the running collection and the pending search,
 * so each new request cancels the previous one. When a login succeeds, initInstances runs again
 * with the bundle kept in savedState.
 */
package com.ixvotix.apps.ui.favorite

import action.MoreOptionDialog
import analytics2.showToast
import analytics2.toStringNumberFormat
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.binding.events.NovelItemClickListener
import app.binding.events.Orientation
import app.collection.dialog.CollectionBottomSheetDialogFragment
import androidx.fragment.app.Fragment
import app.session.UserManager
import app.signin.LoginActivityContract
import app.state.ErrorType
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import com.ixvotix.apps.databinding.FragmentFavoriteNovelListBinding
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.helper.constants.AppConstant
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.home.MainViewModel
import com.ixvotix.apps.ui.search.SearchActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.dialog.ChangeViewItemDialog
import ui.loadstate.FooterLoadStateAdapter
import timber.log.Timber
import java.util.LinkedHashSet
import java.util.UUID

/**
 * Passes itself as the adapter's item handler and receives the callbacks from the view-type dialog
 * and the collection sheet.
 */
class FavoriteNovelListFragment : Fragment(),
    NovelItemClickListener,
    ChangeViewItemDialog.ChangeViewItemListener,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {


    /* ---------- ViewBinding ---------- */
    private lateinit var binding: FragmentFavoriteNovelListBinding

    /* ---------- State ---------- */
    private lateinit var adapter: FavoriteNovelListAdapter
    /**
     * Both view models are scoped to the host activity, so values such as cardType, totalItem and
     * removeNovelIds outlive this fragment's view and are shared with anything else in that
     * activity.
     */
    private val favoriteViewModel by activityViewModels<FavoriteViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private lateinit var layoutManager: GridLayoutManager
    /**
     * The coroutine that feeds paging data to the adapter; loadData cancels it before starting
     * another, so a search result and the full list never compete for the adapter.
     */
    private var searchJob: Job? = null
    /**
     * The pending delayed search; every text change cancels it and starts a new one.
     */
    private var debounceJob: Job? = null
    private var moreOptionDialog: MoreOptionDialog? = null
    /**
     * Kept from onCreateView so initInstances can be rerun with the same bundle after a login.
     */
    private var savedState: Bundle? = null

    companion object {
        fun newInstance(): FavoriteNovelListFragment {
            // The arguments bundle is empty; nothing in this fragment reads arguments.
            val args = Bundle()
            val fragment = FavoriteNovelListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the home, view and edit menu actions.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoriteNovelListBinding.inflate(inflater, container, false)
        // Stored before initInstances because the login paths later rerun setup with this bundle.
        this.savedState = savedInstanceState
        initInstances(savedInstanceState) /* Setup Logic */
        return binding.root
    }

    private fun initInstances(savedInstanceState: Bundle?) {
        binding.outlinedTextField.editText?.addTextChangedListener(object : TextWatcher {
            // Debounces typing: each change cancels the previous wait, so typing "abc" quickly
            // gives one loadData("abc") one second after the last key. Clearing the field gives an
            // empty string, which loadData treats as the full list.
            override fun afterTextChanged(s: Editable?) {
                Timber.tag("TAG_SEARCH").d("After Text : $s")
                debounceJob?.cancel()
                debounceJob = lifecycleScope.launch {
                    delay(1000)
                    loadData(textSearch = s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.tvEdit.setOnClickListener { onEditClick(it) }
        binding.ivFilter.setOnClickListener { onViewTypeClick(it) }

        /** observing 1: Event Result When Un Favorite **/
        favoriteViewModel.eventFavoriteResult.observe(viewLifecycleOwner) { result ->
            Toast.makeText(requireContext(), result, Toast.LENGTH_SHORT).show()
            loadData(textSearch = "")
            val intent = Intent()
            requireActivity().setResult(Activity.RESULT_OK, intent)
        }

        /** observing 2: Event Set Total Items **/
        favoriteViewModel.eventTotalItemsFavoriteLiveData.observe(viewLifecycleOwner) {
            binding.textTotalFavorite.text = it
        }

        /** observing 3: Return To First Page **/
        mainViewModel.eventReturnToTopPage.observe(viewLifecycleOwner) {
            binding.recycleView.scrollToPosition(0)
        }

        // Order matters: the adapter must exist before applyViewSettings sets its cardType and
        // before loadData submits data to it.
        setupRecyclerView(savedInstanceState)
        applyViewSettings()
        loadData(textSearch = "")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
            }
            R.id.action_view -> {
                showChangeViewDialog()
            }
            R.id.action_edit -> {
                openEditScreen()
            }
            else -> {

            }
        }
        // The selected action has already run; the super result is returned for every item.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Rechecks login each time the screen starts, for example on return from a login made
        // elsewhere.
        refreshIfLoggedIn()
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; results go to onLoginResult.
     */
    private val loginLauncher =
        registerForActivityResult(LoginActivityContract()) { isSuccess ->
            onLoginResult(isSuccess)
        }

    private fun refreshIfLoggedIn() {
        // Acts only while the error view is showing. That covers the case where the user logged in
        // after this screen showed the login prompt; other states only reload the list.
        if (binding.componentNewErrorStateView.isVisible) {
            if (UserManager.getInstance().isLogin) {
                // Read before showContent hides the view. After a login prompt the whole setup
                // reruns so the card setting is loaded for the now-known username; other error
                // states only reload the list.
                val loginShown = binding.componentNewErrorStateView.state == ErrorType.LOGIN_ISSUE
                showContent()
                if (loginShown) initInstances(savedState) else loadData(textSearch = "")
            } else {
                showLoginRequired()
            }
        }
    }

    private fun onLoginResult(isSuccess: Boolean) {
        // A failed or cancelled login leaves the login prompt showing.
        if (isSuccess) {
            showContent()
            initInstances(savedState)
        }
    }

    private fun showContent() {
        // Shows the loading card and search field in place of the error view; the next load state
        // then sets the final visibility.
        binding.componentNewErrorStateView.isVisible = false

        binding.componentNovelLoadingCard.isVisible = true
        binding.groupViewTextInput.isVisible = true
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // The saved bundle is handed to the adapter along with this fragment as the handler for
        // item and more-option clicks.
        adapter = FavoriteNovelListAdapter(
            glide = Glide.with(requireContext()),
            novelActionHandler = this,
            showMoreOption = true,
            savedState = savedInstanceState,
        )

        /* Adapter Listeners */
        val concatAdapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )
        binding.recycleView.isVisible = true

        // Visibility follows source.refresh: NotLoading shows the list, Error shows the error
        // view, Loading shows the loading card. stateError receives both the error flag and the
        // state so the view can pick its error type.
        adapter.addLoadStateListener { loadState ->
            binding.recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading
            binding.componentNewErrorStateView.isVisible = loadState.source.refresh is LoadState.Error
            binding.componentNewErrorStateView.stateError(
                loadState.source.refresh is LoadState.Error,
                loadState.source.refresh
            )
            binding.componentNovelLoadingCard.isVisible = loadState.source.refresh is LoadState.Loading

            // The list counts as empty only once a refresh has finished with zero items; while
            // loading or after an error it is treated as non-empty, so updateEmptyState falls back
            // on the error view's current state.
            var isListEmpty = false
            if (loadState.refresh is LoadState.NotLoading) isListEmpty = adapter.itemCount == 0
            // Runs last in the listener, so its visibility choices replace the ones set just
            // above.
            updateEmptyState(empty = isListEmpty)
        }
        binding.recycleView.adapter = concatAdapter

        /* calculate span count */
        val spanCount = calculateSpanCount()
        layoutManager = GridLayoutManager(requireContext(), spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The separator header and horizontal cards fill a whole row. A vertical card takes
            // one column. Unknown view types also fill the row.
            // Positions count the load-state rows, so the view type is read from the wrapped adapter.
            override fun getSpanSize(position: Int): Int = when (concatAdapter.getWrappedAdapterAndPosition(position).let { it.first.getItemViewType(it.second) }) {
                R.layout.item_favorite_separator_header -> spanCount
                R.layout.item_novel_horizontal_card -> spanCount
                R.layout.item_novel_vertical_card -> 1
                else -> spanCount
            }
        }
        binding.recycleView.layoutManager = layoutManager
    }

    private fun openEditScreen() {
        // Started with a request code; the removal result is handled in onActivityResult under
        // ACTIVITY_RESULT_EDIT_FAVORITE.
        startActivityForResult(
            Intent(requireActivity(), EditFavoriteNovelListActivity::class.java),
            RequestCode.ACTIVITY_RESULT_EDIT_FAVORITE
        )
    }

    /* Use method retry() to trigger the load */
    private fun showLoadingThenRetry() {
        // The error view switches to its loading look at once, and the retry is posted one second
        // later on the main thread; the resulting load states then drive visibility again.
        binding.componentNewErrorStateView.stateLoading()
        Handler(Looper.getMainLooper()).postDelayed({ retryAdapter() }, 1000)
    }

    private fun retryAdapter() {
        adapter.retry()
    }

    private fun applyViewSettings() {
        // Settings are read only for a signed-in user; otherwise the adapter keeps its own default
        // card type.
        if (UserManager.getInstance().isLogin) {
            // The preference file name is prefixed with the username, so each account keeps its
            // own card layout; "VERTICAL" is the default when nothing is stored.
            val prefFavorite = requireContext().getSharedPreferences(
                "${UserManager.getInstance().username}com.ixvotix.apps.PREF_FAVORITE",
                Context.MODE_PRIVATE
            )
            val cardViewSetting = prefFavorite.getString(
                "com.ixvotix.apps.PREF_FAVORITE_VIEW_SETTING",
                "VERTICAL"
            )
            if (cardViewSetting != null) {
                /* Set Card View Size */
                favoriteViewModel.setFilterNovelViewItem(cardViewSetting)
                adapter.cardType = favoriteViewModel.cardType
                binding.componentNovelLoadingCard.setTypeCardView(favoriteViewModel.cardType)
            }
        }
    }

    private fun showChangeViewDialog() {
        // The dialog opens with the current card type selected; the user's choice comes back
        // through onSelectChangeViewItemClickListener.
        val changeViewItemDialog = ChangeViewItemDialog.Builder()
            .setSelectViewItemDefault(favoriteViewModel.cardType)
            .build()
        changeViewItemDialog.show(
            childFragmentManager.beginTransaction().addToBackStack("change_view_item_dialog"),
            "change_view_item_dialog"
        )
    }

    private fun updateEmptyState(empty: Boolean) {
        // The empty state offers a search button and forces the item total to "0", because the
        // total observer may still hold an older count.
        if (empty) {
            binding.componentNewErrorStateView.setUpCustomState(
                customState = ErrorType.ITEM_NOT_FOUND,
                imgRes = R.drawable.ic_novel_not_found,
                title = getString(R.string.novel_favorite_empty_title),
                description = getString(R.string.state_item_not_found_des),
                buttonTitle = getString(
                    R.string.title_novel_search,
                ),
                onClickListener = { openSearchFromEmpty(it) }
            )
            binding.textTotalFavorite.text = getString(R.string.number_of_items, "0")
            binding.componentNewErrorStateView.isVisible = true
        } else {
            // A non-empty list can still be an error: the error view's state, set by stateError in
            // the load-state listener, chooses between a network retry, a server retry and the
            // normal list.
            when (binding.componentNewErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.componentNewErrorStateView.setUpView(
                        ErrorType.INTERNET_LOST_CONNECTION,
                        onClickListener = { retryFromNetwork(it) }
                    )
                    binding.componentNewErrorStateView.isVisible = true
                    binding.recycleView.isVisible = false
                    binding.groupViewTextInput.isVisible = false
                }
                ErrorType.SERVER_FAILED -> {
                    binding.componentNewErrorStateView.setUpView(
                        ErrorType.SERVER_FAILED,
                        onClickListener = { retryAfterServerFailure(it) }
                    )
                    binding.componentNewErrorStateView.isVisible = true
                    binding.recycleView.isVisible = false
                    binding.groupViewTextInput.isVisible = false
                }
                else -> {
                    // Any other state, including the not-found state from an earlier empty result,
                    // is reset to NORMAL_STATE so the list and search field come back.
                    binding.componentNewErrorStateView.state = ErrorType.NORMAL_STATE
                    binding.componentNewErrorStateView.isVisible = false

                    binding.recycleView.isVisible = true
                    binding.groupViewTextInput.isVisible = true
                }
            }
        }
    }

    private fun openSearch() {
        val searchIntent = Intent(requireContext(), SearchActivity::class.java)
        requireActivity().startActivity(searchIntent)
    }

    private fun openSearchFromEmpty(view: View) {
        openSearch()
    }

    private fun openCollection(collectionId: String?, view: View) {
        // Without a collection id there is nothing to open, so a generic "try again" toast is
        // shown instead.
        if (collectionId != null) {
            requireContext().startActivity(
                Intent(requireContext(), NovelCollectionListActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
                }
            )
        } else {
            requireContext().showToast(
                getString(R.string.text_error_again_please)
            )
        }
    }

    private fun loadData(textSearch: String?) {
        // Signed-out users get the login prompt and no paging request is made.
        if (UserManager.getInstance().isLogin) {
            // Cancelling the previous job also cancels its child load-state collector, so only one
            // collector updates totalItem at a time.
            searchJob?.cancel()
            searchJob = lifecycleScope.launch {
                // A null or empty query loads the full favourites list; any other text loads
                // search results.
                if (textSearch.isNullOrEmpty()) {
                    launch {
                        // Records the item count each time a refresh settles, so totalItem tracks
                        // the full list rather than the moment of submitData.
                        adapter.loadStateFlow.collectLatest { loadState ->
                            if (loadState.source.refresh is LoadState.NotLoading) {
                                favoriteViewModel.totalItem = adapter.itemCount
                            }
                        }
                    }
                    favoriteViewModel.getFavoriteNovelList().collectLatest { pagingData ->
                        adapter.submitData(pagingData)
                        favoriteViewModel.totalItem = adapter.itemCount
                    }
                } else {
                    // Search results do not update totalItem, so that value keeps describing the
                    // full list.
                    favoriteViewModel.getSearchResultFavoriteNovelList(textSearch).collectLatest {
                        adapter.submitData(it)
                    }
                }
            }
        } else showLoginRequired()
    }

    private fun launchLogin() {
        // The result of this login attempt is delivered to onLoginResult.
        loginLauncher.launch(1)
    }

    private fun retryFromNetwork(view: View) {
        // Both retry buttons share the same delayed adapter retry.
        showLoadingThenRetry()
    }

    private fun retryAfterServerFailure(view: View) {
        showLoadingThenRetry()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.tag("TAG_FAVORITE").d("onActivityResult requestCode : $requestCode")
        // Only a successful return from the edit screen is handled; every other result code or
        // request code is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    RequestCode.ACTIVITY_RESULT_EDIT_FAVORITE -> {
                        var idWorkRequestUUID: UUID? = null
                        // A set, so repeated ids count once: removed ids [5, 5, 9] give {5, 9} and
                        // a snackbar count of 2.
                        var countRemoveId = LinkedHashSet<Int>()
                        if (data != null) {
                            // The edit screen returns the id of the background removal work as a
                            // string, along with the removed novel ids.
                            val preIdWorkRequestUUID = data.getStringExtra("com.ixvotix.apps.EXTRA_UUID")
                            if (preIdWorkRequestUUID != null) {
                                idWorkRequestUUID = UUID.fromString(preIdWorkRequestUUID)
                            }
                            val removeNovelIds = data.getIntArrayExtra("com.ixvotix.apps.EXTRA_NOVELS_LIST")
                            if (removeNovelIds != null) {
                                countRemoveId.addAll(removeNovelIds.toMutableSet())
                                // The same ids go into the activity-scoped view model, where the
                                // next load can use them.
                                favoriteViewModel.removeNovelIds.addAll(removeNovelIds.toMutableSet())
                            }
                        }
                        Snackbar.make(
                            binding.root,
                            getString(
                                R.string.message_un_favorite_count_success,
                                countRemoveId.size.toStringNumberFormat()
                            ),
                            Snackbar.LENGTH_SHORT
                        )
                            .setAction(resources.getText(R.string.back)) { undoUnfavorite(idWorkRequestUUID, it) }
                            .show()
                        // Reloads at once so the list reflects the removal without waiting for the
                        // work to finish.
                        loadData(textSearch = "")
                    }
                    else -> {

                    }
                }
            }
            else -> {

            }
        }
    }

    private fun undoUnfavorite(idWorkRequestUUID: UUID?, view: View) {
        // Clearing the pending ids before the reload puts the removed novels back in the list.
        favoriteViewModel.removeNovelIds.clear()
        observeRemoveWork(idWorkRequestUUID)
        loadData(textSearch = "")
    }

    private fun calculateSpanCount(): Int {
        val displayMetrics = resources.displayMetrics
        val itemWidth = resources.getDimensionPixelSize(R.dimen.novel_vertical_item_size)
        return (displayMetrics.widthPixels / itemWidth).coerceIn(AppConstant.GRID_SPAN_COUNT_MIN, AppConstant.GRID_SPAN_COUNT_MAX)
    }

    private fun observeRemoveWork(id: UUID?) {
        // With no work id there is nothing to cancel, so undo only clears the ids and reloads.
        if (id != null) {
            val workInfo = WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(id)
            workInfo.observe(viewLifecycleOwner, Observer { v: WorkInfo ->
                when (v.state) {
                    WorkInfo.State.ENQUEUED -> {
                        Timber.tag("TAG_FAVORITE").d("cancel remove favorite worker.")
                        // The observer stays attached for the view's lifetime, so later state
                        // changes of the same work keep coming back to this block.
                        WorkManager.getInstance(requireContext()).cancelWorkById(id)
                    }
                    WorkInfo.State.RUNNING -> {
                        Timber.tag("TAG_FAVORITE").d("success remove favorite worker.")
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        Timber.tag("TAG_FAVORITE").d("success remove favorite worker.")
                    }
                    else -> {
                        WorkManager.getInstance(requireContext()).cancelWorkById(id)
                    }
                }
            })
        }
    }

    /** Listeners **/
    private fun onEditClick(view: View) {
        openEditScreen()
    }

    private fun onViewTypeClick(view: View) {
        showChangeViewDialog()
    }

    /** CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener **/
    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        // An empty novel id is ignored; otherwise the sheet is tagged with the bookshelf page and
        // favourite section.
        if (novelId.isNotEmpty()) {
            CollectionBottomSheetDialogFragment.Builder()
                .setAddToCollectionNovelId(novelId = novelId)
                .setAddToCollectionPage(AppScreen.BOOKSHELF.value)
                .setAddToCollectionSection(AppSection.FAVORITE.value)
                .build()
                .show(
                    childFragmentManager.beginTransaction()
                        .addToBackStack("collection_bottom_sheet_dialog"),
                    "collection_bottom_sheet_dialog"
                )
        }
    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
        // The "see list" action opens the collection that was just saved to.
        Snackbar.make(binding.root, resources.getString(R.string.saved_to_collection), Snackbar.LENGTH_SHORT)
            .setAction(R.string.see_list) { openCollection(collectionId, it) }
            .show()
    }

    override fun onAddToCollectionFailed(message: String) {
        // Shows the failure message from the sheet as given.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /** NovelItemClickListener **/
    override fun onItemNovelClickListener(id: Int) {
        startActivity(
            Intent(requireActivity(), NovelCoverContentActivity::class.java).apply {
                // Opens the novel's cover screen with the clicked novel's id.
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", id)
            }
        )
    }

    override fun onItemNovelMoreOptionClickListener(
        id: Int,
        title: String,
        writerName: String,
        type: String,
    ) {
        // Only the id and title are used to build the options dialog.
        showMoreOptions(id, title)
    }

    override fun onSelectChangeViewItemClickListener(cardType: Orientation) {
        // The choice is saved to the per-user preferences and the view model only when someone is
        // signed in; the adapter changes either way.
        if (UserManager.getInstance().isLogin) {
            val prefFavorite = requireContext().getSharedPreferences(
                "${UserManager.getInstance().username}com.ixvotix.apps.PREF_FAVORITE",
                Context.MODE_PRIVATE
            )
            val editor = prefFavorite.edit()
            editor.putString(
                "com.ixvotix.apps.PREF_FAVORITE_VIEW_SETTING",
                cardType.value
            )
            favoriteViewModel.cardType = cardType
            editor.apply()
        }
        adapter.cardType = cardType
        // Rebinding every row lets the span lookup pick up the new view types, so cards move
        // between one column and a full row.
        adapter.notifyDataSetChanged()
    }

    private fun showMoreOptions(novelId: Int, novelTitle: String) {
        // Kept in a field so the most recent options dialog stays reachable; "FAVORITE_TYPE"
        // selects the option set for the favourites list.
        moreOptionDialog = MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(novelId)
            .setStoryTitle(novelTitle)
            .setMoreOptionType("FAVORITE_TYPE")
            .build()
        moreOptionDialog?.show(
            childFragmentManager.beginTransaction().addToBackStack("more_option_favorite_dialog"),
            "more_option_favorite_dialog"
        )
    }

    private fun showLoginRequired() {
        // The login prompt's button starts the login launcher, whose success reruns setup.
        binding.componentNewErrorStateView.setUpView(
            state = ErrorType.LOGIN_ISSUE,
            onClickListener = { onLoginClick(it) }
        )

        binding.componentNewErrorStateView.isVisible = true
        // Everything except the prompt is hidden, including the search field, because nothing can
        // load until a login succeeds.
        binding.componentNovelLoadingCard.isVisible = false
        binding.recycleView.isVisible = false
        binding.groupViewTextInput.isVisible = false
    }

    private fun onLoginClick(view: View) {
        launchLogin()
    }
}
