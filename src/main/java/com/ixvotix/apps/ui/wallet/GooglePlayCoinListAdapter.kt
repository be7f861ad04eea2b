/*
 * RecyclerView adapter for the wallet coin list. Rows come from coinItemList, and getItemViewType
 * hands each item's type tag to onCreateViewHolder. That method inflates the matching binding
 * inside a CoinItemListViewHolder subclass. onBindViewHolder then dispatches on that subclass to
 * fill the row. Purchase taps send the row's SkuDetails to GooglePlayCoinActionHandle, and taps on
 * the policy footer go to TermsAndConditionsHandler.
 */
package com.ixvotix.apps.ui.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemCoinLoadingListBinding
import com.ixvotix.apps.databinding.ItemCoinPolicyBinding
import com.ixvotix.apps.databinding.ItemGoogleCoinListBinding
import app.ui.MiscUtils

class GooglePlayCoinListAdapter(
    private val actionHandle: GooglePlayCoinActionHandle,
    private val termsAndConditionsHandler: TermsAndConditionsHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list calls no notify method here, so the RecyclerView redraws only when the
     * adapter is notified some other way.
     */
    var coinItemList: List<BaseCoinItem> = ArrayList()

    /**
     * viewType is the item's type tag from getItemViewType. A tag with no branch below, such as
     * TYPE_HUAWEI, ends in the thrown exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CoinType.TYPE_FOOTER_POLICY -> {
                val view = ItemCoinPolicyBinding.inflate(inflater, parent, false)
                CoinItemListViewHolder.PolicyCoinItemViewHolder(view)
            }
            CoinType.TYPE_LOADING -> {
                val view = ItemCoinLoadingListBinding.inflate(inflater, parent, false)
                CoinItemListViewHolder.LoadingCoinItemViewHolder(view)
            }
            CoinType.TYPE_GOOGLE -> {
                val view = ItemGoogleCoinListBinding.inflate(inflater, parent, false)
                CoinItemListViewHolder.GooglePlayCoinItemViewHolder(view)
            }
            else -> {
                throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below depends on a TYPE_GOOGLE holder only ever receiving a GooglePlayCoinItem.
        // This holds while each item's type tag matches its class, as it does in the shown item
        // classes.
        val coinItem = coinItemList[position]
        when (holder) {
            is CoinItemListViewHolder.GooglePlayCoinItemViewHolder -> {
                setupGooglePlayCoinItem(holder, coinItem as GooglePlayCoinItem)
            }
            is CoinItemListViewHolder.PolicyCoinItemViewHolder -> {
                setupPolicyCoin(holder)
            }
            is CoinItemListViewHolder.LoadingCoinItemViewHolder -> {
                setupLoadingCoin(holder)
            }
            else -> {}
        }
    }

    private fun setupGooglePlayCoinItem(
        holder: CoinItemListViewHolder.GooglePlayCoinItemViewHolder,
        googlePlayCoinItem: GooglePlayCoinItem,
    ) {
        val binding = holder.binding
        binding.coinView.text = MiscUtils.numberFormat(googlePlayCoinItem.coinAmount)
        // A bonus of zero or less hides the line with GONE, so it takes no space. Both branches
        // set visibility, so a recycled holder never keeps a stale bonus line.
        if (googlePlayCoinItem.coinBonus > 0) {
            binding.bonusCoinView.visibility =View.VISIBLE
            binding.bonusCoinView.text = "(รวมโบนัส +${MiscUtils.numberFormat(googlePlayCoinItem.coinBonus)} แล้ว)"
        } else {
            binding.bonusCoinView.visibility =View.GONE
        }
        binding.priceView.text = googlePlayCoinItem.price
        // A new listener is set on every bind, so a recycled button reports the SkuDetails of the
        // row bound now.
        binding.buttonPurchaseView.setOnClickListener {
            actionHandle.onItemClickListener(googlePlayCoinItem.skuDetails)
        }
    }

    private fun setupPolicyCoin(holder: CoinItemListViewHolder.PolicyCoinItemViewHolder) {
        // Taps on this view open the terms through the handler given to the constructor.
        holder.binding.tvPolicyDekD.setOnClickListener {
            termsAndConditionsHandler.onClickOpenTermsAndConditions()
        }
    }

    /**
     * Loading rows keep their inflated layout as is, with nothing to bind.
     */
    private fun setupLoadingCoin(holder: CoinItemListViewHolder.LoadingCoinItemViewHolder) {
    }

    override fun getItemViewType(position: Int): Int {
        return coinItemList[position].type
    }

    /**
     * Zero items gives an empty list with no crash, because getItemViewType and onBindViewHolder
     * are then never called.
     */
    override fun getItemCount(): Int {
        return coinItemList.size
    }


}
