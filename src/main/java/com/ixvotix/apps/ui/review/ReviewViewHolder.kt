/*
 * Fills one review row from a ReviewItemDao: title, chapter label, HTML body, reviewer name,
 * creation time, circular avatar and star rating. create inflates the row layout. bind sets every
 * one of these views, so a recycled row shows none of its previous item's values.
 */
package com.ixvotix.apps.ui.review

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import app.util.AppContextHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.review.ReviewItemDao
import com.ixvotix.apps.databinding.ItemReviewListBinding
import com.ixvotix.apps.helper.DateHelper
import app.ui.DateUtils
import app.ui.MiscUtils

class ReviewViewHolder(
    private val binding: ItemReviewListBinding,
    private val glide: RequestManager
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ReviewItemDao,onClick: (name: String) -> Unit) {
        binding.reviewTitleText.text = item.reviewTitle
        binding.reviewChapterText.text =
            "รีวิวถึงตอน ${MiscUtils.numberFormat(item.chapter)}"

        // FROM_HTML_MODE_COMPACT only exists from API 24 (N). Older devices fall back to the
        // single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.reviewText.text = Html.fromHtml(item.body, Html.FROM_HTML_MODE_COMPACT)
        }else{
            binding.reviewText.text = Html.fromHtml(item.body)
        }
        binding.userNameText.text = item.reviewer.alias
        // createdAt is first turned into a Calendar, which DateHelper.formating then renders with
        // the pattern below.
        val c = DateUtils.toCalendar(item.createdAt)
        binding.dateTimeText.text = DateHelper.formating(
            c,
            "%d %*_m %*_y / %_h:%i น."
        )
        // The same snowman drawable is shown while the avatar loads and when loading fails.
        val options = RequestOptions().circleCrop().placeholder(R.drawable.ic_profile_snowman).error(R.drawable.ic_profile_snowman)
        // into() cancels any earlier request on avatarImage, so a late image for a previous reviewer
        // cannot land in this row.
        Glide.with(AppContextHolder.getInstance().context)
            .load(item.reviewer.thumbnail)
            .apply(options)
            .into(binding.avatarImage)
        // score is converted to Float because RatingBar takes a float rating.
        binding.ratingBar.rating = item.score.toFloat()
    }

    companion object {
        fun create(parent: ViewGroup, glide: RequestManager): ReviewViewHolder {
            val view = ItemReviewListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReviewViewHolder(view, glide)
        }
    }
}
