/*
 * Supplies ViewPager2 with one NovelBannerFragment per banner item, in list order. The list is
 * fixed at construction, so a different banner list needs a new adapter.
 */
package app.banner3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixvotix.apps.core.model.banner.BannerPromoteItemDao

class BannerPagerAdapter (
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    bannerListItem: List<BannerPromoteItemDao>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val bannerList: List<BannerPromoteItemDao> = bannerListItem

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 only asks for positions below getItemCount, so indexing the list directly
        // stays in range.
        return NovelBannerFragment.newInstance(bannerList[position])
    }

    override fun getItemCount(): Int {
        return bannerList.size
    }

}
