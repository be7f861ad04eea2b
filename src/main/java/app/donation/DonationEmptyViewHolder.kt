/*
 * Makes an empty-state row whose card and send-gift chip both call onOpenGiftToDonateList on the
 * handler given to bind. Until bind runs, neither view has a listener, and a null handler turns
 * both taps into no-ops.
 */
package app.donation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemDonationEmptyBinding

class DonationEmptyViewHolder(
  private val binding: ItemDonationEmptyBinding,
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Each call replaces both listeners, so rebinding a recycled holder drops the previous handler.
   */
  fun bind(actionHandler: DonationActionHandler?) {
    binding.cardView.setOnClickListener {
      onOpenGiftClick(actionHandler, it)
    }
    binding.sendGiftChip.setOnClickListener {
      onOpenGiftButtonClick(actionHandler, it)
    }
  }

  private fun onOpenGiftButtonClick(
    actionHandler: DonationActionHandler?,
    view: View
  ) {
    actionHandler?.onOpenGiftToDonateList()
  }

  private fun onOpenGiftClick(
    actionHandler: DonationActionHandler?,
    view: View
  ) {
    actionHandler?.onOpenGiftToDonateList()
  }

}
