/*
 * Pages discount coupons into a RecyclerView. Every row is bound through CouponListViewHolder
 * together with the three click callbacks and the preselected discount id. The diff callback
 * treats two items as one coupon only when both discountId and code match. A row is rebound when
 * the old and new items are not equal. A selected coupon id can be read back from a saved Bundle
 * at construction.
 */
package com.ixvotix.apps.ui.coupon.controller

import android.os.Bundle
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import app.coupon.discount.CouponListViewHolder
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.ui.coupon.model.DiscountCouponDescriptionViewState

class DiscountCouponListAdapter(
  private val onDescriptionClickListener: (DiscountCouponDescriptionViewState) -> Unit,
  private val selectCouponClickListener: (DiscountEbookCouponItemDao) -> Unit,
  private val unSelectCouponClickListener: (DiscountEbookCouponItemDao) -> Unit,
  private val discountIdSelected: Int? = null,
  savedState :Bundle? = null
) :
  PagingDataAdapter<DiscountEbookCouponItemDao, RecyclerView.ViewHolder>(diffCallback) {

  private var selectedCouponId: Int? = null

  init {
    if (savedState != null)
      // Bundle.getInt returns 0 when the key is absent, so a bundle without this entry gives 0
      // rather than leaving the id null.
      selectedCouponId = savedState.getInt("DiscountCouponListAdapter:selectedCouponId")
  }

  override fun getItemViewType(position: Int): Int {
    // Returning one layout id for every position keeps a single view type, so onCreateViewHolder
    // can ignore viewType.
    return R.layout.item_discount_coupon_list
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return CouponListViewHolder.create(parent)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val data = getItem(position) as DiscountEbookCouponItemDao
    (holder as CouponListViewHolder).bind(
      data,
      onDescriptionClickListener,
      selectCouponClickListener,
      unSelectCouponClickListener,
      discountIdSelected
    )
  }

  companion object {
    private val diffCallback = object :
      DiffUtil.ItemCallback<DiscountEbookCouponItemDao>() {
      override fun areItemsTheSame(
        oldItem: DiscountEbookCouponItemDao,
        newItem: DiscountEbookCouponItemDao
      ): Boolean {
        // Because both fields must match, an item that keeps its discountId but gets a new code is
        // diffed as a removal plus an insertion, not as an update.
        return oldItem.discountId == newItem.discountId && oldItem.code == newItem.code
      }

      override fun areContentsTheSame(
        oldItem: DiscountEbookCouponItemDao,
        newItem: DiscountEbookCouponItemDao
      ): Boolean {
        return oldItem == newItem
      }
    }
  }
}
