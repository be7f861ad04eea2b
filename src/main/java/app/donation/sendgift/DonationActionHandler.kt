/*
 * Callback through which gift view holders report a tapped gift.
 */
package app.donation.sendgift

import com.ixvotix.apps.core.model.donation.DonationItemDao

interface DonationActionHandler {
    fun onClickGift(gift: DonationItemDao)
}
