/*
 * Wraps the root view of an inflated layout binding as a RecyclerView row, with no binding logic.
 */
package app.donation

import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemDonationEmptyDisableGiftBinding

class DisabledGiftEmptyViewHolder(
  binding: ItemDonationEmptyDisableGiftBinding
) : RecyclerView.ViewHolder(binding.root) {
}
