/*
 * Binds the recent-gift pager: it builds a DonationPagerAdapter from the nested list, keeps one
 * page off-screen and links diRecentGiftEvent to the pager. The list is stored as the pager's tag
 * so later binds can skip the setup.
 */
package app.donation.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.common.ViewBindingModel
import app.donation.sendgift.DonationPagerAdapter
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationItemDao
import com.ixvotix.apps.databinding.ComponentDonationProductListRecentGiftBinding

class DonationRecentGiftList(
  private var list: List<List<DonationItemDao>>,
  private var childFragmentManager: FragmentManager,
  private var lifecycle: Lifecycle,
  private var spanCount: Int
) : ViewBindingModel<ComponentDonationProductListRecentGiftBinding>(R.layout.component_donation_product_list_recent_gift) {

  override fun ComponentDonationProductListRecentGiftBinding.bind() {

    recentGiftViewPager.apply {
      // The pager is set up once per list; later binds with the same list keep the existing adapter
      if (this.adapter == null || this.tag !== list) {
        // Stored before the adapter is built, so the next bind can compare its list with this one.
        tag = list
        adapter = DonationPagerAdapter(childFragmentManager, lifecycle, list, spanCount)
        offscreenPageLimit = 1
        diRecentGiftEvent.setViewPager2(this)
      }
    }
  }
}
