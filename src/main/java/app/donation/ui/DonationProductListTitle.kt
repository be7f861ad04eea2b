/*
 * Shows a donation section title by writing the constructor's string into tvTitle on every bind.
 */
package app.donation.ui

import app.common.ViewBindingModel
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentDonationProductListTitleBinding

class DonationProductListTitle(
  private var title: String
) : ViewBindingModel<ComponentDonationProductListTitleBinding>(R.layout.component_donation_product_list_title) {
  override fun ComponentDonationProductListTitleBinding.bind() {
    tvTitle.text = title
  }
}
