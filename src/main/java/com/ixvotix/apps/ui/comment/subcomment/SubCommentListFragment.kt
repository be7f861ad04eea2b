/*
 * Manages the sub-comment screen's toolbar and routes back presses through the activity-scoped
 * CommentViewModel. The system back button and the toolbar's navigation icon both reach the same
 * dispatcher callback, which calls viewModel.onBackPressed. The screen leaves only when the view
 * model's navigate-up event fires. It then clears the comment id and either moves up the
 * navigation graph or finishes the activity. A separate event reruns the toolbar setup once the
 * novel title has loaded.
 */
package com.ixvotix.apps.ui.comment.subcomment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import app.comment.HiltSubCommentFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentSubCommentListBinding
import com.ixvotix.apps.ui.comment.CommentViewModel
import androidx.navigation.fragment.findNavController

class SubCommentListFragment : HiltSubCommentFragment() {

    private val viewModel by activityViewModels<CommentViewModel>()
    private lateinit var binding : FragmentSubCommentListBinding

    private fun initInstances(){
        setupToolbar()
        // Registered with this fragment as owner, so the callback is active only while the
        // fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
        observeViewModel()
    }

    private fun handleBackNavigation() {
        // navigateUp runs once in the condition, and when it succeeds on a screen that is not
        // reply-only, a second navigateUp follows. In every other case, including a successful
        // first step on a reply-only screen, the comment id is cleared and the activity finishes.
        if (findNavController().navigateUp() && !viewModel.isReplySubCommentOnly) {
            findNavController().navigateUp()
        } else {
            viewModel.clearCommentId()
            requireActivity().finish()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Uses the generic comment title while commentState or its novelTitle is null; the
        // title-loaded event calls this again.
        binding.toolbar.title = viewModel.commentState?.novelTitle ?: getString(R.string.comment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubCommentListBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    private fun observeViewModel() {
        // Observed with the view lifecycle, so events stop arriving once the view is destroyed.
        viewModel.getEventNavigateUpLiveData().observe(viewLifecycleOwner) {
               viewModel.clearCommentId()
                handleBackNavigation()
        }
        viewModel.getEventGetNovelTitleSuccess().observe(viewLifecycleOwner) {
                setupToolbar()
        }
    }
}
