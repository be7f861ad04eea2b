/*
 * Shows the novels of one collection in a paged grid and handles the collection's menu, save, edit
 * and delete actions. onCreateView inflates the binding, then setupView registers view-model
 * observers, builds the adapter and asks for the collection detail. The detail result decides
 * whether the list loads at once, loads after a saved-state check, or the empty view shows. Before
 * each list load, per-user, per-collection sort and card settings are read from SharedPreferences.
 * Actions either start activities, whose OK results reload everything and pass RESULT_OK to the
 * host, or call the view model, whose events come back through the observers.
 */
package com.ixvotix.apps.ui.collection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import analytics3.AnalyticsLogger
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.databinding.FragmentNovelCollectionListBinding
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.helper.constants.AppConstant
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.viewmodel.ConnectionViewModel
import app.content.ContentType
import app.ui.DeeplinkParser
import ui.dialog.ChangeViewItemDialog
import ui.dialog.SortViewItemDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import ui.novelcommon.more.MoreOptionType
import app.network.ConnectivityState
import app.binding.events.NovelItemClickListener
import app.binding.events.Orientation
import app.session.UserManager
import app.share.ShareBottomSheet
import app.novel3.NovelSortKey
import timber.log.Timber

/**
 * The adapter and the child dialogs call back through the listener interfaces this class
 * implements. moreOptionDialog is assigned only when the collection menu opens, and
 * onItemMenuClickListener dismisses it, so that callback relies on the menu having been opened
 * first.
 */
class NovelCollectionListFragment :
    NovelCollectionListFragmentBase(),
    CollectionActionHandler,
    MoreOptionDialogFragment2.MoreOptionListener,
    SortViewItemDialog.SortItemListener,
    ChangeViewItemDialog.ChangeViewItemListener,
    NovelItemClickListener,
    MoreOptionDialogFragment.OptionClickListener {
    /**
     * Assigned in onCreateView; every other method reaches views through it, so none of them may
     * run before that.
     */
    private lateinit var binding: FragmentNovelCollectionListBinding

    /**
     * Scoped to the host activity, so collectionId, ownership and saved flags, sort and card type
     * are shared with it and outlive this fragment's view.
     */
    private val collectionViewModel: CollectionViewModel by activityViewModels()
    private val connectionViewModel: ConnectionViewModel by activityViewModels()

    /**
     * Created in setupAdapter; loadSavedSettings and the change-view callback write its cardType.
     */
    private lateinit var adapter: CollectionDetailAdapter
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var moreOptionDialog: MoreOptionDialogFragment2

    /**
     * The coroutine that feeds paging data to the adapter. It is cancelled and replaced on every
     * loadNovelCollectionList, so only one stream submits at a time.
     */
    private var loadJob: Job? = null

    companion object {
        /**
         * Nothing in this class reads the id back; the id used for requests and preference keys
         * comes from collectionViewModel.collectionId.
         */
        fun newInstance(collectionId: String): NovelCollectionListFragment {
            val fragment = NovelCollectionListFragment()
            val bundle = Bundle()
            bundle.putString("BUNDLE_COLLECTION_ID", collectionId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The saved state bundle goes to the adapter. The grid and its span lookup are built here,
     * after the concat adapter, because the lookup needs it to tell novel rows from load state
     * rows.
     */
    private fun setupAdapter(savedInstanceState: Bundle?) {

        adapter = CollectionDetailAdapter(
            Glide.with(requireContext()),
            this,
            this,
            savedInstanceState
        )

        // Header and footer each need their own load state adapter; the same one given twice
        // is added once, as the header, and shows the append state at the top.
        val concatAdapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )

        with(binding.recyclerView) {
            setAdapter(concatAdapter)
        }

        // Only source.refresh is checked, and each of its three states makes exactly one of list,
        // error view and loading group visible. For example, a refresh Error hides the list and
        // loading group and shows the error view in its error state. Append errors are left to the
        // footer.
        adapter.addLoadStateListener { loadState ->
            with(binding) {
                recyclerView.isVisible = loadState.source.refresh is LoadState.NotLoading
                errorStateView.isVisible = loadState.source.refresh is LoadState.Error
                errorStateView.stateError(loadState.source.refresh is LoadState.Error)
                loadingGroup.isVisible = loadState.source.refresh is LoadState.Loading
            }
        }

        with(binding) {
            recyclerView.adapter = concatAdapter
            // Computed once here and captured by the lookup below, so the grid keeps this count
            // for the life of the view.
            val spanCount = calculateSpanCount()
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            // With spanCount 3, a vertical card takes 1 span, so three sit side by side;
            // horizontal cards and the detail item take all 3 spans and sit on a row alone.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Load state rows come from the other adapters and fill the whole row.
                    val wrapped = concatAdapter.getWrappedAdapterAndPosition(position)
                    // Identity comparison: any position that does not belong to the novel adapter
                    // is a header or footer row.
                    if (wrapped.first !== adapter) return spanCount
                    return when (adapter.getItemViewType(wrapped.second)) {
                        R.layout.item_novel_vertical_card -> 1
                        R.layout.item_novel_horizontal_card -> spanCount
                        R.layout.item_novel_collection_detail -> spanCount
                        else -> spanCount
                    }
                }
            }

            recyclerView.layoutManager = layoutManager
        }
    }

    private fun setupView(savedInstanceState: Bundle?) {
        with(binding) {
            // Shown before the first load state arrives, since nothing has loaded yet.
            loadingGroup.isVisible = true
            errorStateView.setOnClickListenerRetry {
                onRetryClick(it)
            }
        }
        // Observers come first and the adapter second, because loadData triggers the detail event,
        // whose handler can call loadNovelCollectionList, which writes adapter.cardType and
        // submits data to the adapter.
        initViewModel()
        setupAdapter(savedInstanceState)
        observeConnection()
        loadData()
    }

    /**
     * Puts the error view in its loading state at once, then after 1000 ms asks the adapter to
     * retry its failed load.
     */
    private fun onRetryClick(view: View?) {
        binding.errorStateView.stateLoading()
        val handler = Handler()
        handler.postDelayed({
            retryLoad()
        }, 1000)
    }

    private fun retryLoad() {
        adapter.retry()
    }

    private fun observeConnection() {
        connectionViewModel.connectionEvent.observe(viewLifecycleOwner) { connectivityState ->
            onConnectionChanged(connectivityState)
        }
    }

    private fun onConnectionChanged(connectivityState: ConnectivityState) {
    }

    /**
     * value.first is read as success and value.second is not used here. Owner: the list loads now.
     * Non-owner of a visible collection: checkSaveCollection runs, and its event reaches
     * onCheckSavedCollectionLoaded, which loads the list. Anything else, including failure, shows
     * the empty view.
     */
    private fun onCollectionDetailLoaded(value: Pair<Boolean, String>) {
        if (value.first) {
            if (collectionViewModel.checkIsOwnerCollection()) {
                loadNovelCollectionList()
            } else {
                if (collectionViewModel.checkIsVisibleCollection()) {
                    collectionViewModel.checkSaveCollection()
                }  else {
                    showEmptyView()
                }

            }
        } else {
            showEmptyView()
        }
    }

    /**
     * The list loads whatever the pair holds; the values are only logged. The saved state matters
     * later through isSavedCollection in loadSavedSettings.
     */
    private fun onCheckSavedCollectionLoaded(value: Pair<Boolean?, Boolean?>) {
        Timber.tag("TAG_COLLECTION").d("Check Save Collection : ${value.first} / ${value.second}.")
        loadNovelCollectionList()
    }


    /**
     * On success the host activity finishes with RESULT_OK. On failure this undoes the loading
     * state set by the delete confirmation and shows a fixed error message.
     */
    private fun onDeleteCollectionResult(value: Pair<Boolean, String?>) {
        if (value.first) {
            val intent = Intent()
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        } else {
            with(binding) {
                loadingGroup.isVisible = false
                recyclerView.isVisible = true
            }
            showErrorDialog("ไม่สามารถลบ Collection นี้ได้ กรุณาตรวจสอบการเชื่อมต่อ หรือถ้ายัง พบปัญหา กรุณาลองใหม่อีกครั้งในภายหลัง")
        }
    }

    /**
     * Shows the message from the result, reloads so the saved settings apply again, and sets
     * RESULT_OK on the host without finishing it.
     */
    private fun onUpdateSaveCollectionResult(value: Pair<Boolean, String?>) {
        Toast.makeText(requireContext(), value.second, Toast.LENGTH_SHORT).show()

        loadNovelCollectionList()

        val intent = Intent()
        requireActivity().setResult(Activity.RESULT_OK, intent)
    }

    /**
     * The empty view is hidden and saved settings applied before collecting, so the view model's
     * sort and the adapter's card type are set before the new flow is requested. collectLatest
     * stops submitting an older page set once a newer one arrives.
     */
    private fun loadNovelCollectionList() {
        hideEmptyView()
        loadSavedSettings()

        loadJob?.cancel()

        loadJob = lifecycleScope.launch {
            collectionViewModel.getNovelCollectionList().collectLatest { pageData ->
                adapter.submitData(pageData)
            }
        }
    }

    /**
     * Opens under the EDIT menu choice with the current detail prefilled; each field is null when
     * collectionItemDao is null.
     */
    private fun openCreateCollection() {
        val intent = Intent(requireActivity(), CreateCollectionActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionViewModel.collectionId)
        intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_TITLE", collectionViewModel.collectionItemDao?.name)
        intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_DESCRIPTION", collectionViewModel.collectionItemDao?.description)
        intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_IMAGE_URL", collectionViewModel.collectionItemDao?.imageUrl)
        intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_HIDDEN", collectionViewModel.collectionItemDao?.hidden)
        startActivityForResult(intent, RequestCode.ACTIVITY_RESULT_EDIT_COLLECTION)
    }

    /**
     * Uses the same request code as the other screens; onActivityResult does not check the code,
     * so an OK result from any of them reloads.
     */
    private fun openEditNovelCollection() {
        val intent = Intent(requireActivity(), EditNovelCollectionActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionViewModel.collectionId)
        startActivityForResult(intent, RequestCode.ACTIVITY_RESULT_EDIT_COLLECTION)
    }

    /**
     * Runs only for a logged-in user who owns or saved the collection. The file name is username,
     * constant and collectionId, and the keys also end in collectionId, so settings are kept per
     * user per collection. When nothing is stored the defaults are "SORT_ADD_NOVEL" and
     * "VERTICAL". Other users keep whatever the view model already holds.
     */
    private fun loadSavedSettings() {
        if (
            UserManager.getInstance().isLogin
            && (collectionViewModel.isSavedCollection || collectionViewModel.checkIsOwnerCollection())
        ) {
            val preferences = requireContext().getSharedPreferences(
                UserManager.getInstance().username + "com.ixvotix.apps.PREF_COLLECTION" + collectionViewModel.collectionId,
                Context.MODE_PRIVATE
            )

            val sortSelected = preferences.getString(
                "com.ixvotix.apps.PREF_COLLECTION_SORT_SETTING" + collectionViewModel.collectionId,
                "SORT_ADD_NOVEL")
            sortSelected?.let {
                collectionViewModel.setFilterSortViewItem(it)
            }

            val viewSelected = preferences.getString(
                "com.ixvotix.apps.PREF_COLLECTION_VIEW_SETTING" + collectionViewModel.collectionId,
                "VERTICAL")
            viewSelected?.let {
                collectionViewModel.setFilterNovelViewItem(it)

                // The adapter takes the view model's cardType after the stored view string is
                // applied, so both agree.
                adapter.cardType = collectionViewModel.cardType
            }
        }
    }

    /**
     * Preselects the current card type. Each dialog here goes through childFragmentManager with a
     * back stack entry, so Back pops it.
     */
    private fun showViewItemDialog() {
        val viewItemDialog = ChangeViewItemDialog.Builder()
            .setSelectViewItemDefault(collectionViewModel.cardType)
            .build()

        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack("change_view_item_dialog")
        viewItemDialog.show(transaction, "change_view_item_dialog")
    }

    /**
     * On confirm the list is swapped for the loading group before the request; the outcome arrives
     * through eventDeleteCollection.
     */
    private fun showDeleteConfirmDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(this.getString(R.string.delete_this_collection))
            .setMessage(this.getString(R.string.message_confirm_delete_collection))
            .setPositiveButton(R.string.delete) { dialog, _ ->
                binding.loadingGroup.isVisible = true
                binding.recyclerView.isVisible = false
                collectionViewModel.deleteCollectionById()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnCancelListener { dialog ->
                dialog.dismiss()
            }
        dialog.show()
    }

    private fun showErrorDialog(message: String) {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("เกิดข้อผิดพลาด")
            .setMessage(message)
            .setPositiveButton("ตกลง") { dialog, _ ->
                dialog?.dismiss()
            }
        dialog.show()
    }

    /**
     * notFoundGroup is not touched by the load state listener, so only these two methods change
     * it.
     */
    private fun showEmptyView() {
        binding.notFoundGroup.isVisible = true
    }

    private fun hideEmptyView() {
        binding.notFoundGroup.isVisible = false
    }

    /**
     * The login screen starts without a request code, so onActivityResult is not called when it
     * closes.
     */
    private fun showLoginRequiredDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage(this.getString(R.string.require_login))
            .setPositiveButton(R.string.text_login) { dialog, _ ->
                dialog.dismiss()
                startActivity(Intent(requireActivity(), UserLoginActivity::class.java))
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        dialog.show()
    }

    /**
     * Logs a share analytics event first, then builds the deeplink; the owner name falls back to
     * an empty string when the detail is missing.
     */
    private fun shareCollection() {
        AnalyticsLogger.instance
            .sendEventShare(ContentType.COLLECTION.type, collectionViewModel.collectionId)
        val shareBottomBuilder = ShareBottomSheet.ShareContentBuilder()
            .setUrlShare(
                DeeplinkParser.getCollectionUrl(
                    collectionViewModel.collectionId,
                    collectionViewModel.collectionItemDao?.ownerUserName ?: ""
                )
            )
            .setQuoteShare("แชร์ต่อความสนุก ความฟินไปกับคอลเล็กชัน \"${collectionViewModel.collectionItemDao?.name}\" บนนิยาย ReadNest")
            .build()

        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack("share_dialog")
        shareBottomBuilder.show(transaction, "share_dialog")
    }

    private fun showSortDialog() {
        Timber.tag("TAG_COLLECTION").d("show SortCollectionDialog ")
        val sortViewItemDialog = SortViewItemDialog.Builder()
            .setSelectSortItemDefault(collectionViewModel.filterSort)
            .build()

        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack("sort_view_item_dialog")
        sortViewItemDialog.show(transaction, "sort_view_item_dialog")
    }

    private fun initViewModel() {
        //observe
        collectionViewModel.eventLoadDetailCollection.observe(viewLifecycleOwner) {
            onCollectionDetailLoaded(it)
        }

        collectionViewModel.eventCheckSavedCollection.observe(viewLifecycleOwner) {
            onCheckSavedCollectionLoaded(it)
        }

        collectionViewModel.eventDeleteCollection.observe(viewLifecycleOwner) {
            onDeleteCollectionResult(it)
        }

        collectionViewModel.eventUpdateSaveCollection.observe(viewLifecycleOwner) {
            onUpdateSaveCollectionResult(it)
        }
    }

    /**
     * Only the detail is fetched here; the list load follows from the detail event, as traced in
     * onCollectionDetailLoaded.
     */
    private fun loadData() {
        collectionViewModel.getCollectionDetail()
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Any OK result, whatever the request code, refetches the detail, which reloads the list
     * through the event chain, and passes RESULT_OK on to the host activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.tag("TAG_COLLECTION").d("onActivityResult requestCode : $requestCode")
        if (resultCode == Activity.RESULT_OK) {
            Timber.tag("TAG_COLLECTION").d("onActivityResult RESULT_OK")
            loadData()

            val intent = Intent()
            requireActivity().setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * Integer division floors, then the count is clamped: a 1080 px screen with 300 px items gives
     * 3, which is kept if it lies within the AppConstant bounds.
     */
    private fun calculateSpanCount(): Int {
        val screenWidth = resources.displayMetrics.widthPixels
        val bookWidth = resources.getDimensionPixelSize(R.dimen.novel_vertical_item_size)
        return (screenWidth / bookWidth).coerceIn(AppConstant.GRID_SPAN_COUNT_MIN, AppConstant.GRID_SPAN_COUNT_MAX)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root. setupView
        // runs before the return so observers and the adapter exist once the view does.
        binding = FragmentNovelCollectionListBinding.inflate(inflater, container, false)
        setupView(savedInstanceState)
        return binding.root
    }

    /**
     * Needs login. The request carries the collection id, title and novel count from the detail,
     * which are null when it is missing.
     */
    override fun onItemAddNovelCollectionClickListener() {
        if (UserManager.getInstance().isLogin) {
            val intent = Intent(requireActivity(), AddNovelCollectionActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionViewModel.collectionItemDao?.id)
            intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_TITLE", collectionViewModel.collectionItemDao?.name)
            intent.putExtra("com.ixvotix.apps.EXTRA_TOTAL_NOVELS", collectionViewModel.collectionItemDao?.totalNovel)
            startActivityForResult(intent, RequestCode.ACTIVITY_RESULT_EDIT_COLLECTION)
        } else {
            showLoginRequiredDialog()
        }
    }

    /**
     * The menu is dismissed before dispatch; types not listed do nothing.
     */
    override fun onItemMenuClickListener(type: MoreOptionType) {
        Timber.tag("TAG_COLLECTION").d("MoreOptionDialogFragment onItemMenuClickListener ${type.name}")
        moreOptionDialog.dismiss()
        when (type) {
            MoreOptionType.SHARE -> shareCollection()
            MoreOptionType.VIEW -> showViewItemDialog()
            MoreOptionType.SORT -> showSortDialog()
            MoreOptionType.EDIT -> openCreateCollection()
            MoreOptionType.DELETE -> showDeleteConfirmDialog()
            MoreOptionType.EDIT_NOVEL_COLLECTION -> openEditNovelCollection()
            else -> {}
        }
    }

    /**
     * The menu is built from the current owner and saved flags and the novel count, 0 when the
     * detail is missing. It is kept in the field so onItemMenuClickListener can dismiss it.
     */
    override fun onItemMoreOptionCollectionClickListener() {
        moreOptionDialog = MoreOptionDialogFragment2.Builder()
            .setIsOwner(collectionViewModel.isOwner)
            .setIsSaved(collectionViewModel.isSavedCollection)
            .setTotalNovel(collectionViewModel.collectionItemDao?.totalNovel?: 0)
            .build()

        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack("more_option_collection_dialog")
        moreOptionDialog.show(transaction, "more_option_collection_dialog")
    }

    override fun onItemNovelClickListener(id: Int) {
        val intent = Intent(requireActivity(), NovelCoverContentActivity::class.java)
            .apply {
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", id)
            }
        startActivity(intent)
    }

    /**
     * A guest gets the login dialog. If the collection is already saved, an option dialog opens
     * and its choice arrives in onItemUnSaveCollectionClickListener. If it is not saved,
     * updateSaveCollection runs at once.
     */
    override fun onItemSaveCollectionClickListener() {
        Timber.tag("TAG_COLLECTION").d("onItemSaveCollectionClickListener")
        if (UserManager.getInstance().isLogin) {
            if (collectionViewModel.isSavedCollection) {
                val dialog = MoreOptionDialogFragment.Builder()
                    .build()

                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                transaction.addToBackStack("more_option_save_collection_dialog")
                dialog.show(transaction, "more_option_save_collection_dialog")
            } else {
                collectionViewModel.updateSaveCollection()
            }
        } else {
            showLoginRequiredDialog()
        }
    }

    /**
     * The type argument is not read. The same view-model call as saving runs behind the loading
     * state, and eventUpdateSaveCollection reloads the list.
     */
    override fun onItemUnSaveCollectionClickListener(type: MoreOptionType) {
        binding.loadingGroup.isVisible = true
        binding.recyclerView.isVisible = false
        collectionViewModel.updateSaveCollection()
    }

    /**
     * The choice is stored, and the view model's cardType updated, only for a logged-in owner or
     * saver. The adapter takes it in every case, and notifyDataSetChanged rebinds all rows so they
     * use the new card layout.
     */
    override fun onSelectChangeViewItemClickListener(cardType: Orientation) {
        if (
            UserManager.getInstance().isLogin
            && (collectionViewModel.isSavedCollection || collectionViewModel.checkIsOwnerCollection())
        ) {
            val preferences = requireContext().getSharedPreferences(
                UserManager.getInstance().username + "com.ixvotix.apps.PREF_COLLECTION" + collectionViewModel.collectionId,
                Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString(
                "com.ixvotix.apps.PREF_COLLECTION_VIEW_SETTING" + collectionViewModel.collectionId,
                cardType.value)
            collectionViewModel.cardType = cardType

            editor.apply()
        }
        adapter.cardType = cardType
        adapter.notifyDataSetChanged()
    }

    /**
     * A guest gets no effect at all. A logged-in user who neither owns nor saved the collection
     * gets a reload with the chosen sort, but the choice is not stored.
     */
    override fun onSelectSortViewItemClickListener(filter: NovelSortKey) {
        if (UserManager.getInstance().isLogin) {
            if (collectionViewModel.isSavedCollection || collectionViewModel.checkIsOwnerCollection()) {
                val preferences = requireContext().getSharedPreferences(
                    UserManager.getInstance().username + "com.ixvotix.apps.PREF_COLLECTION" + collectionViewModel.collectionId,
                    Context.MODE_PRIVATE
                )
                val editor = preferences.edit()
                editor.putString(
                    "com.ixvotix.apps.PREF_COLLECTION_SORT_SETTING" + collectionViewModel.collectionId,
                    filter.value
                )

                editor.apply()
            }
            // The filter is set before the reload. For owners and savers, loadNovelCollectionList
            // rereads the preference, and apply() has already updated it in memory, so the new
            // value is read. For other users that read is skipped and this value stands.
            collectionViewModel.setFilterSortViewItem(filter.value)
            loadNovelCollectionList()
        }
    }

    override fun onItemNovelMoreOptionClickListener(
        id: Int,
        title: String,
        writerName: String,
        type: String
    ) {

    }

}
