/*
 * Shows a two-page comment list, latest and top, whose page is switched only through the
 * activity-scoped CommentViewModel rather than by swiping. A header chip asks the view model for a
 * page, the view model's page event moves the pager, and the pager's page-selected callback
 * reports the matching sort back, which updates the header badge. System back presses and the
 * toolbar arrow both go to the view model, which answers with a navigate-up event handled here.
 * All setup runs from onCreateView, after the binding is inflated.
 */
package com.ixvotix.apps.ui.comment.maincomment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.comment.list.CommentListPagerAdapter
import app.comment.list.HiltInjectableFragment
import app.comment2.CommentSort
import app.common.reduceDragSensitivity
import analytics2.hide
import analytics2.navigate
import analytics2.show
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentMainCommentViewpagerBinding
import com.ixvotix.apps.ui.comment.CommentViewModel
import timber.log.Timber

class MainCommentViewPagerFragment : HiltInjectableFragment() {

    private lateinit var binding: FragmentMainCommentViewpagerBinding
    /**
     * Scoped to the activity, so the sub-comment screen reached from here sees the same state and
     * events.
     */
    private val commentViewModel by activityViewModels<CommentViewModel>()
    /**
     * Stays null until initInstances builds the adapter.
     */
    private var pagerAdapter: CommentListPagerAdapter? = null

    private fun initInstances() {
        // handle backPress
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            commentViewModel.onBackPressed()
        }

        updateToolbar()

        observeViewModel()

        // Pages are child fragments, tied to this fragment's own lifecycle.
        pagerAdapter = CommentListPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.reduceDragSensitivity()
        // Swiping is off, so the page changes only when the view model's page event sets
        // currentItem.
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 0 is LATEST and 1 is TOP; this must match the adapter's page order and
                // the header mapping below.
                when (position) {
                    0 -> commentViewModel.eventCommentChipChecked(CommentSort.LATEST)
                    1 -> commentViewModel.eventCommentChipChecked(CommentSort.TOP)
                    else -> {}
                }
            }
        })
        binding.mainCommentHeader.setOnMenuCommentHeaderListener(object : ComponentMainCommentHeader.OnMenuCommentHeaderListener {
                override fun selectMenuCommentType(commentType: CommentSort) {
                    // The chip does not move the pager itself; it asks the view model, whose page
                    // event is observed below.
                    when (commentType) {
                        CommentSort.LATEST -> commentViewModel.eventSetViewPagerCurrentPage(0)
                        CommentSort.TOP -> commentViewModel.eventSetViewPagerCurrentPage(1)
                        else -> Timber.tag("TAG_COMMENT_NOVEL").d("CommentType: $commentType is not handled")
                    }
                }
            }
        )
        // The pager always opens on the latest page, while the chip uses the stored sort, or
        // LATEST when state or sort is null.
        binding.viewPager.setCurrentItem(0)
        binding.mainCommentHeader.setDefaultCheckedChip(
            commentViewModel.commentState?.commentType ?: CommentSort.LATEST
        )

        // Only a positive commentId passes this check and opens the sub-comment list at once. The
        // reply-only flag is set before navigating so it is already true when that screen opens.
        if (commentViewModel.commentState?.commentId != null &&
            (commentViewModel.commentState?.commentId ?: -1) > 0
        ) {
            commentViewModel.isReplySubCommentOnly = true
            navigate(R.id.action_mainCommentViewPagerFragment_to_subCommentListFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainCommentViewpagerBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    private fun navigateBack() {
        // If the first navigateUp pops a destination, a second one is tried; if nothing can be
        // popped, the comment id is cleared and the activity closes.
        if (findNavController().navigateUp()) {
            findNavController().navigateUp()
        } else {
            commentViewModel.clearCommentId()
            requireActivity().finish()
        }
    }

    private fun updateToolbar() {
        // The title may be null until the novel title loads; the title-success event calls this
        // method again.
        binding.toolbar.title = commentViewModel.commentState?.novelTitle
        binding.toolbar.setNavigationOnClickListener {
            commentViewModel.onBackPressed()
        }
    }

    private fun observeViewModel() {
        // Only the badge changes here; LATEST turns it off and TOP turns it on.
        commentViewModel.getEventCommentChipChecked().observe(viewLifecycleOwner, Observer { commentType ->
            when (commentType) {
                CommentSort.LATEST -> {
                    binding.mainCommentHeader.setUpdateBadgeAppearance(false)
                }
                CommentSort.TOP -> {
                    binding.mainCommentHeader.setUpdateBadgeAppearance(true)
                }
                else -> Timber.tag("TAG_COMMENT_NOVEL").d("CommentType: $commentType is not handled")
            }
        })

        commentViewModel.getEventGetNovelTitleSuccess().observe(viewLifecycleOwner, Observer {
            updateToolbar()
        })

        commentViewModel.getEventSetCommentCount().observe(viewLifecycleOwner, Observer { commentCount ->
            if (commentViewModel.getShowComment() && isAdded) {
                binding.mainCommentHeader.show()
                commentCount?.let {
                    binding.mainCommentHeader.setTotalComment(it)
                }
            }
        })

        // This is the one place that changes the pager page, since swiping is disabled.
        commentViewModel.getEventSetViewPagerCurrentPage().observe(viewLifecycleOwner, Observer { page ->
            binding.viewPager.currentItem = page
        })

        commentViewModel.getEventOpenSubComment().observe(viewLifecycleOwner, Observer {
            navigate(R.id.action_mainCommentViewPagerFragment_to_subCommentListFragment)
        })

        commentViewModel.getEventNavigateUpLiveData().observe(viewLifecycleOwner, Observer {
            navigateBack()
        })

        // When the writer closes comments, the header is hidden.
        commentViewModel.getEventWriterClosedCommentListLiveData().observe(viewLifecycleOwner, Observer {
            binding.mainCommentHeader.hide()
        })
    }
}
