/*
 * Binds a paged donation product grid: each bind builds a DonationPagerAdapter from the nested
 * list, attaches it to the ViewPager2 and links diEvent to that pager. A divider at the end shows
 * unless isDefault is set.
 */
package app.donation.ui

import analytics2.hide
import analytics2.show
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.common.ViewBindingModel
import app.donation.sendgift.DonationPagerAdapter
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationItemDao
import com.ixvotix.apps.databinding.ComponentDonationProductListDefaultBinding

class DonationProductListDefault(
  private var list: List<List<DonationItemDao>>,
  private var childFragmentManager: FragmentManager,
  private var lifecycle: Lifecycle,
  private var spanCount: Int,
  private var isDefault: Boolean = false
) : ViewBindingModel<ComponentDonationProductListDefaultBinding>(R.layout.component_donation_product_list_default) {

  override fun ComponentDonationProductListDefaultBinding.bind() {
    // Clearing first detaches the previous adapter, so every bind starts from a fresh
    // DonationPagerAdapter and never reuses an old one.
    viewPager.adapter = null
    viewPager.adapter = DonationPagerAdapter(childFragmentManager, lifecycle, list, spanCount)
    viewPager.offscreenPageLimit = 1
    // Runs after the adapter is set, so diEvent is linked to a pager that already has its pages.
    diEvent.setViewPager2(viewPager)

    // True hides lineEnd and false shows it; both branches are needed because the view keeps
    // whichever state the last bind left.
    if (isDefault) {
      lineEnd.hide()
    } else {
      lineEnd.show()
    }
  }
}
