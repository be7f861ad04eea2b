/*
 * Shows the novels of one collection in a paged grid so that a logged-in user can tick some of
 * them and act on them with the delete or move buttons. Paged data comes from
 * NovelCollectionViewModel for the collectionId held by CollectionViewModel, and goes through the
 * adapter wrapped in load-state header and footer adapters. The chosen ids are kept in two sets,
 * one in the view model and one in the adapter, and every toggle updates both. The result of an
 * update arrives through eventUpdateNovelToCollection, which either closes the host activity with
 * RESULT_OK or shows an error dialog.
 */
package com.ixvotix.apps.ui.collection

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseRequestFragment
import com.bumptech.glide.Glide
import com.ixvotix.apps.databinding.FragmentEditNovelCollectionBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding.events.NovelItemClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import ui.novelcommon.more.StoryMoreOptionListener
import app.session.UserManager
import timber.log.Timber
import com.ixvotix.apps.helper.constants.AppConstant

class EditNovelCollectionFragment :
    BaseRequestFragment(),
    StoryMoreOptionListener,
    NovelItemClickListener {

    /**
     * Both view models are scoped to the activity, so the collectionId and the selected-id set are
     * shared with the activity and its other fragments.
     */
    private val collectionViewModel by activityViewModels<CollectionViewModel>()
    private val novelCollectionViewModel by activityViewModels<NovelCollectionViewModel>()

    private lateinit var binding: FragmentEditNovelCollectionBinding

    private lateinit var adapter: EditNovelCollectionAdapter

    private var loadJob: Job? = null

    private lateinit var layoutManager: GridLayoutManager

    companion object {
        fun newInstance() =
            EditNovelCollectionFragment().apply {
                val bundle = Bundle()
                arguments = bundle
            }
    }

    /**
     * Restores the card layout saved for this user and collection, falling back to "VERTICAL" when
     * nothing is stored. It writes adapter.cardType, so it must run after setupRecyclerView has
     * created the adapter.
     */
    private fun applySavedViewSetting() {
        if (!UserManager.getInstance().isLogin()) return

        // The preferences file name joins the username and the collectionId, so each user and each
        // collection keeps its own setting.
        val prefKey =
            "${UserManager.getInstance().username}com.ixvotix.apps.PREF_COLLECTION${collectionViewModel.collectionId}"
        val pref =
            requireContext().getSharedPreferences(prefKey, android.content.Context.MODE_PRIVATE)
        val viewSetting =
            pref.getString(
                "com.ixvotix.apps.PREF_COLLECTION_VIEW_SETTING" +
                    collectionViewModel.collectionId,
                "VERTICAL",
            )

        // หากพบค่าการตั้งค่าที่บันทึกไว้ ให้เซ็ตค่าตัวแปร และ UI ตามนั้น
        viewSetting?.let {
            collectionViewModel.setFilterNovelViewItem(it)
            adapter.cardType = collectionViewModel.cardType
            binding.componentNovelLoadingCard.setTypeCardView(collectionViewModel.cardType)
        }
    }

    private fun showErrorDialog(message: String?) {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("เกิดข้อผิดพลาด")
            .setMessage(message)
            .setPositiveButton("ตกลง") { dialog, which ->
                dismissDialog(dialog, which)
            }
        dialog.show()
    }

    private fun dismissDialog(dialog: DialogInterface?, which: Int) {
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    private fun initViewModel() {
        collectionViewModel.eventUpdateNovelToCollection.observe(viewLifecycleOwner) { result ->
            onUpdateResult(result)
        }
    }

    /**
     * Cancelling the previous job stops an earlier collector from pushing pages into the same
     * adapter when a retry calls this again; collectLatest also drops an unfinished submitData
     * when newer PagingData arrives.
     */
    private fun loadData() {
        loadJob?.cancel()
        loadJob =
            lifecycleScope.launch {
                novelCollectionViewModel.getNovelCollectionList(collectionViewModel.collectionId)
                    .collectLatest { pagingData ->
                        adapter.submitData(pagingData)
                    }
            }
    }

    /**
     * Integer division of the screen width by the card width gives the column count before
     * clamping. For example, 1080 px / 300 px gives 3.
     */
    private fun calculateSpanCount(): Int {
        val screenWidth = resources.displayMetrics.widthPixels
        val cardSize = resources.getDimensionPixelSize(com.ixvotix.apps.R.dimen.novel_vertical_item_size)
        return (screenWidth / cardSize).coerceIn(AppConstant.GRID_SPAN_COUNT_MIN, AppConstant.GRID_SPAN_COUNT_MAX) // จำกัดจำนวนคอลัมน์ระหว่าง 1 ถึง 5
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        val glide = Glide.with(requireContext())
        // The saved-state bundle is handed to the adapter, which may bring back ticks from before
        // re-creation.
        adapter = EditNovelCollectionAdapter(glide, this, false, savedInstanceState)
        // Checks restored from the saved state are put back in the view model too, so the sets agree.
        collectionViewModel.selectedNovelIds.addAll(adapter.selectedNovelIds)

        // ✅ ใส่ Loading Footer
        val concatAdapter =
            adapter.withLoadStateHeaderAndFooter(
                FooterLoadStateAdapter { adapter.retry() },
                FooterLoadStateAdapter { adapter.retry() },
            )
        // Only the source refresh state decides which of the list, loading card and error view is
        // shown. Errors while appending more pages are left to the footer adapter.
        adapter.addLoadStateListener { loadState ->
            // ✅ กรณีเป็นข้อมูลใหม่ตั้งแต่แรก
            binding.recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading
            binding.componentNovelLoadingCard.isVisible = loadState.source.refresh is LoadState.Loading
            binding.componentErrorStateView.isVisible = loadState.source.refresh is LoadState.Error
            binding.componentErrorStateView.stateError(loadState.source.refresh is LoadState.Error)
        }
        binding.recycleView.adapter = concatAdapter

        val spanCount = calculateSpanCount()
        // ใช้ GridLayoutManager เพื่อให้รองรับการแสดงผลในรูปแบบ Grid
        layoutManager = GridLayoutManager(requireContext(), spanCount)
        // With 3 columns, a vertical card takes 1 span, so three fit on a row. Horizontal cards,
        // other view types and rows from the load-state adapters take the whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val spanCount = spanCount
                if (concatAdapter.getWrappedAdapterAndPosition(position).first !== adapter) return spanCount
                return when (adapter.getItemViewType(position)) {
                    com.ixvotix.apps.R.layout.item_novel_horizontal_card -> spanCount
                    com.ixvotix.apps.R.layout.item_novel_vertical_card -> 1
                    else -> spanCount
                }
            }
        }
        binding.recycleView.layoutManager = layoutManager
        // This setting holds back the restored scroll position until the adapter has items, since
        // paged data arrives after the view is built.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Toggles an id in both selection sets. For example, tapping id 7 twice adds it and then
     * removes it, which brings the count back to 0 and turns both buttons off again. The buttons
     * stay enabled only while at least one id is selected.
     */
    override fun onItemNovelClickListener(id: Int) {
        // หาก idStory อยู่ในชุด selectedNovelIds แล้ว ให้ลบออก
        if (!collectionViewModel.selectedNovelIds.contains(id)) {
            collectionViewModel.selectedNovelIds.add(id)
            adapter.selectedNovelIds.add(id)
        } else {
            collectionViewModel.selectedNovelIds.remove(id)
            adapter.selectedNovelIds.remove(id)
        }

        Timber.tag("TAG_COLLECTION").d("edit select novel : ${collectionViewModel.selectedNovelIds.size}")
        if (collectionViewModel.selectedNovelIds.size > 0) {
            binding.buttonDeleteNovel.isEnabled = true
            binding.buttonMoveNovel.isEnabled = true
        } else {
            binding.buttonDeleteNovel.isEnabled = false
            binding.buttonMoveNovel.isEnabled = false
        }
    }

    override fun onItemMoreOptionClickListener(
        storyId: Int,
        title: String,
        writerName: String,
        type: String,
    ) {
    }

    override fun onItemNovelMoreOptionClickListener(
        id: Int,
        title: String,
        writerName: String,
        type: String,
    ) {
    }

    /**
     * The order of calls matters: the adapter must exist before the observer can report results
     * and before the saved card type is applied, and loading starts only after everything is
     * wired.
     */
    private fun setupViews(savedInstanceState: Bundle?) {
        binding.buttonMoveNovel.setOnClickListener { view ->
            this.showProgressOverlay(view)
        }
        binding.buttonDeleteNovel.setOnClickListener { view ->
            this.confirmDeleteCollection(view)
        }
        binding.componentErrorStateView.setOnClickListenerRetry {
            onRetryClicked()
        }

        setupRecyclerView(savedInstanceState)
        initViewModel()
        applySavedViewSetting()
        onPostSetup()
        loadData()
    }

    private fun showProgressOverlay(view: View) {
        binding.viewLoadingEditNovel.isVisible = true
    }

    /**
     * Shows the overlay and hands the delete to the view model. The overlay stays up until
     * onUpdateResult hides it.
     */
    private fun confirmDeleteCollection(view: View) {
        binding.viewLoadingEditNovel.isVisible = true
        collectionViewModel.deleteNovelCollection()
    }

    /**
     * Switches the error view to its loading state right away and reloads after a one-second
     * delay.
     */
    private fun onRetryClicked() {
        binding.componentErrorStateView.stateLoading()
        Handler().postDelayed({ retryLoadData() }, 1_000)
    }

    private fun retryLoadData() {
        loadData()
    }

    private fun onPostSetup() {
    }

    /**
     * Hides the overlay in both cases. On success, an empty Intent with RESULT_OK is set as the
     * activity result and the host activity is closed. On failure, the message, which may be null,
     * is shown in a dialog.
     */
    private fun onUpdateResult(result: Pair<Boolean, String?>) {
        binding.viewLoadingEditNovel.isVisible = false
        if (result.first) {
            val resultIntent = Intent()
            requireActivity().setResult(android.app.Activity.RESULT_OK, resultIntent)
            // ถ้าต้องการปิด Activity ให้เรียก finish()
            requireActivity().finish()
        } else {
            showErrorDialog(result.second)
        }
    }

    private fun handleArguments(state: Bundle) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the arguments are read; newInstance always sets a bundle, so
        // requireArguments does not throw for fragments made there. On re-creation the saved state
        // is read instead.
        if (null == savedInstanceState) {
            val bundle = requireArguments()
            handleArguments(bundle)
        } else {
            handleArguments(savedInstanceState)
        }
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The selected ids are saved under this key so that the bundle later given to
        // EditNovelCollectionAdapter carries the previous selection.
        outState.putIntArray("EditNovelCollectionAdapter:addNovelIds", adapter.selectedNovelIds.toIntArray())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is inflated before setupViews, since every setup step reads views from it.
        binding = FragmentEditNovelCollectionBinding.inflate(inflater, container, false)
        setupViews(savedInstanceState)
        return binding.root
    }
}
