/*
 * Hosts a two-tab pager of writer pages, novels then ebooks, built by WriterNovelPagerAdapter. It
 * opens on the page stored in an activity-scoped WriterNovelViewModel. onCreateView inflates the
 * binding first, then registers the user-state observer and sets up the pager, both of which need
 * that binding. The fragment also listens to the collection bottom sheet. On success a snackbar
 * offers to open the collection list for the returned id, and on failure a snackbar shows the
 * given message. Both snackbars are anchored to the activity's bottom navigation view.
 */
package com.ixvotix.apps.ui.writernovel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixvotix.apps.fragment.core.BaseFragment
import app.collection.dialog.CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener
import app.common.reduceDragSensitivity
import analytics2.hide
import analytics2.showToast
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentWriterNovelViewPagerBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class WriterNovelFragment :
    BaseFragment(),
    OnCollectionBottomSheetDialogListener {
    private lateinit var binding: FragmentWriterNovelViewPagerBinding
    /**
     * Scoped to the activity, so the stored page is shared with other fragments there and outlives
     * this fragment's view.
     */
    private val viewModel: WriterNovelViewModel by activityViewModels()

    private fun initInstances() {
        // The pages are child fragments tied to this fragment's lifecycle, not to the view
        // lifecycle.
        binding.contentPagerWriterNovel.adapter = WriterNovelPagerAdapter(childFragmentManager, lifecycle)
        binding.contentPagerWriterNovel.reduceDragSensitivity()
        // attach builds one tab per pager page and names each tab through configureTab.
        TabLayoutMediator(binding.contentTabLayoutWriterNovel, binding.contentPagerWriterNovel) { tab, position ->
            configureTab(tab, position)
        }.attach()
        // Opens on the page stored in the view model without animating. WriterNovelType ids are used as
        // page indexes, so they must match the tab order in configureTab: 0 novels, 1 ebooks.
        binding.contentPagerWriterNovel.setCurrentItem(
            when (viewModel.page) {
                WriterNovelType.NOVEL -> WriterNovelType.NOVEL.id
                WriterNovelType.EBOOK -> WriterNovelType.EBOOK.id
            },
            false,
        )
    }

    private fun configureTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // Any position other than 0 or 1 leaves its tab without text.
        when (position) {
            0 -> {
                tab.text = getString(R.string.writer_novel_title)
            }

            1 -> {
                tab.text = getString(R.string.writer_novel_ebook)
            }
        }
    }

    private fun openCollectionList(
        bookId: String?,
        view: View,
    ) {
        // A null collection id opens nothing and shows a generic retry toast instead.
        bookId?.let {
            requireContext().apply {
                startActivity(
                    Intent(this, NovelCollectionListActivity::class.java).apply {
                        putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", bookId)
                    },
                )
            }
        } ?: run {
            requireContext().showToast(getString(R.string.text_error_again_please))
        }
    }

    private fun observeUserState() {
        // Every emission hides the pager group and the error view, whatever value arrives. The
        // observer stops when the view is destroyed.
        viewModel.eventUserStateLiveData.observe(viewLifecycleOwner) {
            binding.groupViewPager.hide()
            binding.componentErrorStateView.hide()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            FragmentWriterNovelViewPagerBinding.inflate(
                inflater,
                container,
                false,
            )
        observeUserState()
        // initInstances reads the lateinit binding right away, so it must run after the binding is
        // assigned.
        initInstances()

        return binding.root
    }

    companion object {
        fun newInstance(): WriterNovelFragment {
            // The fragment is created with an empty arguments bundle.
            val args = Bundle()
            val fragment = WriterNovelFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Opening the bottom sheet does nothing in this fragment.
     */
    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
        // The "see list" action passes the id from this callback, so a null id ends in the toast
        // path of openCollectionList.
        Snackbar.make(
            binding.root,
            resources.getString(R.string.saved_to_collection),
            Snackbar.LENGTH_SHORT,
        )
            .setAction(R.string.see_list) { view ->
                openCollectionList(
                    bookId = collectionId,
                    view = view,
                )
            }
            .setAnchorView(requireActivity().findViewById(R.id.bottomNavigationView))
            .show()
    }

    override fun onAddToCollectionFailed(message: String) {
        // The message is shown exactly as the caller passes it, with no action button.
        Snackbar.make(
            binding.root,
            message,
            Snackbar.LENGTH_SHORT,
        )
            .setAnchorView(requireActivity().findViewById(R.id.bottomNavigationView))
            .show()
    }
}
