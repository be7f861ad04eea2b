/*
 * Fills one review row from a review record: title, chapter label, HTML body, reviewer alias and
 * avatar, formatted creation time, and star score. create inflates the row binding without
 * attaching it to the parent. bind is then called for each item the row displays.
 */
package review

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.review.ReviewItemDao
import com.ixvotix.apps.databinding.ItemReviewListBinding
import app.ui.DateUtils
import com.ixvotix.apps.helper.DateHelper
import app.ui.MiscUtils
import app.util.AppContextHolder

class ReviewViewHolder(private val binding: ItemReviewListBinding,
                       private val glide: RequestManager,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ReviewItemDao, onClick: (String) -> Unit) {

        binding.reviewTitleText.text = item.reviewTitle
        // The chapter label is the localized prefix, a space, and then the order number formatted
        // by MiscUtils.numberFormat.
        binding.reviewChapterText.text = binding.root.context.getString(R.string.review_chapter_order) + " " + MiscUtils.numberFormat(item.order)
        // From API 24 on, fromHtml is called with the compact mode flag; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.reviewText.text = Html.fromHtml(item.body, Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.reviewText.text = Html.fromHtml(item.body)
        }
        binding.userNameText.text = item.reviewer.alias
        val cal = DateUtils.toCalendar(item.createdAt)
        binding.dateTimeText.text = DateHelper.formating(cal, "%d %*_m %*_y / %_h:%i น.")
        // The avatar is requested through Glide on the context from AppContextHolder, not through
        // the glide field. It is circle-cropped, and the same drawable is shown while loading and
        // on error.
        Glide.with(AppContextHolder.getInstance().context).load(item.reviewer.thumbnail)
                .apply(RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.ic_profile_snowman)
                        .error(R.drawable.ic_profile_snowman))
                .into(binding.avatarImage)
        // RatingBar takes a float, so the score is converted.
        binding.ratingBar.rating = item.score.toFloat()
    }

    companion object {
        fun create(parent: ViewGroup, glide: RequestManager): ReviewViewHolder {
            val view = ItemReviewListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReviewViewHolder(view, glide)
        }
    }
}
