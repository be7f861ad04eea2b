/*
 * Shows the coin list in a RecyclerView. Each item's type code chooses the layout in
 * onCreateViewHolder: 54 is a store item, 51 is the policy footer, and 53 is a loading row. The
 * holder class then chooses the binder in onBindViewHolder. A store row's purchase button passes
 * that item's product details to the product listener, and the policy row's link calls the terms
 * listener.
 */
package coin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemCoinLoadingListBinding
import com.ixvotix.apps.databinding.ItemCoinPolicyBinding
import com.ixvotix.apps.databinding.ItemGoogleCoinListBinding
import app.ui.MiscUtils.numberFormat

class GooglePlayCoinAdapter(
        private val actionHandle: ProductDetailsListener,
        private val termsAndConditionsHandler: TermsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must call a notify method
     * afterwards.
     */
    var coinItemList: List<CoinListItem> = arrayListOf()

    override fun getItemCount(): Int = coinItemList.size

    override fun getItemViewType(position: Int): Int = coinItemList[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val coinItem = coinItemList[position]
        when (holder) {
            is CoinViewHolder.GooglePlayCoinViewHolder -> bindGooglePlayCoinViewHolder(holder, coinItem as GooglePlayCoinItem)
            is CoinViewHolder.CoinPolicyViewHolder -> bindCoinPolicyViewHolder(holder)
            is CoinViewHolder.CoinLoadingViewHolder -> bindLoadingViewHolder(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            54 -> {
                val binding = ItemGoogleCoinListBinding.inflate(inflater, parent, false)
                CoinViewHolder.GooglePlayCoinViewHolder(binding)
            }
            51 -> {
                val binding = ItemCoinPolicyBinding.inflate(inflater, parent, false)
                CoinViewHolder.CoinPolicyViewHolder(binding)
            }
            53 -> {
                val binding = ItemCoinLoadingListBinding.inflate(inflater, parent, false)
                CoinViewHolder.CoinLoadingViewHolder(binding)
            }
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    private fun bindGooglePlayCoinViewHolder(holder: CoinViewHolder.GooglePlayCoinViewHolder, googlePlayCoinItem: GooglePlayCoinItem) {
        holder.binding.run {
            coinView.text = numberFormat(googlePlayCoinItem.coinAmount)
            // Visibility is set in both branches because holders are recycled. A zero or negative
            // bonus hides the label left over from a previous row.
            if (googlePlayCoinItem.coinBonus > 0) {
                bonusCoinView.visibility = View.VISIBLE
                bonusCoinView.text = "(รวมโบนัส +${numberFormat(googlePlayCoinItem.coinBonus)} แล้ว)"
            } else
                bonusCoinView.visibility = View.GONE
            priceView.text = googlePlayCoinItem.price
            // Set again on every bind, so a recycled holder buys the item now at its position.
            buttonPurchaseView.setOnClickListener {
                onGooglePlayCoinClick(googlePlayCoinItem, it)
            }
        }
    }

    private fun onGooglePlayCoinClick(googlePlayCoinItem: GooglePlayCoinItem, view: View) {
        // productDetails is lateinit. An item built without it throws
        // UninitializedPropertyAccessException on click. Items from CoinListFactory always have it
        // set.
        actionHandle.onItemClickListener(googlePlayCoinItem.productDetails)
    }

    private fun bindCoinPolicyViewHolder(holder: CoinViewHolder.CoinPolicyViewHolder) {
        holder.binding.run {
            tvPolicyDekD.setOnClickListener { onTermsClick(it) }
        }
    }

    private fun bindLoadingViewHolder(holder: CoinViewHolder.CoinLoadingViewHolder) {
    }
    private fun onTermsClick(view: View?) {
        termsAndConditionsHandler.onClickOpenTermsAndConditions()
    }
}
