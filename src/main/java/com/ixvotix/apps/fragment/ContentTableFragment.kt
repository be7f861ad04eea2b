/*
 * Shows a paged table of contents for one story and passes a tapped chapter id up to the hosting
 * activity. newInstance stores both ids as arguments, which the lazy id fields and the view-model
 * factory read back. onCreateView inflates a themed layout and calls initInstances, which wires
 * the list, adapter and progress bar and then observes the view model's paged chapters. Each
 * emission hides the spinner, may show a no-connection dialog, submits the list and scrolls near
 * the current chapter.
 */
package com.ixvotix.apps.fragment

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.adapter.ChapterItemViewHolder
import com.ixvotix.apps.adapter.ContentTableAdapter
import com.ixvotix.apps.dao.ChapterItem
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.apps.helper.ThemeUtils
import com.ixvotix.apps.libraries.connection.NetworkUtils
import com.ixvotix.apps.viewmodel.PagedChapterListViewModel
import timber.log.Timber

/**
 * Needs the ids placed in its arguments by newInstance; without them both ids fall back to 0.
 */
class ContentTableFragment : BaseFragment() {
    companion object {
        private const val ARGUMENT_STORY_ID: String = "ARGUMENT_STORY_ID"
        private const val ARGUMENT_CHAPTER_ID: String = "ARGUMENT_CHAPTER_ID"
        /**
         * Both ids are required: the let lambda runs even on null, so a null id throws
         * NullPointerException instead of being skipped.
         */
        fun newInstance(storyId: Int?, chapterId: Int?): ContentTableFragment {
            val args = Bundle()
            storyId.let { args.putInt(ARGUMENT_STORY_ID, storyId ?: throw NullPointerException("Story id null.")) }
            chapterId.let { args.putInt(ARGUMENT_CHAPTER_ID, chapterId ?: throw NullPointerException("Chapter id null.")) }
            val fragment = ContentTableFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The hosting activity implements this to receive taps; if it does not, clicks are
         * silently ignored.
         */
        interface ContentTableSelected {
            fun onSelected(id: Int)
        }
    }

    /**
     * ARGB colour used to tint the indeterminate progress drawable.
     */
    private val COLOR_ORANGE = 0xFFF36915.toInt()
    private val mStoryId: Int by lazy { this@ContentTableFragment.arguments?.getInt(ARGUMENT_STORY_ID, 0) ?: 0 }
    private val mChapterId: Int by lazy { this@ContentTableFragment.arguments?.getInt(ARGUMENT_CHAPTER_ID, 0) ?: 0 }
    /**
     * Ignores modelClass and always builds a PagedChapterListViewModel, so the unchecked cast only
     * holds for that class.
     */
    private val viewModelFactory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PagedChapterListViewModel(storyId = arguments?.getInt(ARGUMENT_STORY_ID, 0) ?: 0
                    , currentChapterId = arguments?.getInt(ARGUMENT_CHAPTER_ID, 0) ?: 0) as T
        }
    }
    /**
     * Scoped to the activity, so the factory runs only when the activity has no instance yet;
     * later fragments in the same activity reuse the first one's ids.
     */
    private val mViewModel: PagedChapterListViewModel by lazy {
        val viewModel = ViewModelProviders.of(activity ?: throw NullPointerException(), viewModelFactory).get(PagedChapterListViewModel::class.java)
        viewModel
    }

    private lateinit var mChapterTableAdapter: ContentTableAdapter
    private lateinit var mContentTableListView: RecyclerView
    private lateinit var progressBarLoadingTrueMoney: ProgressBar
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        val contextThemeWrapper = ContextThemeWrapper(activity, ThemeUtils.getThemeStyle())
        // Cloning the inflater with the wrapper makes the layout pick up the theme from ThemeUtils
        // instead of the activity's theme.
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        val view = localInflater.inflate(R.layout.fragment_table_content_v2, container, false)
        initInstances(view)
        return view
    }

    fun initInstances(rootView: View) {
        mContentTableListView = rootView.findViewById(R.id.table_content_listview)
        Timber.d("Story Id : $mStoryId")

        val listener = View.OnClickListener { v ->
            val id = v.getTag(ChapterItemViewHolder.TAG_ID) as Int
            if (activity is ContentTableSelected) {
                val callback = activity as ContentTableSelected
                callback.onSelected(id)
            }
        }
        mChapterTableAdapter = ContentTableAdapter(listener).apply {
            storyId = mStoryId
        }
        mContentTableListView.adapter = mChapterTableAdapter
        mContentTableListView.layoutManager = LinearLayoutManager(activity!!)

        progressBarLoadingTrueMoney = rootView.findViewById(R.id.progressBarLoadingTrueMoney)
        progressBarLoadingTrueMoney.indeterminateDrawable.setColorFilter(COLOR_ORANGE, PorterDuff.Mode.SRC_IN)

        // Update Data
        val allChapter: LiveData<PagedList<ChapterItem>> = mViewModel.getAllChapter()
        // Bound to the fragment's view lifecycle.
        allChapter.observe(viewLifecycleOwner, Observer {
            // The spinner is hidden on the first emission and stays hidden afterwards.
            progressBarLoadingTrueMoney.visibility = View.GONE
            // An empty or null list is still submitted below; the dialog only appears when there
            // is also no network connection.
            if (it == null || it.isEmpty()) {
                if (!NetworkUtils.hasNetworkConnection()) {
                    // The positive button only dismisses the dialog; the negative button cancels
                    // and finishes the activity.
                    AlertDialog.Builder(requireContext(), R.style.DDNormalDialog)
                            .setTitle(R.string.text_error_connection_internet)
                            .setPositiveButton(R.string.text_try_again_internet_connection) { dialog, which ->
                                dialog.dismiss()
                            }
                            .setNegativeButton(R.string.text_close) { dialog, which ->
                                activity?.setResult(Activity.RESULT_CANCELED)
                                activity?.finish()
                            }
                            .show()
                }
            }
            Timber.i("observed ::: $it")
            mChapterTableAdapter.submitList(it)
            Timber.i("observed z ::: ${mChapterTableAdapter.currentList}")
            // Runs on every emission: chapter 45 gives 45 % 20 - 2 = 3, while chapter 21 gives -1,
            // which is clamped to 0.
            mContentTableListView.scrollToPosition(Math.max(0, mChapterId % 20 - 2))
        })
    }
}
