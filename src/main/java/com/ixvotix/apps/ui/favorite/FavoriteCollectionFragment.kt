/*
 * Shows a grid screen with a collections section and a favorite-novels section, built from the
 * result that CollectionFavoriteViewModel delivers. onCreateView calls setupViews, which sets up a
 * 12-span grid, registers the LiveData observers and calls loadData. loadData shows the loading
 * group and asks the view model to load. A successful response goes to bindCollectionData, which
 * builds a new ConcatAdapter and reveals the list; a failure shows the error view, whose retry
 * button reloads after a one-second delay. Header, button and card clicks start activities for a
 * result, and an OK result for any of the three request codes reloads the lists, as does a
 * favorite-result event.
 */
package com.ixvotix.apps.ui.favorite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide

import app.binding.events.NovelItemClickListener
import app.binding.model.FooterItem
import app.favorite.ButtonAdapter
import app.favorite.ButtonType
import app.favorite.CollectionFavoriteViewModel
import app.favorite.EmptyMediumAdapter
import app.favorite.EmptyPartFavoriteAdapter
import app.favorite.FavoriteListAdapter
import app.favorite.HeaderAdapter
import app.favorite.HeaderType
import app.favorite.ListType
import app.favorite.NovelCollectionAdapter
import app.ui.fragment.BaseRequestFragment
import action.MoreOptionDialog
import timber.log.Timber

import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.FragmentCollectionFavoriteListBinding
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.ui.collection.CreateCollectionActivity
import com.ixvotix.apps.ui.collection.MeCollectionActivity
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity

/**
 * Implements NovelItemClickListener so NovelCollectionAdapter can report novel taps back here,
 * because bindCollectionData passes this fragment as its novelActionHandler.
 */
class FavoriteCollectionFragment : BaseRequestFragment(), NovelItemClickListener {

    private lateinit var viewBinding: FragmentCollectionFavoriteListBinding
    /**
     * Both view models are scoped to the host activity, so other fragments of that activity share
     * them and they outlive this fragment's view.
     */
    private val collectionViewModel: CollectionFavoriteViewModel by activityViewModels()
    private val favoriteViewModel: FavoriteViewModel by activityViewModels()

    private var moreOptionDialog: MoreOptionDialog? = null

    /**
     * Stays null until the first successful load and is replaced on every bind; the span lookup
     * reads this field, so it always sizes items for the adapter currently on screen.
     */
    private var concatAdapter: ConcatAdapter? = null
    /**
     * The lazy header and button adapters each hold one fixed item and are reused, so every
     * rebuilt ConcatAdapter gets the same instances.
     */
    private val collectionHeaderAdapter by lazy {
        HeaderAdapter(onClick = { onHeaderClick(it) }).apply {
            this.updateData(listOf(HeaderType.COLLECTION_HEADER))
        }
    }
    private val favoriteHeaderAdapter by lazy {
        HeaderAdapter(onClick = { onHeaderClick(it) }).apply {
            this.updateData(listOf(HeaderType.FAVORITE_HEADER))
        }
    }
    private val collectionAdapter by lazy {
        ButtonAdapter(onClick = { onCollectionTypeClick(it) }).apply {
            this.updateData(listOf(ButtonType.COLLECTION_ALL))
        }
    }
    private val favoriteAdapter by lazy {
        ButtonAdapter(onClick = { onCollectionTypeClick(it) }).apply {
            this.updateData(listOf(ButtonType.FAVORITE_ALL))
        }
    }
    private val emptyHeaderAdapter by lazy {
        EmptyMediumAdapter().apply {
            this.updateData(listOf(FooterItem()))
        }
    }
    /**
     * Holds one empty-string item and fills the novels slot when the second list of the response
     * is empty.
     */
    private val blankAdapter by lazy {
        EmptyPartFavoriteAdapter().apply {
            this.updateData(listOf(""))
        }
    }

    companion object {
        /**
         * An empty Bundle is still set so that requireArguments() in onCreate does not throw.
         */
        fun newInstance(): FavoriteCollectionFragment {
            val args = Bundle()
            val fragment = FavoriteCollectionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Hides both the loading group and the list and puts the error view into its error state.
     */
    private fun showErrorState(message: String) {
        hideLoading()
        viewBinding.componentErrorStateView.visibility = View.VISIBLE
        viewBinding.componentErrorStateView.stateError(true)
        viewBinding.recyclerView.visibility = View.GONE
    }

    /**
     * Shows the message, then reloads everything so the lists reflect the change behind the event.
     */
    private fun showFavoriteResult(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        loadData()
    }

    /**
     * Maps the two "all" buttons to their list screens; any other ButtonType does nothing.
     */
    fun onCollectionTypeClick(type: ButtonType) {
        when (type) {
            ButtonType.COLLECTION_ALL -> {
                openMyCollections()
            }
            ButtonType.FAVORITE_ALL -> {
                openFavoriteNovels()
            }
            else -> {
                // ignored type
            }
        }
    }

    /**
     * A null or empty id marks the card as the create slot and opens collection creation; any
     * other id opens that collection's detail screen. Its OK result comes back under
     * COLLECTION_DETAIL and triggers a reload.
     */
    private fun onCollectionCardClick(collectionId: String?) {
        Timber.tag("TAG_COLLECTION").d("Click collection card id : $collectionId")
        if (collectionId.isNullOrEmpty()) {
            openCreateCollection()
        } else {
            startActivityForResult(
                Intent(requireActivity(), NovelCollectionListActivity::class.java)
                    .apply {
                        putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
                    },
                RequestCode.ACTIVITY_RESULT_COLLECTION_DETAIL
            )
        }
    }

    /**
     * Only the collection header reacts, opening collection creation; the favorite header does
     * nothing.
     */
    fun onHeaderClick(headerType: HeaderType) {
        when (headerType) {
            HeaderType.COLLECTION_HEADER -> openCreateCollection()
            else -> {
                // ignored type
            }
        }
    }

    /**
     * Reuses the detail request code, so an OK result from this screen also reloads through
     * onActivityResult.
     */
    private fun openMyCollections() {
        startActivityForResult(
            Intent(requireActivity(), MeCollectionActivity::class.java),
            RequestCode.ACTIVITY_RESULT_COLLECTION_DETAIL
        )
    }

    private fun openCreateCollection() {
        startActivityForResult(
            Intent(
                requireActivity(),
                CreateCollectionActivity::class.java
            ),
            RequestCode.ACTIVITY_RESULT_CREATE_COLLECTION
        )
    }

    private fun openFavoriteNovels() {
        startActivityForResult(
            Intent(
                requireActivity(),
                FavoriteNovelListActivity::class.java
            ),
            RequestCode.ACTIVITY_RESULT_FAVORITE
        )
    }

    /**
     * Called from onCreate with either the arguments or the saved state.
     */
    private fun handleArguments(arguments: Bundle) {

    }

    private fun showLoading() {
        viewBinding.groupLoading.visibility = View.VISIBLE
    }

    /**
     * The dialog receives the novel id, its title and a fixed option type. Because the transaction
     * is added to the back stack under the same tag as the dialog, Back pops that entry.
     */
    private fun showMoreOptions(moreId: Int, storyTitle: String) {
        moreOptionDialog = MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(moreId)
            .setStoryTitle(storyTitle)
            .setMoreOptionType("FAVORITE_TYPE")
            .build()
        val transaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack("more_option_favorite_dialog")
        moreOptionDialog?.show(transaction, "more_option_favorite_dialog")

    }

    /**
     * The first list of the pair feeds the collection cards and the second feeds the novel list.
     * The new ConcatAdapter holds, in order: collection header, cards, a placeholder or the
     * all-collections button, favorite header, novels or blank, then the all-favorites button or
     * an empty footer.
     */
    private fun bindCollectionData(collections: Pair<List<ListType>, List<NovelCollectionDao>>) {
        val config = ConcatAdapter.Config.Builder().apply {
            // Without isolated view types, the children's own type numbers reach the
            // ConcatAdapter. The span lookup's cases 0, 1 and 3333 depend on this; with isolation
            // the types would be remapped and every item would take the full 12 spans.
            setIsolateViewTypes(false)
        }.build()

        val glide = Glide.with(requireContext())

        val favoriteListAdapter = FavoriteListAdapter(
            glide = glide,
            onClick = ::onCollectionCardClick
        ).apply {
            this.updateData(collections.first)
        }

        val collectionsAdapter = NovelCollectionAdapter(
            glide = glide,
            novelActionHandler = this
        ).apply {
            this.updateData(collections.second)
        }

        concatAdapter = ConcatAdapter(
            config,
            collectionHeaderAdapter,
            favoriteListAdapter,
            if (favoriteListAdapter.getItemViewType(0) == 1)
                emptyHeaderAdapter else collectionAdapter,
            favoriteHeaderAdapter,
            if (collectionsAdapter.data.isNotEmpty())
                collectionsAdapter else blankAdapter,
            if (collectionsAdapter.data.isNotEmpty())
                favoriteAdapter else EmptyMediumAdapter().apply {
                    this.updateData(listOf(FooterItem()))
                }
        )

        // Swapping in a new adapter makes the grid lay out the rebuilt sections from scratch.
        viewBinding.recyclerView.adapter = concatAdapter

        viewBinding.componentErrorStateView.visibility = View.GONE
        hideLoading()
        viewBinding.recyclerView.visibility = View.VISIBLE
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }


    /**
     * Hides both the error view and the list until one of the observers registered in setupViews
     * answers.
     */
    private fun loadData() {
        showLoading()
        viewBinding.componentErrorStateView.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.GONE
        collectionViewModel.loadCollectionList()
    }

    private fun hideLoading() {
        viewBinding.groupLoading.visibility = View.GONE
    }

    private fun setupViews(savedInstanceState: Bundle?) {
        // Each row has 12 spans. View types 0 and 1 take 6, so two sit per row; type 3333 takes 4,
        // so three sit per row; everything else takes the whole row.
        val gridLayoutManager = GridLayoutManager(requireActivity(), 12)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = concatAdapter
                // Before the first bind concatAdapter is null, so the lookup falls through to a
                // full-width span of 12.
                return when (adapter?.getItemViewType(position)) {
                    0, 1 -> {
                        6
                    }

                    3333 -> {
                        4
                    }

                    else -> {
                        12
                    }
                }
            }
        }
        viewBinding.recyclerView.layoutManager = gridLayoutManager

        viewBinding.componentErrorStateView.setOnClickListenerRetry { onRetryClick(it) }

        // Observers bound to viewLifecycleOwner stop when the view is destroyed. LiveData hands
        // the latest value to a new observer, so a recreated view binds the last result at once,
        // while loadData also starts a fresh request.
        collectionViewModel.responseCollectionFavoriteList.observe(viewLifecycleOwner) { (favorite, collections) ->
            onCollectionsLoaded(favorite to collections)
        }
        collectionViewModel.responseFailLoadData.observe(viewLifecycleOwner) {
            showErrorState(it)
        }
        favoriteViewModel.eventFavoriteResult.observe(viewLifecycleOwner) {
            showFavoriteResult(it)
        }

        loadData()
    }

    /**
     * The error view switches to its loading look, and the actual reload runs 1000 ms later
     * through a Handler on the calling thread's looper.
     */
    private fun onRetryClick(view: View?) {
        hideLoading()
        viewBinding.componentErrorStateView.stateLoading()
        val handle = Handler()
        handle.postDelayed(
            {
                reloadAfterRetry()
            },
            1000
        )
    }

    private fun reloadAfterRetry() {
        loadData()
    }

    private fun onCollectionsLoaded(collections: Pair<List<ListType>, List<NovelCollectionDao>>) {
        bindCollectionData(collections)
    }

    /**
     * Only RESULT_OK reloads; a cancelled return or an unknown request code leaves the current
     * lists untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.tag("TAG_COLLECTION").d("onActivityResult requestCode : $requestCode")
        if (resultCode == Activity.RESULT_OK) {
            Timber.tag("TAG_COLLECTION").d("onActivityResult RESULT_OK")
            when (requestCode) {
                RequestCode.ACTIVITY_RESULT_COLLECTION_DETAIL,
                RequestCode.ACTIVITY_RESULT_CREATE_COLLECTION,
                RequestCode.ACTIVITY_RESULT_FAVORITE -> {
                    loadData()
                }
            }
        }
    }

    /**
     * When the fragment is restored, the saved state is passed to handleArguments in place of the
     * original arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            handleArguments(requireArguments())
        } else {
            handleArguments(savedInstanceState)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching to the container, because the fragment manager
        // adds the returned root itself.
        viewBinding =
            FragmentCollectionFavoriteListBinding.inflate(inflater, container, false)
        setupViews(savedInstanceState)
        return viewBinding.root
    }

    /**
     * Started without a result code, so coming back from the cover screen does not reload the
     * lists.
     */
    override fun onItemNovelClickListener(novelId: Int) {
        startActivity(
            Intent(requireActivity(), NovelCoverContentActivity::class.java)
                .apply {
                    putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                }
        )
    }

    /**
     * Only the novel id and title reach the options dialog.
     */
    override fun onItemNovelMoreOptionClickListener(
        novelId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        showMoreOptions(novelId, title)
    }
}
