/*
 * Shows a list of gift items in a RecyclerView, choosing a layout for each row. An item with
 * itemId -1 gets the custom-amount layout, and any other item gets the regular product layout.
 * Both holder types send taps to the same action handler.
 */
package app.donation.sendgift

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.donation.DonationItemDao
import com.ixvotix.apps.databinding.ItemDonationProductBinding
import com.ixvotix.apps.databinding.ItemDonationProductCustomBinding

class DonationProductAdapter(private var actionHandler: DonationActionHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until setProductItemList is called, so the item count starts at 0.
     */
    private var productItems: List<DonationItemDao> = ArrayList()

    /**
     * For example, an item with itemId -1 gives view type 2 and one with itemId 42 gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (productItems[position].itemId == -1) ViewType.TYPE_CUSTOM_PRODUCT.viewType
        else ViewType.TYPE_PRODUCT.viewType
    }

    override fun getItemCount(): Int = productItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = productItems[position]
        // Any other holder type is left unbound.
        when (holder) {
            is DonationProductViewHolder -> holder.bind(
                item,
                actionHandler
            )
            is DonationCustomViewHolder -> holder.bind(
                item,
                actionHandler
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.TYPE_PRODUCT.viewType -> {
                val howToUseBinding = ItemDonationProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DonationProductViewHolder(howToUseBinding)
            }
            ViewType.TYPE_CUSTOM_PRODUCT.viewType -> {
                val addressBinding = ItemDonationProductCustomBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DonationCustomViewHolder(addressBinding)
            }
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    /**
     * Swaps the list reference only; the RecyclerView shows the new items once this adapter is
     * told the data changed.
     */
    fun setProductItemList(productItems: List<DonationItemDao>) {
        this.productItems = productItems
    }

    enum class ViewType(val viewType: Int) {
        TYPE_PRODUCT(1),
        TYPE_CUSTOM_PRODUCT(2)
    }
}
