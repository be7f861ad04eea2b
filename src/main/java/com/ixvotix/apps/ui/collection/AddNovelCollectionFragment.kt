/*
 * Lets the user pick novels from a favorites list, optionally filtered by a debounced search, and
 * add the checked ones to a collection. Search text and the keyboard search action go through
 * loadData, which collects paging data from AddNovelCollectionViewModel into
 * NovelCollectionAdapter, and a load-state listener switches between the list, loading card, error
 * view and not-found view. Taps toggle an id in both adapter.addNovelIds and the activity-scoped
 * CollectionViewModel.selectedNovelIds, capped by a running counter. Submitting calls
 * addNovelCollectionList, and the observed result either finishes the activity with RESULT_OK or
 * opens an error dialog. The adapter is created in setupRecyclerView, which must run before
 * anything else in the fragment uses it.
 */
package com.ixvotix.apps.ui.collection

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.math.MathUtils
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.events.NovelItemClickListener
import app.session.UserManager
import analytics2.show
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.FragmentAddNovelCollectionBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import ui.novelcommon.more.StoryMoreOptionListener
import timber.log.Timber
import com.ixvotix.apps.helper.constants.AppConstant

/**
 * Passes itself to the adapter as the item click listener, so taps on novel rows arrive in
 * onItemNovelClickListener.
 */
class AddNovelCollectionFragment :
    AddNovelCollectionFragmentBase(),
    StoryMoreOptionListener,
    NovelItemClickListener {

    private lateinit var binding: FragmentAddNovelCollectionBinding

    /**
     * Both view models are scoped to the activity, so the selection and the add result are shared
     * with anything else the activity hosts.
     */
    internal val addNovelViewModel: AddNovelCollectionViewModel by activityViewModels()
    private val collectionViewModel: CollectionViewModel by activityViewModels()

    internal lateinit var adapter: NovelCollectionAdapter
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Holds the current paging collection so a new search can cancel the old one before it submits
     * more pages.
     */
    private var searchJob: Job? = null

    /**
     * Holds the pending delayed search so each edit can restart the wait.
     */
    private var searchDebounceJob: Job? = null

    companion object {
        /**
         * Sets an empty Bundle so requireArguments in onCreate finds arguments and does not throw.
         */
        fun newInstance(): AddNovelCollectionFragment {
            val fragment = AddNovelCollectionFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private fun handleArguments(bundle: Bundle) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val bundle = requireArguments()
            handleArguments(bundle)
        } else {
            handleArguments(savedInstanceState)
        }
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the checked ids so they survive recreation; setupRecyclerView passes
        // savedInstanceState to the adapter and copies its addNovelIds back into the view model.
        outState.putIntArray("AddNovelCollectionAdapter:addNovelIds", adapter.addNovelIds.toIntArray())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddNovelCollectionBinding.inflate(inflater, container, false)

        setupViews(savedInstanceState)

        return binding.root
    }

    /**
     * An empty string loads the full favorite list, and any other text loads search results for
     * that text.
     */
    private fun loadData(textSearch: String = "") {
        Timber.tag("TAG_SEARCH").d("loadData search text : $textSearch")
        // Cancelling first keeps only one flow feeding submitData, so results from an older search
        // cannot overwrite a newer one.
        searchJob?.cancel()
        searchJob =
            lifecycleScope.launch {
                if (textSearch.isEmpty()) {
                    addNovelViewModel.getFavoriteNovelList().collectLatest { pagingData ->
                        Timber.tag("TAG_SEARCH").d("loadData getFavoriteNovelList : $textSearch")
                        adapter.submitData(pagingData)
                    }
                } else {
                    addNovelViewModel.getSearchResultFavoriteNovelList(textSearch)
                        .collectLatest { pagingData ->
                            Timber.tag("TAG_SEARCH")
                                .d("loadData getSearchResultFavoriteNovelList : $textSearch")
                            adapter.submitData(pagingData)
                        }
                }
            }
    }

    private fun applyViewSettings() {
        // Only logged-in users have a stored view mode; otherwise the adapter keeps its default
        // card type.
        if (UserManager.getInstance().isLogin()) {
            // The file name joins the username, a fixed name and collectionId, so each user and
            // collection keeps its own setting, and a missing key falls back to "VERTICAL".
            val sharedPreferences =
                requireContext().getSharedPreferences(
                    UserManager.getInstance()
                        .getUsername() + "com.ixvotix.apps.PREF_COLLECTION" + addNovelViewModel.collectionId,
                    Context.MODE_PRIVATE,
                )
            val savedViewMode =
                sharedPreferences.getString(
                    "com.ixvotix.apps.PREF_COLLECTION_VIEW_SETTING" + addNovelViewModel.collectionId,
                    "VERTICAL",
                )
            savedViewMode?.let { cardType ->
                collectionViewModel.setFilterNovelViewItem(cardType)
                // The adapter takes the card type back from the view model rather than the raw
                // string, so both always agree.
                adapter.cardType = collectionViewModel.cardType
                binding.componentNovelLoadingCard.setTypeCardView(collectionViewModel.cardType)
            }
        }
    }

    /**
     * A true argument means the list is empty: the not-found view is shown and the list is hidden.
     */
    private fun showNovelList(show: Boolean) {
        if (show) {
            binding.groupViewNotFound.visibility = View.VISIBLE
            binding.recycleView.visibility = View.GONE
        } else {
            binding.groupViewNotFound.visibility = View.GONE
            binding.recycleView.visibility = View.VISIBLE
        }
    }

    private fun showErrorDialog(
        title: String,
        message: String?,
    ) {
        // A null or empty message falls back to the already-in-collection text, and the dialog
        // cannot be cancelled, so OK is the only way to close it.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(
                message.takeIf { !it.isNullOrEmpty() }
                    ?: getString(R.string.select_novel_already_collection),
            )
            .setPositiveButton(getString(R.string.ok)) { dialog, which ->
                onErrorDialogOk(
                    dialog,
                    which,
                )
            }
            .setCancelable(false)
            .show()
    }

    private fun onErrorDialogOk(
        dialog: DialogInterface?,
        buttonPositive: Int,
    ) {
        // Rebinds every row before closing.
        adapter.notifyDataSetChanged()
        dialog?.dismiss()
    }

    private fun initViewModel() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // late result cannot touch a stale binding.
        collectionViewModel.eventUpdateNovelToCollection.observe(
            viewLifecycleOwner,
            this::onUpdateNovelToCollectionResult,
        )
    }

    private fun calculateSpanCount(): Int {
        val widthPixels = resources.displayMetrics.widthPixels
        val itemSizePx = resources.getDimensionPixelSize(R.dimen.novel_vertical_item_size)
        // Integer division rounds down, so a 1080 px screen with 300 px items gives 3 columns
        // before clamping.
        val spanCount = widthPixels / itemSizePx

        return MathUtils.clamp(spanCount, AppConstant.GRID_SPAN_COUNT_MIN, AppConstant.GRID_SPAN_COUNT_MAX) // จำกัดสูงสุด 5 คอลัมน์
    }

    /**
     * Order matters: setupRecyclerView creates the adapter that applyViewSettings and loadData
     * use.
     */
    private fun setupViews(savedInstanceState: Bundle?) {
        binding.outlinedTextField.editText?.setOnEditorActionListener {
                v: TextView?,
                actionId: Int,
                event: KeyEvent?,
            ->
            onSearchEditorAction(v, actionId, event)
        }

        binding.outlinedTextField.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {}

                // Every edit cancels the pending search and starts a new wait, so loadData runs
                // only once typing pauses.
                override fun afterTextChanged(s: Editable?) {
                    Timber.tag("TAG_SEARCH").d("After Text : $s")
                    searchDebounceJob?.cancel()
                    searchDebounceJob =
                        lifecycleScope.launch {
                            delay(1000) // debounce 1000ms
                            loadData(s.toString())
                        }
                }
            },
        )

        binding.buttonAddNovel.setOnClickListener { v: View -> onAddNovelClick(v) }
        binding.componentErrorStateView.setOnClickListenerRetry { v: View? -> onRetryClick(v) }

        setupRecyclerView(savedInstanceState)
        initViewModel()
        applyViewSettings()
        setupEmptyHook()

        loadData()
    }

    private fun onSearchEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // Searches at once, skipping the debounce; returning false for other actions leaves them
        // to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadData(binding.outlinedTextField.editText?.text.toString())
            return true
        }
        return false
    }

    private fun onAddNovelClick(v: View) {
        // The loading view stays up until onUpdateNovelToCollectionResult receives the result
        // through eventUpdateNovelToCollection.
        if (collectionViewModel.selectedNovelIds.size > 0) {
            binding.viewLoadingAddNovel.show()
            collectionViewModel.page = AppScreen.COLLECTION_COVER.value
            collectionViewModel.addNovelCollectionList(addNovelViewModel.collectionId)
        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.please_select_novel),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    private fun retryLoadData() {
        // Calls loadData with no text, so a retry loads the full favorite list.
        loadData()
    }

    private fun onRetryClick(v: View?) {
        // Shows the loading state at once, then reloads after one second on the main thread's
        // Handler.
        binding.componentErrorStateView.stateLoading()
        Handler().postDelayed(
            {
                retryLoadData()
            },
            1000,
        )
    }

    private fun setupEmptyHook() {
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        adapter =
            NovelCollectionAdapter(
                Glide.with(requireContext()),
                this,
                false,
                savedInstanceState,
            )
        // Checks restored from the saved state are put back in the view model too, so the sets agree.
        collectionViewModel.selectedNovelIds.addAll(adapter.addNovelIds)
        val concatAdapter =
            adapter.withLoadStateHeaderAndFooter(
                FooterLoadStateAdapter { adapter.retry() },
                FooterLoadStateAdapter { adapter.retry() },
            )
        adapter.addLoadStateListener { loadState ->
            binding.recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading
            binding.componentNovelLoadingCard.isVisible = loadState.source.refresh is LoadState.Loading
            binding.componentErrorStateView.isVisible = loadState.source.refresh is LoadState.Error
            binding.componentErrorStateView.stateError(loadState.source.refresh is LoadState.Error)

            // Runs last so it overrides the list visibility set above; for example, a search with
            // no matches ends NotLoading with itemCount 0, which shows the not-found view.
            showNovelList(loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0)
        }
        binding.recycleView.adapter = concatAdapter

        // Computed once here and captured by the span lookup, so the column count stays fixed
        // while this view exists.
        val spanCount = calculateSpanCount()
        layoutManager =
            GridLayoutManager(requireContext(), spanCount).apply {
                setSpanSizeLookup(
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Horizontal cards and any other view type fill the whole row. Only
                            // vertical cards take one column, so the grid shape follows the card
                            // type chosen in applyViewSettings.
                            // Load state header and footer rows also fill the whole row.
                            val wrapped = concatAdapter.getWrappedAdapterAndPosition(position)
                            if (wrapped.first !== adapter) return spanCount
                            return when (adapter.getItemViewType(wrapped.second)) {
                                R.layout.item_novel_horizontal_card -> spanCount
                                R.layout.item_novel_vertical_card -> 1
                                else -> spanCount
                            }
                        }
                    },
                )
            }
        binding.recycleView.layoutManager = layoutManager
        // Defers restoring the scroll position until paging has delivered items, since the list
        // starts empty.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private fun onUpdateNovelToCollectionResult(result: Pair<Boolean, String?>) {
        binding.viewLoadingAddNovel.visibility = View.GONE
        if (result.first) {
            val intent = Intent()
            // Success returns RESULT_OK with an empty Intent and closes the screen.
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        } else {
            showErrorDialog(getString(R.string.title_error_default), result.second)
        }
    }

    override fun onItemMoreOptionClickListener(
        storyId: Int,
        title: String,
        writerName: String,
        type: String,
    ) {
    }

    override fun onItemNovelClickListener(id: Int) {
        // Both selection sets change together so the view model and the adapter always hold the
        // same ids.
        val containsSelection = collectionViewModel.selectedNovelIds.contains(id)
        if (containsSelection) {
            collectionViewModel.selectedNovelIds.remove(id)
            adapter.addNovelIds.remove(id)
            addNovelViewModel.currentNovelTotalCollection -= 1
        } else {
            // Adding is allowed only while the counter is below 100: at 99 the add raises it to
            // 100, and the next add opens the limit dialog.
            if (addNovelViewModel.currentNovelTotalCollection < 100) {
                collectionViewModel.selectedNovelIds.add(id)
                adapter.addNovelIds.add(id)
                addNovelViewModel.currentNovelTotalCollection += 1
            } else {
                showErrorDialog(
                    getString(R.string.title_error_default),
                    getString(R.string.novel_maximum_collection),
                )
            }
        }

        if (collectionViewModel.selectedNovelIds.size == 0) {
            binding.buttonAddNovel.isEnabled = false
            binding.buttonAddNovel.text = getString(R.string.add_novel)
        } else {
            // This method never raises the counter past 100, so the else branch is reached only if
            // the counter was already over 100 beforehand.
            if (addNovelViewModel.currentNovelTotalCollection <= 100) {
                binding.buttonAddNovel.isEnabled = true
                // The label shows the number of checked novels, for example the add text followed
                // by "(3)".
                binding.buttonAddNovel.text =
                    getString(R.string.add_novel) + "(${collectionViewModel.selectedNovelIds.size})"
            } else {
                binding.buttonAddNovel.isEnabled = false
            }
        }
    }

    override fun onItemNovelMoreOptionClickListener(
        id: Int,
        title: String,
        writerName: String,
        type: String,
    ) {
    }
}
