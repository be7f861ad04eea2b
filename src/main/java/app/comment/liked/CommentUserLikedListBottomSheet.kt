/*
 * Shows a paged list of the users who liked a comment inside a bottom sheet dialog, and opens a
 * user's novel list when a row is tapped. A Builder collects four ids, the Factory stores them in
 * the fragment arguments, and onCreate copies them into the view model before onCreateView binds
 * the layout, sets up the adapter and starts collecting the paging flow. A load-state listener
 * switches among the list, a loading view and an error view, and gives connection-lost and
 * server-failed states retry handlers that retry the adapter one second later. When shown, the
 * sheet is locked, expanded and sized by orientation.
 */
package app.comment.liked

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutCommentLikedUserListBottomSheetDialogBinding
import com.ixvotix.apps.ui.comment.likecomment.LikeCommentViewModel
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import timber.log.Timber
import app.state.ErrorType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter

class CommentUserLikedListBottomSheet : CommentLikeSheetBaseFragment() {
    private lateinit var binding: LayoutCommentLikedUserListBottomSheetDialogBinding
    private val viewModel: LikeCommentViewModel by viewModels()
    private lateinit var adapter: CommentUserLikedAdapter
    /**
     * Holds the running collection of the paging flow so loadData can cancel it before starting
     * another, keeping a single collector submitting to the adapter.
     */
    private var loadJob: Job? = null

    /**
     * Each setter returns the builder so calls can chain; an id left unset stays 0, and the
     * private property setters leave these methods as the only way to change the values.
     */
    class Builder {
        var novelId: Int = 0
            private set
        var chapterId: Int = 0
            private set
        var commentId: Int = 0
            private set
        var subCommentId: Int = 0
            private set

        fun setNovelId(novelId: Int): Builder {
            this.novelId = novelId
            return this
        }

        fun setChapterId(chapterId: Int): Builder {
            this.chapterId = chapterId
            return this
        }

        fun setCommentId(mainCommentId: Int): Builder {
            this.commentId = mainCommentId
            return this
        }

        fun setSubCommentId(subCommentId: Int): Builder {
            this.subCommentId = subCommentId
            return this
        }

        fun build(): CommentUserLikedListBottomSheet {
            return newInstance(this)
        }
    }

    companion object Factory {
        /**
         * The ids go into the arguments bundle, which the fragment keeps when the system recreates
         * it with its no-argument constructor.
         */
        fun newInstance(builder: Builder) = CommentUserLikedListBottomSheet().apply {
            arguments = Bundle().apply {
                putInt("BUNDLE_STORY_ID", builder.novelId)
                putInt("BUNDLE_CHAPTER_ID", builder.chapterId)
                putInt("BUNDLE_COMMENT_ID", builder.commentId)
                putInt("BUNDLE_SUB_COMMENT_ID", builder.subCommentId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set. A missing key falls back to 0,
        // matching the builder defaults, and this runs before onCreateView so the view model has
        // its ids before loadData collects.
        requireArguments().apply {
            viewModel.novelId = getInt("BUNDLE_STORY_ID", 0)
            viewModel.chapterId = getInt("BUNDLE_CHAPTER_ID", 0)
            viewModel.mainCommentId = getInt("BUNDLE_COMMENT_ID", 0)
            viewModel.subCommentId = getInt("BUNDLE_SUB_COMMENT_ID", 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is created with outside taps and cancelling turned off, leaving btnClose as
        // the sheet's own way to close.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setOnShowListener { this.onSheetShown(it) }
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.setCancelable(false)
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutCommentLikedUserListBottomSheetDialogBinding.inflate(layoutInflater)
        initInstances()
        return binding.root
    }

    /**
     * Adds the fragment in a transaction; an exception from beginning or committing it is logged
     * with Timber and the sheet is simply not added.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    /**
     * initAdapter must assign the lateinit adapter before loadData's collector calls submitData on
     * it.
     */
    private fun initInstances() {
        binding.btnClose.setOnClickListener { this.dismissOnClick(it) }
        initAdapter()
        loadData()
    }

    private fun loadData() {
        loadJob?.cancel()
        // collectLatest cancels work on an older PagingData when a newer one arrives, and the job
        // ends with the fragment's lifecycleScope.
        loadJob = lifecycleScope.launch {
            viewModel.allCommentUserLiked.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    private fun retryAdapter() {
        adapter.retry()
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun initAdapter() {
        // A null user id from a tapped row becomes 0 before it is sent on.
        adapter = CommentUserLikedAdapter { this.openWriterNovelList(it ?: 0) }
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { this.retryAdapter() },
            footer = FooterLoadStateAdapter { this.retryAdapter() }
        )
        // Source refresh state picks the view: NotLoading shows the list, Error the error view,
        // Loading the loading view. The empty check uses the combined refresh state with zero
        // items, for example a finished refresh that returned no users.
        adapter.addLoadStateListener { loadState ->
            binding.recycleView.visibility = if (loadState.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
            binding.componentErrorStateView.visibility = if (loadState.source.refresh is LoadState.Error) View.VISIBLE else View.GONE
            binding.componentErrorStateView.stateError(loadState.source.refresh is LoadState.Error, loadState.source.refresh)
            binding.componentCommentLikedUserListLoadingState.visibility = if (loadState.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            updateEmptyState(loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0)
        }
    }

    private fun showContent() {
        binding.componentErrorStateView.visibility = View.VISIBLE
        binding.componentErrorStateView.visibility = View.VISIBLE
        binding.recycleView.visibility = View.GONE
    }

    private fun onServerRetry(view: View) {
        retryLoad()
    }

    private fun onInternetRetry(view: View) {
        retryLoad()
    }

    /**
     * With show true the error view gets the empty type. Otherwise the state the error view
     * already holds decides: connection-lost and server-failed are set up again with a retry
     * listener, and any other state resets it to normal and shows the list. Every branch except
     * the last calls showContent, which shows the error view and hides the list.
     */
    private fun updateEmptyState(show: Boolean) {
        if (show) {
            binding.componentErrorStateView.setUpView(ErrorType.COMMENT_USER_LIKED_EMPTY)
            showContent()
        } else {
            when (binding.componentErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.componentErrorStateView.setUpView(
                        ErrorType.INTERNET_LOST_CONNECTION, onClickListener = this@CommentUserLikedListBottomSheet::onInternetRetry
                    )
                    showContent()
                }
                ErrorType.SERVER_FAILED -> {
                    binding.componentErrorStateView.setUpView(
                        ErrorType.SERVER_FAILED,
                        onClickListener = this@CommentUserLikedListBottomSheet::onServerRetry
                    )
                    showContent()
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
     * The error view enters its loading state at once, and the adapter retry runs one second later
     * on the main thread.
     */
    private fun retryLoad() {
        binding.componentErrorStateView.stateLoading()
        Handler(Looper.getMainLooper()).postDelayed({ retryAdapter() }, 1000)
    }

    private fun onSheetShown(dialog: DialogInterface) {
        // The cast relies on onCreateDialog returning a BottomSheetDialog; design_bottom_sheet is
        // the Material container whose behaviour controls dragging and state.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.isDraggable = false
            // With no context the orientation falls back to portrait, which takes the height-based
            // branch of updateSheetHeight.
            val orientation = context?.resources?.configuration?.orientation
                ?: Configuration.ORIENTATION_PORTRAIT
            bottomSheet.updateSheetHeight(orientation)
            // With dragging off and the state set to expanded, the sheet opens fully and cannot be
            // swiped down.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun openWriterNovelList(userId: Int) {
        Intent(activity, WriterNovelListActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
            startActivity(this)
        }
    }

    // Landscape wraps the content; otherwise the sheet takes the screen height minus a 200px margin.
    private fun View.updateSheetHeight(orientation: Int) {
        val layoutParams = this.layoutParams
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            val height = (this@CommentUserLikedListBottomSheet.context?.resources?.displayMetrics?.heightPixels ?: -1) - 200
            layoutParams.height = height
        }
        // Assigning layoutParams back to the view makes it take the new height.
        this.layoutParams = layoutParams
    }
}
