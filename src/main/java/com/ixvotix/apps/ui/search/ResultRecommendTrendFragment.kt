/*
 * Shows a recommended or trending novel list for one tag id in a swipe-to-refresh RecyclerView,
 * driven by the activity-scoped SearchViewModel. onCreate restores the tag id, page and title from
 * the arguments or from saved state. onCreateView then builds the adapter, hands the tag id and
 * page to the view model and observes its list, which is submitted to the adapter. Scrolling near
 * the end raises the view model's page, pull-to-refresh calls refresh, and saved state stores the
 * view model's current page. The fragment also receives card and dialog callbacks and opens the
 * more-option sheet, the collection sheet and a collection list screen.
 */
package com.ixvotix.apps.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import action.MoreOptionDialog
import app.binding.events.NovelActionHandler
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.ui.ThemeStyler
import analytics2.showToast
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.FragmentResultRecommendTrendBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import com.google.android.material.snackbar.Snackbar
import ui.novelcommon.more.StoryMoreOptionListener

class ResultRecommendTrendFragment : ResultRecommendTrendFragmentBase(),
    NovelActionHandler, StoryMoreOptionListener,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {

    /**
     * Stores the tag id and title under the same keys that restoreArguments reads; no page is
     * stored, so a new instance starts at page 1.
     */
    companion object Factory {
        fun newInstance(recommendTrendID: String, title: String): ResultRecommendTrendFragment {
            val args = Bundle().apply {
                putString("BUNDLE_TAG", recommendTrendID)
                putString("BUNDLE_TITLE", title)
            }
            val fragment = ResultRecommendTrendFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentResultRecommendTrendBinding
    /**
     * Both view models are scoped to the host activity, so they outlive this fragment and are
     * shared with anything else using that scope.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()
    private val favoriteViewModel: FavoriteViewModel by activityViewModels()
    private val layoutManager by lazy { LinearLayoutManager(requireActivity()) }

    private lateinit var resultRecommendTrendAdapter: ResultRecommendTrendAdapter
    private var recommendTrendTagId = ""
    private var page: Int = 1
    private var title: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentResultRecommendTrendBinding.inflate(inflater, container, false)
        // This runs after onCreate, so recommendTrendTagId and page are already restored when
        // initInstances hands them to the view model.
        initInstances()
        return binding.root
    }

    private fun initInstances() {
        initAdapter()
        initViewModel()
        setupScrollListener()

        ThemeStyler.setSwipeLayoutGlobalStyle(requireContext(), binding.swipeRefreshLayout)
        // The spinner stays on until the first list reaches onRecommendListChanged, which turns it
        // off.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshRecommendList()
        }
    }

    private fun initAdapter() {
        val requestManager = Glide.with(requireContext())
        // The fragment serves as both the card action handler and the more-option listener.
        resultRecommendTrendAdapter = ResultRecommendTrendAdapter(
            requestManager, this, this
        )
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = resultRecommendTrendAdapter
    }

    override fun openReaderPage(storyId: Int, chapterId: Int) {

    }

    override fun clickNovelTag(tag: String) {

    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        // An empty novel id opens nothing.
        if (novelId.isNotEmpty()) {
            val collectionBottomSheetDialogFragment =
                CollectionBottomSheetDialogFragment.Builder().setAddToCollectionNovelId(novelId)
                    .build()
            // The transaction goes on the back stack so that Back dismisses the sheet; show
            // commits it.
            collectionBottomSheetDialogFragment.show(
                parentFragmentManager.beginTransaction().also {
                    it.addToBackStack("collection_bottom_sheet_dialog")
                },
                "collection_bottom_sheet_dialog"
            )
        }
    }

    override fun onItemMoreOptionClickListener(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        showMoreOptionDialog(storyId, title, writerName, type)
    }

    override fun onAddToCollectionFailed(message: String) {

    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
        // The see-list action passes the possibly null collection id on to openCollectionList.
        Snackbar.make(binding.root, resources.getString(R.string.saved_to_collection), Snackbar.LENGTH_SHORT)
            .setAction(R.string.see_list) {
                openCollectionList(collectionId, this, it)
            }
            .show()
    }

    override fun seeMoreRecommendItem() {

    }

    override fun openNovelCoverContentPage(story: NovelCollectionDao) {

    }


    private fun initViewModel() {
        // These values come from onCreate and are written into the shared view model before
        // observing, replacing any tag id and page it already held.
        searchViewModel.recommendTrendTagID = recommendTrendTagId
        searchViewModel.page = page

        // The observers follow the view lifecycle, so they stop when the view is destroyed and
        // register again with a new view.
        searchViewModel.resultRecommendList.observe(viewLifecycleOwner) {
            onRecommendListChanged(it)
        }
        favoriteViewModel.eventFavoriteResult.observe(viewLifecycleOwner) {
            showEventToast(it)
        }
    }

    private fun showMoreOptionDialog(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        val moreOptionDialog = MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(storyId)
            .setStoryTitle(title)
            .setWriterName(writerName)
            .setStoryType(type)
            .setMoreOptionType("NOVEL_TYPE")
            .build()

        // Unlike the collection sheet, this dialog uses childFragmentManager, and it is also put
        // on the back stack.
        moreOptionDialog.show(childFragmentManager
            .beginTransaction().also {
                it.addToBackStack("more_option_dialog")
            }, "more_option_dialog")
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The match is exact: with listSize 20, a page is requested only when position 15
                // is the last fully visible item, and isLoading blocks repeats while the view
                // model reports loading.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                // Request the next page once the item five from the end is fully visible
                if (!searchViewModel.isLoading
                    && layoutManager?.findLastCompletelyVisibleItemPosition() == searchViewModel.listSize - 5
                ) {
                    loadNextPage()
                }
            }
        })
    }

    private fun loadNextPage() {
        // Only raises the shared page counter; no request is made here.
        searchViewModel.page += 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new fragment reads the factory arguments, while a recreated one reads its saved state,
        // which also carries the page.
        if (savedInstanceState == null) {
            restoreArguments(requireArguments())
        } else {
            restoreArguments(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("BUNDLE_TAG", recommendTrendTagId)
        // The page comes from the view model, not the local field, so pages reached by scrolling
        // survive recreation.
        outState.putInt("BUNDLE_PAGE", searchViewModel.page)
        outState.putString("BUNDLE_TITLE", title)
    }

    private fun restoreArguments(bundle: Bundle) {
        // Missing keys fall back to an empty tag id and title and to page 1.
        recommendTrendTagId = bundle.getString("BUNDLE_TAG", "")
        page = bundle.getInt("BUNDLE_PAGE", 1)
        title = bundle.getString("BUNDLE_TITLE", "")
    }

    private fun refreshRecommendList() {
        searchViewModel.refresh()
    }

    private fun onRecommendListChanged(recommendList: List<NovelCollectionDao>?) {
        binding.swipeRefreshLayout.isRefreshing = false
        // submitList diffs the new list in the background against the one shown; passing null
        // clears the list.
        resultRecommendTrendAdapter.submitList(recommendList)
    }

    private fun showEventToast(message: String) {
        // requireContext throws once the fragment is detached, so events that arrive then are
        // dropped.
        if (isAdded) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openCollectionList(collectionId: String?, fragment: ResultRecommendTrendFragment, view: View) {
        // A null collection id shows an error toast instead of opening the list screen.
        collectionId?.let { cid ->
            val context = fragment.requireContext()
            val intent = Intent(context, NovelCollectionListActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", cid)
            }
            context.startActivity(intent)
        } ?: run {
            fragment.requireContext().showToast(fragment.getString(R.string.text_error_again_please))
        }
    }
}
