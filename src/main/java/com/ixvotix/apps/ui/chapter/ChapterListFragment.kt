/*
 * Shows a paged list of a story's chapters and forwards a tapped chapter id to the host activity,
 * if that activity implements ContentTableSelected. The story and chapter ids are read from the
 * arguments in onCreate. onViewCreated builds the adapter, then observes the shared view model's
 * paging data, then asks for the chapters. The adapter's load-state listener switches between the
 * list, the loading view and the error view. It then calls updateErrorState, which picks the
 * empty, lost-connection, server-failed or normal state.
 */
package com.ixvotix.apps.ui.chapter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.paging.LoadState
import app.adapter.ChapterListAdapter
import app.state.ErrorType
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentChapterListBinding
import com.ixvotix.apps.viewmodel.ChapterListViewModel
import ui.loadstate.FooterLoadStateAdapter

class ChapterListFragment: HiltChapterListFragment() {


    private lateinit var binding: FragmentChapterListBinding
    /**
     * Scoped to the host activity, so this view model and its chapter event outlive the fragment's
     * view.
     */
    private val viewModel: ChapterListViewModel by activityViewModels()
    private var storyId : Int = 0
    private var chapterId: Int = 0
    private lateinit var adapter: ChapterListAdapter

    companion object {
        fun newInstance()= ChapterListFragment()
        const val ARGUMENT_STORY_ID = "ARGUMENT_STORY_ID"
        const val ARGUMENT_CHAPTER_ID = "ARGUMENT_CHAPTER_ID"

        interface ContentTableSelected{
            fun onSelected(id: Int)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so both ids stay 0 when there are no arguments or
        // the keys are absent.
        this.arguments?.let {
            storyId = it.getInt(ARGUMENT_STORY_ID)
            chapterId = it.getInt(ARGUMENT_CHAPTER_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChapterListBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initInstances must run first, because the observer registered next calls submitData on
        // the lateinit adapter, which would throw if it were still unassigned.
        initInstances()
        initViewModel()
        loadData()


    }



    fun initViewModel(){
        with(viewLifecycleOwner) {
            // Observing with viewLifecycleOwner and passing its lifecycle to submitData ties both
            // observation and paging to the view's lifecycle.
            viewModel.eventGetAllChapter.observe(this, Observer {
                adapter.submitData(this.lifecycle,it)

            })
        }
    }

    fun loadData(){
            viewModel.getAllChapter()

    }

    private fun scheduleRetry() {
        binding.errorStateView.stateLoading()
        // Shows the loading state at once, then retries the failed load after 1000 ms on the main
        // thread.
        Handler(Looper.getMainLooper()).postDelayed({ adapter.retry() }, 1000)
    }

    private fun updateErrorState(showEmptyState: Boolean) {
        if (showEmptyState) {
            binding.errorStateView.setUpCustomState(
                ErrorType.ITEM_NOT_FOUND,
                R.drawable.ic_novel_not_found,
                requireContext().getString(R.string.table_of_content_empty_state_title),
                requireContext().getString(R.string.description_table_of_contents_empty),
                requireContext().getString(R.string.state_server_failed_button),
            ) {
                loadData()
            }
            showErrorView()
        } else {
            // The branch depends on whatever state errorStateView currently holds; lost connection
            // and server failure get a retry action, and anything else restores the list.
            when (binding.errorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.errorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) {
                        scheduleRetry()
                    }
                    showErrorView()
                }

                ErrorType.SERVER_FAILED -> {
                    binding.errorStateView.setUpView(ErrorType.SERVER_FAILED) {
                        scheduleRetry()
                    }
                    showErrorView()
                }

                else -> {
                    // Normal state
                    binding.errorStateView.state = ErrorType.NORMAL_STATE
                    binding.errorStateView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showErrorView() {
        binding.errorStateView.visibility = View.VISIBLE
        binding.errorStateView.isVisible = true
        binding.recyclerView.visibility = View.GONE
    }
     fun initInstances() {
        adapter = ChapterListAdapter {
            // Taps are forwarded only when the host activity implements ContentTableSelected;
            // otherwise they are ignored.
            if (requireActivity() is ContentTableSelected) {
                (requireActivity() as ContentTableSelected).onSelected(it)
            }
        }.apply {
            storyId = this@ChapterListFragment.storyId
        }
        adapter.addLoadStateListener { loadState ->
            binding.recyclerView.isVisible = loadState.source.refresh is LoadState.NotLoading
            binding.errorStateView.isVisible = loadState.source.refresh is LoadState.Error
            binding.errorStateView.stateError(
                errorFlag = loadState.source.refresh is LoadState.Error,
                code = loadState.source.refresh
            )
            binding.loadingStateView.isVisible = loadState.source.refresh is LoadState.Loading
            // Empty State
            val showEmpty =  if (loadState.refresh is LoadState.NotLoading) adapter.itemCount == 0 else false
            updateErrorState(showEmpty)
        }
        // The header and footer each get a load-state adapter whose retry action calls
        // adapter.retry.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            FooterLoadStateAdapter(retry = { adapter.retry() }),   // Header
            FooterLoadStateAdapter(retry = { adapter.retry() })    // Footer
        )
    }
}
