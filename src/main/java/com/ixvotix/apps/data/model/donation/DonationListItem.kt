/*
 * Holds donation data for a list row: two supporter lists that must be assigned before reading,
 * plus a state defaulting to empty.
 */
package com.ixvotix.apps.data.model.donation

import app.binding.model.CoverListItem
import com.ixvotix.apps.core.model.donation.DonationSupporterItemDao

class DonationListItem : CoverListItem(141) {

    lateinit var latestSupporterList: List<DonationSupporterItemDao>

    lateinit var topSupporterList: List<DonationSupporterItemDao>

    var donationState: String = ""
}
