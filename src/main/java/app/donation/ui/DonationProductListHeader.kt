/*
 * Shows the donation list header layout with no data bound.
 */
package app.donation.ui

import app.common.ViewBindingModel
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentDonationProductListHeaderBinding

class DonationProductListHeader : ViewBindingModel<ComponentDonationProductListHeaderBinding>(R.layout.component_donation_product_list_header){
    /**
     * Left empty: the header has no fields, so the layout is used exactly as inflated.
     */
    override fun ComponentDonationProductListHeaderBinding.bind() {
    }

}
