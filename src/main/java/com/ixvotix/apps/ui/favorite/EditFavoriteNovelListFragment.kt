/*
 * Shows the user's favorite novels as a paged grid or list in edit mode, lets the user toggle
 * which ones are selected, and schedules a background deletion of the selected ids. Creating the
 * view wires the adapter, applies the saved card layout, and then starts collecting the paged list
 * from the activity-scoped view model. Each item tap updates the selected-id set in both the view
 * model and the adapter, then enables or disables the action buttons. Confirming the deletion
 * enqueues a delayed, network-constrained work request, returns the ids and the request id to the
 * calling activity, and finishes that activity.
 */
package com.ixvotix.apps.ui.favorite

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.binding.events.NovelItemClickListener
import app.binding.events.Orientation
import app.session.UserManager
import app.ui.fragment.BaseRequestFragment
import analytics2.toStringNumberFormat
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentEditFavoriteNovelListBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import ui.novelcommon.more.StoryMoreOptionListener
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit
import com.ixvotix.apps.helper.constants.AppConstant

class EditFavoriteNovelListFragment : BaseRequestFragment(),
    StoryMoreOptionListener, NovelItemClickListener {

    companion object {
        fun newInstance(): EditFavoriteNovelListFragment {
            val args = Bundle()
            val fragment = EditFavoriteNovelListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentEditFavoriteNovelListBinding
    /**
     * The view model is scoped to the host activity, so the selection set and the paged list are
     * shared with anything else in that activity.
     */
    private val viewModel by activityViewModels<FavoriteViewModel>()
    lateinit var adapter: FavoriteNovelListAdapter
    private lateinit var layoutManager: GridLayoutManager

    /**
     * The job is kept so that loadData can cancel an earlier collection first. Without this, two
     * collectors could submit pages to the same adapter.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            readArguments(requireArguments())
        } else {
            readArguments(savedInstanceState)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditFavoriteNovelListBinding.inflate(inflater, container, false)
        // The order inside setupViews matters. The adapter must exist before restoreViewSetting
        // writes its cardType, and loading starts last so pages reach a fully configured adapter.
        setupViews(savedInstanceState)
        return binding.root
    }

    private fun setupViews(savedInstanceState: Bundle?) {
        binding.buttonMoveNovel.setOnClickListener { onCancelClick(it) }
        binding.buttonDeleteNovel.setOnClickListener { onDeleteClick(it) }
        setupAdapter(savedInstanceState)
        initViewModel()
        restoreViewSetting()
        setupToolbar()
        loadData()
    }

    private fun onCancelClick(view: View) {}

    private fun onDeleteClick(view: View) {
        showDeleteConfirmDialog()
    }

    private fun setupToolbar() {
    }

    private fun readArguments(arguments: Bundle) {
    }

    private fun setupAdapter(savedInstanceState: Bundle?) {
        adapter = FavoriteNovelListAdapter(
            glide = Glide.with(requireContext()),
            novelActionHandler = this,
            showMoreOption = false,
            savedState = savedInstanceState
        ).apply {
            editMode = true
        }
        // The header and footer rows show the paging load state, and both retry the same
        // underlying adapter.
        val concatAdapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter(retry = { adapter.retry() }),
            footer = FooterLoadStateAdapter(retry = { adapter.retry() })
        )
        // Each of the three refresh states (not loading, loading, error) shows exactly one of the
        // list, the loading placeholder or the error view.
        adapter.addLoadStateListener { loadStates ->
            binding.recycleView.isVisible = loadStates.source.refresh is LoadState.NotLoading
            binding.componentNovelLoadingCard.isVisible = loadStates.source.refresh is LoadState.Loading
            binding.componentErrorStateView.isVisible = loadStates.source.refresh is LoadState.Error
            binding.componentErrorStateView.stateError(loadStates.source.refresh is LoadState.Error)
        }
        binding.recycleView.adapter = concatAdapter
        val span = calculateSpanCount()
        layoutManager = GridLayoutManager(requireContext(), span)
        layoutManager.apply {
            // Separator headers and horizontal cards take the whole row, and vertical cards take
            // one cell. With a span of 3, three vertical cards share a row. The load-state rows
            // fall through to the else branch and take the full width.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions count the load-state rows, so the view type is read from the wrapped adapter.
                    val wrapped = concatAdapter.getWrappedAdapterAndPosition(position)
                    return when (wrapped.first.getItemViewType(wrapped.second)) {
                        R.layout.item_favorite_separator_header -> span
                        R.layout.item_novel_vertical_card -> 1
                        R.layout.item_novel_horizontal_card -> span
                        else -> span
                    }
                }
            }
        }
        binding.recycleView.layoutManager = layoutManager
        // Saved scroll state is held back until the adapter has items. Otherwise it could be
        // applied to an empty list before the first page arrives.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }

    /**
     * Both the screen width and the item size are in pixels, and integer division rounds down. For
     * example, a width of 1080 with an item size of 300 gives 3, which is then clamped to the
     * range set by the AppConstant minimum and maximum.
     */
    private fun calculateSpanCount(): Int {
        val displayMetrics = resources.displayMetrics
        val maxWidthInDp = resources.getDimensionPixelSize(R.dimen.novel_vertical_item_size)
        val width = displayMetrics.widthPixels
        return (width / maxWidthInDp).coerceIn(AppConstant.GRID_SPAN_COUNT_MIN, AppConstant.GRID_SPAN_COUNT_MAX)
    }

    private fun restoreViewSetting() {
        // The layout preference is read only for logged-in users. It comes from a preferences file
        // whose name starts with the username, and it falls back to the vertical orientation value
        // when nothing has been saved.
        if (UserManager.getInstance().isLogin) {
            val viewSettingValue = requireContext().getSharedPreferences(
                UserManager.getInstance().username.plus("com.ixvotix.apps.PREF_FAVORITE"),
                Context.MODE_PRIVATE
            )
                .getString(
                    "com.ixvotix.apps.PREF_FAVORITE_VIEW_SETTING",
                    Orientation.VERTICAL.value
                )
            if (viewSettingValue != null) {
                // The view model turns the stored value into cardType. That value is then applied
                // to both the adapter and the loading placeholder, so the placeholder matches the
                // real cards.
                viewModel.setFilterNovelViewItem(viewSettingValue)
                adapter.cardType = viewModel.cardType
                binding.componentNovelLoadingCard.setTypeCardView(viewModel.cardType)
            }
        }
    }

    private fun initViewModel() {

    }

    private fun loadData() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // collectLatest cancels the handling of the previous PagingData when a new one is
            // emitted, and submitData suspends for as long as that generation is active.
            viewModel.getFavoriteNovelList().collectLatest {
                adapter.submitData(it)
            }
        }
    }

    override fun onItemNovelClickListener(id: Int) {

        // A tap toggles the id: an id that is already selected is removed, and any other id is
        // added. The view model set and the adapter set are changed together so they stay equal.
        val isExisted = viewModel.selectedNovelIds.contains(id)
        if (isExisted) {
            viewModel.selectedNovelIds.remove(id)
            adapter.selectedNovelIds.remove(id)
        } else {
            viewModel.selectedNovelIds.add(id)
            adapter.selectedNovelIds.add(id)
        }
        Timber.tag("TAG_COLLECTION").d("edit select novel : ${viewModel.selectedNovelIds.size}" )
        // Both action buttons are enabled only while at least one novel is selected.
        if (viewModel.selectedNovelIds.size > 0){
            binding.buttonDeleteNovel.isEnabled = true
            binding.buttonMoveNovel.isEnabled = true
        }else{
            binding.buttonDeleteNovel.isEnabled = false
            binding.buttonMoveNovel.isEnabled = false
        }
    }

    override fun onItemNovelMoreOptionClickListener(
        id: Int,
        title: String,
        writerName: String,
        type: String
    ) {
    }

    override fun onItemMoreOptionClickListener(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
    }

    private fun showDeleteConfirmDialog() {
        // The title shows the selection count, formatted by toStringNumberFormat. The positive
        // button leads to confirmDelete, and the negative button only closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.ask_delete_favorite_by_count, viewModel.selectedNovelIds.size.toStringNumberFormat()))
            .setPositiveButton(R.string.yes, ::confirmDelete)
            .setNegativeButton(R.string.for_later, ::dismissDialog)
            .show()
    }

    private fun confirmDelete(dialog: DialogInterface?, which: Int) {
        // The work is enqueued before the result is built, so the result can include the request's
        // UUID along with the selected ids. After that the activity finishes, and the work
        // continues under WorkManager, independent of this fragment.
        val uid = enqueueDeleteWorker()
        requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("com.ixvotix.apps.EXTRA_NOVELS_LIST", viewModel.selectedNovelIds.toIntArray())
            putExtra("com.ixvotix.apps.EXTRA_UUID", uid.toString())
        })
        requireActivity().finish()
        dialog?.dismiss()
    }

    private fun enqueueDeleteWorker(): UUID {
        // The worker's input uses the same key and the same id array as the activity result extra.
        val data = Data.Builder()
            .putIntArray("com.ixvotix.apps.EXTRA_NOVELS_LIST", viewModel.selectedNovelIds.toIntArray())
            .build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // This is a one-time request. It runs only while a network connection is available, and no
        // earlier than 5000 ms after it is enqueued.
        val collectionWorker =
            OneTimeWorkRequestBuilder<DeleteFavoriteWorker>()
                .setInputData(data)
                .setConstraints(constraints)
                .setInitialDelay(5000L, TimeUnit.MILLISECONDS)
                .build()

        WorkManager.getInstance(requireContext()).enqueue(collectionWorker)

        // The id is assigned when the request is built, so it is available to return before the
        // worker runs.
        return collectionWorker.id
    }

    private fun dismissDialog(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
