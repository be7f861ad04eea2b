/*
 * Row types for the donation book list: a header holding four text fields, or one wrapped donation
 * item.
 */
package app.donation.booklist

import com.ixvotix.apps.core.model.donation.DonationItemDao

sealed class DonationBookUiModel {
    data class SeparatorDonationBook(val title: String, val novelName: String, val totalGift: String, val lastUpdate: String): DonationBookUiModel()
    data class DonationBookItem(val donationBookItem: DonationItemDao) : DonationBookUiModel()
}
