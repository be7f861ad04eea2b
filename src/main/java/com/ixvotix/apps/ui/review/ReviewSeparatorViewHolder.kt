/*
 * Inflates the separator row of the review list and holds its binding. bind takes a total and a
 * click callback but leaves the inflated views unchanged.
 */
package com.ixvotix.apps.ui.review

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemReviewListSeparatorBinding

class ReviewSeparatorViewHolder(
    private val binding: ItemReviewListSeparatorBinding
) : RecyclerView.ViewHolder(binding.root){
    fun bind(total:Int,onClick: (genre: String) -> Unit){

    }

    companion object {
        fun create(parent: ViewGroup): ReviewSeparatorViewHolder {
            // attachToParent is false because RecyclerView attaches the row itself.
            val view = ItemReviewListSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReviewSeparatorViewHolder(view)
        }
    }
}
