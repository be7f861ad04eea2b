/*
 * Hosts the PDF reading screen. It renders a file supplied by the shared EbookPdfReaderViewModel
 * in pdfView, keeps a page slider and the toolbar in step with it, and opens the series screen
 * when the user swipes past the end of the book. Loading starts in onCreateView: initViewModel
 * asks the view model for the file, and the PDF is rebuilt each time eventLoadFile emits a file
 * and password pair. The view model's currentPage is one-based while the PDF view counts from
 * zero, so every hand-off between them adds or subtracts one. Jumps, seeks and scroll-mode changes
 * all go through loadPdf, which reloads the viewer at a new default page.
 */
package com.ixvotix.apps.ui.ebookpdf.primaryviewer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.ixvotix.apps.R
import app.announcement.RequestPermissionDialogFragment
import com.ixvotix.apps.databinding.FragmentEbookPdfReaderPrimaryBinding
import analytics2.setScreenBrightness
import analytics2.showToast
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.ebookpdf.EbookPdfReaderViewModel
import com.ixvotix.apps.ui.ebookpdf.EbookPDFSettingDialogFragment
import com.ixvotix.apps.ui.ebookpdf.PdfPageSelectContract
import com.ixvotix.apps.ui.ebookpdf.PdfSettingViewModel
import com.ixvotix.apps.ui.ebookpdf.PdfViewGestureDetector
import com.ixvotix.apps.ui.ebookpdf.ScrollType
import com.ixvotix.apps.ui.ebookseries.EbookSeriesActivity
import com.ixvotix.apps.ui.ebookseries.EbookSeriesAction
import com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesListType
import com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesSeeAllActivity
import com.ixvotix.apps.ui.home.MainActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelType
import app.reader.ReaderSettings
import app.ebook.EbookType
import com.google.android.material.slider.Slider
import com.github.barteksc.pdfviewer.link.LinkHandler
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnLongPressListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.github.barteksc.pdfviewer.model.LinkTapEvent
import com.github.barteksc.pdfviewer.util.FitPolicy
import timber.log.Timber
import java.io.File

/**
 * Acts as its own PDF view callback for load, page change, scroll, tap and links; loadPdf wires
 * these in. It also listens to the settings dialog and the write-settings permission dialog.
 */
class EbookPdfReaderFragment :
    EbookPdfReaderPrimaryFragmentBase(),
    EbookPDFSettingDialogFragment.OnPDFSettingDialogListener,
    OnLoadCompleteListener,
    LinkHandler,
    OnPageScrollListener,
    OnTapListener,
    OnLongPressListener,
    OnPageChangeListener,
    RequestPermissionDialogFragment.RequestPermissionListener {

    companion object {
        /**
         * The arguments bundle is empty, so the screen takes all its state from the
         * activity-scoped view models.
         */
        fun newInstance() = EbookPdfReaderFragment().apply {
            arguments = bundleOf()
        }
    }

    private lateinit var binding: FragmentEbookPdfReaderPrimaryBinding
    /**
     * Assigned in registerEbookResultLauncher. openEbookSeriesActivity uses it so the series
     * screen's result can decide where the reader goes next.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Built on first use, and the same dialog instance is shown every time the permission event
     * fires.
     */
    private val permissionDialog by lazy { createPermissionDialog() }
    /**
     * The contract returns a zero-based page index or null. A null result, for example when the
     * user backs out, leaves the reader where it is.
     */
    private val tableContentLauncher = registerForActivityResult(PdfPageSelectContract()) {
        onSeekResult(it)
    }
    private val viewModel by activityViewModels<EbookPdfReaderViewModel>()
    private val pdfSettingViewModel by activityViewModels<PdfSettingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Runs in onCreate because Activity Result launchers must be registered before the
        // fragment reaches the started state.
        registerEbookResultLauncher()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pdf_reader, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Exactly one of the add and remove bookmark actions is visible. The isBookmark observer
        // invalidates the menu so this check runs again.
        menu.findItem(R.id.actionBookmark)?.let {
            it.isVisible = !viewModel.getIsBookmark()
        }
        menu.findItem(R.id.actionRemoveBookmark)?.let {
            it.isVisible = viewModel.getIsBookmark()
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so brightness changed in the settings dialog or elsewhere is
        // applied when the user returns.
        applyScreenBrightness()
    }

    override fun onPause() {
        super.onPause()
        // Each time the fragment pauses, the view model is asked to update its current page, so
        // leaving the screen does not depend on later callbacks.
        viewModel.updateCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEbookPdfReaderPrimaryBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // pdfReaderBox may be null, and in that case nothing is closed.
        viewModel.pdfReaderBox?.close()
    }


    override fun loadComplete(nbPages: Int) {
        Timber.tag("TAG_EBOOK")
            .d("loadComplete  nbPages: $nbPages")
        // Every reload through loadPdf lands here, so the total page count and the slider are
        // refreshed after each jump, not only on the first open.
        viewModel.totalPage = nbPages
        updatePageSlider()

        // The saved position is requested only while the page is still 1 and the view model
        // reports a first load. The answer comes back through
        // eventCurrentPageFormDatabaseLiveData.
        if (viewModel.currentPage == 1 && viewModel.isFirstLoadComplete) {
            viewModel.getCurrentPageFromDatabase()
        }

    }

    override fun onTap(e: MotionEvent?): Boolean {
        Timber.tag("TAG_EBOOK")
            .d("onTap")
        toggleToolbar()
        return true
    }

    override fun onLongPress(e: MotionEvent?) {
        Timber.tag("TAG_EBOOK")
            .d("onLongPress")
    }

    override fun handleLinkEvent(event: LinkTapEvent?) {
        // ignore
    }


    override fun onPageScrolled(page: Int, positionOffset: Float) {
        Timber.tag("TAG_EBOOK")
            .d("onPageScrolled  page:$page, positionOffset:$positionOffset")
        // Any scrolling hides both the action bar and the slider. A tap brings them back through
        // toggleToolbar.
        viewModel.hideActionBar()
        binding.pageSlider.renderHide()
    }

    override fun onPageChanged(page: Int, pageCount: Int) {

        Timber.tag("TAG_EBOOK")
            .d("onPageChanged  page: $page, pageCount: $pageCount")

        // The library reports a zero-based page: page 4 becomes currentPage 5. The guard skips
        // redundant updates when the page already matches.
        if (viewModel.currentPage != (page + 1)) {
            viewModel.setCurrentPage((page + 1))
            binding.pageSlider.setSliderValue(page + 1)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionReaderSetting -> {
                showReaderSettingDialog()
            }
            R.id.actionTableContent -> {
                openTableOfContents()
            }
            // Both actions share one handler. The view model decides whether to add or remove, and
            // eventBookmarkSuccessLiveData then refreshes the menu.
            R.id.actionBookmark,
            R.id.actionRemoveBookmark -> toggleBookmark()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPdfSettingScrollMenuClickListener(scrollType: ScrollType) {
        viewModel.scrollType = scrollType.type
        // The new type is stored before the reload because loadPdf reads scrollType to set
        // orientation, snapping and fling. With currentPage 7, the book reopens at index 6.
        jumpToPage(viewModel.currentPage - 1)
    }

    private fun onSeekResult(selectPage: Int?) {
        selectPage?.let {
            seekToPage(selectPage = it)
        }
    }

    private fun initInstances() {
        setupSlider()
        initViewModel()
        // These callbacks come from the custom gesture detector when the user drags past the edge
        // of the document.
        binding.pdfView.setOnSwipeOutListener(object : PdfViewGestureDetector.OnSwipeOutListener {
            override fun onSwipeOutAtTop() {

            }

            override fun onSwipeOutAtBottom() {
                // Only the edge that matches the current scroll direction opens the series screen:
                // the bottom when scrolling vertically, the end when scrolling horizontally.
                if (viewModel.scrollType == ScrollType.VERTICAL.type) {
                    openEbookSeriesActivity(viewModel.ebookId, viewModel.novelId)
                    requireActivity().overridePendingTransition(
                        R.anim.animation_slide_in_bottom_to_top,
                        R.anim.animation_zoom_out
                    )
                }
            }

            override fun onSwipeOutAtStart() {
            }

            override fun onSwipeOutAtEnd() {
                if (viewModel.scrollType == ScrollType.HORIZONTAL.type) {
                    openEbookSeriesActivity(viewModel.ebookId, viewModel.novelId)
                    requireActivity().overridePendingTransition(
                        R.anim.animation_slide_in_right_to_left,
                        R.anim.animation_zoom_out
                    )
                }
            }
        })
    }

    private fun initViewModel() {
        viewModel.loadFile()
        // Only refreshes the options menu. onPrepareOptionsMenu reads the bookmark flag itself.
        viewModel.isBookmark.observe(viewLifecycleOwner) {
            it?.let {
                Timber.tag("IS_BOOKMARK")
                    .d("pdf is bookmark : $it")
            }
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.eventCurrentPageFormDatabaseLiveData.observe(viewLifecycleOwner) {
            Timber.tag("TAG_EBOOK")
                .d("eventCurrentPageFormDatabaseLiveData : $it")
            // A saved record restores its id and page and reopens the PDF there. With no saved
            // record, the reader starts at page 1.
            if (it != null) {
                Timber.tag("TAG_EBOOK")
                    .d("ebookPdfRecentRead id  : ${it.id}")
                viewModel.recentReadId = it.id
                viewModel.setCurrentPage(it.currentPage)
                // Stored pages are one-based, so a saved page 12 opens at index 12 - 1 = 11.
                jumpToPage(it.currentPage - 1)
            } else {
                viewModel.setCurrentPage(1)
            }
        }
        viewModel.eventBookmarkSuccessLiveData.observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.eventLoadFile.observe(viewLifecycleOwner) { file ->
            loadPdf(file.first, file.second, viewModel.currentPage - 1)
        }
        pdfSettingViewModel.eventShowRequestPermissionWriteSettingDialog
            .observe(viewLifecycleOwner) {
                // Only a true value shows the dialog, so the view model can reset the event by
                // posting false.
                if (it) {
                    showWriteSettingDialog()
                }
            }
    }


    private fun loadPdf(file: File, password: String?, page: Int) {
        // Horizontal mode turns on horizontal swipe, page snapping and single-page fling together.
        // Vertical mode scrolls continuously. defaultPage is zero-based.
        val loader = binding.pdfView.fromFile(file)
            .enableSwipe(true)
            .swipeHorizontal(viewModel.scrollType == ScrollType.HORIZONTAL.type)
            .enableDoubletap(true)
            .onPageChange(this)
            .onLoad(this)
            .onPageScroll(this)
            .onTap(this)
            .defaultPage(page)
            .enableAntialiasing(true)
            .spacing(10)
            .pageFitPolicy(FitPolicy.WIDTH)
            .autoSpacing(true)
            .linkHandler(this)
            .disableLongpress()
            .fitEachPage(false)
            .pageSnap(viewModel.scrollType == ScrollType.HORIZONTAL.type)
            .pageFling(viewModel.scrollType == ScrollType.HORIZONTAL.type)
            .nightMode(false)

        // The password is applied only when it is non-null and non-empty. Otherwise the file is
        // opened without one.
        if (password != null && password.isNotEmpty()) {
            loader
                .password(password)
                .load()
        } else {
            loader
                .load()
        }
    }

    private fun toggleToolbar() {
        // The slider is shown here, while the view model decides how the action bar itself is
        // toggled.
        binding.pageSlider.render()
        viewModel.actionTools()
    }

    private fun showReaderSettingDialog() {
        val dialog = EbookPDFSettingDialogFragment
            .EbookPdfSettingDialogBuilder()
            .build()
        // The dialog is shown through a child transaction that is added to the back stack, so Back
        // dismisses it before leaving the reader.
        if (!dialog.isVisible) {
            val ft = childFragmentManager.beginTransaction()
            ft.addToBackStack("pdf-setting-dialog")
            dialog.show(ft, "pdf-setting-dialog")
        }
    }

    private fun seekToPage(selectPage: Int) {
        // selectPage is zero-based from the table of contents. A selection of 9 sets page 10 and
        // the slider to 10, then opens index 9.
        val current = selectPage + 1
        viewModel.setCurrentPage(current)
        binding.pageSlider.setSliderValue(current)
        jumpToPage(selectPage)
    }

    private fun jumpToPage(value: Int) {
        // Jumping reloads the whole document from viewModel.path with the stored password rather
        // than scrolling the existing view. loadComplete therefore runs again afterwards.
        loadPdf(File(viewModel.path), viewModel.password, value)
    }

    private fun setupSlider() {
        binding.pageSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }

            override fun onStopTrackingTouch(slider: Slider) {
                // The slider value is treated as zero-based here: a value of 4.0 sets page 5 and
                // reopens at index 4. The view model, slider label and viewer are all updated in
                // that order.
                val current = slider.value.toInt() + 1
                Timber.tag("TAG_EBOOK")
                    .d("onStopTrackingTouch : $current")
                viewModel.setCurrentPage(current)
                binding.pageSlider.setCurrentPage(current)
                jumpToPage(current - 1)
            }
        })
    }

    private fun updatePageSlider() {
        // The total is set before the value so the slider range already covers the current page.
        binding.pageSlider.setupTotalPage(viewModel.totalPage)
        binding.pageSlider.setSliderValue(viewModel.currentPage)
    }

    private fun openTableOfContents() {
        // The contents collection comes from the view model. The chosen page comes back through
        // onSeekResult.
        tableContentLauncher.launch(viewModel.collectionContentsItem)
    }

    private fun toggleBookmark() {
        viewModel.actionBookmark()
    }

    private fun registerEbookResultLauncher() {
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            Timber.tag("TAG_EBOOK").d("ActivityResult:${result.data}")
            // Cancelled results, or results without data, are ignored and the reader stays open.
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val data = result.data
                // When the finish flag is set, the action code picks the next screen, and each
                // open helper also finishes this activity. An unrecognised action does nothing.
                if (data?.getBooleanExtra("com.ixvotix.apps.EXTRA_ACTION_FINISH_READER", false) == true) {
                    val ebookAction =
                        data.getIntExtra("com.ixvotix.apps.EXTRA_ACTION_EBOOK_SERIES", 0)
                    if (ebookAction == EbookSeriesAction.ACTION_OPEN_EBOOK_COVER.value) {
                        val novelId = data.getIntExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", 0)
                        val ebookId = data.getIntExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", 0)
                        val ebookTitle = data.getStringExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE") ?: ""
                        openEbookCoverActivity(novelId, ebookId, ebookTitle)
                    } else if (ebookAction == EbookSeriesAction.ACTION_OPEN_NOVEL_COVER.value) {
                        val novelId = data.getIntExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", 0)
                        openNovelCoverActivity(novelId)
                    } else if (ebookAction == EbookSeriesAction.ACTION_OPEN_WRITER_NOVEL.value) {
                        val userId = data.getIntExtra("com.ixvotix.apps.EXTRA_USER_ID", 0)
                        openWriterNovelList(userId)
                    } else if (ebookAction == EbookSeriesAction.ACTION_OPEN_SEE_ALL.value) {
                        val title = data.getStringExtra("com.ixvotix.apps.EXTRA_TITLE") ?: ""
                        val type = data.getStringExtra("com.ixvotix.apps.EXTRA_EBOOK_TYPE_INFO") ?: ""
                        val ebookTypeInfo = data.getStringExtra("com.ixvotix.apps.EXTRA_EBOOK_TYPE_INFO") ?: ""
                        var id = 0
                        // The list type decides whether the id comes from the ebook id or the
                        // novel id extra. Each read falls back to this fragment's own id property.
                        // Any other type leaves id at 0.
                        if (ebookTypeInfo == EbookSeriesListType.EBOOK_SIMILAR_LIST.value) {
                            id = data.getIntExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", this.id)
                        } else if (ebookTypeInfo == EbookSeriesListType.EBOOK_SERIES_LIST.value) {
                            id = data.getIntExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", this.id)
                        }
                        openEbookSeriesSeeAll(title, type, id)
                    }


                } else {
                    // With no finish flag, the reader closes and the home screen opens. The
                    // destination defaults to 1 when the extra is absent.
                    requireActivity().finish()
                    navigateToHome(data?.getIntExtra("com.ixvotix.apps.EXTRA_DESTINATION_NUMBER", 1) ?: 1)
                }
            }
        }
    }

    private fun navigateToHome(goTo: Int) {
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_PAGE_INDEX_HOME", goTo)
        // 3 is the bookshelf page; sample ebooks open tab 5, the library tab 4
        if (goTo == 3) {
            intent.putExtra(
                "com.ixvotix.apps.EXTRA_BOOKSHELF_DESTINATION",
                when (viewModel.ebookType) {
                    EbookType.SAMPLE -> 5
                    else -> 4
                }
            )
        }
        startActivity(intent)
    }

    private fun openEbookSeriesActivity(ebookId: Int, novelId: Int) {
        Intent(requireContext(), EbookSeriesActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_TYPE", viewModel.ebookType.type)
        }.also {
            // Launched through the result launcher so registerEbookResultLauncher can route the
            // user after the series screen closes.
            this@EbookPdfReaderFragment.activityResultLauncher.launch(it)
        }
    }

    private fun openEbookCoverActivity(
        novelId: Int,
        ebookId: Int,
        ebookTitle: String,
    ) {
        Intent(requireActivity(), EbookCoverActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE", ebookTitle)
            // The reader activity is finished right after the start, so Back from the new screen
            // does not return to this book. The other open helpers follow the same pattern.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also {
            requireActivity().startActivity(it)
            requireActivity().finish()
        }
    }

    private fun openNovelCoverActivity(novelId: Int) {
        NovelCoverContentActivity.starterIntent(requireContext(), novelId).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also {
            requireActivity().startActivity(it)
            requireActivity().finish()
        }
    }

    private fun openEbookSeriesSeeAll(novelTitle: String, type: String, id: Int) {
        Intent(requireActivity(), EbookSeriesSeeAllActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_TITLE", novelTitle)
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_TYPE_INFO", type)
            putExtra("com.ixvotix.apps.EXTRA_IS_FIRST_NESTED", true)
            if (type == EbookSeriesListType.EBOOK_SIMILAR_LIST.value) {
                putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", id)
            } else if (type == EbookSeriesListType.EBOOK_SERIES_LIST.value) {
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", id)
            }
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

        }.also {
            requireActivity().startActivity(it)
            requireActivity().finish()
        }
    }

    private fun openWriterNovelList(userId: Int) {
        Intent(requireActivity(), WriterNovelListActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
            putExtra(
                "com.ixvotix.apps.EXTRA_PAGE_TYPE",
                WriterNovelType.EBOOK.id
            )
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also {
            requireActivity().startActivity(it)
            requireActivity().finish()
        }
    }

    private fun createPermissionDialog(): RequestPermissionDialogFragment {
        return RequestPermissionDialogFragment.Builder()
            .setTitle(R.string.request_permission_write_setting_title)
            .setMessage(R.string.request_permission_write_setting_message)
            .setTextPositive(R.string.request_permission_write_setting_btn_positive)
            .setTextNegative(R.string.request_permission_btn_negative_default).build()
    }

    private fun showWriteSettingDialog() {
        // Reuses the lazily built dialog under a fixed tag in the child fragment manager.
        permissionDialog.show(childFragmentManager, "request_write_setting")
    }

    private fun applyScreenBrightness() {
        // When the reader setting says to use system brightness, -1f is passed. Otherwise the
        // stored brightness value is passed.
        requireActivity().setScreenBrightness(
            if (ReaderSettings.getInstance().isUseSystemBrightness) {
                -1f
            } else {
                ReaderSettings.getInstance().screenBrightness
            }
        )
    }

    override fun OnRequestPermissionPositiveButtonClick() {
        // The write-settings screen exists only from API 23, so on older devices the positive
        // button does nothing. The package URI opens this app's entry directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:${requireContext().packageName}")
            startActivity(intent)
        }
    }

    override fun OnRequestPermissionNegativeButtonClick() {
        // Declining only shows a toast explaining the setting, and the reader keeps running.
        requireActivity().showToast(getString(R.string.request_permission_write_setting_alert))

    }
}
