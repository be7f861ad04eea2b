/*
 * Base fragment for an EPUB reader screen that links a Readium visual navigator to a page seekbar
 * owned by the hosting EpubReaderActivity. Once the view exists, it wires the seekbar and then
 * collects the navigator's current locator. Each emission updates the chapter title, bar position
 * and percentage label, and is saved through the shared view model. Releasing the seekbar asks the
 * model for a locator, and locators the model publishes on eventGetLocatorSuccess are opened
 * without animation. Taps go to edge-tap navigation first and otherwise toggle the system bars,
 * while a drag start shows or hides those bars.
 */
package com.ixvotix.apps.ui.ebookepub

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.hideSystemUi
import app.common.showSystemUi
import app.common.toggleSystemUi
import app.ebook.EbookType
import com.ixvotix.apps.databinding.FragmentEpubReaderBinding
import com.google.android.material.slider.Slider
import delegates.viewLifecycle
import org.readium.r2.navigator.util.EdgeTapNavigation
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.readium.r2.navigator.VisualNavigator
import org.readium.r2.shared.publication.Locator
import reader.positions
import kotlin.math.roundToInt

abstract class BaseEpubFragment : BaseReaderFragment(), VisualNavigator.Listener {

    protected var binding: FragmentEpubReaderBinding by viewLifecycle()
    private lateinit var navigatorFragment: Fragment
    private lateinit var epubSlider: ComponentEpubPageSeekbar
    /**
     * Created on the first tap; navigator must also be a VisualNavigator, or the cast throws
     * ClassCastException.
     */
    private val tapHandler: EdgeTapNavigation by lazy {
        EdgeTapNavigation(navigator as VisualNavigator)
    }

    private fun setUpEpubSlider() {

        // The cast means this fragment must be hosted by EpubReaderActivity, since the seekbar is
        // taken from the activity rather than from this fragment's binding.
        val activity = requireActivity() as EpubReaderActivity
        epubSlider = activity.componentEpubPageSeekbar
        epubSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = Unit

            override fun onStopTrackingTouch(slider: Slider) {
                // The slider value is a Float, and rounding turns 43.6 into 44 before the model
                // resolves it to a locator.
                model.getLocatorFromSlider(slider.value.roundToInt())
            }
        })
        epubSlider.setPurchaseEbookInformation(
            model.item.thumbUrl, model.item.ebookId, model.item.ebookTitle, model.item.aliasname
        )
    }

    private suspend fun setUpValueToProgressSlider(locator: Locator) {

        // This is null when the locator has no total progression; otherwise the fraction is scaled
        // to a percent, e.g. 0.437 -> 43.7 -> 44.
        val totalProgress = locator.locations.totalProgression?.times(100)?.roundToInt()

        val positions = positions(publication = navigator.publication)
        val totalPosition = positions.size
        val currentPosition = locator.locations.position ?: 0
        epubSlider.setCurrentChapter(locator.title)
        // Reaching the last position forces 100% even if the rounded progression is lower. If the
        // locator has no position and the publication has no positions, 0 equals 0 and this branch
        // also runs.
        if (currentPosition == totalPosition) {
            epubSlider.setPositionBar(100)
            epubSlider.setTotalProgress(100)
            // Only sample ebooks track the last-page flag; it is set on the final position and
            // cleared on any other.
            if (model.ebookType == EbookType.SAMPLE) {
                model.setIsLastPage(true)
            }
        } else {
            // A null progression is shown as 0 by both seekbar setters.
            epubSlider.setPositionBar(totalProgress)
            epubSlider.setTotalProgress(totalProgress)
            if (model.ebookType == EbookType.SAMPLE) {
                model.setIsLastPage(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEpubReaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDragEnd(startPoint: PointF?, offset: PointF?): Boolean {
        return super<VisualNavigator.Listener>.onDragEnd(startPoint, offset)
    }

    override fun onDragMove(startPoint: PointF?, offset: PointF?): Boolean {
        return super<VisualNavigator.Listener>.onDragMove(startPoint, offset)
    }

    override fun onDragStart(startPoint: PointF, offset: PointF): Boolean {
        updateSystemUiVisibility()
        return super<VisualNavigator.Listener>.onDragStart(startPoint, offset)
    }

    /**
     * Called when the fragment visibility changes.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super<BaseReaderFragment>.onHiddenChanged(hidden)
        setMenuVisibility(!hidden)
        requireActivity().invalidateOptionsMenu()
    }

    override fun onJumpToLocator(locator: Locator?) {
        super<VisualNavigator.Listener>.onJumpToLocator(locator)
    }

    override fun onTap(point: PointF): Boolean {
        // Edge taps turn pages, and any other tap toggles the system bars; returning true marks
        // every tap as consumed.
        if (!tapHandler.onTap(point, requireView())) {
            requireActivity().toggleSystemUi()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navigator must be a Fragment. This is assigned before any drag can start, because
        // updateSystemUiVisibility reads this lateinit field.
        navigatorFragment = navigator as Fragment
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // This must precede the locator collection below, because each emission writes to
        // epubSlider.
        setUpEpubSlider()
        observeLocatorEvents()
        // Collected in the view lifecycle scope, so updates stop when the view is destroyed; for
        // each locator, the seekbar is updated before progress is saved.
        navigator.currentLocator.onEach {
            setUpValueToProgressSlider(locator = it)
            model.saveEpubProgression(locator = it)
        }.launchIn(lifecycleScope)
    }

    private fun updateSystemUiVisibility() {
        // Bars are shown while the navigator fragment is hidden and hidden while it is visible;
        // requesting insets lets the view lay itself out again around the change.
        if (navigatorFragment.isHidden) {
            requireActivity().showSystemUi()
        } else {
            requireActivity().hideSystemUi()
        }
        requireView().requestApplyInsets()
    }

    private fun observeLocatorEvents() {
        // Observed with the view lifecycle owner, so jumps happen only while the view exists;
        // animated is false, so the page changes at once.
        model.eventGetLocatorSuccess.observe(viewLifecycleOwner) { locator ->
            go(locator = locator, animated = false)
        }
    }
}
