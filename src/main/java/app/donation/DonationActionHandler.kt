/*
 * Callbacks for supporter taps, see-more links and opening gift lists; DonationEmptyViewHolder
 * calls onOpenGiftToDonateList.
 */
package app.donation

import com.ixvotix.apps.core.model.donation.DonationSupporterItemDao

interface DonationActionHandler {
  fun onClickSupporterUserStack(supporterItem: DonationSupporterItemDao)
  fun onClickSeeMoreTopSupporter()
  fun onClickSeeMoreLatestSupporter()
  fun onOpenGiftsBook()
  fun onOpenGiftToDonateList()
}
