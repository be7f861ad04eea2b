/*
 * Data binding adapters for custom layout attributes. Each function runs when its attribute is
 * bound and writes straight into the view's visibility, text or image. Glide loads user images,
 * and MiscUtils formats numbers.
 */
package app.common

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixvotix.apps.R

import app.ui.MiscUtils

@BindingAdapter("app:goneUnless")
fun goneUnless(view: View, visible: Boolean) {
    // GONE, unlike INVISIBLE, also frees the view's space in the layout.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["app:discountRate"])
fun setDiscountRate(view: TextView, discountRate: Int) {
    // A rate of 15 is shown as -15%.
    view.text = "-${discountRate}%"
}

/**
 * Both attributes have to be set on the view for data binding to pick this adapter.
 */
@BindingAdapter(value = ["app:imageUser", "app:imagePlaceholder"])
fun setImageUser(imageView: ImageView, imageUserUrl: String?, placeholder: Drawable?) {
    if (!imageUserUrl.isNullOrEmpty())
        Glide.with(imageView).load(imageUserUrl)
            .apply(RequestOptions().placeholder(placeholder).circleCrop())
            .into(imageView)
    else {
        // Clearing cancels any pending Glide request, so an earlier load cannot replace the
        // placeholder on this view later.
        Glide.with(imageView).clear(imageView)
        imageView.setImageDrawable(placeholder)
    }
}

@BindingAdapter("app:setNumberFormat")
fun setNumberFormat(view: TextView, number: Int?) {
    // A null number is shown as the formatted value of 0.
    view.text = number?.let { MiscUtils.numberFormat(it) } ?: MiscUtils.numberFormat(0)
}

@BindingAdapter(value = ["app:remainingDay"])
fun setRemainingDay(view: TextView, remainingDay: Int) {
    // For zero or negative days the text is not written, so the view keeps whatever it showed
    // before.
    if (remainingDay > 0)
        view.text = view.resources.getString(R.string.description_day_read_first, remainingDay)
}

@BindingAdapter("app:setTextChapterId")
fun setTextChapterId(view: TextView, chapterId: Int?){
    view.text = chapterId?.let { MiscUtils.numberFormat(it) } ?: MiscUtils.numberFormat(0)
}
