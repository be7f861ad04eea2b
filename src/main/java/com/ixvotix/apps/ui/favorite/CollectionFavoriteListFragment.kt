/*
 * Shows one grid list that stacks a collections section above a favorites section, each with a
 * header, content and a trailing button or placeholder, and sends taps to other screens.
 * initInstances starts loading through loadData, which hides the list and asks the shared
 * collection view model to fetch. The view model's pair of lists then reaches updateList, which
 * rebuilds the whole ConcatAdapter. A failure swaps the list for an error view whose retry reloads
 * after a delay. Unfavoriting through the options dialog goes through the favorite view model,
 * whose result shows a toast and reloads, and screens opened for a result reload the data when
 * they return OK.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.ixvotix.apps.data.model.story.StoryCollectionDao
import com.ixvotix.apps.databinding.FragmentCollectionFavoriteListBinding
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.model.recycler.EmptySmallItem
import com.ixvotix.apps.ui.collection.CreateCollectionActivity
import com.ixvotix.apps.ui.collection.MeCollectionActivity
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.novelcommon.NovelActionHandler
import timber.log.Timber

class CollectionFavoriteListFragment : BaseFragment(), NovelActionHandler,
    MoreOptionFavoriteDialogFragment.OnMoreOptionFavoriteDialogListener {

    private lateinit var binding: FragmentCollectionFavoriteListBinding
    /**
     * Both view models are scoped to the host activity, so other fragments in that activity share
     * these instances and their LiveData.
     */
    private val collectionFavoriteViewModel: CollectionFavoriteViewModel by activityViewModels()
    private val favoriteViewModel: FavoriteViewModel by activityViewModels()

    /**
     * Replaced on every updateList call. The span lookup reads it, so before the first load it is
     * null and every position takes the full-row branch.
     */
    private var concatAdapter: ConcatAdapter? = null

    /**
     * Header, button and placeholder adapters are lazy and built once per fragment instance, each
     * with one fixed item. Every reload puts these same objects back into a new ConcatAdapter.
     */
    private val headerCollectionAdapter by lazy {
        HeaderCollectionFavoriteListAdapter {
            onHeaderCollectionFavoriteClicked(it)
        }.apply {
            updateData(listOf(HeaderCollectionFavorite.COLLECTION_HEADER))
        }
    }

    private val headerFavoriteAdapter by lazy {
        HeaderCollectionFavoriteListAdapter {
            onHeaderCollectionFavoriteClicked(it)
        }.apply {
            updateData(listOf(HeaderCollectionFavorite.FAVORITE_HEADER))
        }
    }

    private val buttonCollectionAdapter by lazy {
        ButtonCollectionFavoriteListAdapter {
            onButtonCollectionFavoriteAllClicked(it)
        }.apply {
            updateData(listOf(ButtonCollectionFavorite.COLLECTION_ALL))
        }
    }

    private val partEmptyCollectionFavoriteAdapter by lazy {
        PartEmptyCollectionFavoriteAdapter().apply {
            updateData(listOf(EmptySmallItem()))
        }
    }

    private val partEmptyFavoriteListAdapter by lazy {
        PartEmptyFavoriteListAdapter().apply {
            updateData(listOf(""))
        }
    }

    private val buttonFavoriteAdapter by lazy {
        ButtonCollectionFavoriteListAdapter {
            onButtonCollectionFavoriteAllClicked(it)
        }.apply {
            updateData(listOf(ButtonCollectionFavorite.FAVORITE_ALL))
        }
    }

    private var moreOptionFavoriteDialog: MoreOptionFavoriteDialogFragment? = null

    /**
     * Both "all" buttons share this handler, and the enum value picks the list screen. Each screen
     * is started for a result so onActivityResult can reload.
     */
    fun onButtonCollectionFavoriteAllClicked(it: ButtonCollectionFavorite) {
        when(it) {
            ButtonCollectionFavorite.COLLECTION_ALL -> openCollectionAll()
            ButtonCollectionFavorite.FAVORITE_ALL -> openFavoriteAll()
        }
    }

    private fun openFavoriteAll() {
        startActivityForResult(Intent(requireActivity(), FavoriteNovelListActivity::class.java), RequestCode.ACTIVITY_RESULT_FAVORITE)
    }

    private fun openCollectionAll() {
        startActivityForResult(Intent(requireActivity(), MeCollectionActivity::class.java), RequestCode.ACTIVITY_RESULT_COLLECTION_DETAIL)
    }

    /**
     * The favorites header has no action; only the collection header leads anywhere, to the
     * create-collection screen.
     */
    fun onHeaderCollectionFavoriteClicked(it: HeaderCollectionFavorite) {
        when(it) {
            HeaderCollectionFavorite.COLLECTION_HEADER -> openCreateCollection()
            HeaderCollectionFavorite.FAVORITE_HEADER -> { }
        }
    }

    private fun openCreateCollection() {
        startActivityForResult(Intent(requireActivity(), CreateCollectionActivity::class.java), RequestCode.ACTIVITY_RESULT_CREATE_COLLECTION)
    }

    /**
     * A saved state takes priority over the arguments. requireArguments throws if the fragment was
     * created without the arguments that newInstance sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            restoreInstanceState(it)
        } ?: restoreInstanceState(requireArguments())

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCollectionFavoriteListBinding.inflate(inflater, container, false)
        initInstances(savedInstanceState)
        return binding.root
    }

    private fun initInstances(savedInstanceState: Bundle?) {
        // Twelve divides evenly by both 2 and 3, so half-row items get 12 / 2 = 6 spans and
        // third-row items get 12 / 3 = 4.
        val spanCount = 12

        val gridLayoutManager = GridLayoutManager(requireActivity(), spanCount).apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Item view types 0 and 1 take half a row, 3333 a third; everything else a full row
                override fun getSpanSize(position: Int): Int {
                    // Positions count across the whole ConcatAdapter. The raw child view type
                    // numbers reach this lookup because updateList turns view type isolation off.
                    return when (concatAdapter?.getItemViewType(position)) {
                        2222 -> spanCount
                        1111 -> spanCount
                        0 -> spanCount / 2
                        1 -> spanCount / 2
                        3333 -> spanCount / 3
                        else -> spanCount
                    }
                }
            }
        }

        binding.recyclerView.layoutManager = gridLayoutManager

        // Retry shows the error view's loading state, then waits one second before loadData, which
        // hides the error view again.
        binding.componentErrorStateView.setOnClickListenerRetry {
            hideLoading()
            binding.componentErrorStateView.stateLoading()
            Handler().postDelayed({
                loadData()
            }, 1000)
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onCreateView.
        collectionFavoriteViewModel.responseCollectionFavoriteList.observe(
            viewLifecycleOwner,
            Observer {
                updateList(it)
            })

        collectionFavoriteViewModel.responseFailLoadData.observe(
            viewLifecycleOwner,
            Observer {
                hideLoading()
                binding.componentErrorStateView.visibility = View.VISIBLE
                binding.componentErrorStateView.stateError(true)
                binding.recyclerView.visibility = View.GONE
            }
        )

        // Each favorite update result is shown as toast text, then the whole screen reloads so the
        // favorites section reflects the change.
        favoriteViewModel.eventFavoriteResult.observe(
            viewLifecycleOwner,
            Observer {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                loadData()
            })

        loadData()
    }

    /**
     * Hides both the list and the error view. One of the two view model observers must later make
     * one of them visible again and hide the loading group.
     */
    fun loadData() {
        showLoading()
        binding.componentErrorStateView.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        collectionFavoriteViewModel.loadCollectionList()
    }

    private fun showLoading() {
        binding.groupLoading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.groupLoading.visibility = View.GONE
    }

    /**
     * data.first feeds the collection part and data.second the favorites part. The order is:
     * collection header, collections, collection button or placeholder, favorites header,
     * favorites or empty placeholder, then favorites button or small placeholder.
     */
    private fun updateList(data: Pair<List<BasePartCollectionItem>, List<StoryCollectionDao>>) {

        // With isolation off, child adapters' view type numbers pass through unchanged. The span
        // lookup in initInstances relies on those raw numbers.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()

        // One Glide request manager, tied to this context, serves both part adapters.
        val glideRequestManager = Glide.with(requireContext())

        val partCollectionListAdapter = PartCollectionListAdapter(glideRequestManager) {
            onCollectionClick(it)
        }.apply { updateData(data.first) }

        val partFavoriteListAdapter = PartFavoriteListAdapter(glideRequestManager, this).apply {
            updateData(data.second)
        }

        concatAdapter = ConcatAdapter(
            config,
            headerCollectionAdapter,
            partCollectionListAdapter,
            if (partCollectionListAdapter.getItemViewType(0) == 1) {
                partEmptyCollectionFavoriteAdapter
            } else {
                buttonCollectionAdapter
            },
            headerFavoriteAdapter,
            if (partFavoriteListAdapter.data.isNotEmpty()) {
                partFavoriteListAdapter
            } else {
                partEmptyFavoriteListAdapter
            } ,
            if (partFavoriteListAdapter.data.isNotEmpty()) {
                buttonFavoriteAdapter
            } else {
                // A separate instance keeps this slot distinct from
                // partEmptyCollectionFavoriteAdapter, which the collection slot may already hold
                // in the same ConcatAdapter.
                PartEmptyCollectionFavoriteAdapter().apply {
                    updateData(listOf(EmptySmallItem()))
                }
            }
        )

        binding.recyclerView.adapter = concatAdapter

        binding.componentErrorStateView.visibility = View.GONE
        hideLoading()
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * A null or empty id opens the create-collection screen instead. Otherwise the id goes as an
     * extra to the collection list screen, started for a result.
     */
    private fun onCollectionClick(it: String?) {
        Timber.tag("TAG_COLLECTION").d("Click collection card id : $it")
        if (!it.isNullOrEmpty()) {
            val intent = Intent(requireActivity(), NovelCollectionListActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", it)
            }
            startActivityForResult(intent, RequestCode.ACTIVITY_RESULT_COLLECTION_DETAIL)
        } else {
            openCreateCollection()
        }
    }

    /**
     * Started without a result, so returning from the novel screen does not reload this list.
     */
    override fun onItemNovelClickListener(id: Int) {
        val intent = Intent(requireActivity(), NovelCoverContentActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_STORY_ID", id)
        }
        startActivity(intent)
    }

    /**
     * A long press and the more-option button both open the same dialog for the novel.
     */
    override fun onItemNovelLongClickListener(id: Int, title: String) {
        showMoreOptionFavoriteDialog(id, title)
    }

    override fun onItemNovelMoreOptionClickListener(id: Int, title: String) {
        showMoreOptionFavoriteDialog(id, title)
    }

    /**
     * The dialog lives in the child fragment manager, in a transaction added to the back stack, so
     * Back pops it. The reference is kept so the unfavorite callback can close it.
     */
    private fun showMoreOptionFavoriteDialog(id: Int, title: String) {

        moreOptionFavoriteDialog = MoreOptionFavoriteDialogFragment.Builder()
            .setNovelId(id)
            .setTitle(title)
            .build()

        val ft = childFragmentManager.beginTransaction()
        ft.apply {
            this.addToBackStack("more_option_favorite_dialog")
        }
        moreOptionFavoriteDialog?.show(ft, "more_option_favorite_dialog")

    }

    /**
     * The dialog is dismissed before the API call. The later eventFavoriteResult then drives the
     * toast and the reload.
     */
    override fun onItemMenuUnFavoriteClickListener(novelId: Int) {
        moreOptionFavoriteDialog?.dismiss()
        favoriteViewModel.callApiUpdateFavorite(novelId)
    }

    /**
     * Only RESULT_OK for one of the three request codes started here triggers a reload; any other
     * result leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.tag("TAG_COLLECTION").d("onActivityResult requestCode : $requestCode")
        if (resultCode == Activity.RESULT_OK) {
            Timber.tag("TAG_COLLECTION").d("onActivityResult RESULT_OK")
            if (requestCode == RequestCode.ACTIVITY_RESULT_COLLECTION_DETAIL || requestCode == RequestCode.ACTIVITY_RESULT_CREATE_COLLECTION || requestCode == RequestCode.ACTIVITY_RESULT_FAVORITE) {
                loadData()
            }
        }
    }

    private fun restoreInstanceState(bundle: Bundle) {

    }

    companion object {
        /**
         * The arguments bundle is empty but present, which lets requireArguments in onCreate
         * succeed.
         */
        fun newInstance(): CollectionFavoriteListFragment {
            val args = Bundle()
            val fragment = CollectionFavoriteListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
