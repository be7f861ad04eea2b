/*
 * Pages gift items for a ViewPager2, one DonationViewPagerFragment per inner list. The page count
 * is the number of inner lists, and every page gets the same span count.
 */
package app.donation.sendgift

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixvotix.apps.core.model.donation.DonationItemDao

class DonationPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    productListItem: List<List<DonationItemDao>>,
    private val spanCount: Int
) : FragmentStateAdapter(
    fragmentManager, lifecycle
) {

    private val productLists: List<List<DonationItemDao>> = productListItem

    override fun getItemCount(): Int {
        return productLists.size
    }

    /**
     * Copies the page's items into a new ArrayList, so the fragment gets its own list rather than
     * the adapter's.
     */
    override fun createFragment(position: Int): Fragment {
        val listGift = arrayListOf<DonationItemDao>()
        listGift.addAll(productLists[position])
        return DonationViewPagerFragment.newInstance(position, listGift, spanCount)
    }

}
