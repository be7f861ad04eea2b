/*
 * Feeds a RecyclerView with donation supporter rows, one per list item. getItemViewType sorts each
 * item into an empty row or a supporter row by its donationType. onCreateViewHolder then picks the
 * holder class from that view type, the adapter-wide supporterType and donationState.
 * onBindViewHolder hands on the item, handler and position according to the holder class. All four
 * constructor values are fixed for the adapter's life, so every supporter row shares one card
 * type.
 */
package com.ixvotix.apps.ui.donation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.donation.DonationSupporterItemDao
import com.ixvotix.apps.databinding.ItemDonationEmptyBinding
import com.ixvotix.apps.databinding.ItemDonationEmptyDisableGiftBinding
import com.ixvotix.apps.databinding.ItemDonationSupporterHorizontalBinding
import com.ixvotix.apps.ui.donation.DonationTypes.SupporterCardType
import app.donation.DisabledGiftEmptyViewHolder
import app.donation.DonationActionHandler
import app.donation.DonationEmptyViewHolder
import app.donation.DonationViewType
import app.donation.ReviewStatus

class SupporterAdapter(private val supporterItemList:List<DonationSupporterItemDao>, private val donationActionsHandler: DonationActionHandler,private val supporterType:SupporterCardType,private val donationState: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
       return supporterItemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the exact string "EMPTY_TYPE" marks a placeholder row; any other donationType value
        // becomes a supporter row.
        return if(supporterItemList[position].donationType == "EMPTY_TYPE"){
           DonationViewType.EMPTY_TYPE.viewType
        }else{
           DonationViewType.SUPPORTER_TYPE.viewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val supporterItem = supporterItemList[position]
        // Dispatch is by holder class, not view type, so the position reaches only
        // SupporterViewHolder, where it ranks the crown. The disabled-gift holder is left as
        // inflated and receives neither item nor handler.
        when(holder){
            is SupporterViewHolder -> holder.bind(supporterItem, donationActionsHandler,position)
            is DonationEmptyViewHolder -> holder.bind(donationActionsHandler)
            is DisabledGiftEmptyViewHolder-> {

            }
        }
    }

    private fun createEmptyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Only an approved review state gives the empty row that receives the action handler on
        // bind. Every other state, including an unrecognised string, falls to the disabled-gift
        // layout.
        return if (donationState == ReviewStatus.APPROVED.value) {
            DonationEmptyViewHolder(
                    ItemDonationEmptyBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )
        } else {
            DisabledGiftEmptyViewHolder(
                    ItemDonationEmptyDisableGiftBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DonationViewType.SUPPORTER_TYPE.viewType) {
            // Both supporter card types inflate the same horizontal layout; the type passed along
            // decides which bind path SupporterViewHolder follows. Any other SupporterCardType
            // yields an empty holder even for a supporter item.
            when(supporterType){
                SupporterCardType.TOP_SUPPORTER -> {
                    SupporterViewHolder(
                            ItemDonationSupporterHorizontalBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            ),SupporterCardType.TOP_SUPPORTER
                    )
                }
                SupporterCardType.LATEST_SUPPORTER -> {
                    SupporterViewHolder(
                            ItemDonationSupporterHorizontalBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            ),SupporterCardType.LATEST_SUPPORTER
                    )
                }
                else -> {
                    createEmptyViewHolder(parent)
                }
            }
        } else {
            createEmptyViewHolder(parent)
        }
    }
}
