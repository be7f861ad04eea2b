/*
 * Wraps a loading row that exposes no child views, only itemView.
 */
package com.ixvotix.apps.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class UserPurchasedItemLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
