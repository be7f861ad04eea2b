/*
 * Data-binding adapters for image loading with Glide, visibility, number formatting and date-time
 * text. Each function is bound to the XML attribute names in its annotation. Where requireAll is
 * false, a layout may omit the placeholder, which then arrives as null.
 */
@file:JvmName("ViewBindingAdapterKt")

package com.ixvotix.apps.util

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.ui.MiscUtils
import timber.log.Timber

@BindingAdapter(value = ["imageUri", "placeholder"], requireAll = false)
fun imageUri(imageView: ImageView, imageUri: Uri?, placeholder: Drawable?) {
    // A null URI is only logged; unlike setImageUser, the view keeps the image it already shows.
    when (imageUri) {
        null -> {
            Timber.d("Unsetting image url")
        }
        else -> {
            Glide
                .with(imageView)
                .load(imageUri)
                .apply(RequestOptions().placeholder(placeholder))
                .into(imageView)
        }
    }
}

@BindingAdapter(value = ["imageUrl", "placeholder"], requireAll = false)
fun imageUrl(imageView: ImageView, imageUrl: String?, placeholder: Drawable?) {
    // A null or empty string does nothing; otherwise it is parsed and passed to imageUri with the
    // same placeholder.
    when (!imageUrl.isNullOrEmpty()) {
        true -> {
            val uri = Uri.parse(imageUrl)
            imageUri(imageView, uri, placeholder)
        }
        else -> {}
    }
}

@BindingAdapter(value = ["imageUserUrl", "placeholder"], requireAll = false)
fun setImageUser(imageView: ImageView, imageUserUrl: String?, placeholder: Drawable?) {
    when (!imageUserUrl.isNullOrEmpty()) {
        true -> {
            // Crops the user picture to a circle and shows the placeholder while loading.
            Glide
                .with(imageView)
                .load(imageUserUrl)
                .apply(RequestOptions().placeholder(placeholder).circleCrop())
                .into(imageView)
        }
        else -> {
            // Clearing cancels any pending load for this view, so a late result cannot replace the
            // placeholder set next.
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(placeholder)
        }
    }
}

@BindingAdapter(value = ["goneUnless"])
fun goneUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["chapterId"])
fun TextView.setTextChapterId(chapterId: Int?) {
    // A null id shows a formatted 0.
    text = MiscUtils.numberFormat(chapterId ?: 0)
}

@BindingAdapter(value = ["number"])
fun TextView.setNumberFormat(number: Int?) {
    text = MiscUtils.numberFormat(number ?: 0)
}

@BindingAdapter(value = ["dateTime"])
fun setDateTime(textView: TextView, dateTime: String?) {
    // Only non-empty strings are formatted; otherwise the view keeps its current text.
    when {
        !dateTime.isNullOrEmpty() -> {
            textView.text = TimeUtils.dateTimeString(dateTime)
        }
    }
}
