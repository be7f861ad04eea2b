/*
 * Shows a PDF as a scrolling list of pages and keeps three page values in step: the recycler view
 * position, the page slider, and the shared view model's 1-based page. At startup the view model
 * reports the saved page from its database; this fragment then builds the slider and scrolls
 * there. After that, scrolling updates the slider and view model, while slider drags and
 * table-of-contents results move the list. The orientation comes from the view model's scroll type
 * and is read only when the view is built, so changing it recreates the activity.
 */
package com.ixvotix.apps.ui.ebookpdf

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentEbookPdfReaderBinding
import com.ixvotix.apps.ebook.pdf.PdfPageAdapter
import com.ixvotix.apps.ebook.pdf.TapListener
import com.google.android.material.slider.Slider
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import timber.log.Timber

class PdfReaderFragment : EbookPdfReaderFragmentBase(),
    EbookPDFSettingDialogFragment.OnPDFSettingDialogListener,
    TapListener {

    private lateinit var binding: FragmentEbookPdfReaderBinding
    private lateinit var pageAdapter: PdfPageAdapter
    /**
     * Scoped to the host activity, so the reader state and PDF box are shared with it and with any
     * other fragment that uses it.
     */
    private val viewModel by activityViewModels<EbookPdfReaderViewModel>()

    /**
     * Zero-based adapter index of the top page, set by the scroll listener; it can hold
     * RecyclerView.NO_POSITION (-1).
     */
    private var firstVisiblePosition: Int = 0

    private val showDivider: Boolean = true
    /**
     * Custom divider drawable; while it is null the decoration keeps its default drawable.
     */
    private var dividerDrawable: Drawable? = null

    /**
     * The contents screen returns a zero-based page index, or null when nothing was chosen, which
     * selectPage ignores.
     */
    private val collectionContentsLauncher =
        registerForActivityResult(PdfPageSelectContract()) { page -> selectPage(page) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the fragment arguments are read; when the fragment is restored, the
        // saved state is read instead.
        if (savedInstanceState == null) {
            val bundleInfo = requireArguments()
            handleArguments(bundleInfo)
        } else {
            handleArguments(savedInstanceState)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pdf_reader, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Exactly one of the two bookmark actions is visible; the isBookmark observer invalidates
        // the menu, so this runs again when the state changes.
        menu.findItem(R.id.actionBookmark)?.isVisible = !viewModel.getIsBookmark()
        menu.findItem(R.id.actionRemoveBookmark)?.isVisible = viewModel.getIsBookmark()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEbookPdfReaderBinding.inflate(inflater, container, false)

        initInstances()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view model's PDF box when the fragment is destroyed; the ?. skips this when
        // none was created.
        viewModel.pdfReaderBox?.close()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionBookmark,
            R.id.actionRemoveBookmark,
            -> toggleBookmark()
            R.id.actionTableContent -> openContents()
            R.id.actionReaderSetting -> showSettingDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Asks the view model to update the stored current page each time the screen is paused.
        viewModel.updateCurrentPage()
    }

    private fun setupSlider() {
        binding.pageSlider.apply {
            setupTotalPage(viewModel.totalPage)
            setSliderValue(viewModel.currentPage)
            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }

                // Treats the slider value as a zero-based adapter position: a value of 4 sets page
                // 5 and scrolls to index 4. Nothing happens if the value equals the index already
                // at the top.
                override fun onStopTrackingTouch(slider: Slider) {
                    val sliderValue = slider.value
                    if (firstVisiblePosition != sliderValue.toInt()) {
                        sliderValue.toInt().also { position ->
                            viewModel.setCurrentPage(position + 1)
                            binding.pageSlider.setCurrentPage(position + 1)
                            scrollToPage(position)
                        }
                    }
                }
            })
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Both modes sync the page from a fully visible item.
                if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                    // Whenever a page position is found, scrolling hides the slider and the action
                    // bar.
                    binding.pageSlider.renderHide()
                    viewModel.hideActionBar()
                    Timber.tag("TAG_POSITION_PDF")
                        .d("onScrolled HORIZONTAL position : ${firstVisiblePosition + 1}")
                    binding.pageSlider.apply {
                        // Writes only on change: at index 2 the page is 3, so nothing is set while
                        // the slider already shows 3.
                        if (getCurrentSliderValue() != firstVisiblePosition + 1) {
                            firstVisiblePosition.plus(1).also { page ->
                                viewModel.setCurrentPage(page)
                                setSliderValue(page)
                            }
                        }
                    }
                }

                // No page is fully visible: fall back to the first partly visible one
                if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                        binding.pageSlider.renderHide()
                        viewModel.hideActionBar()
                        // Only vertical mode syncs from a partly visible page; horizontal mode
                        // waits for a fully visible one.
                        if (viewModel.scrollType == ScrollType.VERTICAL.type) {
                            Timber.tag("TAG_POSITION_PDF")
                                .d("onScrolled VERTICAL position : ${firstVisiblePosition + 1}")
                            binding.pageSlider.apply {
                                if (getCurrentSliderValue() != firstVisiblePosition + 1) {
                                    firstVisiblePosition.plus(1).also { page ->
                                        viewModel.setCurrentPage(page)
                                        setSliderValue(page)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    private fun selectPage(page: Int?) {
        if (page != null) {
            // The slider and view model count from 1 and the adapter from 0, so index 0 becomes
            // page 1.
            viewModel.setCurrentPage(page + 1)
            binding.pageSlider.setSliderValue(page + 1)
            scrollToPage(page)
        }
    }

    private fun initInstances() {
        // PDFBox needs its resource loader initialised with a context before any page is loaded.
        PDFBoxResourceLoader.init(requireContext())
        pageAdapter = PdfPageAdapter()

        binding.recyclerView.apply {
            adapter = pageAdapter

            // ScrollType values 0 and 1 match LinearLayoutManager.HORIZONTAL and VERTICAL, so the
            // stored type is passed straight in as the orientation.
            layoutManager = LinearLayoutManager(
                context,
                viewModel.scrollType,
                false
            )

            if (showDivider) {
                // The divider is always laid out vertically, whichever the scroll direction.
                val dividerItemDecoration =
                    DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
                dividerDrawable?.also { drawable ->
                    dividerItemDecoration.setDrawable(drawable)
                }
                addItemDecoration(dividerItemDecoration)
            }

            // Snapping is added only in horizontal mode, so a fling stops on one page.
            if (viewModel.scrollType == ScrollType.HORIZONTAL.type) {
                PagerSnapHelper().attachToRecyclerView(PdfReaderFragment@ this)
            }
            addOnScrollListener(scrollListener)

        }

        binding.recyclerView.setTapListener(this)

        initViewModel()
    }

    private fun initViewModel() {
        // initFile and the saved-page lookup run before the observers subscribe; the slider is
        // built only when the lookup's event arrives.
        viewModel.initFile()
        viewModel.getCurrentPageFromDatabase()
        viewModel.pdfReaderBoxLiveData.observe(viewLifecycleOwner) { pdfReader ->
            pageAdapter.setupPdfRenderer(pdfReader)
        }
        viewModel.isBookmark.observe(viewLifecycleOwner) { boolean ->
            boolean?.also { isBookmark ->
                Timber.tag("IS_BOOKMARK").d("pdf is bookmark : $isBookmark")
            }
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.eventCurrentPageFormDatabaseLiveData.observe(viewLifecycleOwner) { data ->
            Timber.tag("TAG_EBOOK").d("eventCurrentPageFormDatabaseLiveData : ${data}")
            // A saved record restores its id and page; page 12 scrolls to index 11.
            if (data != null) {
                Timber.tag("TAG_EBOOK").d("ebookPdfRecentRead id  : ${data.id}")
                viewModel.recentReadId = data.id
                viewModel.setCurrentPage(data.currentPage)
                setupSlider()
                data.currentPage.minus(1).also { page ->
                    scrollToPage(page)
                }
            } else {
                // Without a saved record the book starts at page 1 with no scroll.
                viewModel.setCurrentPage(1)
                setupSlider()
            }
        }
        viewModel.eventBookmarkSuccessLiveData.observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun toggleBookmark() {
        viewModel.actionBookmark()
    }

    private fun toggleTools() {
        binding.pageSlider.render()
        viewModel.actionTools()
    }

    private fun openContents() {
        collectionContentsLauncher.launch(viewModel.collectionContentsItem)
    }

    private fun showSettingDialog() {
        // Shown through the child fragment manager and added to the back stack under the same tag.
        val dialog = EbookPDFSettingDialogFragment.EbookPdfSettingDialogBuilder()
            .build()
        if (!dialog.isVisible) {
            this.childFragmentManager.beginTransaction().apply {
                addToBackStack("pdf-setting-dialog")
                dialog.show(this, "pdf-setting-dialog")
            }
        }
    }

    private fun handleArguments(savedInstanceState: Bundle) {
    }

    private fun scrollToPage(value: Int) {
        binding.recyclerView.scrollToPosition(value)
    }

    companion object {
        /**
         * Supplies an empty arguments bundle because onCreate calls requireArguments, which throws
         * when none are set.
         */
        fun newInstance(): PdfReaderFragment {
            val args = Bundle().apply {
            }
            val fragment = PdfReaderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onPdfSettingScrollMenuClickListener(scrollType: ScrollType) {
        // Orientation is read only when the view is built, so the activity is recreated to rebuild
        // the list with the new type.
        viewModel.scrollType = scrollType.type
        requireActivity().recreate()
    }

    /**
     * Single and double taps both show the slider and toggle the tools.
     */
    override fun singleTap() {
        toggleTools()
    }

    override fun doubleTap() {
        toggleTools()
    }
}
