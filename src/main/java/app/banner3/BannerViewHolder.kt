/*
 * Shows banners as a swipeable pager inside a RecyclerView row, or collapses the row when there is
 * nothing to show. bind chooses between hiding and showing. setupPager then attaches a
 * BannerPagerAdapter and links the dots indicator to the pager. shownBannerList records which list
 * the current adapter came from, so rebinding with an equal list only restores the page.
 * getPagePosition lets the caller save the current page and pass it back into a later bind.
 */
package app.banner3

import android.view.LayoutInflater
import android.view.ViewGroup
import analytics2.hide
import analytics2.show
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.banner.BannerPromoteItemDao
import com.ixvotix.apps.databinding.ItemNovelBannerListCardBinding

class BannerViewHolder (
    private val binding: ItemNovelBannerListCardBinding,
    private val childFragmentManager: FragmentManager?,
    private val lifecycle: Lifecycle?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first adapter is created, and compared with equals against each newly bound
     * list.
     */
    private var shownBannerList: List<BannerPromoteItemDao>? = null

    /**
     * Null and empty lists both hide the row. Dots appear only for more than one banner: 3 banners
     * show dots and 1 banner hides them.
     */
    fun bind(bannerInfo: List<BannerPromoteItemDao>?,currentPagePosition:Int) {
        bannerInfo?.let {
            when {
                it.isEmpty() -> hideBanner()
                else -> {
                    showBanner()
                    setupPager(childFragmentManager,lifecycle,it,currentPagePosition)
                    if(it.size > 1)  { binding.dotsIndicator.show() } else { binding.dotsIndicator.hide() }
                }
            }
            if (it.size <= 1) {
                binding.dotsIndicator.hide()
            } else {
                binding.dotsIndicator.show()
            }
        } ?: hideBanner()
    }

    private fun hideBanner() {
        binding.viewPager.hide()
        binding.dotsIndicator.hide()
        // Zero-size layout params make the hidden row take no space in the list. showBanner
        // restores match-parent width and wrap-content height.
        binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
    }

    private fun showBanner() {
        binding.viewPager.show()
        binding.dotsIndicator.show()
        binding.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setupPager(
        childFragmentManager: FragmentManager?,
        lifecycle: Lifecycle?,
        bannerList: List<BannerPromoteItemDao>,
        currentPagePosition: Int
    ) {
        // The adapter is built when there is none or the banner list has changed. Otherwise, later
        // binds only move to the saved page and reattach the indicator.
        if(binding.viewPager.adapter == null || bannerList != shownBannerList) {
            // Without both a fragment manager and a lifecycle no adapter can be built. The pager
            // keeps its previous state and shownBannerList is left unchanged.
            if (childFragmentManager != null && lifecycle != null) {
                binding.viewPager.adapter = BannerPagerAdapter(childFragmentManager, lifecycle, bannerList)
                shownBannerList = bannerList
                binding.viewPager.offscreenPageLimit = 1
                binding.viewPager.setCurrentItem(currentPagePosition, true)
                // The indicator is linked only after the new adapter is set, so it reads the new
                // page count.
                binding.dotsIndicator.setViewPager2(binding.viewPager)
            }
        } else {
            binding.viewPager.run {
                setCurrentItem(currentPagePosition, true)
                binding.dotsIndicator.setViewPager2(binding.viewPager)
            }
        }
    }

    /**
     * Returns the pager's current page index, suitable as currentPagePosition on a later bind.
     */
    fun getPagePosition() = binding.viewPager.currentItem

    companion object {
        fun create(
            parent: ViewGroup,
            childFragmentManager: FragmentManager?,
            lifecycle: Lifecycle?
        ): BannerViewHolder {
            // Inflated without attaching to parent, because RecyclerView adds the item view
            // itself.
            val binding = ItemNovelBannerListCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BannerViewHolder(binding, childFragmentManager, lifecycle)
        }
    }
}
