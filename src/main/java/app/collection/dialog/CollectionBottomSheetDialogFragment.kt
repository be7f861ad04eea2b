/*
 * Shows a bottom sheet that lets the user save one novel into one of their collections, or create
 * a new collection for it. The Builder's values travel as fragment arguments and are copied in
 * onCreate into the activity-scoped CollectionViewModel, so other screens sharing that view model
 * see them. onViewCreated then observes the add result, sets up the paged list with its load-state
 * handling, and registers the launcher for the create screen. Picking a row adds the novel through
 * the view model, while creating a collection reports back through the launcher. Either outcome
 * goes to the listener, and then the sheet dismisses itself.
 */
package app.collection.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.state.ErrorType
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutCollectionBottomSheetDialogBinding
import com.ixvotix.apps.ui.collection.CollectionViewModel
import com.ixvotix.apps.ui.collection.CreateCollectionActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import ui.loadstate.FooterLoadStateAdapter

class CollectionBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {

        /**
         * Stores the three Builder values under the same keys that restoreArguments reads back.
         * Section may be null, and then it is stored as null.
         */
        fun newInstance(builder: Builder): CollectionBottomSheetDialogFragment {
            val instance = CollectionBottomSheetDialogFragment()

            val args = Bundle()
            args.putString("BUNDLE_STORY_ID", builder.novelId)
            args.putString("BUNDLE_PAGE", builder.page)
            args.putString("BUNDLE_SECTION", builder.section)
            instance.arguments = args

            return instance
        }
    }

    private lateinit var binding: LayoutCollectionBottomSheetDialogBinding
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private val viewModel: CollectionViewModel by activityViewModels()

    private lateinit var adapter: CollectionAdapter
    private var loadJob: Job? = null

    /**
     * Resolved again on every access. When a parent fragment exists, only that fragment is cast
     * and the activity is never tried. A failed cast is logged and yields null, so the callers' ?.
     * calls do nothing.
     */
    private val listener: OnCollectionBottomSheetDialogListener?
        get() {
            return try {
                parentFragment?.let {
                    it as OnCollectionBottomSheetDialogListener
                } ?: kotlin.run {
                    activity as OnCollectionBottomSheetDialogListener
                } // parent, activity
            } catch (e: ClassCastException) {
                Timber.e(e)
                null
            }
        }

    private fun registerActivityResultLauncher(){
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCreateResult(result)
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled create screen leaves the sheet open. If the extras
     * are missing, the message falls back to the failed string and isSuccessful becomes false. A
     * result without data therefore reports failure.
     */
    private fun handleCreateResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Timber.tag("TAG_COLLECTION").d("result ok")
            val data = result.data
            val message = data?.extras?.getString("com.ixvotix.apps.EXTRA_COLLECTION_ADD_RESPONSE_MESSAGE", getString(R.string.save_to_collection_failed))
            val isSuccessful = data?.extras?.getBoolean("com.ixvotix.apps.EXTRA_COLLECTION_ADD_RESPONSE_BOOLEAN", false) ?: false
            val collectionId = data?.extras?.getString("com.ixvotix.apps.EXTRA_COLLECTION_ID")

            listener.apply {
                if (isSuccessful) this?.onAddToCollectionSuccess(collectionId)
                else {
                    this?.onAddToCollectionFailed(message ?: getString(R.string.save_to_collection_failed))
                }
            }

            // Closes the sheet after either callback, whether the add succeeded or not.
            dismiss()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onAddClick(view: View) {
       launchCreateCollection()
    }

    /**
     * A null id is ignored. The novel id comes from the arguments restored in onCreate, and the
     * outcome arrives later through the event observed in observeUpdateResult.
     */
    private fun addNovelToCollection(collectionId: String?) {
        collectionId?.let {
            // update
            viewModel.addNovelCollectionList(
                it,
                viewModel.selectedNovelToSave
            )
        }
    }

    /**
     * Passes the current novel id so the create screen can attach the novel to the collection it
     * makes. The reply is handled by handleCreateResult.
     */
    private fun launchCreateCollection() {
        val intent = Intent(requireActivity(), CreateCollectionActivity::class.java).also {
            it.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_NOVEL_ID", viewModel.selectedNovelToSave)
        }
        activityResultLauncher.launch(intent)
    }

    /**
     * A missing key gives an empty string rather than null.
     */
    private fun restoreArguments(args: Bundle) {
        viewModel.selectedNovelToSave = args.getString("BUNDLE_STORY_ID", "")

        viewModel.page = args.getString("BUNDLE_PAGE", "")

        viewModel.section = args.getString("BUNDLE_SECTION", "")

    }

    /**
     * Receives true only when a refresh has finished with zero items. Then the not-found state is
     * shown, but the create button stays visible so the user can make a first collection.
     */
    private fun updateListState(isEmpty: Boolean) {

        if (isEmpty) {
            binding.apply {
                componentAppErrorStateView.visibility = View.VISIBLE
                componentAppErrorStateView.setUpCustomState(ErrorType.ITEM_NOT_FOUND,
                    R.drawable.ic_novel_not_found,
                    getString(R.string.state_item_not_found_title),
                    getString(R.string.no_collection_description))
                componentAppErrorStateView.hideStateButton()
                btnCreateCollection.visibility = View.VISIBLE

                showErrorState()
            }

        } else {
            binding.apply {
                componentAppErrorStateView.showStateButton()

                // The state is read from the error view, which the load-state listener has just
                // updated through stateError. A connection or server error hides the list and the
                // create button, and any other state resets the view to normal and shows the list.
                when (componentAppErrorStateView.state) {

                    ErrorType.INTERNET_LOST_CONNECTION -> {
                        componentAppErrorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION)
                        componentAppErrorStateView.hideStateButton()
                        btnCreateCollection.visibility = View.GONE

                        showErrorState()
                    }

                    ErrorType.SERVER_FAILED -> {
                        componentAppErrorStateView.setUpView(ErrorType.SERVER_FAILED)
                        componentAppErrorStateView.hideStateButton()
                        btnCreateCollection.visibility = View.GONE

                        showErrorState()
                    }

                    else -> {
                        componentAppErrorStateView.state = ErrorType.NORMAL_STATE
                        componentAppErrorStateView.visibility = View.GONE
                        recycleView.visibility = View.VISIBLE
                        btnCreateCollection.visibility = View.VISIBLE
                    }

                }

            }


        }

    }

    private fun showErrorState() {
        binding.apply {
            componentAppErrorStateView.visibility = View.VISIBLE
            componentAppErrorStateView.visibility = View.VISIBLE
            recycleView.visibility = View.GONE
        }
    }

    /**
     * Each emission is a pair of success flag and text, reporting the outcome of
     * addNovelToCollection. On failure, a null text falls back to the failed string. The listener
     * is told first, and then the sheet closes.
     */
    private fun observeUpdateResult() {
        viewModel.eventUpdateNovelToCollection.observe(viewLifecycleOwner) {
            val successful = it.first
            val message = it.second

            listener.apply {
                if (successful) this?.onAddToCollectionSuccess(message)
                else {
                    this?.onAddToCollectionFailed(message ?: getString(R.string.save_to_collection_failed))
                }
            }

            dismiss()
        }
    }

    /**
     * The header and footer both retry through the same adapter, so a failed append or prepend can
     * be retried from either end.
     */
    private fun initAdapter() {
        Glide.with(requireContext()).also {
            val onActionClick = { collectionId: String ->
                addNovelToCollection(collectionId)
            }

            adapter = CollectionAdapter(it, onActionClick)
        }

        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            FooterLoadStateAdapter { adapter.retry() },
            FooterLoadStateAdapter { adapter.retry() },
        )

        // Runs on every load-state change. For example, a refresh Error hides the list and shows
        // the error view with that error. The loading view is hidden, and isEmptyList is false, so
        // updateListState then reads the error state. A refresh that finishes NotLoading with 0
        // items gives isEmptyList true and the not-found state.
        adapter.addLoadStateListener { loadState ->
            binding.recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading
            binding.componentAppErrorStateView.isVisible = loadState.source.refresh is LoadState.Error
            binding.componentAppErrorStateView.stateError(loadState.source.refresh is LoadState.Error, loadState.source.refresh)

            binding.componentCollectionDialogLoading.isVisible = loadState.source.refresh is LoadState.Loading

            val isEmptyList = loadState.refresh is LoadState.NotLoading && adapter.itemCount <= 0
            updateListState(isEmptyList)
        }

        loadData()
    }

    private fun initInstances() {
        initAdapter()

        binding.btnCloseCollection.setOnClickListener(this::onCloseClick)
        binding.btnCreateCollection.setOnClickListener(this::onAddClick)
    }

    /**
     * The previous job is cancelled so only one collector submits pages to the adapter, and
     * collectLatest drops a page stream once a newer one arrives. If the view model returns null,
     * nothing is collected. The job runs in the fragment's lifecycleScope, not the view's.
     */
    private fun loadData() {

        loadJob?.cancel()
        loadJob = lifecycleScope.launch {

            viewModel.getCollectionListWithState()?.collectLatest {
                adapter.submitData(it)
            }
        }

    }

    /**
     * Saved state is used only if it holds the story key. Otherwise the fragment's arguments are
     * required, and they are set only by newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.takeIf { it.containsKey("BUNDLE_STORY_ID") }?.let {
            restoreArguments(it)
        } ?: kotlin.run {
            val args = requireArguments()
            restoreArguments(args)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own inflater and without attaching to the container.
        binding = LayoutCollectionBottomSheetDialogBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * The adapter setup already starts loading. The launcher is lateinit, so it must be registered
     * before the create button can be clicked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeUpdateResult()

        initInstances()

        registerActivityResultLauncher()
    }

    /**
     * Adds the fragment through its own transaction and commit. Any exception, such as commit
     * failing once state has been saved, is logged instead of thrown, and the sheet is then not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@CollectionBottomSheetDialogFragment, tag)
                this.commit()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Fluent setters each return the same Builder. The properties have private setters, so they
     * can change only through these methods, and build hands the Builder to newInstance.
     */
    class Builder {
        var novelId: String = ""
            private set

        var page: String = ""
            private set

        var section: String? = null
            private set

        fun setAddToCollectionNovelId(novelId: String): Builder {
            this.novelId = novelId
            return this
        }

        fun setAddToCollectionPage(page: String): Builder {
            this.page = page
            return this
        }

        fun setAddToCollectionSection(section: String?): Builder {
            this.section = section
            return this
        }

        fun build() = newInstance(this)
    }

    /**
     * Implemented by the parent fragment or, when there is none, the host activity, as resolved by
     * listener.
     */
    interface OnCollectionBottomSheetDialogListener {
        fun onOpenCollectionBottomSheetDialog(novelId: String)

        fun onAddToCollectionSuccess(collectionId: String?)

        fun onAddToCollectionFailed(message: String)
    }

}
